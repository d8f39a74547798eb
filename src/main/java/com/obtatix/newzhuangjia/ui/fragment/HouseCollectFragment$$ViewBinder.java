/*
 * ButterKnife binder for HouseCollectFragment: bind runs the base binder, then requires
 * house_collect_recyclerview in source and casts it into recyclerView; unbind resets the base
 * fields and then sets recyclerView to null.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class HouseCollectFragment$$ViewBinder<T extends HouseCollectFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.house_collect_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.house_collect_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
