/*
 * Wires the home-page fragment's views and click handling to its layout. `bind` first lets the
 * base binder bind its own views. It then looks up each required view by id, stores it in the
 * matching fragment field and, for clickable ids, attaches a debounced listener that forwards to
 * the fragment's single `onClick`. `unbind` calls the base class and then clears every field this
 * class set. `bind` must run before the fragment touches any of these fields, and nothing should
 * read them after `unbind`.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the views it owns are already set before this class binds
        // the home-page views.
        super.bind(finder, target,source );
        View view;
        // `findRequiredView` fails if the id is missing from the inflated layout. The description
        // string names the field and the method, so the error points at what could not be bound.
        view = finder.findRequiredView(source, R.id.rural_yard_rl, "field 'rural_yard_rl' and method 'onClick'");
        target.rural_yard_rl = finder.castView(view, R.id.rural_yard_rl, "field 'rural_yard_rl'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable id here goes to the same `onClick`, which picks an action by
                // `view.getId()`. A new clickable id must be added both here and to the fragment's
                // `@OnClick` list.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.current_position_tv, "field 'positionTv' and method 'onClick'");
        target.positionTv = finder.castView(view, R.id.current_position_tv, "field 'positionTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.apartments_rl, "field 'apartments_rl' and method 'onClick'");
        target.apartments_rl = finder.castView(view, R.id.apartments_rl, "field 'apartments_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From this view on, a run of views is bound as fields only, with no click listener: the
        // scroll container, both lists, the month label, the tag layout, the header background and
        // the plain date and city labels.
        view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedscrollview'");
        target.nestedscrollview = finder.castView(view, R.id.nestedscrollview, "field 'nestedscrollview'");
        view = finder.findRequiredView(source, R.id.crosswise_recyclev, "field 'crosswise_recyclev'");
        target.crosswise_recyclev = finder.castView(view, R.id.crosswise_recyclev, "field 'crosswise_recyclev'");
        view = finder.findRequiredView(source, R.id.lengthways_rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.lengthways_rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.month_tv, "field 'monthTv'");
        target.monthTv = finder.castView(view, R.id.month_tv, "field 'monthTv'");
        view = finder.findRequiredView(source, R.id.check_in_date_tv, "field 'checkInDateTv' and method 'onClick'");
        target.checkInDateTv = finder.castView(view, R.id.check_in_date_tv, "field 'checkInDateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.date_of_departure_tv, "field 'dateOfDepartureTv' and method 'onClick'");
        target.dateOfDepartureTv = finder.castView(view, R.id.date_of_departure_tv, "field 'dateOfDepartureTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_hourseArea, "field 'houeseAreaEt' and method 'onClick'");
        target.houeseAreaEt = finder.castView(view, R.id.et_hourseArea, "field 'houeseAreaEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ftl_history, "field 'ftlHistory'");
        target.ftlHistory = finder.castView(view, R.id.ftl_history, "field 'ftlHistory'");
        view = finder.findRequiredView(source, R.id.top_bg, "field 'topBg'");
        target.topBg = finder.castView(view, R.id.top_bg, "field 'topBg'");
        view = finder.findRequiredView(source, R.id.start_time, "field 'startTiemTv'");
        target.startTiemTv = finder.castView(view, R.id.start_time, "field 'startTiemTv'");
        view = finder.findRequiredView(source, R.id.endtime, "field 'endTimeTv'");
        target.endTimeTv = finder.castView(view, R.id.endtime, "field 'endTimeTv'");
        view = finder.findRequiredView(source, R.id.city_name, "field 'cityNemeTv'");
        target.cityNemeTv = finder.castView(view, R.id.city_name, "field 'cityNemeTv'");
        view = finder.findRequiredView(source, R.id.serch_tv, "field 'serchTv' and method 'onClick'");
        target.serchTv = finder.castView(view, R.id.serch_tv, "field 'serchTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.current_city_tv, "field 'cityTv' and method 'onClick'");
        target.cityTv = finder.castView(view, R.id.current_city_tv, "field 'cityTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.houser_number, "field 'houserNumberTv' and method 'onClick'");
        target.houserNumberTv = finder.castView(view, R.id.houser_number, "field 'houserNumberTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last three ids get only a click listener and no field, so the fragment cannot reach
        // these views except through the `view` passed to `onClick`.
        view = finder.findRequiredView(source, R.id.city_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.go_time_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_input, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
    /**
     * Clears only the fields that `bind` set. The three listener-only views have no field to
     * clear, and listeners stay attached to views that are now unreachable from the fragment.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.rural_yard_rl = null;
        target.positionTv = null;
        target.apartments_rl = null;
        target.nestedscrollview = null;
        target.crosswise_recyclev = null;
        target.mRecyclerView = null;
        target.monthTv = null;
        target.checkInDateTv = null;
        target.dateOfDepartureTv = null;
        target.houeseAreaEt = null;
        target.ftlHistory = null;
        target.topBg = null;
        target.startTiemTv = null;
        target.endTimeTv = null;
        target.cityNemeTv= null;
        target.serchTv = null;
        target.cityTv=null;
        target.houserNumberTv=null;
    }
}
