/*
 * Binds the views of ServiceFacilityActivity's layout into its fields and releases them again.
 * bind first lets the parent binder fill the inherited fields. It then looks up each id in source
 * through the finder and casts the result to the declared field type. unbind calls the parent and
 * then nulls every field that bind set. So bind must run before the activity touches any of these
 * fields, and none of them may be used after unbind.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The bound on T lets one binder serve ServiceFacilityActivity and its subclasses. Extending the
 * parent binder chains the binding of fields declared higher up the activity hierarchy.
 */
public class ServiceFacilityActivity$$ViewBinder<T extends ServiceFacilityActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView looks up the id in source and fails if it is
   * absent, using the quoted description to name the field in the error. castView then converts
   * the View to the field's own type, so a layout entry of the wrong widget class also fails here.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first, so inherited fields are already set before this class's own
    // fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup; its value only matters until the castView that follows
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    // The four list views are bound here only as RecyclerView. The activity gives them layout
    // managers and adapters later, once the option lists have been downloaded.
    view = finder.findRequiredView(source, R.id.feature_recycle, "field 'feature'");
    target.feature = finder.castView(view, R.id.feature_recycle, "field 'feature'");
    view = finder.findRequiredView(source, R.id.jj_recycle, "field 'jjrecycle'");
    target.jjrecycle = finder.castView(view, R.id.jj_recycle, "field 'jjrecycle'");
    view = finder.findRequiredView(source, R.id.cc_recycle, "field 'ccRecycle'");
    target.ccRecycle = finder.castView(view, R.id.cc_recycle, "field 'ccRecycle'");
    view = finder.findRequiredView(source, R.id.tcqk_recycle, "field 'tcqkRecycle'");
    target.tcqkRecycle = finder.castView(view, R.id.tcqk_recycle, "field 'tcqkRecycle'");
    // From here the ids come in ten triples: a RadioGroup, then its first and second RadioButton.
    // Only the first triple uses the a/b suffixes; the other nine use one/two. Each id must match
    // its layout entry exactly, or binding fails at runtime.
    view = finder.findRequiredView(source, R.id.one_ragp, "field 'one_ragp'");
    target.one_ragp = finder.castView(view, R.id.one_ragp, "field 'one_ragp'");
    view = finder.findRequiredView(source, R.id.one_btn_a, "field 'one_btn_a'");
    target.one_btn_a = finder.castView(view, R.id.one_btn_a, "field 'one_btn_a'");
    view = finder.findRequiredView(source, R.id.one_btn_b, "field 'one_btn_b'");
    target.one_btn_b = finder.castView(view, R.id.one_btn_b, "field 'one_btn_b'");
    view = finder.findRequiredView(source, R.id.two_ragp, "field 'two_ragp'");
    target.two_ragp = finder.castView(view, R.id.two_ragp, "field 'two_ragp'");
    view = finder.findRequiredView(source, R.id.two_one_btn, "field 'two_one_btn'");
    target.two_one_btn = finder.castView(view, R.id.two_one_btn, "field 'two_one_btn'");
    view = finder.findRequiredView(source, R.id.two_two_btn, "field 'two_two_btn'");
    target.two_two_btn = finder.castView(view, R.id.two_two_btn, "field 'two_two_btn'");
    view = finder.findRequiredView(source, R.id.three_ragp, "field 'three_ragp'");
    target.three_ragp = finder.castView(view, R.id.three_ragp, "field 'three_ragp'");
    view = finder.findRequiredView(source, R.id.three_one_btn, "field 'three_one_btn'");
    target.three_one_btn = finder.castView(view, R.id.three_one_btn, "field 'three_one_btn'");
    view = finder.findRequiredView(source, R.id.three_two_btn, "field 'three_two_btn'");
    target.three_two_btn = finder.castView(view, R.id.three_two_btn, "field 'three_two_btn'");
    view = finder.findRequiredView(source, R.id.four_ragp, "field 'four_ragp'");
    target.four_ragp = finder.castView(view, R.id.four_ragp, "field 'four_ragp'");
    view = finder.findRequiredView(source, R.id.four_one_btn, "field 'four_one_btn'");
    target.four_one_btn = finder.castView(view, R.id.four_one_btn, "field 'four_one_btn'");
    view = finder.findRequiredView(source, R.id.four_two_btn, "field 'four_two_btn'");
    target.four_two_btn = finder.castView(view, R.id.four_two_btn, "field 'four_two_btn'");
    view = finder.findRequiredView(source, R.id.five_ragp, "field 'five_ragp'");
    target.five_ragp = finder.castView(view, R.id.five_ragp, "field 'five_ragp'");
    view = finder.findRequiredView(source, R.id.five_one_btn, "field 'five_one_btn'");
    target.five_one_btn = finder.castView(view, R.id.five_one_btn, "field 'five_one_btn'");
    view = finder.findRequiredView(source, R.id.five_two_btn, "field 'five_two_btn'");
    target.five_two_btn = finder.castView(view, R.id.five_two_btn, "field 'five_two_btn'");
    view = finder.findRequiredView(source, R.id.six_ragp, "field 'six_ragp'");
    target.six_ragp = finder.castView(view, R.id.six_ragp, "field 'six_ragp'");
    view = finder.findRequiredView(source, R.id.six_one_btn, "field 'six_one_btn'");
    target.six_one_btn = finder.castView(view, R.id.six_one_btn, "field 'six_one_btn'");
    view = finder.findRequiredView(source, R.id.six_two_btn, "field 'six_two_btn'");
    target.six_two_btn = finder.castView(view, R.id.six_two_btn, "field 'six_two_btn'");
    view = finder.findRequiredView(source, R.id.seven_ragp, "field 'seven_ragp'");
    target.seven_ragp = finder.castView(view, R.id.seven_ragp, "field 'seven_ragp'");
    view = finder.findRequiredView(source, R.id.seven_one_btn, "field 'seven_one_btn'");
    target.seven_one_btn = finder.castView(view, R.id.seven_one_btn, "field 'seven_one_btn'");
    view = finder.findRequiredView(source, R.id.seven_two_btn, "field 'seven_two_btn'");
    target.seven_two_btn = finder.castView(view, R.id.seven_two_btn, "field 'seven_two_btn'");
    view = finder.findRequiredView(source, R.id.eight_ragp, "field 'eight_ragp'");
    target.eight_ragp = finder.castView(view, R.id.eight_ragp, "field 'eight_ragp'");
    view = finder.findRequiredView(source, R.id.eight_one_btn, "field 'eight_one_btn'");
    target.eight_one_btn = finder.castView(view, R.id.eight_one_btn, "field 'eight_one_btn'");
    view = finder.findRequiredView(source, R.id.eight_two_btn, "field 'eight_two_btn'");
    target.eight_two_btn = finder.castView(view, R.id.eight_two_btn, "field 'eight_two_btn'");
    view = finder.findRequiredView(source, R.id.nine_ragp, "field 'nine_ragp'");
    target.nine_ragp = finder.castView(view, R.id.nine_ragp, "field 'nine_ragp'");
    view = finder.findRequiredView(source, R.id.nine_one_btn, "field 'nine_one_btn'");
    target.nine_one_btn = finder.castView(view, R.id.nine_one_btn, "field 'nine_one_btn'");
    view = finder.findRequiredView(source, R.id.nine_two_btn, "field 'nine_two_btn'");
    target.nine_two_btn = finder.castView(view, R.id.nine_two_btn, "field 'nine_two_btn'");
    view = finder.findRequiredView(source, R.id.ten_ragp, "field 'ten_ragp'");
    target.ten_ragp = finder.castView(view, R.id.ten_ragp, "field 'ten_ragp'");
    view = finder.findRequiredView(source, R.id.ten_one_btn, "field 'ten_one_btn'");
    target.ten_one_btn = finder.castView(view, R.id.ten_one_btn, "field 'ten_one_btn'");
    view = finder.findRequiredView(source, R.id.ten_two_btn, "field 'ten_two_btn'");
    target.ten_two_btn = finder.castView(view, R.id.ten_two_btn, "field 'ten_two_btn'");
  }

  /**
   * Releases the bound views so the activity stops holding references to them after teardown.
   */
  @Override public void unbind(T target) {
    // Parent fields are cleared first, in the same order bind used.
    super.unbind(target);

    // Every field assigned in bind is nulled here. A field added to bind must also be added to
    // this list, or its view stays referenced after unbind.
    target.back = null;
    target.saveTv = null;
    target.feature = null;
    target.jjrecycle = null;
    target.ccRecycle = null;
    target.tcqkRecycle = null;
    target.one_ragp = null;
    target.one_btn_a = null;
    target.one_btn_b = null;
    target.two_ragp = null;
    target.two_one_btn = null;
    target.two_two_btn = null;
    target.three_ragp = null;
    target.three_one_btn = null;
    target.three_two_btn = null;
    target.four_ragp = null;
    target.four_one_btn = null;
    target.four_two_btn = null;
    target.five_ragp = null;
    target.five_one_btn = null;
    target.five_two_btn = null;
    target.six_ragp = null;
    target.six_one_btn = null;
    target.six_two_btn = null;
    target.seven_ragp = null;
    target.seven_one_btn = null;
    target.seven_two_btn = null;
    target.eight_ragp = null;
    target.eight_one_btn = null;
    target.eight_two_btn = null;
    target.nine_ragp = null;
    target.nine_one_btn = null;
    target.nine_two_btn = null;
    target.ten_ragp = null;
    target.ten_one_btn = null;
    target.ten_two_btn = null;
  }
}
