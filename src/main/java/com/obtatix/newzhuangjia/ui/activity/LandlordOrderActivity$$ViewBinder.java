/*
 * Connects the order screen's back button, order list and status-tab strip to a
 * LandlordOrderActivity. The parent binder runs first. Each view is then found by id and cast to
 * its field type. unbind nulls the same three fields. No click listeners are set here; the
 * activity attaches them itself.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;

public class LandlordOrderActivity$$ViewBinder<T extends LandlordOrderActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted string only labels the binding in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.fitment_order_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fitment_order_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_lv, "field 'titleLv'");
    target.titleLv = finder.castView(view, R.id.title_lv, "field 'titleLv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.backImg = null;
    target.recyclerView = null;
    target.titleLv = null;
  }
}
