/*
 * Shows a paged list of search results and lets the user narrow it with a keyword, dates, guest
 * and room counts, a location, a price range, facilities and a sort order. Every filter lives in a
 * field that getData reads when it builds one encoded request; pageNo 1 replaces the list and a
 * higher page appends to it. The four popups (sort, location, facilities, counts and price) only
 * change those fields, and a request is sent from their confirm buttons or sort rows, from the
 * search box, from scrolling, refresh or load-more, from a returned date range, or from an
 * EventBus message. Some calls must run in order: getPriceList before showNumberPopup, and
 * getListByType before showPopup.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.javabean.MetroStationBean;
import com.obtatix.newzhuangjia.javabean.NewDeviceAllEntity;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.ScenicSpotBean;
import com.obtatix.newzhuangjia.javabean.SearchBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.activity.gridview.Model;
import com.obtatix.newzhuangjia.ui.activity.setthedate.DateActivity;
import com.obtatix.newzhuangjia.ui.adapter.ChooseAddress3Adapter;
import com.obtatix.newzhuangjia.ui.adapter.ChooseAddressAdapter1;
import com.obtatix.newzhuangjia.ui.adapter.ChooseAddressAdapter2;
import com.obtatix.newzhuangjia.ui.adapter.ChooseAddressAdapter3;
import com.obtatix.newzhuangjia.ui.adapter.FilterListOneAdapter;
import com.obtatix.newzhuangjia.ui.adapter.HotSearchGridAdapter;
import com.obtatix.newzhuangjia.ui.adapter.SearchAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.BaseDataUtil;
import com.obtatix.newzhuangjia.utils.DateUtils;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.EmptyRecyclerView;
import com.obtatix.newzhuangjia.widget.ExpandableGridView;
import com.obtatix.newzhuangjia.widget.MyListView;
import com.obtatix.newzhuangjia.widget.MyPopupWindow;
import com.obtatix.newzhuangjia.widget.MyRangeSeekbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * pageNo and pageSize are not declared here; they come from SwipeRefreshBaseActivity, together
 * with the progress, refresh-state and load-more helpers used below.
 */
