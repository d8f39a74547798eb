/*
 * Connects the list, back button and select-all checkbox of the house-list layout to
 * AllHouserActivity's fields after the superclass binding, and unbind clears the same three
 * fields. Each lookup is required, so a layout missing one of these ids fails during bind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class AllHouserActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.AllHouserActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.all_houser_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.all_houser_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
    // checkx backs the checkBox field that onCreate later listens to for select-all.
    view = finder.findRequiredView(source, R.id.checkx, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkx, "field 'checkBox'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.back = null;
    target.checkBox = null;
  }
}
