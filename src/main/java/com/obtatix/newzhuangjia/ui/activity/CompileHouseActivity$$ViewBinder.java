/*
 * Binds the house-editing screen's views and click handlers to an activity instance and later
 * releases them. `bind` first lets the parent binder handle the base screen's views. It then looks
 * up each view by resource id, stores eleven of them in the activity's fields and attaches click
 * listeners to twelve views, all forwarding to the activity's single `Onclick` method. `unbind`
 * reverses only the field assignments. `bind` must run before the activity touches any of these
 * fields, and `unbind` clears them.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

/**
 * The type parameter lets the same binder serve `CompileHouseActivity` and any subclass. Extending
 * the base activity's binder chains the base screen's bindings in front of this screen's.
 */
public class CompileHouseActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.CompileHouseActivity>
        extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the parent screen's views exist before this screen's fields and listeners
        // are set.
        super.bind(finder, target, source);

        View view;
        // The quoted description only feeds the error message when the view is missing. `castView`
        // then converts the found view to the field's declared type, so changing a widget type in
        // the layout without changing the field type fails here.
        view = finder.findRequiredView(source, R.id.houser_name_tv, "field 'houserName'");
        target.houserName = finder.castView(view, R.id.houser_name_tv, "field 'houserName'");
        view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
        target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
        view = finder.findRequiredView(source, R.id.position_tv, "field 'postionTv'");
        target.postionTv = finder.castView(view, R.id.position_tv, "field 'postionTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.fwzk_tv, "field 'fwzkTv'");
        target.fwzkTv = finder.castView(view, R.id.fwzk_tv, "field 'fwzkTv'");
        view = finder.findRequiredView(source, R.id.services_tv, "field 'servicesTv'");
        target.servicesTv = finder.castView(view, R.id.services_tv, "field 'servicesTv'");
        view = finder.findRequiredView(source, R.id.describe_tv, "field 'describeTv'");
        target.describeTv = finder.castView(view, R.id.describe_tv, "field 'describeTv'");
        view = finder.findRequiredView(source, R.id.houser_number_tv, "field 'numberTv'");
        target.numberTv = finder.castView(view, R.id.houser_number_tv, "field 'numberTv'");
        // The preview view is both stored in a field and given a click listener, which is why its
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.preview_tv, "field 'previewTv' and method 'Onclick'");
        target.previewTv = finder.castView(view, R.id.preview_tv, "field 'previewTv'");
        // The debouncing listener suppresses rapid repeated clicks before forwarding to `Onclick`.
        // This keeps, for example, a double tap from starting the same screen or request twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.pic_rv, "field 'picRv'");
        target.picRv = finder.castView(view, R.id.pic_rv, "field 'picRv'");
        view = finder.findRequiredView(source, R.id.rejectReasons_tv, "field 'rejectReasons'");
        target.rejectReasons = finder.castView(view, R.id.rejectReasons_tv, "field 'rejectReasons'");
        // From here on, views are looked up only to attach a click listener and are not kept in
        // any field. Every listener passes the clicked view, so `Onclick` tells them apart by id.
        view = finder.findRequiredView(source, R.id.back_img, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.call_sever, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.see_more_rl, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sold_out_tv, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.position_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.submit_tv, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.go_money_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fwzk_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.services_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.describe_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.authentication_ly, "method 'Onclick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.Onclick(p0);
                    }
                });
    }

    /**
     * Calls the parent's unbind, then nulls exactly the eleven fields set in `bind`. The click
     * listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the field references stops the activity from holding views after unbinding.
        // Code that reads these fields afterwards gets null.
        target.houserName = null;
        target.locationTv = null;
        target.postionTv = null;
        target.moneyTv = null;
        target.fwzkTv = null;
        target.servicesTv = null;
        target.describeTv = null;
        target.numberTv = null;
        target.previewTv = null;
        target.picRv = null;
        target.rejectReasons = null;
    }
}
