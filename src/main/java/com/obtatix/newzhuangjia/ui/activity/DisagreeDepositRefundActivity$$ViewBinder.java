/*
 * Connects the refund screen's views to its fields. bind first lets the base binder fill the
 * inherited views, then looks up each view by its layout id and casts it into the matching field
 * on the target activity. unbind clears the base fields and then sets all eight of these fields
 * back to null, so a torn-down activity no longer holds them.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class DisagreeDepositRefundActivity$$ViewBinder<T extends DisagreeDepositRefundActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView fails with an error naming the field if the id is absent from
   * the inflated layout, so each id here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent call must come first so the views declared by the swipe-refresh base class are
    // bound before the ones below.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.setting_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.setting_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.et_housing, "field 'EtHousing'");
    target.EtHousing = finder.castView(view, R.id.et_housing, "field 'EtHousing'");
    view = finder.findRequiredView(source, R.id.rv_one, "field 'recyclerOne'");
    target.recyclerOne = finder.castView(view, R.id.rv_one, "field 'recyclerOne'");
    view = finder.findRequiredView(source, R.id.et_furniture, "field 'Etfurniture'");
    target.Etfurniture = finder.castView(view, R.id.et_furniture, "field 'Etfurniture'");
    view = finder.findRequiredView(source, R.id.rv_two, "field 'recyclerTwo'");
    target.recyclerTwo = finder.castView(view, R.id.rv_two, "field 'recyclerTwo'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'EtRemarks'");
    target.EtRemarks = finder.castView(view, R.id.et_remarks, "field 'EtRemarks'");
    view = finder.findRequiredView(source, R.id.rv_three, "field 'recyclerThree'");
    target.recyclerThree = finder.castView(view, R.id.rv_three, "field 'recyclerThree'");
  }

  /**
   * Mirrors bind in the same order, with super first and then this class's fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.submitTv = null;
    target.backImg = null;
    target.EtHousing = null;
    target.recyclerOne = null;
    target.Etfurniture = null;
    target.recyclerTwo = null;
    target.EtRemarks = null;
    target.recyclerThree = null;
  }
}
