/*
 * Binds LeaseMoneyActivity to its layout by looking up the back button, the save label and the
 * three price inputs by ID and storing them in the activity's fields. unbind nulls the same five
 * fields after the base class binder has run. No click listeners are attached here, because the
 * activity sets its own in onCreate.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class LeaseMoneyActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.LeaseMoneyActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    // The plain one_et, two_et and three_et IDs map to the ordinary, winter and summer price
    // inputs, in that order. Swapping them would send each price under the wrong key when saving.
    view = finder.findRequiredView(source, R.id.one_et, "field 'ordinaryPriceEt'");
    target.ordinaryPriceEt = finder.castView(view, R.id.one_et, "field 'ordinaryPriceEt'");
    view = finder.findRequiredView(source, R.id.two_et, "field 'winterPriceEt'");
    target.winterPriceEt = finder.castView(view, R.id.two_et, "field 'winterPriceEt'");
    view = finder.findRequiredView(source, R.id.three_et, "field 'summerPriceEt'");
    target.summerPriceEt = finder.castView(view, R.id.three_et, "field 'summerPriceEt'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.backImg = null;
    target.saveTv = null;
    target.ordinaryPriceEt = null;
    target.winterPriceEt = null;
    target.summerPriceEt = null;
  }
}
