/*
 * Shows one order's details to a landlord. onCreate reads the user code from local storage and the
 * order code from the intent, then setData fetches the order detail, decrypts the payload, parses
 * it into bean and calls initView to fill the screen. initView chooses a status label and which of
 * four panels is visible from the order status code. Cancel and confirm each send a request and,
 * on success, call setData again so the screen reflects the server's new state. Actions that
 * depend on the order return early while bean is still null.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.DistributionPhoneBean;
import com.obtatix.newzhuangjia.javabean.LandLordOrderDetailsBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.DialogUtils;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.StringUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.RoundCornerImageView;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LandLordOrderDetailsActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.iv_image)
    RoundCornerImageView imger;
    @Bind(R.id.title_name_tv)
    TextView titleTv;
    @Bind(R.id.check_in_time)
    TextView checkInTime;
    @Bind(R.id.check_number_tv)
    TextView checkInNumber;
    @Bind(R.id.check_money_tv)
    TextView checkInMoney;
    @Bind(R.id.landlord_head_img)
    ImageView headLandlord;
    @Bind(R.id.landlord_name_tv)
    TextView landlordName;
    @Bind(R.id.order_number_tv)
    TextView orderNumer;
    @Bind(R.id.order_time_tv)
    TextView orderTime;
    @Bind(R.id.see_guest_phone)
    TextView seeGuestPhone;
    @Bind(R.id.guest_phone)
    TextView guestPhone;
    @Bind(R.id.guest_name)
    TextView guestName;
    @Bind(R.id.guest_checkin_time)
    TextView guestCheckinTime;
    @Bind(R.id.one_ly)
    LinearLayout oneLy;
    @Bind(R.id.order_time_one_tv)
    TextView oneOrderTimeTv;
    @Bind(R.id.is_status)
    TextView isInComeTv;
    @Bind(R.id.settlementcycle_tv)
    TextView settlementcycleTv;
    @Bind(R.id.has_been_booked_rl)
    LinearLayout hasBeenBookedly;
    @Bind(R.id.one_money)
    TextView oneMoneyTv;
    @Bind(R.id.combination_money_ly)
    LinearLayout combination_money_ly;
    @Bind(R.id.samup_money)
    TextView samupMoney;
    @Bind(R.id.platform_serve_money)
    TextView platformServeMoney;
    @Bind(R.id.two_ly)
    LinearLayout twoLy;
    @Bind(R.id.three_ly)
    LinearLayout threeLy;
    @Bind(R.id.go_invite_ta)
    TextView goInviteTA;
    @Bind(R.id.four_ly)
    LinearLayout fourLy;
    /**
     * The flag starts false because the phone is visible at first, so the first tap hides it and
     * shows the down arrow.
     */
    private boolean isGuestPhoneHidden = false;
    /**
     * This works like the phone flag, but for the income breakdown row: false means it is showing.
     */
    private boolean isIncomeDetailHidden = false;
    @Bind(R.id.type_order_tv)
    TextView orderType;
    /**
     * bean stays null until the first successful detail response, and setData replaces it on every
     * later reload.
     */
    private LandLordOrderDetailsBean bean;
    /**
     * getStringExtra returns null when the "orderCode" extra is absent, and userCode is the empty
     * string when no local user is stored.
     */
    private String orderCode,userCode;
    /**
     * The field is rewritten on each initView call and is read only within that method.
     */
    private String orderStatus;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_order_details;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check guards the chained getUser call. With no local user, affirm sends an
        // empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode ="";
        }else{
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        orderCode = getIntent().getStringExtra("orderCode");
        // This is the first load, and until its response arrives the views show only the layout's
        // defaults.
        setData();
    }


    /**
     * The precondition is that bean is non-null, which holds because setData calls this only after
     * parsing a successful response. Each recognised status sets all four panels explicitly, so a
     * reload after a status change leaves no stale panel showing. A status matching no branch
     * leaves the label and panels as they were and still fills the common fields below.
     */
    private void initView() {
        orderStatus = bean.result.orderDetail.orderStatus;
        if ("449700180001".equals(orderStatus)) {
            orderType.setText("待支付");
            threeLy.setVisibility(View.VISIBLE);
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
            // This listener is attached only when this status is shown. getDistributionPhone
            // checks bean itself.
            goInviteTA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDistributionPhone();
                }
            });
        } else if ("449700180002".equals(orderStatus)) {
            orderType.setText("已支付");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.VISIBLE);
        } else if ("449700180003".equals(orderStatus)) {
            orderType.setText("待确认");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.VISIBLE);
        } else if ("449700180004".equals(orderStatus)) {
            orderType.setText("待入住");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        } else if ("449700180005".equals(orderStatus)) {
            orderType.setText("已入住");
            // For this status the income panel appears, but the booked row and the income-details
            // link are hidden, and only the status and settlement cycle are filled.
            oneLy.setVisibility(View.VISIBLE);
            twoLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
            hasBeenBookedly.setVisibility(View.GONE);
            oneOrderTimeTv.setVisibility(View.GONE);
            isInComeTv.setText(bean.result.incomeIfor.status);
            settlementcycleTv.setText(bean.result.incomeIfor.settlementCycle);
        } else if ("449700180006".equals(orderStatus)) {
            orderType.setText("已离店");
            // This status shows the full income panel. Amounts get the unit text appended, so a
            // landlordIncome of 950 displays as "950元".
            oneLy.setVisibility(View.VISIBLE);
            twoLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
            hasBeenBookedly.setVisibility(View.VISIBLE);
            isInComeTv.setText(bean.result.incomeIfor.status);
            settlementcycleTv.setText(bean.result.incomeIfor.settlementCycle);
            oneOrderTimeTv.setText(bean.result.incomeIfor.paymentDays);
            oneMoneyTv.setText(bean.result.incomeIfor.landlordIncome + "元");
            samupMoney.setText(bean.result.incomeIfor.totalSourcePrice + "元");
            platformServeMoney.setText(bean.result.incomeIfor.serviceCharge + "元");
        } else if ("449700180007".equals(orderStatus)) {
            orderType.setText("已取消");
            twoLy.setVisibility(View.VISIBLE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }else if ("449700180008".equals(orderStatus)){
            orderType.setText("退押金");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }else if ("449700180009".equals(orderStatus)){
            orderType.setText("待客户评论");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }else if ("449700180010".equals(orderStatus)){
            orderType.setText("待回复");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }else if ("449700180011".equals(orderStatus)){
            orderType.setText("已完成");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }else if ("449700180012".equals(orderStatus)){
            orderType.setText("押金协调");
            twoLy.setVisibility(View.GONE);
            oneLy.setVisibility(View.GONE);
            threeLy.setVisibility(View.GONE);
            fourLy.setVisibility(View.GONE);
        }

        // The fields from here on are filled for every status, including codes that match no
        // branch above.
        titleTv.setText(bean.result.orderDetail.sourceName);
        // The card uses a short "MM.dd" pattern for the stay, while the guest section below uses
        // the full "yyyy.MM.dd". Both are formatted by StringUtils.timedate.
        String orderStartTime = StringUtils.timedate(bean.result.orderDetail.startDate, "MM.dd");
        String orderEndTime = StringUtils.timedate(bean.result.orderDetail.endDate, "MM.dd");
        checkInTime.setText(orderStartTime + "-" + orderEndTime);
        // The occupant count and checkinDay are joined with unit text. For example, occupantsNum 2
        // and checkinDay 3 give "2人·3月".
        checkInNumber.setText(bean.result.orderDetail.occupantsNum + "人·" + bean.result.orderDetail.checkinDay + "月");
        checkInMoney.setText(bean.result.orderDetail.price + "元");
        guestName.setText(bean.result.occupant.name);
        String startTime = StringUtils.timedate(bean.result.occupant.startDate, "yyyy.MM.dd");
        String endTime = StringUtils.timedate(bean.result.occupant.endDate, "yyyy.MM.dd");
        // The text is built as formatted start, "-", formatted end, "共", then checkinDay and "月".
        // With checkinDay 3 it ends in "共3月".
        guestCheckinTime.setText(startTime + "-" + endTime + "共" + bean.result.occupant.checkinDay + "月");
        guestPhone.setText(bean.result.occupant.phone);
        // Glide loads both images asynchronously and ties the requests to this activity's
        // lifecycle.
        Glide.with(this).load(bean.result.orderDetail.mainPic).into(imger);
        Glide.with(this).load(bean.result.subscriber.headPic).into(headLandlord);
        landlordName.setText(bean.result.subscriber.name);
        orderNumer.setText("庄家订单号：" + bean.result.orderDetail.orderCode);
        orderTime.setText("下单时间：" + bean.result.orderDetail.createDate);
    }

    /**
     * The binder's debouncing listeners call this method, and the ids listed here match the eight
     * views it wires up.
     */
    @OnClick({R.id.finish_back_img, R.id.call_service_img, R.id.phone_call_landlord_img, R.id.see_guest_phone, R.id.order_time_one_tv, R.id.one_money, R.id.cancle_tv, R.id.affirm_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.finish_back_img:
                this.finish();
                break;
            case R.id.call_service_img:
                getDistributionPhone();
                break;
            case R.id.phone_call_landlord_img://联系房东
                // This guards taps that arrive before the first detail response has loaded.
                if (bean == null) return;
                AppHelper.callPhone(bean.result.subscriber.phone);
                break;
            case R.id.see_guest_phone://查看客人手机号
                // The bounds are set because setCompoundDrawables uses each drawable's existing
                // bounds, and a drawable without them would have zero size and not appear.
                Drawable phone_drawable_spinner_bottom = getResources().getDrawable(R.drawable.icon_xx_bottom_arrow);
                phone_drawable_spinner_bottom.setBounds(0, 0, phone_drawable_spinner_bottom.getMinimumWidth(), phone_drawable_spinner_bottom.getMinimumHeight());
                Drawable phone_drawable_spinner_top = getResources().getDrawable(R.drawable.icon_top_ss);
                phone_drawable_spinner_top.setBounds(0, 0, phone_drawable_spinner_top.getMinimumWidth(), phone_drawable_spinner_top.getMinimumHeight());
                // A hidden phone is shown with the up arrow, and a visible one is hidden with the
                // down arrow. The flag then records the new state.
                if (isGuestPhoneHidden) {
                    seeGuestPhone.setCompoundDrawables(null, null, phone_drawable_spinner_top, null);
                    guestPhone.setVisibility(View.VISIBLE);
                    isGuestPhoneHidden = false;
                } else {
                    seeGuestPhone.setCompoundDrawables(null, null, phone_drawable_spinner_bottom, null);
                    guestPhone.setVisibility(View.GONE);
                    isGuestPhoneHidden = true;
                }
                break;
            case R.id.one_money:
                Drawable money_drawable_spinner_bottom = getResources().getDrawable(R.drawable.icon_xx_bottom_arrow);
                money_drawable_spinner_bottom.setBounds(0, 0, money_drawable_spinner_bottom.getMinimumWidth(), money_drawable_spinner_bottom.getMinimumHeight());
                Drawable money_drawable_spinner_top = getResources().getDrawable(R.drawable.icon_top_ss);
                money_drawable_spinner_top.setBounds(0, 0, money_drawable_spinner_top.getMinimumWidth(), money_drawable_spinner_top.getMinimumHeight());

                // This toggles the breakdown row holding the total and the service charge, using
                // the same arrow and flag scheme as the guest phone.
                if (isIncomeDetailHidden) {
                    oneMoneyTv.setCompoundDrawables(null, null, money_drawable_spinner_top, null);
                    combination_money_ly.setVisibility(View.VISIBLE);
                    isIncomeDetailHidden = false;
                } else {
                    oneMoneyTv.setCompoundDrawables(null, null, money_drawable_spinner_bottom, null);
                    combination_money_ly.setVisibility(View.GONE);
                    isIncomeDetailHidden = true;
                }
                break;
            // The billNumber extra comes from the income info, and this link is hidden for the
            // checked-in status.
            case R.id.order_time_one_tv://查看收入明细
                if (bean == null) return;
                Intent intent = new Intent(LandLordOrderDetailsActivity.this, IncomeAndExpensesDetailsActivity.class);
                intent.putExtra("billNumber", bean.result.incomeIfor.billNumber);
                startActivity(intent);
                break;
            case R.id.cancle_tv://取消
                cancle();
                break;
            case R.id.affirm_tv://确认
                affirm();
                break;
        }
    }

    /**
     * Sends only the order code. On success the detail is reloaded, so initView applies whatever
     * status the server now reports.
     */
    private void cancle() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode",orderCode);
        // The call runs on the IO scheduler and observes on the main thread, so both callbacks can
        // update views.
        api.cancelOrder(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted before the code check, but here it is only
                        // logged.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        // Reloading through setData is what refreshes the label and panels after
                        // the change, because this callback does not touch the views itself.
                        if (rbResponse.code == Constants.SUCCESS) {
                            setData();
                        } else {
                            ToastUtil.show(rbResponse.msg);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures go to the base class's loadError along with its recyclerView.
                        loadError(recyclerView, throwable);
                    }
                });

    }

    /**
     * Unlike cancle, this also sends userCode, which is the empty string when no local user was
     * stored.
     */
    private void affirm() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode",userCode);
        param.put("orderCode",orderCode);
        api.landlordSure(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("landlordSure====" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            setData();
                        } else {
                            ToastUtil.show(rbResponse.msg);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });

    }

    /**
     * This is the only place bean is assigned. It is called at creation and again after each
     * successful cancel or confirm.
     */
    private void setData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode",orderCode);
        APIService api = new APIFactory().create(APIService.class);
        api.orderDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("orderDetail====" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decrypted JSON replaces the previous bean, and initView then
                            // redraws from it.
                            bean = new Gson().fromJson(s, LandLordOrderDetailsBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(recyclerView, throwable);
                    }
                });

    }



    /**
     * Requests a middle number to connect the landlord (caller) with the booking user (answerer).
     * It reads bean, so it does nothing until a detail response has loaded.
     */
    private void getDistributionPhone() {
        if (bean == null) return;

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("callUserCode", bean.result.orderDetail.landlordUserCode);
        map.put("answerUserCode", bean.result.orderDetail.scheduledUserCode);
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(map), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {


                            // This local named bean shadows the field, so from here to the end of
                            // the block bean means the phone response.
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            // success is compared as the text "true", so any other value,
                            // including null, takes the toast branch.
                            if ("true".equals(bean.result.success)) {
                                String middleNumber = bean.result.middleNumber;
                                // mContext is cast to Activity for the dialog, and confirming in
                                // the dialog dials the middle number rather than the guest's own
                                // phone.
                                DialogUtils.showCallDialogView((Activity) mContext, middleNumber, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View v) {
                                        AppHelper.callPhone(middleNumber);

                                    }
                                });
                                // Logs the full decrypted response after the dialog is shown.
                                LogUtils.iFull("添加浏览数据 = " + s);
                            } else {
                                ToastUtil.show(bean.result.msg);

                            }

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

}
