/*
 * Shows one rental listing's details and lets the user book, call, collect, share or appeal it.
 * onCreate reads the listing code and calls getData, whose decrypted, Gson-parsed reply is stored
 * in bean; initView then fills each section from bean and starts getCountryAroundRecordList plus
 * three AMap travel queries from the listing's coordinates to a chosen destination. Route results
 * come back through the RouteSearch listener methods and a DistanceSearch listener, which write
 * durations into the traffic text views. Picking a destination or stay dates in other screens
 * returns through onActivityResult; a new destination reloads everything through getData. Several
 * click actions read bean, so they rely on getData having succeeded first.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AddCollectionEntity;
import com.obtatix.newzhuangjia.javabean.DistributionPhoneBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SourceDetailsBean;
import com.obtatix.newzhuangjia.javabean.param.CountryAroundRecordEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateActivity;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateUtil;
import com.obtatix.newzhuangjia.ui.adapter.OtherDetilsAdapter;
import com.obtatix.newzhuangjia.ui.adapter.PicListAdapter1;
import com.obtatix.newzhuangjia.ui.adapter.ScenicAreaAdapter;
import com.obtatix.newzhuangjia.ui.adapter.ScenicAreaAdapter1;
import com.obtatix.newzhuangjia.ui.adapter.SearchHotAdapter5;
import com.obtatix.newzhuangjia.ui.adapter.ServiceFacilityAdapter;
import com.obtatix.newzhuangjia.ui.adapter.ServiceFacilityAdapter2;
import com.obtatix.newzhuangjia.ui.adapter.ServiceFacilityAdapter3;
import com.obtatix.newzhuangjia.ui.adapter.ServiceFacilityAdapter4;
import com.obtatix.newzhuangjia.ui.adapter.SetAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AMapUtil;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.DateUtils;
import com.obtatix.newzhuangjia.utils.DialogUtils;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.StringUtils;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;
import com.obtatix.newzhuangjia.widget.MyDialog;
import com.obtatix.newzhuangjia.widget.PaySourceSliderView;
import com.obtatix.newzhuangjia.widget.ShareDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements RouteSearch.OnRouteSearchListener so the bus and ride queries started in busTime and
 * rideTime report back to this activity; the views below are bound by Butter Knife from
 * activity_source_detail.
 */
