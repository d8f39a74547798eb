/*
 * Connects SearchActivity's layout to its view fields and its single click handler. bind runs the
 * parent binder first. For each id it then looks up a required view, casts it into the matching
 * field, and for the seven clickable ids attaches a DebouncingOnClickListener that forwards to
 * target.onClick, which tells the views apart by id. back_rl and go_time_select get a listener but
 * no field. unbind runs the parent's unbind and then nulls every field that bind set.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T is bounded by SearchActivity so bind and unbind can write the activity's package-private view
 * fields directly.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base class's own views are bound before this class adds
    // the search screen's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is not in the inflated layout, and the quoted text names
    // the field in that error. castView reports the same text if the view's type does not fit the
    // field.
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTiemTv'");
    target.startTiemTv = finder.castView(view, R.id.start_time, "field 'startTiemTv'");
    view = finder.findRequiredView(source, R.id.endtime, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.endtime, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityNameTv'");
    target.cityNameTv = finder.castView(view, R.id.city_name, "field 'cityNameTv'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'EtInput'");
    target.EtInput = finder.castView(view, R.id.et_input, "field 'EtInput'");
    // This view feeds both a field and the click handler, so its lookup text names both, while the
    // field cast below uses the field-only text.
    view = finder.findRequiredView(source, R.id.serch_img, "field 'serchImg' and method 'onClick'");
    target.serchImg = finder.castView(view, R.id.serch_img, "field 'serchImg'");
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.sort_ly, "field 'sortLy' and method 'onClick'");
    target.sortLy = finder.castView(view, R.id.sort_ly, "field 'sortLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.money_ly, "field 'moneyLy' and method 'onClick'");
    target.moneyLy = finder.castView(view, R.id.money_ly, "field 'moneyLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.position_ly, "field 'positionLy' and method 'onClick'");
    target.positionLy = finder.castView(view, R.id.position_ly, "field 'positionLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_ly, "field 'recommendLy' and method 'onClick'");
    target.recommendLy = finder.castView(view, R.id.recommend_ly, "field 'recommendLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_id, "field 'recommendTv'");
    target.recommendTv = finder.castView(view, R.id.recommend_id, "field 'recommendTv'");
    view = finder.findRequiredView(source, R.id.position_id, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_id, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_search, "field 'recyclerView'");
    // back_rl is only a click target: it is looked up and given a listener, but no field is
    // stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.go_time_select, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    // The parent's unbind clears the base class's fields. The lines below clear the fields this
    // class set, so the activity stops holding these views.
    super.unbind(target);

    target.nestedScrollView = null;
    target.startTiemTv = null;
    target.endTimeTv = null;
    target.cityNameTv = null;
    target.EtInput = null;
    target.serchImg = null;
    target.sortLy = null;
    target.moneyLy = null;
    target.positionLy = null;
    target.recommendLy = null;
    target.recommendTv = null;
    target.positionTv = null;
    target.moneyTv = null;
    target.sortTv = null;
    target.recyclerView = null;
  }
}
