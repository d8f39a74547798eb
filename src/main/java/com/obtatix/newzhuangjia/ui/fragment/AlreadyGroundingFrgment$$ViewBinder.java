/*
 * Connects AlreadyGroundingFrgment's recyclerView field to the view with id
 * already_grounding_recyclerview once the parent binder has run, and clears it again on unbind.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class AlreadyGroundingFrgment$$ViewBinder<T extends AlreadyGroundingFrgment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.already_grounding_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.already_grounding_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Set to null only after the parent unbind, so the fragment keeps no reference to the
    // destroyed view.
    target.recyclerView = null;
  }
}
