/*
 * Binds SeeMorePicFragment's single image view: bind lets the parent binder fill its fields first,
 * then finds R.id.iv_image in the source and stores it in ivImage, and unbind clears ivImage after
 * the parent has cleared its own fields.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class SeeMorePicFragment$$ViewBinder<T extends SeeMorePicFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The lookup is required, so a layout without iv_image fails binding with the "field
    // 'ivImage'" text.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivImage = null;
  }
}
