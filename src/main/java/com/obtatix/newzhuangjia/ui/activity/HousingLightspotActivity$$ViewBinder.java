/*
 * Connects the housing-lightspot screen's layout to its activity. bind first lets the base binder
 * bind the base screen's views. It then looks up each view by id in the source, casts it to the
 * field's declared type and stores it on the target. The picture area, the back button and the
 * save button each get a click listener that forwards to the target's single onClick, which tells
 * them apart by view id. unbind clears the eight view fields after the base unbind, so the target
 * no longer holds those views once it runs.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

public class HousingLightspotActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.HousingLightspotActivity> extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'remarksEt'");
    target.remarksEt = finder.castView(view, R.id.et_remarks, "field 'remarksEt'");
    view = finder.findRequiredView(source, R.id.et_remarks_two, "field 'remarksTwo'");
    target.remarksTwo = finder.castView(view, R.id.et_remarks_two, "field 'remarksTwo'");
    view = finder.findRequiredView(source, R.id.lable_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.lable_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tvnumber, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.tvnumber, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'featuresNumberTv'");
    target.featuresNumberTv = finder.castView(view, R.id.number_tv, "field 'featuresNumberTv'");
    view = finder.findRequiredView(source, R.id.iv_main_pic, "field 'iv_main_pic' and method 'onClick'");
    target.iv_main_pic = finder.castView(view, R.id.iv_main_pic, "field 'iv_main_pic'");
    // DebouncingOnClickListener ignores a tap that comes right after an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_pic_gone, "field 'main_pic_gone'");
    target.main_pic_gone = finder.castView(view, R.id.main_pic_gone, "field 'main_pic_gone'");
    view = finder.findRequiredView(source, R.id.main_pic, "field 'mainPicimg'");
    target.mainPicimg = finder.castView(view, R.id.main_pic, "field 'mainPicimg'");
    // The back and save buttons are only click sources, so no field is set for them and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are dropped here; the listeners set in bind stay on their views.
    target.remarksEt = null;
    target.remarksTwo = null;
    target.recyclerView = null;
    target.numberTv = null;
    target.featuresNumberTv = null;
    target.iv_main_pic = null;
    target.main_pic_gone = null;
    target.mainPicimg = null;
  }
}
