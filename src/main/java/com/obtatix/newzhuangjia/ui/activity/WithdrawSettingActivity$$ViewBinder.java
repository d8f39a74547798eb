/*
 * Binds the withdraw-settings screen's views and clicks to WithdrawSettingActivity, in the form
 * ButterKnife generates for that class's @Bind and @OnClick annotations. bind runs the base
 * class's binding first. It then looks up five text views by id and wires four clickable views to
 * the one Onclick method, which picks its action from the clicked view's id. unbind clears the
 * five fields after the base class has done its own clearing.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class WithdrawSettingActivity$$ViewBinder<T extends WithdrawSettingActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error. castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.bank_card_name, "field 'bankCardTv'");
    target.bankCardTv = finder.castView(view, R.id.bank_card_name, "field 'bankCardTv'");
    view = finder.findRequiredView(source, R.id.day_close_name, "field 'day_close_name'");
    target.day_close_name = finder.castView(view, R.id.day_close_name, "field 'day_close_name'");
    view = finder.findRequiredView(source, R.id.one_day_close_name, "field 'one_day_close_name'");
    target.one_day_close_name = finder.castView(view, R.id.one_day_close_name, "field 'one_day_close_name'");
    view = finder.findRequiredView(source, R.id.withdraw_type, "field 'withdraw_type'");
    target.withdraw_type = finder.castView(view, R.id.withdraw_type, "field 'withdraw_type'");
    view = finder.findRequiredView(source, R.id.one_withdraw_type, "field 'one_withdraw_type'");
    target.one_withdraw_type = finder.castView(view, R.id.one_withdraw_type, "field 'one_withdraw_type'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'Onclick'");
    // ButterKnife's debouncing listener drops a second click that comes in before the first has
    // been handled, so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_bank, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_close_type, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.change_withdraw_type, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The five fields are cleared here, but the four click listeners stay on their views.
    target.bankCardTv = null;
    target.day_close_name = null;
    target.one_day_close_name = null;
    target.withdraw_type = null;
    target.one_withdraw_type = null;
  }
}
