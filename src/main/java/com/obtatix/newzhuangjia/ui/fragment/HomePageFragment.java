/*
 * Builds the home page for searching places to stay. The page has a tag row of popular searches, a
 * horizontal strip of categories and a two-column list of listings that loads more rows when the
 * user scrolls to the bottom. Three server calls (`selectHotSpots`, `selectHotSearch`,
 * `searchMultiSource`) share the search state held in fields: city, start and end dates, page
 * number and selected strip entry. Taps on the date, city and search views start other screens and
 * pass this state along. Dates come back through `onActivityResult`, and a location fix from the
 * map SDK can replace the city. An EventBus message reloads everything for the city stored in
 * `App.city`.
 */
package com.obtatix.newzhuangjia.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.HomeBean1;
import com.obtatix.newzhuangjia.javabean.HomeBean2;
import com.obtatix.newzhuangjia.javabean.HotBean1;
import com.obtatix.newzhuangjia.javabean.LocationBean;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;
import com.obtatix.newzhuangjia.listener.OnTagClickListener;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.CityChangeActivity;
import com.obtatix.newzhuangjia.ui.activity.KeywordActivity;
import com.obtatix.newzhuangjia.ui.activity.SearchActivity;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateActivity;
import com.obtatix.newzhuangjia.ui.adapter.HomeAdapter1;
import com.obtatix.newzhuangjia.ui.adapter.LengthwaysAdapter;
import com.obtatix.newzhuangjia.ui.adapter.SearchHotAdapter1;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.DateUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.utils.permission.PermissionListener;
import com.obtatix.newzhuangjia.utils.permission.PermissionsUtil;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fragment registers itself as the map SDK location listener in `initLoc`, so fixes arrive in
 * `onLocationChanged`.
 */
public class HomePageFragment extends SwipeRefreshBaseFragment implements LocationSource, AMapLocationListener {

