/*
 * Binds AboutActivity's views after the parent binder runs: tv and finish_back_img are looked up
 * in the source and cast into the tv and back fields, and unbind lets the parent unbind first,
 * then nulls both fields.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class AboutActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.AboutActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Throws if the layout lacks this id, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tv = null;
    target.back = null;
  }
}
