/*
 * Binds seven views of MycollectFragmenyt by id after the base binder's fields: the two clickable
 * rows, their labels and images, and the pager. No listeners are attached here; MycollectFragmenyt
 * sets its own in createView. unbind calls the base first and then sets all seven fields to null.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.newzhuangjia.widget.ViewPagerForScrollView;

public class MycollectFragmenyt$$ViewBinder<T extends MycollectFragmenyt> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup fails with the quoted field name when its id is missing, so all seven fields are
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
    target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
    target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
    target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");
    view = finder.findRequiredView(source, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
    target.myCollectviewpager = finder.castView(view, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.rl_1 = null;
    target.tv_1 = null;
    target.img_1 = null;
    target.rl_2 = null;
    target.tv_2 = null;
    target.img_2 = null;
    target.myCollectviewpager = null;
  }
}
