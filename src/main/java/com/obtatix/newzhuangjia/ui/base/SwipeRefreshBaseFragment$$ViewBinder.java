package com.obtatix.newzhuangjia.ui.base;

import butterknife.ButterKnife;

/**
 * The base class binds no views of its own; subclass binders call through here first.
 */
public class SwipeRefreshBaseFragment$$ViewBinder<T extends SwipeRefreshBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
