/*
 * Binds the bank card form's eight views into AddBankCardActivity's fields after the parent
 * binder: the back image, six EditTexts for name, phone, ID number, bank, branch and card number,
 * and the save text. unbind nulls all eight after the parent unbind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class AddBankCardActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.AddBankCardActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup throws if the layout lacks the id, with the quoted text naming the missing
    // field.
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'EtUserName'");
    target.EtUserName = finder.castView(view, R.id.et_user_name, "field 'EtUserName'");
    view = finder.findRequiredView(source, R.id.et_user_phone, "field 'EtUserPhone'");
    target.EtUserPhone = finder.castView(view, R.id.et_user_phone, "field 'EtUserPhone'");
    view = finder.findRequiredView(source, R.id.et_user_card, "field 'EtUsercard'");
    target.EtUsercard = finder.castView(view, R.id.et_user_card, "field 'EtUsercard'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'EtBank'");
    target.EtBank = finder.castView(view, R.id.et_bank, "field 'EtBank'");
    // et_sub_branch lands in EtsubBranck, the field the activity later sends as bankAccount.
    view = finder.findRequiredView(source, R.id.et_sub_branch, "field 'EtsubBranck'");
    target.EtsubBranck = finder.castView(view, R.id.et_sub_branch, "field 'EtsubBranck'");
    view = finder.findRequiredView(source, R.id.et_bank_card, "field 'Etbankcard'");
    target.Etbankcard = finder.castView(view, R.id.et_bank_card, "field 'Etbankcard'");
    // save_tv and finish_back_img get no listener here; the activity attaches its own in onCreate.
    view = finder.findRequiredView(source, R.id.save_tv, "field 'Tvsave'");
    target.Tvsave = finder.castView(view, R.id.save_tv, "field 'Tvsave'");
  }

  /**
   * Clears the fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.backImg = null;
    target.EtUserName = null;
    target.EtUserPhone = null;
    target.EtUsercard = null;
    target.EtBank = null;
    target.EtsubBranck = null;
    target.Etbankcard = null;
    target.Tvsave = null;
  }
}
