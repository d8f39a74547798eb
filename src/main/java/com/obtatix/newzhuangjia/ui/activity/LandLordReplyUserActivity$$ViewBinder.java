/*
 * Binds the landlord-reply screen's views into its activity fields, on top of the base class's
 * bindings. bind first lets the superclass bind its own views, then looks up each required view by
 * resource id in the source, casts it to the field's type and stores it in the activity. unbind,
 * again after the superclass, sets the same fields back to null. Each @Bind field in
 * LandLordReplyUserActivity has one find-and-cast pair in bind and one null assignment in unbind,
 * so adding or removing a field there needs a matching change in both methods here.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.newzhuangjia.widget.CircleImageView;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;
import com.obtatix.newzhuangjia.widget.MyRatingBar;

/**
 * T is bounded by LandLordReplyUserActivity so bind and unbind can reach its package-private view
 * fields directly.
 */
public class LandLordReplyUserActivity$$ViewBinder<T extends LandLordReplyUserActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * The superclass binding runs first, so the base activity's own views are ready before this
   * screen's fields are set. source is the object searched for the ids, and target receives the
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not the field's type. Both use the "field '...'" text to name the failing field in
    // the error.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = (TextView) finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view = finder.findRequiredView(source, R.id.et_landlord, "field 'landlordEt'");
    target.landlordEt = (EditText) finder.castView(view, R.id.et_landlord, "field 'landlordEt'");
    view = finder.findRequiredView(source, R.id.user_head, "field 'headImg'");
    target.headImg = (CircleImageView) finder.castView(view, R.id.user_head, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.rb_appraise_house, "field 'landLordRating'");
    target.landLordRating = (MyRatingBar) finder.castView(view, R.id.rb_appraise_house, "field 'landLordRating'");
    view = finder.findRequiredView(source, R.id.ftl_history, "field 'ftl_history'");
    target.ftl_history = (FlowTagLayout) finder.castView(view, R.id.ftl_history, "field 'ftl_history'");
    view = finder.findRequiredView(source, R.id.landlord_tv, "field 'landlordTv'");
    target.landlordTv = (TextView) finder.castView(view, R.id.landlord_tv, "field 'landlordTv'");
    view = finder.findRequiredView(source, R.id.housing_img, "field 'housingImg'");
    target.housingImg = (ImageView) finder.castView(view, R.id.housing_img, "field 'housingImg'");
    view = finder.findRequiredView(source, R.id.housing_name, "field 'housingName'");
    target.housingName = (TextView) finder.castView(view, R.id.housing_name, "field 'housingName'");
    view = finder.findRequiredView(source, R.id.position_rating, "field 'positionBar'");
    target.positionBar = (MyRatingBar) finder.castView(view, R.id.position_rating, "field 'positionBar'");
    view = finder.findRequiredView(source, R.id.environment_rating, "field 'environmentBar'");
    target.environmentBar = (MyRatingBar) finder.castView(view, R.id.environment_rating, "field 'environmentBar'");
    view = finder.findRequiredView(source, R.id.mating_rating, "field 'matingBar'");
    target.matingBar = (MyRatingBar) finder.castView(view, R.id.mating_rating, "field 'matingBar'");
    view = finder.findRequiredView(source, R.id.sanitation_rating, "field 'sanitationBar'");
    target.sanitationBar = (MyRatingBar) finder.castView(view, R.id.sanitation_rating, "field 'sanitationBar'");
    view = finder.findRequiredView(source, R.id.ftl_history2, "field 'ftl_history2'");
    target.ftl_history2 = (FlowTagLayout) finder.castView(view, R.id.ftl_history2, "field 'ftl_history2'");
    view = finder.findRequiredView(source, R.id.pic_rlv, "field 'pic_rlv'");
    target.pic_rlv = (RecyclerView) finder.castView(view, R.id.pic_rlv, "field 'pic_rlv'");
    view = finder.findRequiredView(source, R.id.housing_tv, "field 'housingTv'");
    target.housingTv = (TextView) finder.castView(view, R.id.housing_tv, "field 'housingTv'");
    // The view with id iv_video_pic must be a RelativeLayout, because it is stored as videoRl.
    // initView hides this whole container when the evaluation has no video.
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'videoRl'");
    target.videoRl = (RelativeLayout) finder.castView(view, R.id.iv_video_pic, "field 'videoRl'");
    view = finder.findRequiredView(source, R.id.video_pic, "field 'videoPic'");
    target.videoPic = (ImageView) finder.castView(view, R.id.video_pic, "field 'videoPic'");
  }

  /**
   * Nulling every field after the superclass unbinds means the activity no longer holds its views,
   * and any later use of these fields fails with a NullPointerException.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.submitTv = null;
    target.landlordEt = null;
    target.headImg = null;
    target.userName = null;
    target.landLordRating = null;
    target.ftl_history = null;
    target.landlordTv = null;
    target.housingImg = null;
    target.housingName = null;
    target.positionBar = null;
    target.environmentBar = null;
    target.matingBar = null;
    target.sanitationBar = null;
    target.ftl_history2 = null;
    target.pic_rlv = null;
    target.housingTv = null;
    target.videoRl = null;
    target.videoPic = null;
  }
}
