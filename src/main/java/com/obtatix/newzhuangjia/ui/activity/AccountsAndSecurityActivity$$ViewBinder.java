/*
 * Wires AccountsAndSecurityActivity's views after the parent binder. phone_tv is stored in
 * phoneTv, and it sends its clicks to the activity's Onclick, as do personal_data_tv,
 * finish_back_img, modification_tv and log_out_tv; Onclick then branches on the view id.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;

public class AccountsAndSecurityActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.AccountsAndSecurityActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'Onclick'");
    target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    // DebouncingOnClickListener ignores a second tap that comes in before the main thread has
    // moved past the first, so a double tap does not open two screens or send two log-out
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These four views are looked up only for their click listeners and get no field.
    view = finder.findRequiredView(source, R.id.personal_data_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modification_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_out_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Only phoneTv is cleared because it is the one bound field; the listeners set in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.phoneTv = null;
  }
}
