/*
 * Wires LandlordMyFragment's views. After the base binder runs, it looks up six views by id and
 * stores them in the target's fields. It also attaches click listeners to eight views, each
 * forwarding to target.OnClick, so a single switch on the view id handles them all. A view bound
 * for both a field and a click reuses the same lookup. unbind nulls the six fields but leaves the
 * listeners on the views.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class LandlordMyFragment$$ViewBinder<T extends LandlordMyFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.setting_img, "field 'settingImg' and method 'OnClick'");
    target.settingImg = finder.castView(view, R.id.setting_img, "field 'settingImg'");
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
    // click, further clicks on any bound view are ignored until the main thread has handled the
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.head_img, "field 'mHead'");
    // Setting this listener makes log_type clickable; the fragment later switches that flag on or
    // off by login state.
    view = finder.findRequiredView(source, R.id.log_type, "field 'mNickName' and method 'OnClick'");
    target.mNickName = finder.castView(view, R.id.log_type, "field 'mNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.income_tv, "field 'incomeTv'");
    target.incomeTv = finder.castView(view, R.id.income_tv, "field 'incomeTv'");
    view = finder.findRequiredView(source, R.id.exposure_tv, "field 'exposureTv'");
    target.exposureTv = finder.castView(view, R.id.exposure_tv, "field 'exposureTv'");
    view = finder.findRequiredView(source, R.id.reserve_tv, "field 'reserveTv'");
    target.reserveTv = finder.castView(view, R.id.reserve_tv, "field 'reserveTv'");
    // The views from here on have no field: they are looked up only to attach the click handler,
    // and findRequiredView still fails if the layout lacks them.
    view = finder.findRequiredView(source, R.id.my_order, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_money, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cut_type, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_all_data, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listeners stay attached and keep a reference to the target.
    target.settingImg = null;
    target.mHead = null;
    target.mNickName = null;
    target.incomeTv = null;
    target.exposureTv = null;
    target.reserveTv = null;
  }
}
