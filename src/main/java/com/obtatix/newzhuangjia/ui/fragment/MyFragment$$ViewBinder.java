/*
 * Binds MyFragment's views and clicks after the base binder has run. It looks up each id, keeps
 * three of the views in the fragment's fields and gives ten views click listeners. Every listener
 * forwards to the one MyFragment.OnClick handler, which tells the views apart by their id. unbind
 * calls the base first and then sets the three fields back to null; the listeners stay on the
 * views.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyFragment$$ViewBinder<T extends MyFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the SwipeRefreshBaseFragment fields are bound before this
    // subclass's own fields.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout. A
    // renamed or removed id therefore shows up as an error at bind time, not as a null field
    // later.
    view = finder.findRequiredView(source, R.id.setting_img, "field 'settingImg' and method 'OnClick'");
    target.settingImg = finder.castView(view, R.id.setting_img, "field 'settingImg'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    // mHead is only stored and gets no listener, since OnClick has no case for head_img.
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.head_img, "field 'mHead'");
    // The log_type view is both kept as mNickName and given a listener. MyFragment blocks its
    // clicks with setClickable(false) while a user is stored.
    view = finder.findRequiredView(source, R.id.log_type, "field 'mNickName' and method 'OnClick'");
    target.mNickName = finder.castView(view, R.id.log_type, "field 'mNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    // The remaining eight ids get listeners only; their views are not kept in any field.
    view = finder.findRequiredView(source, R.id.amend_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_order, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_1, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_5, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cut_type, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.settingImg = null;
    target.mHead = null;
    target.mNickName = null;
  }
}
