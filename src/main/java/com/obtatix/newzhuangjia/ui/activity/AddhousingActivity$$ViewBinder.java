/*
 * Connects the views of the add-housing layout to an AddhousingActivity and sends their clicks to
 * its single Onclick method. bind runs the superclass binding first. For each id it then looks up
 * the view, which must exist, and stores it in the matching field where the activity has one.
 * Where the activity handles clicks, it attaches a listener that forwards the click. unbind runs
 * the superclass unbind and then nulls the nine stored views.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;

public class AddhousingActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.AddhousingActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the base activity's views are bound before any of this
    // class's fields are set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error. A layout that loses one of these ids therefore fails here at bind time,
    // not later as a null field.
    view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    // From here on, each view also gets a click listener. The description names both the field and
    // the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv' and method 'Onclick'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run. A quick double tap therefore reaches Onclick once and opens one screen,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.service_tv, "field 'serviceTv' and method 'Onclick'");
    target.serviceTv = finder.castView(view, R.id.service_tv, "field 'serviceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.describe_tv, "field 'describeTv' and method 'Onclick'");
    target.describeTv = finder.castView(view, R.id.describe_tv, "field 'describeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.houser_picture, "field 'houser_pictureTv' and method 'Onclick'");
    target.houser_pictureTv = finder.castView(view, R.id.houser_picture, "field 'houser_pictureTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rent_out_tv, "field 'rentOutTv' and method 'Onclick'");
    target.rentOutTv = finder.castView(view, R.id.rent_out_tv, "field 'rentOutTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.qualification_tv, "field 'qualificationTv' and method 'Onclick'");
    target.qualificationTv = finder.castView(view, R.id.qualification_tv, "field 'qualificationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_tv, "field 'delectTv' and method 'Onclick'");
    target.delectTv = finder.castView(view, R.id.delete_tv, "field 'delectTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    // These four ids have no field in the activity, so only the listener is attached; Onclick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.position_start_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.add_housing_service, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.location_ly, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.Onclick(view);
      }
    });
  }

  /**
   * Only the views stored in fields are cleared, in the same order they were bound, after the
   * superclass unbind has run.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.locationTv = null;
    target.positionTv = null;
    target.startTv = null;
    target.serviceTv = null;
    target.describeTv = null;
    target.houser_pictureTv = null;
    target.rentOutTv = null;
    target.qualificationTv = null;
    target.delectTv = null;
  }
}
