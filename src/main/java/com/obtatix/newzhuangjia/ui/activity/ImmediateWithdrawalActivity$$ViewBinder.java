/*
 * Binds the six views of the withdrawal screen into the activity's fields after the base binder
 * has run. Each view is looked up by id in the source and cast to the field's declared type. No
 * click listeners are set here, since the activity attaches its own to the back and submit views.
 * unbind clears the same six fields after the base unbind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class ImmediateWithdrawalActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.ImmediateWithdrawalActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.estimate_check, "field 'estimatecheckTv'");
    target.estimatecheckTv = finder.castView(view, R.id.estimate_check, "field 'estimatecheckTv'");
    view = finder.findRequiredView(source, R.id.availablebalance_tv, "field 'availablebalanceTv'");
    target.availablebalanceTv = finder.castView(view, R.id.availablebalance_tv, "field 'availablebalanceTv'");
    view = finder.findRequiredView(source, R.id.bankname_card, "field 'bankNamecard'");
    target.bankNamecard = finder.castView(view, R.id.bankname_card, "field 'bankNamecard'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.backImg = null;
    target.submitTv = null;
    target.estimatecheckTv = null;
    target.availablebalanceTv = null;
    target.bankNamecard = null;
    target.etMoney = null;
  }
}
