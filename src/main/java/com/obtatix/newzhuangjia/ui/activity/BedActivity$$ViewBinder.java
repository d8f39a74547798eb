/*
 * Binds three views of the bed screen's layout into BedActivity's fields and clears them again, on
 * top of the base swipe-refresh binder. bind looks each view up by id in the given source and
 * casts it to the field's type; unbind nulls the same three fields.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class BedActivity$$ViewBinder<T extends BedActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base class's views are bound first. Each required lookup fails with a message naming the
    // field if its id is missing from the layout.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.bed_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.bed_recycle, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.back = null;
    target.saveTv = null;
    target.recyclerView = null;
  }
}
