/*
 * Binds each of the withdraw-detail activity's view fields to the view with the matching id in the
 * source, and clears them all again on unbind. Both methods call the superclass binder first, so
 * the base activity's fields are handled before these. Every lookup goes through findRequiredView,
 * so a layout that lacks one of these ids fails during bind, and the quoted field description
 * identifies which field it was.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class WithdrawDepositActivity$$ViewBinder<T extends WithdrawDepositActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * Each field is filled in two steps: the view is found by id, then castView converts it to the
   * field's declared type. The quoted string names the field in any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.faqi_time, "field 'faqiTime'");
    target.faqiTime = finder.castView(view, R.id.faqi_time, "field 'faqiTime'");
    view = finder.findRequiredView(source, R.id.img_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.img_two, "field 'img_two'");
    // twoView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.two_view, "field 'twoView'");
    target.twoView = view;
    view = finder.findRequiredView(source, R.id.three_img, "field 'three_img'");
    target.three_img = finder.castView(view, R.id.three_img, "field 'three_img'");
    view = finder.findRequiredView(source, R.id.tixian_jieguo, "field 'resultTv'");
    target.resultTv = finder.castView(view, R.id.tixian_jieguo, "field 'resultTv'");
    view = finder.findRequiredView(source, R.id.succeed_time, "field 'succeedTime'");
    target.succeedTime = finder.castView(view, R.id.succeed_time, "field 'succeedTime'");
    view = finder.findRequiredView(source, R.id.withdraw_type, "field 'withdrawType'");
    target.withdrawType = finder.castView(view, R.id.withdraw_type, "field 'withdrawType'");
    view = finder.findRequiredView(source, R.id.withdraw_bankcard, "field 'withdraw_bankcard'");
    target.withdraw_bankcard = finder.castView(view, R.id.withdraw_bankcard, "field 'withdraw_bankcard'");
    view = finder.findRequiredView(source, R.id.payment_tv, "field 'paymentTv'");
    target.paymentTv = finder.castView(view, R.id.payment_tv, "field 'paymentTv'");
    view = finder.findRequiredView(source, R.id.serial_number_tv, "field 'serialNumberTv'");
    target.serialNumberTv = finder.castView(view, R.id.serial_number_tv, "field 'serialNumberTv'");
    // This is the only field cast to LinearLayout; the others in this method are TextView or
    // ImageView.
    view = finder.findRequiredView(source, R.id.serial_number_ly, "field 'serialNumberLy'");
    target.serialNumberLy = finder.castView(view, R.id.serial_number_ly, "field 'serialNumberLy'");
  }

  /**
   * Sets to null every field assigned in bind, after the superclass unbind runs, so the activity
   * keeps no references to these views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.backImg = null;
    target.moneyTv = null;
    target.faqiTime = null;
    target.img_two = null;
    target.twoView = null;
    target.three_img = null;
    target.resultTv = null;
    target.succeedTime = null;
    target.withdrawType = null;
    target.withdraw_bankcard = null;
    target.paymentTv = null;
    target.serialNumberTv = null;
    target.serialNumberLy = null;
  }
}