public class SourceDetailActivity extends SwipeRefreshBaseActivity implements RouteSearch.OnRouteSearchListener {
    @Bind(R.id.slider)
    SliderLayout sliderLayout;
    @Bind(R.id.tv_source_name)
    TextView mTvSourceName;
    @Bind(R.id.tv_expand)
    TextView mTvExpand;
    /**
     * Holds the pricing note set in onCreate; the expand and collapse controls switch it between
     * nine and three lines.
     */
    @Bind(R.id.expanded_text)
    TextView mTvComment;
    @Bind(R.id.features_list)
    RecyclerView listView;
    /**
     * Shows the district name, set in initView.
     */
    @Bind(R.id.call_tv)
    TextView locationTv;
    @Bind(R.id.price_tv)
    TextView priceTv;
    /**
     * Shows the content of the country-around record from the detail reply, while scenicAreaTv
     * shows that record's name.
     */
    @Bind(R.id.scenic_area_tv)
    TextView distanceTv;
    @Bind(R.id.call11_tv)
    TextView scenicAreaTv;
    @Bind(R.id.wholearea_tv)
    TextView wholeareaTv;
    @Bind(R.id.fieldwork_tv)
    TextView fieldworkTv;
    /**
     * Shows the listing's features text.
     */
    @Bind(R.id.townname_tv)
    TextView featureTv;
    @Bind(R.id.one_ly)
    LinearLayout oneLy;
    @Bind(R.id.three_ly)
    LinearLayout threeLy;
    @Bind(R.id.two_ly)
    LinearLayout twoLy;
    @Bind(R.id.three_recyclerview)
    EmptyRecyclerView threeRecycle;
    @Bind(R.id.two_recyclerview)
    EmptyRecyclerView twoRecycle;
    @Bind(R.id.one_recyclerview)
    EmptyRecyclerView oneRecycle;
    @Bind(R.id.time_tv)
    TextView userTime;
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.conten_tv)
    TextView contenTv;
    @Bind(R.id.strip_number)
    TextView stripNumber;
    @Bind(R.id.comprehensive_tv)
    TextView comprehensiveTv;
    @Bind(R.id.position_tv)
    TextView positionTv;
    @Bind(R.id.serve_tv)
    TextView serveTv;
    @Bind(R.id.facility_tv)
    TextView facilityTv;
    @Bind(R.id.sanitation_tv)
    TextView sanitationTv;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.ftl_details)
    FlowTagLayout detailsftl;
    @Bind(R.id.user_head_img)
    ImageView userheadImg;
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.landlord_name)
    TextView landlordName;
    @Bind(R.id.iv_collection)
    ImageView mIvCollection;
    @Bind(R.id.landlard_name_tv)
    TextView countryName;
    @Bind(R.id.location_name)
    TextView locationName;
    @Bind(R.id.device_ly)
    LinearLayout deviceLy;
    @Bind(R.id.evaluate_ly)
    LinearLayout evaluateLy;
    @Bind(R.id.four_ly)
    LinearLayout fourLy;
    @Bind(R.id.four_recyclerview)
    EmptyRecyclerView fourRecycle;
    @Bind(R.id.medicalcare_rl)
    RecyclerView medicalcareRecycle;
    @Bind(R.id.spot_rl)
    RecyclerView spotrcyl;
    /**
     * Filled together with locationName from the nearest scenic spot in
     * getCountryAroundRecordList.
     */
    @Bind(R.id.location_distance)
    TextView locationDistance;
    @Bind(R.id.drive_time)
    TextView driveTimeTv;
    @Bind(R.id.bus_time)
    TextView busTimeTv;
    @Bind(R.id.riding_time)
    TextView ridingTimeTv;
    @Bind(R.id.number_room)
    TextView roomNum;
    /**
     * Shows the landlord summary built in initView from the landlord kind and listing count.
     */
    @Bind(R.id.masked_tv)
    TextView maskedTv;
    @Bind(R.id.number_month)
    TextView numberMonthTv;
    @Bind(R.id.start_time)
    TextView startTimeTv;
    @Bind(R.id.end_time)
    TextView endTimeTv;
    @Bind(R.id.may_love_recycle)
    RecyclerView mayLoveRecycleView;
    @Bind(R.id.examine_business_license)
    TextView examine_business_license;
    /**
     * Visible only when destination coordinates are known.
     */
    @Bind(R.id.traffic_condition_ly)
    LinearLayout trafficLy;
    /**
     * Receives the static map image built from the listing's coordinates.
     */
    @Bind(R.id.item_location_image)
    ImageView LaocationImg;
    @Bind(R.id.destination_tv)
    TextView destinationTv;
    @Bind(R.id.week_start)
    TextView startWeekTv;
    @Bind(R.id.week_end)
    TextView endWeekTv;
    @Bind(R.id.tv_title)
    TextView landlordtitleTv;
    @Bind(R.id.tv_price)
    TextView landlorpriceTv;
    @Bind(R.id.iv_image)
    ImageView landlordImg;
    /**
     * Banner counter, written as "current/total" whenever a page is selected.
     */
    @Bind(R.id.tv_size)
    TextView tvSize;
    /**
     * Hidden when the listing has no video url.
     */
    @Bind(R.id.btn_intoVideo)
    RelativeLayout intoVideo;
    /**
     * Hidden when the landlord's other-listing list is null.
     */
    @Bind(R.id.other_houser)
    RelativeLayout otherHouse;
    @Bind(R.id.tv_putaway)
    TextView mTvPutaway;
    /**
     * Plain price number, beside priceTv's per-month form.
     */
    @Bind(R.id.price1_tv)
    TextView priceTv1;

    /**
     * Butter Knife routes every listed view id to this one handler, which switches on the clicked
     * id. Actions guarded by !"0".equals(type) do nothing when the launching intent passed type
     * "0"; a null type, which happens when the extra is absent, leaves them enabled because
     * "0".equals(null) is false. Actions that need a user send a logged-out user to the login
     * screen instead.
     */
    @OnClick({R.id.destination_tv, R.id.time_ly, R.id.landlord_go,
            R.id.strip_number, R.id.btn_call, R.id.btn_submit_house, R.id.btn_share, R.id.btn_collection,
            R.id.btn_appeal, R.id.examine_business_license, R.id.submit_one, R.id.btn_intoVideo, R.id.iv_back,
            R.id.tv_expand, R.id.tv_putaway
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Expanding shows nine lines of the note and swaps the expand control for the collapse
            // control; tv_putaway reverses this with three lines, so the two controls trade
            // visibility on each tap.
            case R.id.tv_expand:
                //显示展开所有区域
                mTvComment.setLines(9);
                mTvExpand.setVisibility(View.GONE);
                mTvPutaway.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_putaway:
                flag = true;
                mTvComment.setLines(3);
                mTvPutaway.setVisibility(View.GONE);
                mTvExpand.setVisibility(View.VISIBLE);
                break;
            // The appeal screen receives only the listing code.
            case R.id.btn_appeal:
                if(SPUitl.getLocalUser()==null){
                    IntentHelper.gotoLoginActivity(this);
                }else {
                    Intent appealinten = new Intent(this,MyAppealActivity.class);
                    appealinten.putExtra("sourceCode",sourceCode);
                    startActivity(appealinten);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Calling needs a logged-in user because getDistributionPhone reads the local user's
            // code as the caller.
            case R.id.btn_call:
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        getDistributionPhone();
                    }
                }
                break;

            // Opens the landlord's page with the landlord user code from bean, so it depends on
            // the detail reply having loaded.
            case R.id.landlord_go:

                Intent intent2 = new Intent(mContext, LandLordHomepageActivity.class);
                intent2.putExtra("landuserCode", bean.list.landlord.userCode);
                startActivity(intent2);
                break;
            // The review count text doubles as the link to the full review list for this listing.
            case R.id.strip_number:
                Intent intent3 = new Intent(mContext, EvaluateActivity.class);
                intent3.putExtra("sourceCode", sourceCode);
                startActivity(intent3);
                break;
            // Request code 0 opens the date picker; its answer comes back in onActivityResult,
            // which matches on result code 0 with extras rather than on this request code.
            case R.id.time_ly:
                if (!"0".equals(type)) {
                    Intent intent0 = new Intent(this, DateActivity.class);
                    intent0.putExtra("sourceCode", sourceCode);
                    startActivityForResult(intent0, 0);
                }
                break;
            // startTimet and endTimet stay null until a date result arrives and number stays 1, so
            // booking without picking dates sends those defaults; submit_one below sends the same
            // four extras.
            case R.id.btn_submit_house:
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {

                        Intent intent = new Intent(this, OrderFillInActivity.class);
                        intent.putExtra("startTime", startTimet);
                        intent.putExtra("endTime", endTimet);
                        intent.putExtra("monthNumber", number);
                        intent.putExtra("sourceCode", sourceCode);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.submit_one:
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        Intent intent1 = new Intent(this, OrderFillInActivity.class);
                        intent1.putExtra("sourceCode", sourceCode);
                        intent1.putExtra("startTime", startTimet);
                        intent1.putExtra("endTime", endTimet);
                        intent1.putExtra("monthNumber", number);
                        startActivity(intent1);
                    }
                }
                break;
            // Builds a share dialog from bean's source name, share content, share url and main
            // picture, keeping the url and text in shareUrl and shareDesc.
            case R.id.btn_share:

                shareUrl = bean.list.shareUrl;
                HashMap<String, Object> params = new HashMap();
                params.put("sourceCode", bean.list.sourceCode);
                params.put("sourceType", bean.list.sourceType);
                params.put("authenticationStatus", bean.list.authenticationStatus);
                shareDesc = bean.list.getShareContent();
                final ShareDialog shareDialog = new ShareDialog(this, bean.list.sourceName, shareDesc, shareUrl, bean.list.mainPic);
                break;
            case R.id.btn_intoVideo:
                if (!"0".equals(type)) {
                    Intent intoVideo = new Intent(this, VideoActivity.class);
                    intoVideo.putExtra("videoUrl", bean.list.getVideo());
                    startActivity(intoVideo);
                }
                break;
            // mIsCollection, set from the server value in initView and updated by the add and
            // delete replies, decides which collection request is sent.
            case R.id.btn_collection:
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        if (SPUitl.getLocalUser() != null) {
                            if (mIsCollection) {
                                deleteCollection();
                            } else {
                                addCollection();
                            }
                        } else {
                            IntentHelper.gotoLoginActivity(this);
                        }
                    }
                }
                break;
            // Request code 1 opens the map search; on return with result code 1 the picked place
            // is read back from the shared preference keys mapEndName, mapLatitude and
            // mapLongitude.
            case R.id.destination_tv:
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                } else {
                    Intent inten = new Intent(mContext, MapSearchActivity.class);
                    startActivityForResult(inten, 1);
                }
                break;
            // When the landlord's papersType equals the code checked here, its licence picture url
            // is shown; any other type passes an empty url, which makes showImageDialog show its
            // placeholder layout instead of an image.
            case R.id.examine_business_license:
                if (!"0".equals(type)) {
                    if ("449700020002".equals(bean.list.landlord.papersType)) {
                        String imgurl = bean.list.landlord.getBusinessLicensePic();
                        showImageDialog(imgurl);
                    } else {
                        showImageDialog("");
                    }
                }
                break;
        }
    }

    /**
     * userCode is empty for a logged-out user and is still sent with the detail request;
     * sourceCode comes from the launching intent and keys every request here.
     */
    private String userCode, sourceCode;
    /**
     * Overwritten in onCreate by the "type" extra; the value "0" disables the guarded actions in
     * onClick.
     */
    String type = "1";
    /**
     * Parsed detail reply; null until getData succeeds, then read by initView, setBanners, the
     * route helpers and several click actions.
     */
    private SourceDetailsBean bean;
    /**
     * Mirrors whether the listing is in the user's collection, deciding whether the collection
     * button adds or deletes.
     */
    private boolean mIsCollection;

    DistanceSearch.DistanceQuery distanceQuery;
    /**
     * Start is the listing's own position, set in initView; end is the destination, 0 until one is
     * known from the reply, the preferences or the map screen.
     */
    private double startLatitude, startLongitude, endLatitude = 0, endLongitude = 0;
    DistanceSearch distanceSearch;
    private String shareUrl;
    private String shareDesc;
    /**
     * Stay dates and weekday labels returned by the date picker; the dates go to the order screen
     * as startTime and endTime.
     */
    private String startTimet;
    private String endTimet;
    private String startWeek;
    private String endWeek;
    private String countryCode;
    private String destination = "";
    /**
     * Banner picture urls, cleared and rebuilt by setBanners on each load.
     */
    private ArrayList<String> picList = new ArrayList();
    /**
     * Review picture urls, stored in reverse order of the review's picture string.
     */
    private ArrayList<String> picList1 = new ArrayList();
    private PicListAdapter1 picListAdapter1;
    /**
     * Running index written into each banner slide's bundle; it starts at -1 because it is
     * incremented before use, so the first slide gets 0.
     */
    private int position = -1;
    private List<SourceDetailsBean.ListDTO.SourceEvaluateDTO.LableDTO> LableList = new ArrayList();
    private List<SourceDetailsBean.ListDTO.FeaturesListDTO> listDTOS = new ArrayList();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_source_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceCode = getIntent().getStringExtra("sourceCode");
        // A logged-out user is sent as an empty userCode rather than leaving the parameter out.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        type = getIntent().getStringExtra("type");
        // Default stay dates and their weekday labels come from DateUtils until the date picker
        // returns other values.
        startTimeTv.setText(DateUtils.dateti());
        endTimeTv.setText(DateUtils.endDate());
        startWeekTv.setText(DateUtil.getWeek(DateUtils.dateti()));
        endWeekTv.setText(DateUtil.getWeek(DateUtils.endDate()));
        // getData starts before the AMap search objects are built; its reply is delivered on the
        // main thread, which cannot run until onCreate returns, so distanceSearch and routeSearch
        // exist by the time initView uses them.
        getData();

        distanceQuery = new DistanceSearch.DistanceQuery();
        // If an AMap constructor throws, the error is only printed and that search field stays
        // null.
        try {
            distanceSearch = new DistanceSearch(this); //高德软件声明变量
        } catch (AMapException e) {
            e.printStackTrace();
        }
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Fixed note about reference and real-time prices, shown in the text that the expand and
        // collapse controls resize.
        mTvComment.setText("划线价格为参考价，该价格指商品或服务的门市价、服务提供商的指导价、零售价或该商品或服务曾经展示过的销售价等，并非原价；由于产品信息实时更新、市场价格波动等可能会与您预定时展示的不一致，该价格仅供参考。" +
                " 未划线价格指商品或服务的实时标价，为划线价基础上计算出的优惠金额。具体成交价格根据商品或服务参加活动， 或会员使用优惠券发生变化，最终以订单结算页价格为准，如有疑问，您可在预定前联系客服进行咨询。此说明仅当出现价格比较时有效。若服务提供商单独对划线价格进行说明的，以服务提供商的表述为准。");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the result code alone. Result code 1 is the map search returning a place:
        // the coordinates stored as strings are parsed, and getData reloads the detail so initView
        // reruns the travel queries toward the new end point.
        if (resultCode == 1) {
            destination = SPUitl.getStringData(this, "mapEndName", "");
            destinationTv.setText(destination);
            destinationTv.setTextColor(getResources().getColor(R.color.color_FF6A00));
            String latitude = SPUitl.getStringData(this, "mapLatitude", "");
            String longitude = SPUitl.getStringData(this, "mapLongitude", "");
            endLatitude = Double.valueOf(latitude);
            endLongitude = Double.valueOf(longitude);
            trafficLy.setVisibility(View.VISIBLE);
            getData();
        } else if (resultCode == 0 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            startTimet = bundle.getString("startTime");
            endTimet = bundle.getString("endTime");
            number = bundle.getInt("number");
            startWeek = bundle.getString("startWeek");
            endWeek = bundle.getString("endWeek");

            // The returned strings are parsed and reformatted for display, while the raw strings
            // are kept for the order screen.
            Date endDate = DateUtils.strToDate(endTimet);
            String endStr = DateUtils.ConverToString(endDate);

            Date startDate = DateUtils.strToDate(startTimet);
            String startStr = DateUtils.ConverToString(startDate);
            startTimeTv.setText(startStr);
            endTimeTv.setText(endStr);
            // Example: a returned number of 3 displays as "共3月".
            numberMonthTv.setText("共" + number + "月");
            startWeekTv.setText(startWeek + "入住");
            endWeekTv.setText(endWeek + "离开");
        }
    }


    /**
     * Posts the user and listing codes, encoded by AppHelper, with device and app headers on an io
     * thread and handles the reply on the main thread. The reply's data field is decrypted with
     * AESUtils before the code is checked; on success bean is replaced, then initView and
     * getCountryAroundRecordList run in that order. Any other code toasts the server's msg, and a
     * network error goes to loadError.
     */
    private void getData() {

        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        api.sourceDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        /**
                         * 请使用{@link RBResponse#data} 中的数据
                         */
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, SourceDetailsBean.class);
                            countryCode = bean.list.getCountryCode();
                            initView();
                            getCountryAroundRecordList();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }

                }, throwable -> loadError(sliderLayout, throwable));

    }

    /**
     * Landlord summary shown in maskedTv; initView replaces it with the real landlord kind and
     * listing count.
     */
    private String content = "自然人房东/实名认证/6套房源";

    /**
     * Fills each section from bean. Every GridLayoutManager here refuses to scroll in either
     * direction, so the grids never scroll on their own inside the page.
     */
    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };


        // The destination comes from the server's commuting record when present, otherwise from
        // the place last stored by the map search. In both cases the traffic section is hidden
        // only when latitude and longitude are both empty strings.
        if (bean.list.getCommuting() == null) {
            destination = SPUitl.getStringData(this, "mapEndName", "");
            String latitude = SPUitl.getStringData(this, "mapLatitude", "");
            String longitude = SPUitl.getStringData(this, "mapLongitude", "");
            if ("".equals(latitude) && "".equals(longitude)) {
                trafficLy.setVisibility(View.GONE);
                destinationTv.setText("输入您的目的地");
                destinationTv.setTextColor(getResources().getColor(R.color.color_191636));
            } else {
                endLatitude = Double.valueOf(latitude);
                endLongitude = Double.valueOf(longitude);
                destinationTv.setText(destination);
                destinationTv.setTextColor(getResources().getColor(R.color.color_FF6A00));
                trafficLy.setVisibility(View.VISIBLE);
            }
        } else {
            destination = bean.list.getCommuting().getAddress();
            String latitude = bean.list.getCommuting().getLatitude();
            String longitude = bean.list.getCommuting().getLongitude();
            if ("".equals(latitude) && "".equals(longitude)) {
                trafficLy.setVisibility(View.GONE);
                destinationTv.setText("输入您的目的地");
                destinationTv.setTextColor(getResources().getColor(R.color.color_191636));
            } else {
                endLatitude = Double.valueOf(latitude);
                endLongitude = Double.valueOf(longitude);
                destinationTv.setText(destination);
                destinationTv.setTextColor(getResources().getColor(R.color.color_FF6A00));
                trafficLy.setVisibility(View.VISIBLE);
            }
        }

        // setBanners runs first, so the slider is rebuilt on every reload.
        setBanners();
        if (TextUtils.isEmpty(bean.list.getVideo())) {
            intoVideo.setVisibility(View.GONE);
        } else {
            intoVideo.setVisibility(View.VISIBLE);
        }
        mTvSourceName.setText(bean.list.getSourceName());
        // listDTOS is shared by the horizontal feature strip and by ServiceFacilityAdapter3 below.
        listDTOS = bean.list.getFeaturesList();
        SetAdapter adapter = new SetAdapter(this, listDTOS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);
        adapter.setData(listDTOS);
        locationTv.setText(bean.list.getDistrictName());
        countryName.setText(bean.list.getTownName());
        if (bean.list.getCountryAroundRecord() != null) {
            scenicAreaTv.setText(bean.list.getCountryAroundRecord().getName());
            distanceTv.setText(bean.list.getCountryAroundRecord().getContent());
        }
        //经纬度
        String imgurl = AppHelper.getGaodeImgUrl(bean.list.getLongitude(), bean.list.getLatitude());

        Glide.with(this).load(imgurl).into(LaocationImg);
        wholeareaTv.setText(bean.list.getWholeArea() + "m²");//房源面积
        roomNum.setText(bean.list.getRoomNum() + "个卧室");//房间数量
        // Example: 2 rooms, 1 living room and 1 bathroom give "2室1厅1卫".
        fieldworkTv.setText(bean.list.getRoomNum() + "室"
                + bean.list.getLivingroomNum() + "厅"
                + bean.list.getBathroomNum() + "卫"
        );//户型
        featureTv.setText(bean.list.getFeatures());//特色
        priceTv.setText(bean.list.getPrice() + "元/月");
        priceTv1.setText(bean.list.getPrice()+"");
        // These start coordinates must be set before driveTime runs at the end of this method.
        startLatitude = Double.valueOf(bean.list.getLatitude());
        startLongitude = Double.valueOf(bean.list.getLongitude());
        // The core facility check tests the length of the getCoreDevice string, while the items
        // come from getCoreDeviceList; each adapter starts on an empty field list and setData
        // swaps in the real one. Each of the four facility blocks is hidden when it has nothing to
        // show.
        if (bean.list.getCoreDevice().length() > 0) {//核心设施
            serviceFacilityAdapter1 = new ServiceFacilityAdapter(this, coreDeviceList);
            oneRecycle.setLayoutManager(gridLayoutManager);
            oneRecycle.setAdapter(serviceFacilityAdapter1);
            serviceFacilityAdapter1.setData(bean.list.getCoreDeviceList());
        } else {
            oneLy.setVisibility(View.GONE);
        }

        if (bean.list.getHomeEquipList().size() > 0) {//家居设备
            serviceFacilityAdapter2 = new ServiceFacilityAdapter2(this, homeEquipList);
            twoRecycle.setLayoutManager(gridLayoutManager1);
            twoRecycle.setAdapter(serviceFacilityAdapter2);
            serviceFacilityAdapter2.setData(bean.list.getHomeEquipList());
        } else {
            twoLy.setVisibility(View.GONE);
        }

        if (bean.list.getFeaturesList().size() > 0) {//特色设施
            serviceFacilityAdapter3 = new ServiceFacilityAdapter3(this, listDTOS);
            threeRecycle.setLayoutManager(gridLayoutManager2);
            serviceFacilityAdapter3.setData(bean.list.getFeaturesList());
            threeRecycle.setAdapter(serviceFacilityAdapter3);
        } else {
            threeLy.setVisibility(View.GONE);
        }

        if (bean.list.getKitchenEquipList().size() > 0) {//厨房设备
            serviceFacilityAdapter4 = new ServiceFacilityAdapter4(this, kitchenEquipList);
            fourRecycle.setLayoutManager(gridLayoutManager3);
            serviceFacilityAdapter4.setData(bean.list.getKitchenEquipList());
            fourRecycle.setAdapter(serviceFacilityAdapter4);
        } else {
            fourLy.setVisibility(View.GONE);
        }


        // The review block appears only when the total review count is above 0; it shows the score
        // breakdown, the labels and the one review returned by getEvaluate.
        if (bean.list.sourceEvaluate.getAllEvaluateNum() > 0) {
            evaluateLy.setVisibility(View.VISIBLE);
            picListAdapter1 = new PicListAdapter1(this, picList1);
            stripNumber.setText(bean.list.sourceEvaluate.getAllEvaluateNum() + "条真实评价");
            comprehensiveTv.setText(bean.list.sourceEvaluate.getScore().getAllScore() + "");
            Double location = bean.list.sourceEvaluate.getScore().getLocation();
            positionTv.setText(location + "");
            Double environment = bean.list.sourceEvaluate.getScore().getEnvironment();
            serveTv.setText(environment + "");

            Double Corollary = bean.list.sourceEvaluate.getScore().getCorollary();
            facilityTv.setText(Corollary + "");

            Double Sanitary = bean.list.sourceEvaluate.getScore().getSanitary();
            sanitationTv.setText(Sanitary + "");
            userTime.setText("发表于" + bean.list.sourceEvaluate.getEvaluate().getCreateDate());
            LableList = bean.list.sourceEvaluate.getLable();
            SearchHotAdapter5 labelAdapter = new SearchHotAdapter5(this, LableList);
            detailsftl.setAdapter(labelAdapter);
            labelAdapter.setData(LableList);
            // Commas become '#', so "a,b" displays as "a#b".
            String tag = bean.list.sourceEvaluate.getEvaluate().getCustomerToHousingLabels().replaceAll(",", "#");
            tagTv.setText(tag);
            contenTv.setText(bean.list.sourceEvaluate.getEvaluate().getCustomerToHousingRemarks());
            userName.setText(bean.list.sourceEvaluate.getEvaluate().getUserName());
            Glide.with(this).load(bean.list.sourceEvaluate.getEvaluate().getHeadPic()).into(userheadImg);
            // The picture grid is hidden when the review has no pictures, yet the split below
            // still runs; an empty string splits into one empty entry.
            if (TextUtils.isEmpty(bean.list.sourceEvaluate.getEvaluate().getCustomerToHousingPic())) {
                picLv.setVisibility(View.GONE);
            } else {
                picLv.setVisibility(View.VISIBLE);
            }
            String[] sourcePicsAry = bean.list.sourceEvaluate.getEvaluate().getCustomerToHousingPic().split("\\|");
            picList1.clear();
            // Walks the split array from its end, so "a|b|c" is stored as c, b, a.
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                String picUrl = sourcePicsAry[i];
                picList1.add(picUrl);
            }

            picListAdapter1.setData(picList1);
            picLv.setLayoutManager(new GridLayoutManager(this, 3));
            picLv.setAdapter(picListAdapter1);
            // Any tapped review picture opens the viewer with the raw picture string and position
            // 0, whichever item was tapped.
            picListAdapter1.setOnItemClickListener(new PicListAdapter1.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(SourceDetailActivity.this, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", bean.list.sourceEvaluate.getEvaluate().getCustomerToHousingPic());
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                }
            });
        } else {
            evaluateLy.setVisibility(View.GONE);
        }

        Glide.with(this).load(bean.list.getLandlord().getHeadPic()).into(headImg);
        // An empty papersType or the first code checked here counts as a personal landlord and
        // shows the user name; any other type shows the company name from userAptitude. Example: a
        // personal landlord with 4 listings gets "自然人房东/实名认证/4套房源".
        if (TextUtils.isEmpty(bean.list.getLandlord().getPapersType())) {//判空
            landlordName.setText(bean.list.getLandlord().getUserName());
            content = "自然人房东/实名认证/" + bean.list.getLandlord().getSourceNum() + "套房源";
        } else {
            if ("449700020001".equals(bean.list.getLandlord().getPapersType())) {
                landlordName.setText(bean.list.getLandlord().getUserName());
                content = "自然人房东/实名认证/" + bean.list.getLandlord().getSourceNum() + "套房源";
            } else {
                content = "法人房东/营业执照认证/" + bean.list.getLandlord().getSourceNum() + "套房源";
                landlordName.setText(bean.list.userAptitude.getCompanyName());
            }

        }
        maskedTv.setText(content);
        // Only the first entry of the landlord's other listings is shown; a null list hides that
        // block.
        if (bean.list.getLandlord().sourceListVOList != null) {
            Glide.with(this)
                    .load(bean.list.getLandlord().getSourceListVOList().get(0).getMainPic()).into(landlordImg);
            landlordtitleTv.setText(bean.list.getLandlord().getSourceListVOList().get(0).getSourceName());
            landlorpriceTv.setText(bean.list.getLandlord().getSourceListVOList().get(0).getPrice());
        } else {
            otherHouse.setVisibility(View.GONE);
        }

        // Similar listings fill a two-column grid that does not scroll on its own; an empty list
        // hides it.
        if (bean.list.getSimilarSources().size() > 0) {
            mayLoveRecycleView.setVisibility(View.VISIBLE);
            List<SourceDetailsBean.ListDTO.SimilarSourcesDTO> otherList = bean.list.getSimilarSources();
            GridLayoutManager gridLayoutManager5 = new GridLayoutManager(mActivity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mayLoveRecycleView.setLayoutManager(gridLayoutManager5);
            OtherDetilsAdapter otherHouseAdapter = new OtherDetilsAdapter(this, otherList);
            mayLoveRecycleView.setAdapter(otherHouseAdapter);
        } else {
            mayLoveRecycleView.setVisibility(View.GONE);
        }
        // The server marks a collected listing with this code; any other value counts as not
        // collected and picks the plain icon.
        if ("449700010001".equals(bean.list.getIsCollection())) {
            mIsCollection = true;
            mIvCollection.setImageResource(R.drawable.icon_scdaaa);
        } else {
            mIsCollection = false;
            mIvCollection.setImageResource(R.drawable.icon_scaaa);
        }
        // The three travel queries run last, after both coordinate pairs are set.
        driveTime();
        busTime();
        rideTime();


    }

    /**
     * Asks AMap for the driving distance and duration from the listing to the destination, with
     * the listing as the only origin, so the first result entry is the one read. The listener
     * turns the duration in seconds into days, hours and minutes, dropping leftover seconds, and
     * writes it to driveTimeTv.
     */
    private void driveTime() {


        //用double类型强转String类型转Double，如果转化失败返回0，可根据业务需求修改默认值
        Double.valueOf(StringUtils.convertToDouble(bean.list.getLatitude(), 0));
        Double.valueOf(StringUtils.convertToDouble(bean.list.getLongitude(), 0));
        List<LatLonPoint> latLonPoints = new ArrayList<LatLonPoint>();
        LatLonPoint mStartPoint = new LatLonPoint(startLatitude, startLongitude);
        LatLonPoint mEndPoint = new LatLonPoint(endLatitude, endLongitude);
        latLonPoints.add(mStartPoint);
        distanceQuery.setOrigins(latLonPoints);
        distanceQuery.setDestination(mEndPoint);
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);//异步计算路径距离
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
                String time_string;
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    // Metres are truncated to whole kilometres, e.g. 5300 m gives 5.
                    int meters = (int) distanceResult.getDistanceResults().get(0).getDistance();
                    int kilometers = meters / 1000;
                    long second = (long) distanceResult.getDistanceResults().get(0).getDuration();
                    // Example: 93784 s gives 1 day with 7384 s left, then 2 hours with 184 s left,
                    // then 3 minutes with 4 s dropped.
                    long day = second / 86400;
                    second = second % 86400;
                    long hour = second / 3600;
                    second = second % 3600;
                    long minute = second / 60;
                    second = second % 60;

                    // Units drop only from the front: a day count keeps hours and minutes even
                    // when they are 0, as in "1天2小时3分钟", and under an hour only minutes show, e.g.
                    // 2700 s gives "45分钟".
                    if (day > 0) {
                        time_string = day + "天" + hour + "小时" + minute + "分钟";
                    } else {
                        if (hour > 0) {
                            time_string = hour + "小时" + minute + "分钟";
                        } else {
                            time_string = minute + "分钟";
                        }
                    }
                    driveTimeTv.setText(time_string);
                } else {
                    busTimeTv.setText("暂无公交信息");

                }


            }
        });
    }


    /**
     * Built in onCreate with this activity as its listener; shared by the bus and ride queries.
     */
    private RouteSearch routeSearch;

    /**
     * Starts an asynchronous bus route query from the listing to the destination; the result
     * arrives in onBusRouteSearched. The listing coordinates are parsed again here with a fallback
     * of 0 rather than reusing startLatitude.
     */
    private void busTime() {

        //用double类型强转String类型转Double，如果转化失败返回0，可根据业务需求修改默认值
        Double Latitude = StringUtils.convertToDouble(bean.list.getLatitude(), 0);
        Double Longitude = StringUtils.convertToDouble(bean.list.getLongitude(), 0);
        if (Latitude != null && Longitude != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(Latitude, Longitude), new LatLonPoint(endLatitude, endLongitude));
            // 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市区号，第四个参数表示是否计算夜班车，0表示不计算
            RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_LEASE_WALK, "028", 1);

            routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
        } else {
            ToastUtil.show("公交定位数据无效");
        }

    }

    /**
     * Same shape as busTime but for cycling in the default riding mode; the result arrives in
     * onRideRouteSearched, which writes ridingTimeTv.
     */
    private void rideTime() {
        //用double类型强转String类型转Double，如果转化失败返回0，可根据业务需求修改默认值
        Double Latitude = StringUtils.convertToDouble(bean.list.getLatitude(), 0);
        Double Longitude = StringUtils.convertToDouble(bean.list.getLongitude(), 0);
        if (Latitude != null && Longitude != null) {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(Latitude, Longitude), new LatLonPoint(endLatitude, endLongitude));
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, RouteSearch.RIDING_DEFAULT);
            routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        } else {
            ToastUtil.show("骑车数据无效");
        }
    }


    //轮播图
    private void setBanners() {
        // Rebuilds the banner list in a fixed order: main picture, courtyard pictures, living room
        // pictures, each room's pictures, balcony, study, then other pictures. Each multi-picture
        // field is a '|'-separated string and empty pieces are skipped, so "a||b" adds a and b.
        picList.clear();
        String mainPic = bean.list.getMainPic();
        String sourcePics = bean.list.getCourtyardCompletePic();
        String outSidePics = bean.list.getLivingroomPic();
        String roundPics = bean.list.getBalconyPic(); //阳台
        String studyPic = bean.list.getStudyPic();
        String otherPic = bean.list.getOtherPic();
        LogUtils.i("mainPic== " + mainPic);

        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        if (!TextUtils.isEmpty(sourcePics)) {
            String[] sourcePicsAry = sourcePics.split("\\|");
            for (int i = 0; i < sourcePicsAry.length; i++) {
                if (!TextUtils.isEmpty(sourcePicsAry[i])) {
                    picList.add(sourcePicsAry[i]);
                }
            }
        }
        if (!TextUtils.isEmpty(outSidePics)) {
            String[] outSidePicsAry = outSidePics.split("\\|");
            for (int i = 0; i < outSidePicsAry.length; i++) {
                if (!TextUtils.isEmpty(outSidePicsAry[i])) {
                    picList.add(outSidePicsAry[i]);
                }
            }
        }

        if (bean.list.getSourceRoomList().size() > 0) {
            for (int i = 0; i < bean.list.getSourceRoomList().size(); i++) {
                String rooimg = bean.list.getSourceRoomList().get(i).getRoomImg();
                if (!TextUtils.isEmpty(rooimg)) {
                    String[] rooimgAry = rooimg.split("\\|");
                    for (int j = 0; j < rooimgAry.length; j++) {
                        if (!TextUtils.isEmpty(rooimgAry[j])) {
                            picList.add(rooimgAry[j]);
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(roundPics)) {
            String[] roundPicsAry = roundPics.split("\\|");
            for (int i = 0; i < roundPicsAry.length; i++) {
                if (!TextUtils.isEmpty(roundPicsAry[i])) {
                    picList.add(roundPicsAry[i]);
                }
            }
        }
        if (!TextUtils.isEmpty(studyPic)) {
            String[] studyPicSidePicsAry = studyPic.split("\\|");
            for (int i = 0; i < studyPicSidePicsAry.length; i++) {
                if (!TextUtils.isEmpty(studyPicSidePicsAry[i])) {
                    picList.add(studyPicSidePicsAry[i]);
                }
            }
        }
        if (!TextUtils.isEmpty(otherPic)) {
            String[] otherPicSidePicsAry = otherPic.split("\\|");
            for (int i = 0; i < otherPicSidePicsAry.length; i++) {
                if (!TextUtils.isEmpty(otherPicSidePicsAry[i])) {
                    picList.add(otherPicSidePicsAry[i]);
                }
            }
        }

        // With no pictures at all the slider is left as it was.
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            // imageAry is captured by the listener, so the counter total is this load's picture
            // count. Example: selecting index 2 of 7 pictures shows "3/7".
            final String[] imageAry = picList.toArray(new String[picList.size()]);
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());
            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.i("clickPosition-" + position);
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.i("clickPosition---" + position);
                    // clickPosition is 1-based for the counter and turned back into a 0-based
                    // index when a slide is clicked.
                    clickPosition = position + 1;
                    tvSize.setText(clickPosition + "/" + imageAry.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.i("clickPosition--" + state);
                }
            });
            // Old slides are removed before the new ones are added one by one on the main thread.
            sliderLayout.removeAllSliders();
            Observable.from(imageAry).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(url -> {
                position++;
                PaySourceSliderView defaultSliderView = new PaySourceSliderView(SourceDetailActivity.this);
                defaultSliderView
                        .description("")
                        .image(url)
                        .setScaleType(BaseSliderView.ScaleType.Fit)
                        .setOnSliderClickListener(slider -> {
                            Intent intent = new Intent(SourceDetailActivity.this, SeeMorePicAcitivity.class);
                            // The viewer gets the whole bean and the page last selected;
                            // clickPosition starts at 1, so a click before any page change opens
                            // index 0.
                            intent.putExtra("pse", bean);
                            intent.putExtra("clickPosition", clickPosition - 1);
                            startActivity(intent);
                        });
                // Each slide carries its running position in a bundle under "value".
                Bundle b = new Bundle();
                b.putInt("value", position);
                defaultSliderView.bundle(b);
                sliderLayout.addSlider(defaultSliderView);
            }, throwable -> loadError(sliderLayout, throwable));


        }
    }

    /**
     * 1-based index of the selected banner page, updated by onPageSelected.
     */
    private int clickPosition = 1;
    @Bind(R.id.pic_lv)
    RecyclerView picLv;

    //周边记录列表
    private List<CountryAroundRecordEntity.ListDTO.TrafficDTO> Trafficlist = new ArrayList<>();
    private List<CountryAroundRecordEntity.ListDTO.ScenicSpotListDTO> ScenicSpotlist = new ArrayList<>();

    /**
     * Fetches the places around the listing by its code. On success it shows the nearest scenic
     * spot's name and content, puts the traffic entries in medicalcareRecycle and the scenic spots
     * in spotrcyl, each in a two-column grid that does not scroll on its own. Any other code
     * toasts the server's msg; a network error dismisses first and then reports through loadError.
     */
    private void getCountryAroundRecordList() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        api.findCountryAroundRecord(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse baseResult) {

                        // The reply data is decrypted before the code is checked, as in getData.
                        String s = AESUtils.desAESCode(baseResult.data);

                        LogUtils.d("findCountryAroundRecord" + s);
                        if (Constants.SUCCESS == baseResult.code) {
                            CountryAroundRecordEntity countryAroundRecordEntity = new Gson().fromJson(s, CountryAroundRecordEntity.class);
                            locationName.setText(countryAroundRecordEntity.list.latelyScenicSpot.getName());
                            locationDistance.setText(countryAroundRecordEntity.list.latelyScenicSpot.getContent());
                            Trafficlist = countryAroundRecordEntity.getList().getTraffic();
                            ScenicSpotlist = countryAroundRecordEntity.getList().getScenicSpotList();
                            scenicAreaAdapter = new ScenicAreaAdapter(SourceDetailActivity.this, Trafficlist);
                            scenicAreaAdapter1 = new ScenicAreaAdapter1(SourceDetailActivity.this, ScenicSpotlist);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollHorizontally() {
                                    return false;
                                }
                            };
                            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 2) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }

                                @Override
                                public boolean canScrollHorizontally() {
                                    return false;
                                }
                            };
                            medicalcareRecycle.setLayoutManager(gridLayoutManager);
                            medicalcareRecycle.setAdapter(scenicAreaAdapter);
                            scenicAreaAdapter.setData(Trafficlist);

                            spotrcyl.setLayoutManager(gridLayoutManager1);
                            spotrcyl.setAdapter(scenicAreaAdapter1);
                            scenicAreaAdapter1.setData(ScenicSpotlist);

                        } else {
                            ToastUtil.show(baseResult.msg);
                        }

                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        loadError(sliderLayout, throwable);
                    }
                });
    }

    //添加收藏
    private void addCollection() {
        // The request goes out only for a logged-in user, whose code is read again here rather
        // than taken from the userCode field, which stays empty if the user was logged out when
        // the screen opened.
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", sourceCode);
            param.put("userCode", userCode);
            param.put("collectionType", "source");
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // A not-logged-in reply sends the user to login; success marks the
                            // listing collected only when result.isCollection is true, otherwise a
                            // failure toast shows.
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(SourceDetailActivity.this);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                if (true == addCollEntity.result.isCollection) {
                                    mIsCollection = true;
                                    mIvCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_scdaaa));
                                } else {
                                    ToastUtil.show("抱歉!收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> loadError(sliderLayout, throwable));
        }
    }

    //删除收藏
    private void deleteCollection() {
        // Same request shape as addCollection, sent to deleteCollect.
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", sourceCode);
            param.put("collectionType", "source");
            param.put("userCode", userCode);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                    App.phoneType, App.requestType, userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(SourceDetailActivity.this);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                AddCollectionEntity addCollectionEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                                // Here result.isCollection true is read as the removal having
                                // worked, so the flag is cleared and the plain icon shown;
                                // otherwise a failure toast shows.
                                if (true == addCollectionEntity.result.isCollection) {
                                    mIsCollection = false;
                                    mIvCollection.setImageDrawable(getResources().getDrawable(R.drawable.aicon_sca));
                                } else {
                                    ToastUtil.show("抱歉!取消收藏失败");
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, throwable -> loadError(sliderLayout, throwable));
        }
    }

    /**
     * Created on first use and reused afterwards, along with its child views below.
     */
    private MyDialog mImageDialog;

    //图片dialog
    @SuppressLint("WrongConstant")
    private void showImageDialog(String url) {
        // The child view lookups happen once, when the dialog is built, so img_dialog, tvv_rl and
        // back stay bound to that one dialog.
        if (mImageDialog == null) {
            mImageDialog = new MyDialog(SourceDetailActivity.this, R.layout.dialog_img, Gravity.CENTER, true);
            img_dialog = (ImageView) mImageDialog.findViewById(R.id.img_dialog);
            tvv_rl = (RelativeLayout) mImageDialog.findViewById(R.id.tvv_rl);
            back = (ImageView) mImageDialog.findViewById(R.id.back_img);
        }
        // Size, listeners and window settings are applied again on each call; each new listener
        // replaces the previous one.
        mImageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // An empty url shows the placeholder layout; otherwise the layout is hidden and Glide
        // loads the image.
        if (TextUtils.isEmpty(url)) {
            tvv_rl.setVisibility(View.VISIBLE);
        } else {
            tvv_rl.setVisibility(View.GONE);
            Glide.with(this).load(url).into(img_dialog);
        }
        // Either the back icon or the image itself closes the dialog, and touching outside also
        // cancels it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageDialog.dismiss();
            }
        });
        img_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImageDialog.dismiss();
            }
        });

        mImageDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mImageDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mImageDialog.setCanceledOnTouchOutside(true);
        mImageDialog.show();
    }

    private ImageView img_dialog, back;
    private RelativeLayout tvv_rl;

    /**
     * Shows the first bus path's duration as friendly text from AMapUtil; an error code, a null
     * result or no paths leave busTimeTv unchanged.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (busRouteResult != null && busRouteResult.getPaths() != null) {
                if (busRouteResult.getPaths().size() > 0) {
                    BusPath busPath = busRouteResult.getPaths().get(0);
                    int i = (int) busPath.getDistance();
                    int dur = (int) busPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur);
                    Log.d("resulit1===", des);
                    busTimeTv.setText(des);
                }
            }
        }
    }

    /**
     * Driving route callback: reads the first path's duration and only logs it, changing no view;
     * the driving time on screen comes from driveTime's distance query.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    int i = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur);
                    Log.d("resulit2===", des);
                }
            }
        }
    }

    /**
     * Walking callback: logs the first path's friendly duration without touching any view.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    int i = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur);
                    Log.d("resulit3===", des);
                }
            }
        }
    }

    /**
     * Writes the first cycling path's friendly duration into ridingTimeTv; an error code or empty
     * result leaves it unchanged.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    RidePath ridePath = rideRouteResult.getPaths().get(0);
                    int i = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur);
                    Log.d("resulit4===", des);
                    ridingTimeTv.setText(des);

                }
            }
        }
    }

    /**
     * Empty list given to ServiceFacilityAdapter at construction; the real items arrive through
     * setData in initView.
     */
    private List<SourceDetailsBean.ListDTO.CoreDeviceListDTO> coreDeviceList = new ArrayList<>();
    ServiceFacilityAdapter serviceFacilityAdapter1;

    /**
     * Same role for ServiceFacilityAdapter2.
     */
    private List<SourceDetailsBean.ListDTO.HomeEquipListDTO> homeEquipList = new ArrayList<>();
    ServiceFacilityAdapter2 serviceFacilityAdapter2;

    ServiceFacilityAdapter3 serviceFacilityAdapter3;
    /**
     * Same role for ServiceFacilityAdapter4.
     */
    private List<SourceDetailsBean.ListDTO.KitchenEquipListDTO> kitchenEquipList = new ArrayList<>();

    /**
     * Created in getCountryAroundRecordList for the traffic and scenic spot grids.
     */
    ScenicAreaAdapter scenicAreaAdapter;
    ScenicAreaAdapter1 scenicAreaAdapter1;

    ServiceFacilityAdapter4 serviceFacilityAdapter4;

    @Bind(R.id.btn_submit_house)
    TextView btn;//立即预定按钮
    private Boolean flag = true;

    /**
     * Month count from the date picker; 1 until one is returned, and sent to the order screen as
     * monthNumber.
     */
    private Integer number = 1;

    //打电话获取之间号码
    private void getDistributionPhone() {
        // Asks the server for an intermediate number linking the caller with the answering user.
        // The dial happens only after the user confirms in the dialog. success is compared as the
        // string "true". Codes other than 1001 show nothing. The caller is the user logged in now.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("callUserCode", SPUitl.getLocalUser().getUser().getUserCode());
        // The answering side is the listing's agent when an agent code is present, otherwise the
        // landlord.
        if (TextUtils.isEmpty(bean.list.getAgentCode())) {
            param.put("answerUserCode", bean.list.landlord.getUserCode());
        } else {
            param.put("answerUserCode", bean.list.getAgentCode());
        }
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // This local bean shadows the listing field inside the callback.
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            if ("true".equals(bean.result.success)) {
                                String middleNumber = bean.result.middleNumber;
                                DialogUtils.showCallDialogView(mActivity, middleNumber, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View v) {
                                        AppHelper.callPhone(middleNumber);
                                    }
                                });
                                LogUtils.iFull("添加浏览数据 = " + s);
                            } else {
                                ToastUtil.show(bean.result.msg);
                            }
                        }
                    }

                }, throwable -> {
                });
    }
}
