/*
 * Binds the fragment's list: after the base binder has run, it looks up the view with the
 * landlord_collect_recyclerview id, casts it and stores it in recyclerView, failing with an
 * exception if the layout lacks that id; unbind nulls the field again.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class LandlordCollectFragmnet$$ViewBinder<T extends LandlordCollectFragmnet> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.landlord_collect_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.landlord_collect_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
