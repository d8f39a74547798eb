/*
 * Connects the order-details activity's view fields and click handling to its inflated layout.
 * bind first lets the parent binder run, then looks up each required view by id and casts it into
 * the matching field on target. For eight ids it also installs a debouncing listener that forwards
 * to target.OnClick. unbind calls the parent first and then nulls every view field this class set,
 * but it leaves the click listeners attached to the views.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.newzhuangjia.R;

/**
 * T is bounded by the activity class, so the field writes compile against the activity's
 * package-visible fields. Extending the base activity's binder lets super.bind and super.unbind
 * handle whatever that base class binds.
 */
public class LandLordOrderDetailsActivity$$ViewBinder<T extends com.obtatix.newzhuangjia.ui.activity.LandLordOrderDetailsActivity>  extends com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so the base activity's views are bound before the ones specific to
    // this screen.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each pair of statements is a find followed by a
    // cast.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description goes
    // into that error so the failing field can be named.
    view = finder.findRequiredView(source, R.id.type_order_tv, "field 'orderType'");
    // castView converts the view to the field's declared type, and a type mismatch fails with the
    // same description rather than a bare ClassCastException.
    target.orderType = finder.castView(view, R.id.type_order_tv, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'imger'");
    target.imger = finder.castView(view, R.id.iv_image, "field 'imger'");
    view = finder.findRequiredView(source, R.id.title_name_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_name_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.check_in_time, "field 'checkInTime'");
    target.checkInTime = finder.castView(view, R.id.check_in_time, "field 'checkInTime'");
    view = finder.findRequiredView(source, R.id.check_number_tv, "field 'checkInNumber'");
    target.checkInNumber = finder.castView(view, R.id.check_number_tv, "field 'checkInNumber'");
    view = finder.findRequiredView(source, R.id.check_money_tv, "field 'checkInMoney'");
    target.checkInMoney = finder.castView(view, R.id.check_money_tv, "field 'checkInMoney'");
    view = finder.findRequiredView(source, R.id.landlord_head_img, "field 'headLandlord'");
    target.headLandlord = finder.castView(view, R.id.landlord_head_img, "field 'headLandlord'");
    view = finder.findRequiredView(source, R.id.landlord_name_tv, "field 'landlordName'");
    target.landlordName = finder.castView(view, R.id.landlord_name_tv, "field 'landlordName'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumer'");
    target.orderNumer = finder.castView(view, R.id.order_number_tv, "field 'orderNumer'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time_tv, "field 'orderTime'");
    // The description names both the field and the method because this id serves as a field and as
    // a click target.
    view = finder.findRequiredView(source, R.id.see_guest_phone, "field 'seeGuestPhone' and method 'OnClick'");
    target.seeGuestPhone = finder.castView(view, R.id.see_guest_phone, "field 'seeGuestPhone'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same OnClick, and that method tells the views apart by
        // id.
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guest_phone, "field 'guestPhone'");
    target.guestPhone = finder.castView(view, R.id.guest_phone, "field 'guestPhone'");
    view = finder.findRequiredView(source, R.id.guest_name, "field 'guestName'");
    target.guestName = finder.castView(view, R.id.guest_name, "field 'guestName'");
    view = finder.findRequiredView(source, R.id.guest_checkin_time, "field 'guestCheckinTime'");
    target.guestCheckinTime = finder.castView(view, R.id.guest_checkin_time, "field 'guestCheckinTime'");
    view = finder.findRequiredView(source, R.id.one_ly, "field 'oneLy'");
    target.oneLy = finder.castView(view, R.id.one_ly, "field 'oneLy'");
    view = finder.findRequiredView(source, R.id.order_time_one_tv, "field 'oneOrderTimeTv' and method 'OnClick'");
    target.oneOrderTimeTv = finder.castView(view, R.id.order_time_one_tv, "field 'oneOrderTimeTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.is_status, "field 'isInComeTv'");
    target.isInComeTv = finder.castView(view, R.id.is_status, "field 'isInComeTv'");
    view = finder.findRequiredView(source, R.id.settlementcycle_tv, "field 'settlementcycleTv'");
    target.settlementcycleTv = finder.castView(view, R.id.settlementcycle_tv, "field 'settlementcycleTv'");
    view = finder.findRequiredView(source, R.id.has_been_booked_rl, "field 'hasBeenBookedly'");
    target.hasBeenBookedly = finder.castView(view, R.id.has_been_booked_rl, "field 'hasBeenBookedly'");
    view = finder.findRequiredView(source, R.id.one_money, "field 'oneMoneyTv' and method 'OnClick'");
    target.oneMoneyTv = finder.castView(view, R.id.one_money, "field 'oneMoneyTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.combination_money_ly, "field 'combination_money_ly'");
    target.combination_money_ly = finder.castView(view, R.id.combination_money_ly, "field 'combination_money_ly'");
    view = finder.findRequiredView(source, R.id.samup_money, "field 'samupMoney'");
    target.samupMoney = finder.castView(view, R.id.samup_money, "field 'samupMoney'");
    view = finder.findRequiredView(source, R.id.platform_serve_money, "field 'platformServeMoney'");
    target.platformServeMoney = finder.castView(view, R.id.platform_serve_money, "field 'platformServeMoney'");
    view = finder.findRequiredView(source, R.id.two_ly, "field 'twoLy'");
    target.twoLy = finder.castView(view, R.id.two_ly, "field 'twoLy'");
    view = finder.findRequiredView(source, R.id.three_ly, "field 'threeLy'");
    target.threeLy = finder.castView(view, R.id.three_ly, "field 'threeLy'");
    view = finder.findRequiredView(source, R.id.go_invite_ta, "field 'goInviteTA'");
    target.goInviteTA = finder.castView(view, R.id.go_invite_ta, "field 'goInviteTA'");
    view = finder.findRequiredView(source, R.id.four_ly, "field 'fourLy'");
    target.fourLy = finder.castView(view, R.id.four_ly, "field 'fourLy'");
    // These ids are bound only for clicks and have no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_service_img, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_call_landlord_img, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_tv, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.affirm_tv, "method 'OnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's unbind runs before the fields declared here are cleared.
    super.unbind(target);

    // Only field references are dropped here, and the views keep their click listeners.
    target.orderType = null;
    target.imger = null;
    target.titleTv = null;
    target.checkInTime = null;
    target.checkInNumber = null;
    target.checkInMoney = null;
    target.headLandlord = null;
    target.landlordName = null;
    target.orderNumer = null;
    target.orderTime = null;
    target.seeGuestPhone = null;
    target.guestPhone = null;
    target.guestName = null;
    target.guestCheckinTime = null;
    target.oneLy = null;
    target.oneOrderTimeTv = null;
    target.isInComeTv = null;
    target.settlementcycleTv = null;
    target.hasBeenBookedly = null;
    target.oneMoneyTv = null;
    target.combination_money_ly = null;
    target.samupMoney = null;
    target.platformServeMoney = null;
    target.twoLy = null;
    target.threeLy = null;
    target.goInviteTA = null;
    target.fourLy = null;
  }
}
