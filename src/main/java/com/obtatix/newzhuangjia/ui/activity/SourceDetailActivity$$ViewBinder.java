/*
 * Connects the views of SourceDetailActivity's layout to its fields, and routes taps on some of
 * those views to its single onClick method, in the ViewBinder form ButterKnife uses. bind looks up
 * each id in the given source, casts the view to the field's type and stores it on the target.
 * Views with a click handler get a DebouncingOnClickListener that forwards the tapped view to
 * target.onClick. unbind nulls the same fields. Both methods call the superclass first, so fields
 * declared in SwipeRefreshBaseActivity are handled as well.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * Binding that ButterKnife uses for SourceDetailActivity (written by hand in the generated form):
 * every @Bind field and every @OnClick id of the class.
 */
public class SourceDetailActivity$$ViewBinder<T extends SourceDetailActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

  /**
   * Every lookup here is required. If an id is missing from the layout, ButterKnife throws, and
   * the quoted description in the message names the field or method that needed it. So the layout
   * must contain every id listed below.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base class's views before this class's own, so those fields are already set when
    // the lines below run.
    super.bind(finder, target, source);

    // Reused for each lookup. It only carries the found view from findRequiredView to castView
    // and, where present, setOnClickListener.
    View view;
    // Each following pair of lines repeats the same find-then-cast step for one id. The pairs are
    // independent of each other, so their order does not matter.
    view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
    // castView casts to the declared field type. If the view at this id is of another class, the
    // cast fails and ButterKnife throws with this description, so changing a view's class in the
    // layout means changing the field as well.
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'mTvSourceName'");
    target.mTvSourceName = finder.castView(view, R.id.tv_source_name, "field 'mTvSourceName'");
    // The description names both a field and a method because this view is stored and also given a
    // click listener just below.
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'mTvExpand' and method 'onClick'");
    target.mTvExpand = finder.castView(view, R.id.tv_expand, "field 'mTvExpand'");
    // A DebouncingOnClickListener ignores clicks until its re-enable task has run on the main
    // thread, and that state is shared by all such listeners. So two quick taps on any of these
    // views produce one onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick once a click passes its check; p0 is the tapped
        // view.
        @Override public void doClick(
          View p0
        ) {
          // Every tappable view here calls the same target.onClick, so the view passed in, and its
          // id, is the only thing that tells which control was tapped.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.expanded_text, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.expanded_text, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.features_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.features_list, "field 'listView'");
    // The field name does not follow the id here: locationTv gets call_tv. Below, distanceTv gets
    // scenic_area_tv and scenicAreaTv gets call11_tv. The id alone decides which view a field
    // holds, so check the layout before renaming either.
    view = finder.findRequiredView(source, R.id.call_tv, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.call_tv, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.scenic_area_tv, "field 'distanceTv'");
    target.distanceTv = finder.castView(view, R.id.scenic_area_tv, "field 'distanceTv'");
    view = finder.findRequiredView(source, R.id.call11_tv, "field 'scenicAreaTv'");
    target.scenicAreaTv = finder.castView(view, R.id.call11_tv, "field 'scenicAreaTv'");
    view = finder.findRequiredView(source, R.id.wholearea_tv, "field 'wholeareaTv'");
    target.wholeareaTv = finder.castView(view, R.id.wholearea_tv, "field 'wholeareaTv'");
    view = finder.findRequiredView(source, R.id.fieldwork_tv, "field 'fieldworkTv'");
    target.fieldworkTv = finder.castView(view, R.id.fieldwork_tv, "field 'fieldworkTv'");
    // featureTv holds the townname_tv view. As above, the id decides what the field shows.
    view = finder.findRequiredView(source, R.id.townname_tv, "field 'featureTv'");
    target.featureTv = finder.castView(view, R.id.townname_tv, "field 'featureTv'");
    // The numbered containers and their recycler views are bound in an order that differs from
    // their numbering. This is harmless, because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.one_ly, "field 'oneLy'");
    target.oneLy = finder.castView(view, R.id.one_ly, "field 'oneLy'");
    view = finder.findRequiredView(source, R.id.three_ly, "field 'threeLy'");
    target.threeLy = finder.castView(view, R.id.three_ly, "field 'threeLy'");
    view = finder.findRequiredView(source, R.id.two_ly, "field 'twoLy'");
    target.twoLy = finder.castView(view, R.id.two_ly, "field 'twoLy'");
    view = finder.findRequiredView(source, R.id.three_recyclerview, "field 'threeRecycle'");
    target.threeRecycle = finder.castView(view, R.id.three_recyclerview, "field 'threeRecycle'");
    view = finder.findRequiredView(source, R.id.two_recyclerview, "field 'twoRecycle'");
    target.twoRecycle = finder.castView(view, R.id.two_recyclerview, "field 'twoRecycle'");
    view = finder.findRequiredView(source, R.id.one_recyclerview, "field 'oneRecycle'");
    target.oneRecycle = finder.castView(view, R.id.one_recyclerview, "field 'oneRecycle'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.time_tv, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.conten_tv, "field 'contenTv'");
    target.contenTv = finder.castView(view, R.id.conten_tv, "field 'contenTv'");
    // stripNumber is both stored and given a click listener, in the same way as mTvExpand.
    view = finder.findRequiredView(source, R.id.strip_number, "field 'stripNumber' and method 'onClick'");
    target.stripNumber = finder.castView(view, R.id.strip_number, "field 'stripNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensiveTv'");
    target.comprehensiveTv = finder.castView(view, R.id.comprehensive_tv, "field 'comprehensiveTv'");
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.serve_tv, "field 'serveTv'");
    target.serveTv = finder.castView(view, R.id.serve_tv, "field 'serveTv'");
    view = finder.findRequiredView(source, R.id.facility_tv, "field 'facilityTv'");
    target.facilityTv = finder.castView(view, R.id.facility_tv, "field 'facilityTv'");
    view = finder.findRequiredView(source, R.id.sanitation_tv, "field 'sanitationTv'");
    target.sanitationTv = finder.castView(view, R.id.sanitation_tv, "field 'sanitationTv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ftl_details, "field 'detailsftl'");
    target.detailsftl = finder.castView(view, R.id.ftl_details, "field 'detailsftl'");
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userheadImg'");
    target.userheadImg = finder.castView(view, R.id.user_head_img, "field 'userheadImg'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
    target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection'");
    target.mIvCollection = finder.castView(view, R.id.iv_collection, "field 'mIvCollection'");
    // countryName holds the view with id landlard_name_tv. The id, not the field name, decides the
    // view.
    view = finder.findRequiredView(source, R.id.landlard_name_tv, "field 'countryName'");
    target.countryName = finder.castView(view, R.id.landlard_name_tv, "field 'countryName'");
    view = finder.findRequiredView(source, R.id.location_name, "field 'locationName'");
    target.locationName = finder.castView(view, R.id.location_name, "field 'locationName'");
    view = finder.findRequiredView(source, R.id.device_ly, "field 'deviceLy'");
    target.deviceLy = finder.castView(view, R.id.device_ly, "field 'deviceLy'");
    view = finder.findRequiredView(source, R.id.evaluate_ly, "field 'evaluateLy'");
    target.evaluateLy = finder.castView(view, R.id.evaluate_ly, "field 'evaluateLy'");
    view = finder.findRequiredView(source, R.id.four_ly, "field 'fourLy'");
    target.fourLy = finder.castView(view, R.id.four_ly, "field 'fourLy'");
    view = finder.findRequiredView(source, R.id.four_recyclerview, "field 'fourRecycle'");
    target.fourRecycle = finder.castView(view, R.id.four_recyclerview, "field 'fourRecycle'");
    view = finder.findRequiredView(source, R.id.medicalcare_rl, "field 'medicalcareRecycle'");
    target.medicalcareRecycle = finder.castView(view, R.id.medicalcare_rl, "field 'medicalcareRecycle'");
    view = finder.findRequiredView(source, R.id.spot_rl, "field 'spotrcyl'");
    target.spotrcyl = finder.castView(view, R.id.spot_rl, "field 'spotrcyl'");
    view = finder.findRequiredView(source, R.id.location_distance, "field 'locationDistance'");
    target.locationDistance = finder.castView(view, R.id.location_distance, "field 'locationDistance'");
    view = finder.findRequiredView(source, R.id.drive_time, "field 'driveTimeTv'");
    target.driveTimeTv = finder.castView(view, R.id.drive_time, "field 'driveTimeTv'");
    view = finder.findRequiredView(source, R.id.bus_time, "field 'busTimeTv'");
    target.busTimeTv = finder.castView(view, R.id.bus_time, "field 'busTimeTv'");
    view = finder.findRequiredView(source, R.id.riding_time, "field 'ridingTimeTv'");
    target.ridingTimeTv = finder.castView(view, R.id.riding_time, "field 'ridingTimeTv'");
    view = finder.findRequiredView(source, R.id.number_room, "field 'roomNum'");
    target.roomNum = finder.castView(view, R.id.number_room, "field 'roomNum'");
    view = finder.findRequiredView(source, R.id.masked_tv, "field 'maskedTv'");
    target.maskedTv = finder.castView(view, R.id.masked_tv, "field 'maskedTv'");
    view = finder.findRequiredView(source, R.id.number_month, "field 'numberMonthTv'");
    target.numberMonthTv = finder.castView(view, R.id.number_month, "field 'numberMonthTv'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.start_time, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.end_time, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    target.mayLoveRecycleView = finder.castView(view, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    // The field and the listener come from the same lookup. The listener must therefore be set
    // before view is reassigned by the next lookup.
    view = finder.findRequiredView(source, R.id.examine_business_license, "field 'examine_business_license' and method 'onClick'");
    target.examine_business_license = finder.castView(view, R.id.examine_business_license, "field 'examine_business_license'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.traffic_condition_ly, "field 'trafficLy'");
    target.trafficLy = finder.castView(view, R.id.traffic_condition_ly, "field 'trafficLy'");
    // LaocationImg, as the field is named, gets the item_location_image view.
    view = finder.findRequiredView(source, R.id.item_location_image, "field 'LaocationImg'");
    target.LaocationImg = finder.castView(view, R.id.item_location_image, "field 'LaocationImg'");
    view = finder.findRequiredView(source, R.id.destination_tv, "field 'destinationTv' and method 'onClick'");
    target.destinationTv = finder.castView(view, R.id.destination_tv, "field 'destinationTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.week_start, "field 'startWeekTv'");
    target.startWeekTv = finder.castView(view, R.id.week_start, "field 'startWeekTv'");
    view = finder.findRequiredView(source, R.id.week_end, "field 'endWeekTv'");
    target.endWeekTv = finder.castView(view, R.id.week_end, "field 'endWeekTv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'landlordtitleTv'");
    target.landlordtitleTv = finder.castView(view, R.id.tv_title, "field 'landlordtitleTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'landlorpriceTv'");
    target.landlorpriceTv = finder.castView(view, R.id.tv_price, "field 'landlorpriceTv'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'landlordImg'");
    target.landlordImg = finder.castView(view, R.id.iv_image, "field 'landlordImg'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    // intoVideo is stored and also forwards its taps to target.onClick.
    view = finder.findRequiredView(source, R.id.btn_intoVideo, "field 'intoVideo' and method 'onClick'");
    target.intoVideo = finder.castView(view, R.id.btn_intoVideo, "field 'intoVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.other_houser, "field 'otherHouse'");
    target.otherHouse = finder.castView(view, R.id.other_houser, "field 'otherHouse'");
    view = finder.findRequiredView(source, R.id.tv_putaway, "field 'mTvPutaway' and method 'onClick'");
    target.mTvPutaway = finder.castView(view, R.id.tv_putaway, "field 'mTvPutaway'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price1_tv, "field 'priceTv1'");
    target.priceTv1 = finder.castView(view, R.id.price1_tv, "field 'priceTv1'");
    view = finder.findRequiredView(source, R.id.pic_lv, "field 'picLv'");
    target.picLv = finder.castView(view, R.id.pic_lv, "field 'picLv'");
    // btn holds btn_submit_house and is the last view here that is both stored and clickable.
    view = finder.findRequiredView(source, R.id.btn_submit_house, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn_submit_house, "field 'btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, the views only get a click listener and no field, because the description
    // names just the method. They are looked up, wired and dropped, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.time_ly, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.landlord_go, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_collection, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_appeal, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_one, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // iv_back also only forwards to target.onClick; this binder does not close the screen itself.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Runs the base class's unbind first, then nulls every field this class's bind set, so the
   * target no longer refers to its views. The click listeners set in bind remain on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind has a matching null here, so a field added to bind needs a line here
    // too.
    target.sliderLayout = null;
    target.mTvSourceName = null;
    target.mTvExpand = null;
    target.mTvComment = null;
    target.listView = null;
    target.locationTv = null;
    target.priceTv = null;
    target.distanceTv = null;
    target.scenicAreaTv = null;
    target.wholeareaTv = null;
    target.fieldworkTv = null;
    target.featureTv = null;
    target.oneLy = null;
    target.threeLy = null;
    target.twoLy = null;
    target.threeRecycle = null;
    target.twoRecycle = null;
    target.oneRecycle = null;
    target.userTime = null;
    target.tagTv = null;
    target.contenTv = null;
    target.stripNumber = null;
    target.comprehensiveTv = null;
    target.positionTv = null;
    target.serveTv = null;
    target.facilityTv = null;
    target.sanitationTv = null;
    target.userName = null;
    target.detailsftl = null;
    target.userheadImg = null;
    target.headImg = null;
    target.landlordName = null;
    target.mIvCollection = null;
    target.countryName = null;
    target.locationName = null;
    target.deviceLy = null;
    target.evaluateLy = null;
    target.fourLy = null;
    target.fourRecycle = null;
    target.medicalcareRecycle = null;
    target.spotrcyl = null;
    target.locationDistance = null;
    target.driveTimeTv = null;
    target.busTimeTv = null;
    target.ridingTimeTv = null;
    target.roomNum = null;
    target.maskedTv = null;
    target.numberMonthTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mayLoveRecycleView = null;
    target.examine_business_license = null;
    target.trafficLy = null;
    target.LaocationImg = null;
    target.destinationTv = null;
    target.startWeekTv = null;
    target.endWeekTv = null;
    target.landlordtitleTv = null;
    target.landlorpriceTv = null;
    target.landlordImg = null;
    target.tvSize = null;
    target.intoVideo = null;
    target.otherHouse = null;
    target.mTvPutaway = null;
    target.priceTv1 = null;
    target.picLv = null;
    // btn is the last stored field. Views bound only for clicks have no field and do not appear in
    // this list.
    target.btn = null;
  }
}
