/*
 * Binds LawfulOperationActivity to its layout. bind looks up the card type label, the company name
 * and credit code inputs, the placeholder text and the main picture view, and stores each in the
 * matching field of the activity. It sends clicks on the card type label, back button, picture
 * button and save button to the activity's onClick. unbind sets the five stored fields back to
 * null once the base class binder has cleared its own.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class LawfulOperationActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.LawfulOperationActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // card_type is both stored and clickable, so one lookup serves both the field and the
    // listener. The description string names both for the error raised if the ID is missing.
    view = finder.findRequiredView(source, R.id.card_type, "field 'cardType' and method 'onClick'");
    target.cardType = finder.castView(view, R.id.card_type, "field 'cardType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name, "field 'companyNameEt'");
    target.companyNameEt = finder.castView(view, R.id.company_name, "field 'companyNameEt'");
    view = finder.findRequiredView(source, R.id.social_credit_code, "field 'socialCreditCodeEt'");
    target.socialCreditCodeEt = finder.castView(view, R.id.social_credit_code, "field 'socialCreditCodeEt'");
    view = finder.findRequiredView(source, R.id.main_pic_gone, "field 'main_pic_gone'");
    target.main_pic_gone = finder.castView(view, R.id.main_pic_gone, "field 'main_pic_gone'");
    // main_pic and iv_main_pic are separate IDs. The first is the ImageView that shows the chosen
    // picture; the second only receives the click that starts picking one.
    view = finder.findRequiredView(source, R.id.main_pic, "field 'ivMainPic'");
    target.ivMainPic = finder.castView(view, R.id.main_pic, "field 'ivMainPic'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_main_pic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
                View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cardType = null;
    target.companyNameEt = null;
    target.socialCreditCodeEt = null;
    target.main_pic_gone = null;
    target.ivMainPic = null;
  }
}