public class SearchActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @Bind(R.id.start_time)
    TextView startTiemTv;
    @Bind(R.id.endtime)
    TextView endTimeTv;
    @Bind(R.id.city_name)
    TextView cityNameTv;
    @Bind(R.id.et_input)
    EditText EtInput;
    @Bind(R.id.serch_img)
    ImageView serchImg;
    @Bind(R.id.sort_ly)
    LinearLayout sortLy;
    @Bind(R.id.money_ly)
    LinearLayout moneyLy;
    @Bind(R.id.position_ly)
    LinearLayout positionLy;
    @Bind(R.id.recommend_ly)
    LinearLayout recommendLy;
    @Bind(R.id.recommend_id)
    TextView recommendTv;
    @Bind(R.id.position_id)
    TextView positionTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.sort_tv)
    TextView sortTv;
    @Bind(R.id.rv_search)
    EmptyRecyclerView recyclerView;
    private SearchAdapter adapter;
    private String startTime;
    private String endTime;
    private String renshu;
    private String houseNumber;
    private HotSearchGridAdapter gridAdapter;
    private List<Model> mDatas;
    private ListView featureLv;
    private ChooseAddressAdapter1 addressAdapter1;
    private ChooseAddressAdapter2 addressAdapter2;
    private ChooseAddressAdapter3 addressAdapter3;
    private ChooseAddress3Adapter address3Adapter;
    private ArrayList<Model> mListByType;
    /**
     * 1 while the chosen location type is metroStation or airport, which is the three-column mode,
     * and 0 otherwise. The cancel button and second-column clicks branch on it.
     */
    private int clickLVPosition = 0;
    private String searchKey="";
    /**
     * Used as the request parameter name itself in getData, for example "subName" after a metro
     * line is picked, or the row's own type after a district or scenic row is picked.
     */
    private String locationKey = "";
    /**
     * Value sent under locationKey, such as a line name or a searchCode.
     */
    private String locationValue = "";
    /**
     * subName of the last clicked metro or airport line. It is restored as locationValue when the
     * 不限 row of the third column is picked.
     */
    private String lineName = "";
    private ListViewAdapter featureAdapter;
    /**
     * Sort code sent to the server. It starts at "1" and is replaced by getA() of the row picked
     * in the sort popup.
     */
    private String sort = "1";
    /**
     * Comma-joined defineCodes from selectedCodes, rebuilt on every toggle in the facility popup.
     */
    private String features = "";
    private String cityName = "";
    private String sortName="";
    /**
     * A count of 0 means no filter: getData sends an empty string for 0 instead of the number. The
     * same holds for roomNumber.
     */
    private int checkinNumber=0;
    private int roomNumber=0;
    private String sortId="";
    private String locationType = "";
    /**
     * Labels for the eight marks of the price seek bar, at indices 0 to 7.
     */
    private String[] seekDayPrices = new String[]{"1000元", "2000元", "3000元", "4000元", "5000元", "6000元", "7000元", "8000元+"};
    /**
     * Runs parallel to seekDayPrices: a seek bar cursor index picks the price sent. For example,
     * cursors 1 and 7 give beginPrice "2000" and endPrice "1000000".
     */
    private String[] beginEndDayPrices = new String[]{"1000", "2000", "3000", "4000", "5000", "6000", "7000", "1000000"};
    /**
     * Set by the price grid or the seek bar in the number popup, and cleared by that popup's
     * cancel button. endPrice follows the same rule.
     */
    private String beginPrice = "";
    private String endPrice = "";
    /**
     * The adapter is built on this list, but each response then replaces the field with that
     * page's rows before they are handed to the adapter.
     */
    private List<SearchBean.ListDTO> pageList = new ArrayList<>();
    /**
     * Facility options for the multi-select popup. getFeatureData fills it.
     */
    private  List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mData = new ArrayList<>();
    /**
     * Second-column rows for scenic spots, districts and other non-line types. searchListByType
     * replaces this list, and second-column clicks read it by position.
     */
    private ArrayList<ScenicSpotBean.ResultDTO> listData1 = new ArrayList<>();
    /**
     * Metro or airport lines. Each line carries its subName and its sub list of stations.
     */
    private ArrayList<MetroStationBean.ResultDTO> listData2 = new ArrayList<>();
    /**
     * Stations of the clicked line, led by a 不限 placeholder row.
     */
    private ArrayList<MetroStationBean.ResultDTO.SubDTO> listData3 = new ArrayList<>();
    private String userCode="";
    private String sourceType = "";
    /**
     * defineCodes checked in the facility popup. The list outlives each popup, so reopening the
     * popup re-checks the same rows.
     */
    private List<String> selectedCodes = new ArrayList<String>();
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> mArrayData = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_searcher;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views such as cityNameTv are used right after this call, so they must be bound by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Registration lets Event receive MessageEvents; onDestroy unregisters.
        EventBus.getDefault().register(this);
        searchKey = getIntent().getStringExtra("keyStr");
        startTime = getIntent().getStringExtra("starTime");
        endTime = getIntent().getStringExtra("endTime");
        // Counts arrive as int extras, and 0 is the default when they are absent, which getData
        // treats as no filter.
        checkinNumber = getIntent().getIntExtra("renshu",0);
        roomNumber = getIntent().getIntExtra("houseNumber",0);
        cityName = getIntent().getStringExtra("cityname");
        sourceType = getIntent().getStringExtra("sourceType");
        cityNameTv.setText(cityName);
        // Without a start date the range runs from today to 12 months later. The raw date strings
        // are kept for requests, and the end label is reformatted through strToDate and
        // ConverToString.
        if(TextUtils.isEmpty(startTime)){
            startTime = DateUtils.date();
            String defaultEndTime= DateUtils.getCurrent12MonthAfter("yyyy-MM-dd", DateUtils.date());
            Date date = DateUtils.strToDate(defaultEndTime);
            String st = DateUtils.ConverToString(date);
            endTime = defaultEndTime;
            startTiemTv.setText(startTime);
            endTimeTv.setText(st);
        }else {
            Date date = DateUtils.strToDate(startTime);
            String s = DateUtils.ConverToString(date);
            Date date2 = DateUtils.strToDate(endTime);
            String s2 = DateUtils.ConverToString(date2);
            startTiemTv.setText(s);
            endTimeTv.setText(s2);
        }

        adapter = new SearchAdapter(SearchActivity.this,pageList);
        // Built once here and reused each time the location popup opens. searchListByType pushes
        // new rows into it.
        addressAdapter1 = new ChooseAddressAdapter1(mActivity, listData1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Reaching the top reloads page 1, and reaching the bottom fetches the next page. The
        // bottom test compares scrollY with the child height minus the viewport height: a child
        // 3000 high in a 1800 viewport triggers at scrollY 1200.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY==0){
                    pageNo=1;
                    getData();
                }
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    pageNo++;
                    getData();
                }

            }
        });
        EtInput.setText(searchKey);
        // The first result page and the facility options are both requested when the screen opens.
        getData();
        getFeatureData();
        // Only the keyboard's search action is handled. Empty or blank text shows a toast and
        // sends nothing, otherwise page 1 is reloaded with the untrimmed text as searchKey.
        // Returning true consumes the action in both cases.
        EtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = EtInput.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show("请输入内容");
                    } else {
                        searchKey = EtInput.getText().toString();
                        pageNo = 1;
                        getData();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String newStartTime = bundle.getString("startTime");
        String newEndTime = bundle.getString("endTime");
        int months = bundle.getInt("number");
        Date date = DateUtils.strToDate(newEndTime);
        String s = DateUtils.ConverToString(date);
        Date date2 = DateUtils.strToDate(newStartTime);
        String s2 = DateUtils.ConverToString(date2);
        String dateti = DateUtils.dateti();
        // Raw strings go into the request fields while the labels show the reformatted dates, and
        // pageNo is reset so the new range replaces the list.
        startTime=newStartTime;
        endTime = newEndTime;
        startTiemTv.setText(s2);
        endTimeTv.setText(s);
        pageNo = 1;
        getData();
    }

    /**
     * Builds and sends the one result request from the current filter fields. userCode is the
     * stored user's code, or empty when nobody is stored. On success the decrypted body is parsed
     * into SearchBean: page 1 replaces the adapter's rows and later pages append. On failure
     * loadError reports the throwable against recyclerView.
     */
    private void getData() {
        showProgress();
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("type","列表");
        param.put("userCode",userCode);
        param.put("sourceType",sourceType);
        param.put("searchKey", searchKey);
        param.put("pageNo", pageNo+"");
        param.put("pageSize", pageSize+"");
        param.put("cityName",cityName);
        // Zero counts go out as empty strings and others as decimal text, for example 3 becomes
        // "3".
        if (checkinNumber==0){
            param.put("checkinNumber", "");
        }else {
            param.put("checkinNumber", checkinNumber+"");
        }
        if (roomNumber==0){
            param.put("roomNumber", "");
        }else {
            param.put("roomNumber", roomNumber+"");
        }


        // The parameter name changes with the last location choice; after a line is picked this
        // becomes "subName" mapped to the line's name.
        param.put(locationKey, locationValue);//位置筛选
        param.put("beginPrice", beginPrice);//价格筛选
        param.put("endPrice", endPrice);//价格筛选
        param.put("startTime", startTime);
        param.put("endTime", endTime);
        param.put("sort", sort);//排序
        param.put("features", features);//筛选
        Log.d("paramr-----","=="+param);
        APIService api = new APIFactory().create(APIService.class);
        // The map is encoded and sent with the device and app header values. Work runs on the io
        // scheduler and results come back on the main thread, so the callbacks can touch views.
        api.searchMultiSource(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    // setCancleState and dismiss run on both the success and error paths, so the
                    // refresh indicator and progress stop either way.
                    setCancleState();
                    dismiss();
                    // The body is decrypted before the code is checked, so it is logged even for a
                    // non-success response.
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("searc====",s);
                    if (rbResponse.code == Constants.SUCCESS) {
                        SearchBean searchBean = new Gson().fromJson(s, SearchBean.class);
                        pageList = searchBean.list;
                        if (pageNo == 1) {
                            adapter.setData(pageList);
                        } else {
                            adapter.addData(pageList);
                        }
                        // A short page ends paging: with a pageSize of 10, a page of 7 rows turns
                        // load-more off, and a full page of 10 keeps it on.
                        if (pageList.size() < pageSize) {
                            setLoadMoreEnable(false);
                        } else
                            setLoadMoreEnable(true);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    setCancleState();
                    dismiss();
                    loadError(recyclerView, throwable);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(@NotNull MessageEvent messageEvent) {
        String message = messageEvent.getMessage();

        if ("3".equals(message)){
            checkinNumber=3;
            searchKey = message;
        }else if ("4".equals(message)){
            checkinNumber=4;
            searchKey = message;
        }if ("5".equals(message)){
            checkinNumber=5;
            searchKey = message;
        }
        if ("更多".equals(message)){
            getPriceList();
            showNumberPopup();
        }

        searchKey = message;

        Log.d("searchKey--",message);
        getData();
    }

    @OnClick({R.id.back_rl, R.id.go_time_select, R.id.sort_ly, R.id.money_ly, R.id.position_ly,R.id.recommend_ly, R.id.serch_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.go_time_select://时间筛选
            {
                Intent intent = new Intent(SearchActivity.this, DateActivity.class);
                // Request code 0; onActivityResult reads the chosen range.
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.sort_ly://筛选
                locationKey = "";
                locationValue = "";
                showFeaturePopup();
                break;
            case R.id.money_ly://价格
                locationKey = "";
                locationValue = "";
                // Must run before showNumberPopup, because that popup's price grid adapter is
                // built from mDatas.
                getPriceList();
                showNumberPopup();
                break;
            case R.id.position_ly://位置
                // mListByType must exist before showPopup builds the first column. The second
                // column is preloaded with scenic spots.
                getListByType();
                searchListByType("scenicSpot");
                showPopup();
                break;
            case R.id.recommend_ly://排序
                locationKey = "";
                locationValue = "";
                showSortPopup();
                break;
            case R.id.serch_img:
                locationKey="";
                locationValue="";

                // Unlike the keyboard action, this path sends the text as-is, with no empty check.
                searchKey  = EtInput.getText().toString();
                pageNo = 1;
                getData();
                break;
        }
    }

    /**
     * Shows the sort options from BaseDataUtil under sortLy. Tapping a row stores its name and
     * code, clears the location filter, reloads page 1 and closes the popup.
     */
    private void showSortPopup() {
        MyPopupWindow sortPopupWnd = new MyPopupWindow(mActivity);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_listview, null);
        MyListView mLv = (MyListView) contentView.findViewById(R.id.mLv);
        LinearLayout ly = contentView.findViewById(R.id.ly);
        FilterListOneAdapter adapter = new FilterListOneAdapter(mActivity,BaseDataUtil.getList("排序"));

        mLv.setAdapter(adapter);
        // The row whose name equals the stored sortName is highlighted again; if no name matches,
        // no row is preselected.
        for (int i=0;i<BaseDataUtil.getList("排序").size();i++){
            String name = BaseDataUtil.getList("排序").get(i).getName();
            if (sortName.equals(name)){
                adapter.setChoosePosition(i);
            }
        }

        // ly is the popup's outer layout, so a tap outside the list closes it without changing the
        // sort.
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortPopupWnd.dismiss();
            }
        });
        mLv.setOnItemClickListener((parent, view, position,id) -> {
            adapter.setChoosePosition(position);
            sortName = BaseDataUtil.getList("排序").get(position).getName();
            sortId = BaseDataUtil.getList("排序").get(position).getA();
            locationKey = "";
            locationValue = "";
            sort  = sortId;
            pageNo=1;
            getData();
            sortPopupWnd.dismiss();
        });

        sortPopupWnd.setContentView(contentView);//设置弹出窗体的视图;
        sortPopupWnd.setFocusable(true);//设置 PopupWindow 是否获得焦点;
        sortPopupWnd.update();//更新所有属性到显示的窗体上;
        sortPopupWnd.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//设置窗体的高度;
        sortPopupWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的宽度;
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        sortPopupWnd.setBackgroundDrawable(dw);//使实际显示与现实背景一致; 使其与背景融为一体
        sortPopupWnd.showAsDropDown(sortPopupWnd, sortLy);//弹出菜单放置的位置;
    }

    /**
     * Three-column location picker. Column one lists location types. Column two shows scenic or
     * district rows through addressAdapter1, or metro and airport lines through addressAdapter2.
     * Column three lists the stations of a line and appears only in line mode. Clicks set
     * locationKey and locationValue, and only the confirm button sends a request.
     */
    private void showPopup() {
        MyPopupWindow popWnd = new MyPopupWindow(mActivity);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_city, null);
        ListView mOneLv = (ListView) contentView.findViewById(R.id.mOneLv);
        ListView mTowLv = (ListView) contentView.findViewById(R.id.mTowLv);
        ListView mThreeLv = contentView.findViewById(R.id.mthreelv);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_tv);
        TextView btn_submit = (TextView) contentView.findViewById(R.id.see_houser_tv);
        // The third column stays hidden until a metro or airport type is chosen.
        mThreeLv.setVisibility(View.GONE);
        //位置类型列表
        address3Adapter = new ChooseAddress3Adapter(mActivity, mListByType);
        mOneLv.setAdapter(address3Adapter);
        mTowLv.setAdapter(addressAdapter1);
        //地铁站、车站的下级列表
        addressAdapter3 = new ChooseAddressAdapter3(mActivity, listData3);
        mThreeLv.setAdapter(addressAdapter3);
        //重置位置筛选
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the location filter and the line and station lists, and removes
                // the highlight in whichever mode is active. The popup stays open and nothing is
                // sent.
                locationKey = "";
                locationValue = "";
                listData2.clear();
                listData3.clear();
                if (1 == clickLVPosition) {
                    addressAdapter2.setClickPos(-1);
                    addressAdapter3.setClickPos(-1);
                } else {
                    addressAdapter1.setClickPos(-1);
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo=1;
                getData();
                popWnd.dismiss();
            }
        });
        mOneLv.setOnItemClickListener((parent, view, position, id) -> {
            // The Model's second value, read through getValue, is the type code sent to the
            // server.
            locationType = mListByType.get(position).getValue();
            address3Adapter.setClickPos(position);
            // Line types fetch their lines and swap a new addressAdapter2 into the second column.
            // The fetch result is delivered on the main thread after this handler returns, so
            // creating the adapter after the call still gives searchSubListByType an adapter to
            // fill.
            if ("metroStation".equals(locationType) || "airport".equals(locationType)) {
                clickLVPosition = 1;
                searchSubListByType(locationType);//地铁或火车
                mThreeLv.setVisibility(View.VISIBLE);
                addressAdapter2 = new ChooseAddressAdapter2(mActivity, listData2);
                mTowLv.setAdapter(addressAdapter2);
                listData3.clear();
                addressAdapter3.setData(listData3);
            } else {
                clickLVPosition = 0;
                searchListByType(locationType);//其他
                mThreeLv.setVisibility(View.GONE);
                mTowLv.setAdapter(addressAdapter1);
            }

        });
        mTowLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //自定义区域，地铁站+修改集合+刷新
                if (1 == clickLVPosition) {
                    addressAdapter2.setClickPos(position);
                    //进行对第三个列表的数据的变换，
                    // 在数据集合最前面添加新的条目（name=不限取得）
                    listData3.clear();
                    MetroStationBean.ResultDTO.SubDTO subDTO = new MetroStationBean.ResultDTO.SubDTO();
                    subDTO.setName("不限");
                    listData3.add(subDTO);
                    listData3.addAll(listData2.get(position).sub);
                    addressAdapter3.setData(listData3);
                    mThreeLv.setAdapter(addressAdapter3);
                    lineName = listData2.get(position).subName;
                    locationKey = "subName";
                    locationValue = lineName;
                } else {//行政区景点
                    // For scenic and district rows, the row's own type is the parameter name and
                    // its searchCode is the value.
                    String searchCode = listData1.get(position).searchCode;
                    String type = listData1.get(position).type;
                    locationKey = type;
                    locationValue = searchCode;
                    addressAdapter1.setClickPos(position);
                }
            }
        });

        mThreeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addressAdapter3.setClickPos(position);
                // 给网络请求赋值 ，选择不限
                if ("不限".equals(listData3.get(position).name)) {
                    locationValue = lineName;
                    locationKey = "subName";
                } else {
                    String searchCode = listData3.get(position).searchCode;
                    locationKey = locationType;
                    locationValue = searchCode;
                }
            }
        });
        popWnd.setContentView(contentView);//设置弹出窗体的视图;
        popWnd.setFocusable(true);//设置 PopupWindow 是否获得焦点;
        popWnd.update();//更新所有属性到显示的窗体上;
        popWnd.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的高度;
        popWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的宽度;
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popWnd.setBackgroundDrawable(dw);//使实际显示与现实背景一致; 使其与背景融为一体
        popWnd.showAsDropDown(popWnd, positionLy);//弹出菜单放置的位置;
    }

    /**
     * Multi-select list of the facility options in mData. Checked state is kept by the ListView's
     * choice mode and mirrored in selectedCodes, features is rebuilt on each toggle, and the
     * request is sent only from the confirm button.
     */
    private void showFeaturePopup() {
        MyPopupWindow popupWnd = new MyPopupWindow(SearchActivity.this);
        View contentView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.popupwindow_listview_money, null);
        featureLv = (ListView) contentView.findViewById(R.id.mTowLv);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);
        TextView seeHouserTv = contentView.findViewById(R.id.see_houser_tv);
        featureAdapter = new ListViewAdapter();
        featureLv.setAdapter(featureAdapter);
        // In multiple choice mode the ListView flips a row's checked state itself on click, before
        // onItemClick runs; the adapter reads that state to color rows.
        featureLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Rows chosen before show checked again when the popup reopens.
        for (int i = 0; i < mData.size(); i++) {
            featureLv.setItemChecked(i, selectedCodes.contains(mData.get(i).defineCode));
        }
        featureLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (selectedCodes.contains(mData.get(position).defineCode)) {
                    selectedCodes.remove(mData.get(position).defineCode);
                } else {
                    selectedCodes.add(mData.get(position).defineCode);
                }
                // Rebuilt from scratch each time, for example codes a and b give "a,b," and then
                // "a,b" once the trailing comma is cut. With no codes the string stays empty.
                features = "";
                for (String str : selectedCodes) {
                    features = features + str + ",";
                }
                if (features.length() > 1) {
                    features = features.substring(0, features.length() - 1);
                }
                // Redraw so the row colors follow the new checked state.
                featureAdapter.notifyDataSetChanged();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every row and clears features and the chosen codes, then reloads the
                // options from the server.
                for (int i = 0; i < mData.size(); i++) {
                    featureLv.setItemChecked(i, false);
                }
                features = "";
                selectedCodes.clear();
                getFeatureData();
            }
        });
        // Applies the facility selection by reloading page 1, then closes the popup.
        seeHouserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo=1;
                getData();
                popupWnd.dismiss();
            }
        });
        popupWnd.setContentView(contentView);//设置弹出窗体的视图;
        popupWnd.setFocusable(true);//设置 PopupWindow 是否获得焦点;
        popupWnd.update();//更新所有属性到显示的窗体上;
        popupWnd.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的高度;
        popupWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的宽度;
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWnd.setBackgroundDrawable(dw);//使实际显示与现实背景一致; 使其与背景融为一体
        popupWnd.showAsDropDown(popupWnd, sortLy);//弹出菜单放置的位置;
    }

    /**
     * Rows read mData at draw time, so the rows reflect whatever list getFeatureData last assigned.
     */
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(SearchActivity.this, R.layout.item_choose_counties, null);

                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(mData.get(position).defineName);
            if (featureLv.isItemChecked(position)) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
                holder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                holder.tvName.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F8FB));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvName;
        }
    }

    /**
     * Guest and room counters, a fixed price grid and a price range seek bar. Each control writes
     * straight into the filter fields, and nothing is sent until the confirm button. The grid is
     * built on mDatas, so getPriceList must run first.
     */
    private void showNumberPopup() {
        MyPopupWindow popupWnd = new MyPopupWindow(SearchActivity.this);
        View contentView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.popupwindow_filter2, null);
        TextView jian = contentView.findViewById(R.id.jian);
        TextView count = contentView.findViewById(R.id.count);
        TextView jia = contentView.findViewById(R.id.jia);

        TextView home_jian = contentView.findViewById(R.id.home_jian);
        TextView home_count = contentView.findViewById(R.id.home_count);
        TextView home_jia = contentView.findViewById(R.id.home_jia);

        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);
        TextView seeHouserTv = contentView.findViewById(R.id.see_houser_tv);
        ExpandableGridView gridView = contentView.findViewById(R.id.money_rcl);

        home_count.setText(roomNumber+"");
        count.setText(checkinNumber+"");



        // At 0 the minus button disables itself and the count stays 0; the plus button turns it
        // back on. These buttons therefore never take the count below 0, and the room buttons
        // follow the same rule.
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkinNumber==0){
                    jian.setClickable(false);
                }else {
                    jian.setClickable(true);
                    checkinNumber--;
                }
                count.setText(checkinNumber+"");
            }
        });

        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkinNumber++;
                jian.setClickable(true);
                count.setText(checkinNumber+"");
            }
        });
        home_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roomNumber==0){
                    home_jian.setClickable(false);
                }else {
                    home_jian.setClickable(true);
                    roomNumber--;
                }
                home_count.setText(roomNumber+"");
            }
        });

        home_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomNumber++;
                home_jian.setClickable(true);
                home_count.setText(roomNumber+"");
            }
        });
        gridAdapter = new HotSearchGridAdapter(mContext, mDatas);

        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gridAdapter.setClickPos(position);
                // Row 0 means 0 to 1000. Any other row spans from the previous row's value to its
                // own: row 3 gives "3000" to "4000", row 6 gives "6000" to "8000", and row 7 gives
                // "8000" to "1000000".
                if (position == 0) {
                    beginPrice = "0";
                    endPrice = "1000";
                } else {
                    beginPrice = mDatas.get(position - 1).getValue();
                    endPrice = mDatas.get(position).getValue();
                }

                LogUtils.i("beginPrice=  " + beginPrice + "   " + endPrice);
            }
        });

        MyRangeSeekbar rsb_price = contentView.findViewById(R.id.rsb_price);
        rsb_price.setTextMarks(seekDayPrices);
        // Cursor indices 0 to 7 index beginEndDayPrices, so cursors 2 and 5 give "3000" to "6000".
        // The grid and the seek bar write the same two fields, and whichever changed last wins.
        rsb_price.setMinMax(0, 7);

        rsb_price.setOnCursorChangeListener(new MyRangeSeekbar.OnCursorChangeListener() {
            @Override
            public void onListener(int min, int max) {

                beginPrice = beginEndDayPrices[min];
                endPrice = beginEndDayPrices[max];
                LogUtils.i("min=  " + min + "   " + max);
                LogUtils.i("beginPrice=  " + beginPrice + "   " + endPrice);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel zeroes both counts, removes the grid highlight, clears both prices and
                // resets the seek bar, without sending a request or closing the popup.
                checkinNumber=0;
                roomNumber =0;
                gridAdapter.setClickPos(-1);
                count.setText(roomNumber + "");
                home_count.setText(checkinNumber + "");
                beginPrice = "";
                endPrice = "";
                rsb_price.setTextMarks(seekDayPrices);
                rsb_price.setMinMax(0, 7);
            }
        });
        seeHouserTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNo = 1;
                getData();
                popupWnd.dismiss();
            }
        });


        popupWnd.setContentView(contentView);//设置弹出窗体的视图;
        popupWnd.setFocusable(true);//设置 PopupWindow 是否获得焦点;
        popupWnd.update();//更新所有属性到显示的窗体上;
        popupWnd.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的高度;
        popupWnd.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置窗体的宽度;
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWnd.setBackgroundDrawable(dw);//使实际显示与现实背景一致; 使其与背景融为一体
        popupWnd.showAsDropDown(popupWnd, sortLy);//弹出菜单放置的位置;

    }

    /**
     * Eight price rows, each holding a label and its upper bound. The grid handler uses the
     * previous row's bound as the lower end of the range. A new list is built on every call.
     */
    private void getPriceList() {

        mDatas = new ArrayList<Model>();
        mDatas.add(new Model("1000元以下", "1000"));
        mDatas.add(new Model("1000-2000元", "2000"));
        mDatas.add(new Model("2000-3000元", "3000"));
        mDatas.add(new Model("3000-4000元", "4000"));
        mDatas.add(new Model("4000-5000元", "5000"));
        mDatas.add(new Model("5000-6000元", "6000"));
        mDatas.add(new Model("6000-8000元", "8000"));
        mDatas.add(new Model("8000元以上", "1000000"));

    }

    /**
     * Seven location types, each holding a label and the type code sent as "type" to the location
     * requests. showPopup compares the code against metroStation and airport to choose two- or
     * three-column mode.
     */
    private void getListByType() {

        mListByType = new ArrayList<Model>();
        mListByType.add(new Model("景点", "scenicSpot"));
        mListByType.add(new Model("行政区", "district"));
        mListByType.add(new Model("地铁站", "metroStation"));
        mListByType.add(new Model("机场车站", "airport"));
        mListByType.add(new Model("高校", "universities"));
        mListByType.add(new Model("医院", "hospital"));
        mListByType.add(new Model("商圈", "business"));

    }

    /**
     * 景点、行政区
     *
     * @param type
     */
    private void searchListByType(String type) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("cityName", cityName);
        api.searchListByType(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    String s = AESUtils.desAESCode(rbResponse.data);
                    LogUtils.iFull("景点、行政区 = " + s);
                    if (rbResponse.code == Constants.SUCCESS) {

                        ScenicSpotBean bean = new Gson().fromJson(s, ScenicSpotBean.class);
                        listData1 = bean.result;
                        //更新数据
                        addressAdapter1.setData(listData1);
                    }


                }, throwable -> dismiss());
    }

    /**
     * 地铁站、火车站
     *
     * @param type
     */
    private void searchSubListByType(String type) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("cityName", cityName);
        api.searchSubListByType(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    String s = AESUtils.desAESCode(rbResponse.data);
                    LogUtils.iFull("地铁、火车站 = " + s);
                    if (rbResponse.code == Constants.SUCCESS) {
                        MetroStationBean metroStationBean = new Gson().fromJson(s, MetroStationBean.class);
                        listData2 = metroStationBean.result;
                        //更新数据
                        addressAdapter2.setData(listData2);
                    }
                }, throwable -> dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestDataRefresh() {

        pageNo=1;
        getData();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        pageNo++;
        getData();

    }

    /**
     * Fetches facility definitions with an empty parameter map. The body is decrypted only after a
     * success code, and the array of the defineList entry whose type equals the fixed code becomes
     * mData. If several entries match the last one wins, and if none match mData keeps its
     * previous list.
     */
    private void getFeatureData() {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        api.selectDeviceDefine(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {

                        String s = AESUtils.desAESCode(rbResponse.data);

                        LogUtils.iFull("配套设施All = " + s);

                        NewDeviceAllEntity newDeviceAllEntity = new Gson().fromJson(s, NewDeviceAllEntity.class);

                        if (newDeviceAllEntity != null && newDeviceAllEntity.defineList != null && newDeviceAllEntity.defineList.size() > 0) {

                            for (int i = 0; i < newDeviceAllEntity.defineList.size(); i++) {
                                if ("44970011".equals(newDeviceAllEntity.defineList.get(i).type)) {
                                    mData = newDeviceAllEntity.defineList.get(i).array;
                                }
                            }
                        }
                    }
                }, throwable -> dismiss());
    }

}
