/*
 * ButterKnife binder for CollectFragment: bind lets the base binder fill the inherited views
 * first, then looks up the radio group and its two buttons in source by id and stores each cast
 * view in the target's matching field; unbind clears the base fields and then these three.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class CollectFragment$$ViewBinder<T extends CollectFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception carrying the quoted field text when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.rbt_one, "field 'rbt_one'");
    target.rbt_one = finder.castView(view, R.id.rbt_one, "field 'rbt_one'");
    view = finder.findRequiredView(source, R.id.rbt_two, "field 'rbt_two'");
    target.rbt_two = finder.castView(view, R.id.rbt_two, "field 'rbt_two'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.radiogroup = null;
    target.rbt_one = null;
    target.rbt_two = null;
  }
}