    @Bind(R.id.rural_yard_rl)
    RelativeLayout rural_yard_rl;
    @Bind(R.id.current_position_tv)
    TextView positionTv;
    @Bind(R.id.apartments_rl)
    RelativeLayout apartments_rl;
    @Bind(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @Bind(R.id.crosswise_recyclev)
    RecyclerView crosswise_recyclev;
    @Bind(R.id.lengthways_rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.month_tv)
    TextView monthTv;
    @Bind(R.id.check_in_date_tv)
    TextView checkInDateTv;
    @Bind(R.id.date_of_departure_tv)
    TextView dateOfDepartureTv;
    @Bind(R.id.et_hourseArea)
    TextView houeseAreaEt;
    @Bind(R.id.ftl_history)
    FlowTagLayout ftlHistory;
    @Bind(R.id.top_bg)
    RelativeLayout topBg;
    @Bind(R.id.start_time)
    TextView startTiemTv;
    @Bind(R.id.endtime)
    TextView endTimeTv;
    @Bind(R.id.city_name)
    TextView cityNemeTv;
    @Bind(R.id.serch_tv)
    TextView serchTv;
    @Bind(R.id.current_city_tv)
    TextView cityTv;
    @Bind(R.id.houser_number)
    TextView houserNumberTv;
    /**
     * Guest and room counts from the counter dialog. They are passed to `SearchActivity` and shown
     * in `houserNumberTv`, but they are not part of the `searchMultiSource` request.
     */
    private int numberRen=0;
    private int numberHouse=0;
    /**
     * Index of the tapped category in the horizontal strip. Zero selects the literal type string
     * in `searchMultiSource`.
     */
    private  int   stripPosition=0;
    /**
     * Tags shown in `ftlHistory`. The tag click listener indexes this list by position, so it must
     * stay the same list the adapter was given.
     */
    private List<HotBean1.SelectHotSearchDTO> historyList = new ArrayList<>();
    /**
     * Category entries backing the horizontal strip. The item click listener reads `solrCode` from
     * it by position.
     */
    private List<HomeBean1.ResultDTO> homeList = new ArrayList<>();
    private SearchHotAdapter1 historyAdapter;
    private LengthwaysAdapter lengthwaysAdapter;
    private HomeAdapter1 homeAdapter1;
    private String userCode = "";
    /**
     * Category code sent as `type` when a non-zero strip entry is selected. It is set from the
     * first category on load and from each tap.
     */
    private String solrKey = "";
    private String address="";
    /**
     * City used in every request and intent. It starts from `App.city` and is replaced by the
     * event handler or by a location fix.
     */
    private String cityName = "";
    private String checkinNumber = "";
    private String roomNumber = "";
    /**
     * Search dates sent to the server and to launched screens. They start as today and twelve
     * months ahead, and `onActivityResult` overwrites them.
     */
    private String startTime = "";
    private String endTime = "";
    private Intent intent;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * One-based page index for `searchMultiSource`. It is reset to 1 on every new query and
     * incremented when the list reaches the bottom.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private List<HomeBean2.ListDTO> pageList = new ArrayList<>();
    private LocationBean locationbean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        // Registration is paired with the unregister call in `onDestroyView`. Both run once per
        // view creation, so the subscriber is never registered twice.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // The header starts fully transparent and fades in as the page scrolls.
        topBg.setAlpha(0);
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 0) {
                    // Alpha grows linearly with scroll distance. For example, `scrollY` 100 gives
                    // 0.25, and 400 px gives full opacity.
                    float alpha = scrollY / 400f;
                    topBg.setAlpha(alpha);
                } else {
                    topBg.setAlpha(0);
                }
                //判断是否滑到底部
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // The bottom is reached when `scrollY` equals content height minus viewport
                    // height. For example, content of 3000 px in a 1800 px viewport triggers at
                    // 1200. The next page is then requested with the same filters.
                    pageNo++;
                    searchMultiSource();
                }
            }
        });

        historyAdapter = new SearchHotAdapter1(getContext(), historyList);
        ftlHistory.setTagCheckedMode(0);
        ftlHistory.setAdapter(historyAdapter);
        ftlHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                parent.getAdapter().getView(position, null, null);
                // The tag's `code` becomes the search keyword. The city passed is `App.city`, not
                // the `cityName` field, so a location-derived city is not used here.
                String tag = historyList.get(position).code;
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("cityname", App.city);
                intent.putExtra("keyStr", tag);
                startActivity(intent);
            }
        });
        cityName=App.city;
        cityNemeTv.setText(App.city);
        cityTv.setText(App.city);
        // The default search range runs from today to the date twelve months later. The raw
        // strings go to the request fields, and the converted display strings go to the labels.
        startTime= DateUtils.date();
        checkInDateTv.setText(DateUtils.dateti());
        startTiemTv.setText(DateUtils.dateti());
        String  defaultEndTime = DateUtils.getCurrent12MonthAfter("yyyy-MM-dd",DateUtils.date());
        Date date=DateUtils.strToDate(defaultEndTime);
        String endDateStr = DateUtils.ConverToString(date);
        endTime=defaultEndTime;
        Log.d("st1==",endDateStr);
        dateOfDepartureTv.setText(endDateStr);
        endTimeTv.setText(endDateStr);
        homeAdapter1 = new HomeAdapter1(getContext(), homeList);
        crosswise_recyclev.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        crosswise_recyclev.setAdapter(homeAdapter1);
        homeAdapter1.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String solrCode) {
                // Both branches store the tapped position, so position 0 switches back to the
                // literal type string and any other position uses the code read next.
                if(position==0){
                    stripPosition=0;
                }else {
                    stripPosition=position;
                }
                // The category's `solrCode` becomes the request type. Paging restarts at 1, so the
                // listing adapter is replaced rather than extended.
                solrKey = homeList.get(position).solrCode;
                pageNo = 1;
                searchMultiSource();
            }

        });

        lengthwaysAdapter = new LengthwaysAdapter(getContext(), pageList);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(lengthwaysAdapter);
        // The three requests run at the same time and finish in any order. The first listing load
        // uses the literal type because `stripPosition` is still 0, so it does not wait for
        // `solrKey`.
        selectHotSpots();
        selectHotSearch();
        searchMultiSource();
    }
    /**
     * Runs on the main thread because it updates views. Only a message that exactly matches the
     * literal string reloads the page. It takes the city again from `App.city`, which drops any
     * city set by a location fix, and restarts paging at 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(@NotNull MessageEvent messageEvent) {
        //判断发过来的code
        if ("刷新数据".equals(messageEvent.getMessage())) {
            pageNo = 1;
            cityName=App.city;
            cityNemeTv.setText(App.city);
            cityTv.setText(App.city);
            selectHotSpots();
            selectHotSearch();
            searchMultiSource();
        }
    }
    /**
     * One handler serves every listed id; each id must also be wired in the view binder.
     * SearchActivity receives "cityname" in lowercase (the tag click too), while
     * CityChangeActivity and KeywordActivity use "cityName". Receivers read these exact keys.
     */
    @OnClick({R.id.rural_yard_rl, R.id.current_position_tv, R.id.apartments_rl,R.id.check_in_date_tv, R.id.et_hourseArea, R.id.date_of_departure_tv,R.id.go_time_select,R.id.et_input,R.id.current_city_tv,R.id.city_select,R.id.serch_tv,R.id.houser_number})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both category tiles open `SearchActivity` with the current dates and city and differ
            // only in the fixed `sourceType` string.
            case R.id.rural_yard_rl:
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("starTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("cityname", cityName);
                intent.putExtra("sourceType", "449700040001");
                startActivity(intent);
                break;
            case R.id.apartments_rl:
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("starTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("cityname", cityName);
                intent.putExtra("sourceType", "449700040003");
                startActivity(intent);
                break;
            // Starts the permission request. The location fix later updates the city labels
            // asynchronously.
            case R.id.current_position_tv:
                requestLocation();
                break;
            // All three date entry points use request code 0, and `onActivityResult` does not
            // check the code, so any returned result is treated as a date selection.
            case R.id.check_in_date_tv:
                intent = new Intent(getActivity(), DateActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.date_of_departure_tv:
                intent = new Intent(getActivity(), DateActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.current_city_tv:
                Intent intent5 = new Intent(getActivity(), CityChangeActivity.class);
                intent5.putExtra("cityName", cityName);
                intent5.putExtra("starTime", startTime);
                intent5.putExtra("endTime", endTime);
                startActivity(intent5);
                break;
            case R.id.go_time_select:
                Intent intent1 = new Intent(getActivity(), DateActivity.class);
                startActivityForResult(intent1, 0);
                break;
            case R.id.et_hourseArea:
                Intent intent2 = new Intent(getActivity(), KeywordActivity.class);
                intent2.putExtra("cityName", cityName);
                intent2.putExtra("starTime", startTime);
                intent2.putExtra("endTime", endTime);
                startActivity(intent2);
                break;
            case R.id.city_select:
                Intent intent3 = new Intent(getActivity(), CityChangeActivity.class);
                intent3.putExtra("cityName", cityName);
                intent3.putExtra("starTime", startTime);
                intent3.putExtra("endTime", endTime);
                startActivity(intent3);
                break;
            // Unlike the tiles, the search box and search button also pass the dialog's guest and
            // room counts, under the keys "renshu" and "houseNumber".
            case R.id.et_input:
                Intent intent4 = new Intent(getActivity(), SearchActivity.class);
                intent4.putExtra("starTime", startTime);
                intent4.putExtra("endTime", endTime);
                intent4.putExtra("renshu", numberRen);
                intent4.putExtra("houseNumber", numberHouse);
                intent4.putExtra("cityname", cityName);
                startActivity(intent4);
                break;
            case R.id.serch_tv:
                Intent intent6 = new Intent(getActivity(), SearchActivity.class);
                intent6.putExtra("starTime", startTime);
                intent6.putExtra("endTime", endTime);
                intent6.putExtra("renshu", numberRen);
                intent6.putExtra("houseNumber", numberHouse);
                intent6.putExtra("cityname", cityName);
                startActivity(intent6);
                break;
            // Opens the counter dialog, which only updates the counts and the label and does not
            // start a search.
            case R.id.houser_number:
                showCountDialogView();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A `null` data intent, as when the date screen is left without a result, keeps the
        // current dates and starts no search.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String newStartTime = bundle.getString("startTime");
        String newEndTime = bundle.getString("endTime");
        // `Bundle.getInt` returns 0 when "number" is absent, so the month label then shows "0"
        // followed by the month suffix.
        Integer number = bundle.getInt("number");
        // Each returned date string is parsed and reformatted for display. The unconverted strings
        // are kept as the request values.
        Date d2 = DateUtils.strToDate(newEndTime);
        String s2 = DateUtils.ConverToString(d2);
        Date d1=DateUtils.strToDate(newStartTime);
        String s1=DateUtils.ConverToString(d1);
        startTime=newStartTime;
        endTime=newEndTime;
        startTiemTv.setText(s1);
        endTimeTv.setText(s2);
        checkInDateTv.setText(s1);
        dateOfDepartureTv.setText(s2);
        monthTv.setText(number + "月");
        // New dates start a fresh listing from page 1, replacing the rows currently shown.
        pageNo=1;
        searchMultiSource();
    }
    /**
     * 查询热门游
     */
    private void selectHotSpots() {
        // Loads the popular-search tags for the current city into `ftlHistory`. The response data
        // is decrypted and then parsed as `HotBean1`.
        HashMap<String, String> param = new HashMap<>();
        param.put("cityName", cityName);
        APIService api = new APIFactory().create(APIService.class);
        api.selectHotSpots(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decryption runs before the success check, so error responses are
                        // decrypted and logged as well. Only a success code is parsed.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            HotBean1 bean = new Gson().fromJson(s, HotBean1.class);
                            // The field is replaced with the new list, not filled in place. Tag
                            // clicks then index the same list the adapter now shows.
                            historyList = bean.selectHotSearch;
                            historyAdapter.setData(historyList);

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parse failure is reported against the tag layout.
                        loadError(ftlHistory, throwable);
                    }
                });
    }

    /**
     * 展示首页数据
     */
    private void selectHotSearch() {
        // Loads the category strip. The request has no parameters, so the result does not depend
        // on the city.
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        api.selectHotSearch(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectHotSearch====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            HomeBean1 bean = new Gson().fromJson(s, HomeBean1.class);
                            // An empty result leaves the strip and `solrKey` unchanged. Otherwise
                            // the first category's `solrCode` becomes the default `solrKey`, and
                            // the adapter also receives that category's `solrKey` field.
                            if (bean.result.size() != 0) {
                                homeList = bean.result;
                                solrKey = bean.result.get(0).solrCode;
                                homeAdapter1.setData(homeList,bean.result.get(0).solrKey);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(crosswise_recyclev, throwable);
                    }
                });
    }


    /**
     * 展示主体布局
     */
    private void searchMultiSource() {
        // The progress indicator is hidden in both the success and the failure callbacks.
        showProgress();
        // A signed-in user's code is sent in the parameters. Without a stored user an empty code
        // is sent, while the header always carries `App.userCode`.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        HashMap<String, String> param = new HashMap<>();
        // Strip position 0 sends type="首页". Any other position sends its stored code as type.
        if(stripPosition==0){
            param.put("type","首页");
        }else {
            param.put("type",solrKey);
        }
        param.put("userCode", userCode);
        param.put("cityName", cityName);
        // The counts are sent as the fields `checkinNumber` and `roomNumber`, not as the dialog
        // counters `numberRen` and `numberHouse`.
        param.put("checkinNumber", checkinNumber);
        param.put("roomNumber", roomNumber);
        param.put("startTime", startTime);
        // Page number and size travel as strings, for example "2" and "20" for the second page.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        param.put("endTime", endTime);
        APIService api = new APIFactory().create(APIService.class);
        api.searchMultiSource(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The progress indicator and the refresh spinner are cleared before the
                        // response is inspected, so they stop even on an error code.
                        dismiss();
                        setCancleState();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("searchMultiSource====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            HomeBean2 bean = new Gson().fromJson(s, HomeBean2.class);
                            if (bean.list != null) {
                                // pageList holds only the latest page; the accumulated rows live in
                                // the adapter.
                                pageList = bean.list;

                                // Page 1 replaces the adapter's rows and later pages append to
                                // them. A `null` list changes nothing.
                                if (bean.list.size() > 0) {
                                    if (pageNo == 1) {
                                        lengthwaysAdapter.setData(pageList);
                                    } else {
                                        lengthwaysAdapter.addData(pageList);
                                    }

                                    // A short page means there are no more rows. For example, 13
                                    // rows with `pageSize` 20 turn load-more off, while exactly 20
                                    // turn it on.
                                    if (bean.list.size() < pageSize) {
                                        setLoadEnable(false);
                                    } else {
                                        setLoadEnable(true);
                                    }
                                } else {
                                    // An empty page undoes the increment from the scroll listener.
                                    // For example, after page 3 returns nothing, `pageNo` goes
                                    // back to 2, so the next bottom scroll asks for page 3 again.
                                    pageNo = pageNo - 1;
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The failure path clears the same indicators as the success path, so a
                        // failed load does not leave the spinner running.
                        dismiss();
                        setCancleState();
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    public void showCountDialogView() {

        // A new dialog is built on every call. Its counters read and write the fragment fields
        // directly, so values carry over between openings.
        final View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_one1, null);
        final Dialog dialog=new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout colse_ry  = (RelativeLayout) layout.findViewById(R.id.colse_ry);
        TextView affirmTv=(TextView) layout.findViewById(R.id.affirm_tv);
        final TextView numberTv = (TextView) layout.findViewById(R.id.number_tv);
        final TextView subtractTv = (TextView) layout.findViewById(R.id.subtract_tv);
        final TextView plusTv = (TextView) layout.findViewById(R.id.plus_tv);
        TextView empty_tv = (TextView) layout.findViewById(R.id.empty_tv);
        final TextView house_number_jian=(TextView) layout.findViewById(R.id.house_number_jian);
        final TextView  house_number_tv= (TextView) layout.findViewById(R.id.house_number_tv);
        final TextView house_number_jia=(TextView) layout.findViewById(R.id.house_number_jia);
        empty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets both counts and their labels. Nothing is confirmed until the confirm
                // button is pressed.
                numberRen=0;
                numberHouse=0;
                house_number_tv.setText(""+numberHouse);
                numberTv.setText(numberRen+"");
            }
        });
        // Closing does not undo count changes: they are already stored in the fields, though the
        // label keeps its old text.
        colse_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        subtractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At zero the count stays at 0 and the minus button stops taking clicks until plus
                // makes it clickable again.
                if(numberRen==0){
                    subtractTv.setClickable(false);
                }else{
                    subtractTv.setClickable(true);
                    numberRen--;
                }
                numberTv.setText(numberRen+"");
            }
        });
        plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper bound on the count.
                numberRen++;
                subtractTv.setClickable(true);
                numberTv.setText(numberRen+"");
            }
        });
        house_number_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(numberHouse==0){
                    house_number_jian.setClickable(false);
                }else {
                    house_number_jian.setClickable(true);
                    numberHouse--;
                }
                house_number_tv.setText(""+numberHouse);
            }
        });
        house_number_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                     numberHouse++;
                    house_number_jian.setClickable(true);
                    house_number_tv.setText(""+numberHouse);
            }
        });
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the label in the form "2人1间" for 2 guests and 1 room.
                houserNumberTv.setText(numberRen+"人"+numberHouse+"间");
                dialog.dismiss();
            }
        });
        // Taps outside the dialog do not close it, so only the close button or the confirm button
        // ends it.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void requestLocation() {
        //注意:需要获取权限，权限管理-->定位-->允许
        String tipTitle = "注意:";
        String tipContent = "需要获取定位权限!    权限管理-->定位-->允许";
        String cancelStr="拒绝";
        String ensureStr="打开权限";
        PermissionsUtil.TipInfo tipInfos = new PermissionsUtil.TipInfo(tipTitle,tipContent,cancelStr,ensureStr);
        // The fine-location request shows the tip dialog built above. The last argument is `true`.
        // Success continues in `initLoc`, and denial only shows a toast.
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                //步骤描述: 获取权限成功，然后就进行 初始化定位
                initLoc();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {

                Toast.makeText(getContext(), "用户拒绝了定位权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, true, tipInfos);
    }

    private void initLoc() {
        //步骤描述: 初始化定位 3
        if (mLocationClient == null) {
            // The client is created and started only once. Later taps find it set and do nothing,
            // since updates are already repeating every 200000 ms (200 s) in high-accuracy mode
            // with addresses.
            try {
                //实例化 定位---实例化AMapLocationClient和AMapLocationClientOption对象
                mLocationClient = new AMapLocationClient(getContext());
                //设置定位监听
                mLocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption = new AMapLocationClientOption();
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //获取地址信息
                mLocationOption.setNeedAddress(true);
                //设置是否只定位一次
                mLocationOption.setOnceLocation(false);
                //设置是否强制刷新WIFI
                mLocationOption.setWifiActiveScan(true);
                //设置是否允许模拟位置
                mLocationOption.setMockEnable(false);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(200000);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            } catch (Exception e) {
                // Any setup exception is only printed, so `mLocationClient` may stay set even if
                // starting failed.
                e.printStackTrace();
            }
        }
        //			1:定位的默认情况,初始化定位,获取权限等
        //			2:定位的客户端对象的创建(实例化)
        //			3:设置定位监听
        //			4:设置定位的一些参数
        //		     1:定位的模式:  高精度,低功耗,仅设备
        //			 2:获取一次还是按照定义的间隔来获取
        //			 3:获取详细的地址信息
        //			 4:设置是否强制刷新WiFi
        //			 5:定义间隔时间
        //    5:启动定位
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {//判断不为空
            // An error code of 0 means success. Any other code is logged with its info and shown
            // as a failure toast.
            if (amapLocation.getErrorCode() == 0) {
                //步骤描述:定位成功后,走这里 6
                //定位成功回调信息，设置相关消息
                //定位数据类型
                amapLocation.getLocationType();
                //纬度
                amapLocation.getLatitude();
                //经度
                amapLocation.getLongitude();
                //获取精度信息
                amapLocation.getAccuracy();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                //定位时间
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                //地址信息
                amapLocation.getAddress();
                //国家信息
                amapLocation.getCountry();
                //省信息
                amapLocation.getProvince();
                //城市信息-市
                amapLocation.getCity();
                //城区信息-区
                amapLocation.getDistrict();
                //街道信息
                amapLocation.getStreet();
                //街道门牌号信息
                amapLocation.getStreetNum();
                //城市编码
                amapLocation.getCityCode();
                //地区编码
                amapLocation.getAdCode();
                StringBuffer buffer=new StringBuffer();
                // When the province and city names are equal, the city is left out, so the name
                // does not appear twice in the address.
                if(amapLocation.getProvince().equals(amapLocation.getCity())){//相等
                    buffer.append(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                }else{
                    buffer.append(amapLocation.getProvince() + amapLocation.getCity()
                            + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                }
                locationbean=new LocationBean();
                locationbean.setLatitude(amapLocation.getLatitude());
                locationbean.setLongitude(amapLocation.getLongitude());
                locationbean.setProvinceName(amapLocation.getProvince());
                locationbean.setCityName(amapLocation.getCity());
                locationbean.setDistrictName(amapLocation.getDistrict());
                locationbean.setTownName(amapLocation.getStreet());
                locationbean.setCountryName(amapLocation.getStreetNum());
                locationbean.setDetailAddress(buffer.toString());
                // The new city is used by later searches and intents, but no request is sent here.
                // The current listing stays until the next query.
                cityName=amapLocation.getCity();
                address=buffer.toString();
                cityTv.setText(address);
                cityNemeTv.setText(cityName);
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The application context is used so the toast does not hold the fragment's
                // activity.
                Toast.makeText(getContext().getApplicationContext(), "定位失败",
                        Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the `register` call in `createView`, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repeating location client started by initLoc ends with the fragment.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * The `LocationSource` callbacks have empty bodies, so location updates reach this fragment
     * only through `onLocationChanged`.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }
}
