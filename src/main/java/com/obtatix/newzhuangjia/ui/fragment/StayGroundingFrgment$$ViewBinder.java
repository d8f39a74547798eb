/*
 * Binds the two views StayGroundingFrgment needs after the parent binder has run:
 * R.id.swipe_refresh_layout goes into mSwipeRefreshLayout and R.id.stay_grounding_recyclerview
 * into recyclerView. Both lookups are required, so a layout missing either view fails binding with
 * the quoted field name. unbind calls the parent first and then clears both fields.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;
import com.obtatix.newzhuangjia.widget.MultiSwipeRefreshLayout;

public class StayGroundingFrgment$$ViewBinder<T extends StayGroundingFrgment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.stay_grounding_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.stay_grounding_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
