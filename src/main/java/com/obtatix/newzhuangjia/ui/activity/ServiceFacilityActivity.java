/*
 * Lets the user edit the facility data of one source record and save it back. onCreate reads
 * sourceCode and type from the intent and starts findStepSourceDetail. On success that stores bean
 * and calls initView, which presets ten two-button radio groups and four pipe-joined strings;
 * getData then fetches the option lists and fills four grids. The strings oneStr to tenStr,
 * parkingSituation, kitchenEquip, homeEquip and features are shared state: the loaders seed them,
 * the radio and grid listeners overwrite them, and saveData reads them all. Every response body is
 * decrypted with AESUtils before it is parsed.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.NewDeviceAllEntity;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.listener.OnDeviceItemClickListener;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.SelectDeviceDefineAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 文件描述：服务设施
 */

public class ServiceFacilityActivity extends SwipeRefreshBaseActivity{
    /**
     * The views below are filled by the generated ViewBinder before onCreate's own code reads
     * them, so they must keep package visibility.
     */
    @Bind(R.id.finish_back_img)
    RelativeLayout back;

    @Bind(R.id.save_tv)
    TextView saveTv;


    @Bind(R.id.feature_recycle)
    RecyclerView feature;//项目配备


    @Bind(R.id.jj_recycle)
    RecyclerView jjrecycle;//家居设施
 @Bind(R.id.cc_recycle)
    RecyclerView ccRecycle;//厨房设备


 @Bind(R.id.tcqk_recycle)
    RecyclerView tcqkRecycle;//停车情况

    /**
     * Each of the ten RadioGroups has two buttons. Checking the first sets the matching xxxStr
     * field to its code plus "|"; checking the second empties it.
     */
    @Bind(R.id.one_ragp)
    RadioGroup one_ragp;
    @Bind(R.id.one_btn_a)
    RadioButton one_btn_a;
    @Bind(R.id.one_btn_b)
    RadioButton one_btn_b;

    @Bind(R.id.two_ragp)
    RadioGroup two_ragp;
    @Bind(R.id.two_one_btn)
    RadioButton two_one_btn;
    @Bind(R.id.two_two_btn)
    RadioButton two_two_btn;

    @Bind(R.id.three_ragp)
    RadioGroup three_ragp;
    @Bind(R.id.three_one_btn)
    RadioButton three_one_btn;
    @Bind(R.id.three_two_btn)
    RadioButton three_two_btn;

    @Bind(R.id.four_ragp)
    RadioGroup four_ragp;
    @Bind(R.id.four_one_btn)
    RadioButton four_one_btn;
    @Bind(R.id.four_two_btn)
    RadioButton four_two_btn;


    @Bind(R.id.five_ragp)
    RadioGroup five_ragp;
    @Bind(R.id.five_one_btn)
    RadioButton five_one_btn;
    @Bind(R.id.five_two_btn)
    RadioButton five_two_btn;


    @Bind(R.id.six_ragp)
    RadioGroup six_ragp;

    @Bind(R.id.six_one_btn)
    RadioButton six_one_btn;
    @Bind(R.id.six_two_btn)
    RadioButton six_two_btn;


    @Bind(R.id.seven_ragp)
    RadioGroup seven_ragp;

    @Bind(R.id.seven_one_btn)
    RadioButton seven_one_btn;
    @Bind(R.id.seven_two_btn)
    RadioButton seven_two_btn;

    @Bind(R.id.eight_ragp)
    RadioGroup eight_ragp;
    @Bind(R.id.eight_one_btn)
    RadioButton eight_one_btn;
    @Bind(R.id.eight_two_btn)
    RadioButton eight_two_btn;

    @Bind(R.id.nine_ragp)
    RadioGroup nine_ragp;
    @Bind(R.id.nine_one_btn)
    RadioButton nine_one_btn;
    @Bind(R.id.nine_two_btn)
    RadioButton nine_two_btn;


    @Bind(R.id.ten_ragp)
    RadioGroup ten_ragp;
    @Bind(R.id.ten_one_btn)
    RadioButton ten_one_btn;
    @Bind(R.id.ten_two_btn)
    RadioButton ten_two_btn;


    /**
     * The flags are set by initView when the loaded coreDeviceList contains the matching code.
     * They decide which button of each group starts checked.
     */
    private boolean oneis,twois,threeis,fouris,fiveis,sixis,sevenis,eightis,nineis,tenis;

    /**
     * sourceCode comes from the intent and keys both the detail request and the save request.
     */
    private String sourceCode;
    private String userCode, type,sourceType;

    private SelectDeviceDefineAdapter adapter1;
    private SelectDeviceDefineAdapter adapter2;
    private SelectDeviceDefineAdapter adapter3;
    private SelectDeviceDefineAdapter adapter4;


    private FindStepSourceDetailBean bean;
    private NewDeviceAllEntity newDeviceAllEntity;

    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> tcqk=new ArrayList<>();
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> cc=new ArrayList<>();
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> jj=new ArrayList<>();
    private List<NewDeviceAllEntity.DefineListDTO.ArrayDTO> ts=new ArrayList<>();

    /**
     * Each of the ten strings is either its code followed by "|" or empty. saveData joins all ten
     * in a fixed order to build coreDevice. They start filled, so if the loaded record has no
     * coreDevice, every code is sent unless the user changes a group.
     */
    private String coreDevice="",oneStr = "449700070001|",twoStr = "449700070002|",
            threeStr = "449700070003|",fourStr = "449700070004|",fiveStr = "449700070005|",
            sixStr = "449700070006|",sevenStr = "449700070007|",eightStr = "449700070008|",
            nineStr = "449700070009|",tenStr = "449700070010|";

    /**
     * These four hold the "|"-separated selections for the four grids. They are seeded from the
     * loaded record and replaced by the adapter callbacks.
     */
    private String parkingSituation="",kitchenEquip="",homeEquip="",features="";

    private String sourceName="";

    /**
     * These hold the raw comma-separated result last reported by each adapter. Only the "|" forms
     * above are sent by saveData.
     */
    private String tcqkStr = "";
    private String ccStr = "";
    private String jjStr = "";
    private String tsStr = "";

    /**
     * Gives the base activity its layout; the inherited onCreate uses it before the bound fields
     * are read.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_service_facility;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, an empty userCode is sent rather than null, which keeps the later
        // getUser() call from being reached.
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode=SPUitl.getLocalUser().getUser().getUserCode();
        }
        sourceCode=getIntent().getStringExtra("sourceCode");
        type=getIntent().getStringExtra("type");


        // Loading starts before the click listeners are attached. The results arrive
        // asynchronously on the main thread, so the listeners are in place long before any
        // response.
        findStepSourceDetail();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });



    }

    /**
     * Sends the whole step in one request. It does nothing until bean holds the loaded detail,
     * because sourceType is read from bean.source and not from the sourceType field.
     */
    private void saveData() {
        // A save tapped before the detail response arrives is silently dropped.
        if (bean == null) {
            return;
        }
        // Example: if only groups one and three are on, this gives "449700070001|449700070003|",
        // and the next step trims it to "449700070001|449700070003". If every group is off, the
        // result is empty, and the length check skips the trim, which would otherwise call
        // substring with -1.
        coreDevice=oneStr+twoStr+threeStr+fourStr+fiveStr+sixStr+sevenStr+eightStr+nineStr+tenStr;
        // drop the trailing "|" separator
        if (coreDevice.length() > 0) {
            coreDevice = coreDevice.substring(0, coreDevice.length() - 1);
        }

        HashMap<String,String> param=new HashMap<>();
        param.put("userCode",userCode);
        // The step value tells the shared saveOrUpdateStepSource endpoint which part of the record
        // this request updates.
        param.put("step","sacilitiesServices");
        param.put("sourceCode",sourceCode);
        param.put("coreDevice",coreDevice);
        param.put("parkingSituation",parkingSituation);
        param.put("kitchenEquip",kitchenEquip);
        param.put("homeEquip",homeEquip);
        param.put("features",features);
        param.put("sourceType",bean.source.getSourceType());
        // The parameters are encoded by AppHelper before sending. The device and user values
        // travel as separate arguments. The request runs on an io thread and the callbacks run on
        // the main thread, so they may touch views.
        APIService api= new APIFactory().create(APIService.class);
        Log.d("saveOrUpdateStepSource",param+"");
        api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The body is decrypted before the code check, so it is also logged for
                        // failed responses.
                        String s= AESUtils.desAESCode(rbResponse.data);
                        // On success the body is parsed, a toast confirms the save and the screen
                        // closes. Otherwise the server message is shown and the screen stays open
                        // with its current choices.
                        if (rbResponse.code==Constants.SUCCESS){
                            SaveBean bean= new Gson().fromJson(s,SaveBean.class);
                            ToastUtil.show("保存成功！");
                            ServiceFacilityActivity.this.finish();
                        }else {
                            ToastUtil.show(rbResponse.msg);
                        }
                        Log.d("selectSourc====",s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors go to the base class's loadError, which is
                        // given the feature list as its view argument.
                        loadError(feature, throwable);
                    }
                });
    }


    /**
     * Back closes the screen without saving. The method returns true for every key code, so each
     * key event is marked as handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }


    /**
     * Fetches the stored record for sourceCode. This map holds Object values and so uses the
     * Object encoder. A successful response is the only path that fills bean and triggers
     * initView, and from there getData.
     */
    private void findStepSourceDetail() {
        HashMap<String,Object> param=new HashMap<>();
        param.put("sourceCode",sourceCode);
        APIService api= new APIFactory().create(APIService.class);
        api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The body is decrypted and logged before the response code is checked.
                        String s= AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====",s);
                        if (rbResponse.code==Constants.SUCCESS){
                            bean= new Gson().fromJson(s,FindStepSourceDetailBean.class);
                            initView();
                        }else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(feature, throwable);
                    }
                });

    }

    /**
     * Applies the loaded record to the screen. It must run after bean is set and before getData,
     * because getData seeds the grid adapters with the four strings assigned at the end of this
     * method.
     */
    private void initView() {
        sourceType=bean.source.getSourceType();

        // A null coreDevice skips all presetting, so no radio button is checked and the ten
        // strings keep their initial codes.
        if(bean.source.coreDevice==null){
            coreDevice="";
        }else {
            // Only the ten listed codes are recognised; any other entry in coreDeviceList is
            // ignored. A repeated code just sets the same string and flag again.
            for (int i=0;i<bean.source.coreDeviceList.size();i++){
                if (("449700070001").equals(bean.source.coreDeviceList.get(i).code)){
                    oneStr=bean.source.coreDeviceList.get(i).code+"|";
                    oneis = true;
                }else if (("449700070002").equals(bean.source.coreDeviceList.get(i).code)){
                    twoStr=bean.source.coreDeviceList.get(i).code+"|";
                    twois = true;
                }else if (("449700070003").equals(bean.source.coreDeviceList.get(i).code)){
                    threeStr=bean.source.coreDeviceList.get(i).code+"|";
                    threeis = true;
                }else if (("449700070004").equals(bean.source.coreDeviceList.get(i).code)){
                    fourStr=bean.source.coreDeviceList.get(i).code+"|";
                    fouris = true;
                }else if (("449700070005").equals(bean.source.coreDeviceList.get(i).code)){
                    fiveStr=bean.source.coreDeviceList.get(i).code+"|";
                    fiveis = true;
                }else if (("449700070006").equals(bean.source.coreDeviceList.get(i).code)){
                    sixStr =bean.source.coreDeviceList.get(i).code+"|";
                    sixis = true;
                }else if (("449700070007").equals(bean.source.coreDeviceList.get(i).code)){
                    sevenStr=bean.source.coreDeviceList.get(i).code+"|";
                    sevenis = true;
                }else if (("449700070008").equals(bean.source.coreDeviceList.get(i).code)){
                    eightStr=bean.source.coreDeviceList.get(i).code+"|";
                    eightis = true;
                }else if (("449700070009").equals(bean.source.coreDeviceList.get(i).code)){
                    nineStr=bean.source.coreDeviceList.get(i).code+"|";
                    nineis = true;
                }else if (("449700070010").equals(bean.source.coreDeviceList.get(i).code)){
                    tenStr=bean.source.coreDeviceList.get(i).code+"|";
                    tenis = true;
                }
            }

            // For each group, a found code checks the first button and keeps its string. A missing
            // code checks the second button and clears the string, so coreDevice only rebuilds the
            // codes that were loaded. These setChecked calls come before the listeners are
            // attached below, so they do not fire them.
            if (oneis){
                one_btn_a.setChecked(true);

            }else {
                one_btn_b.setChecked(true);
                oneStr="";
            }
            if (twois){
                two_one_btn.setChecked(true);

            }else {
                two_two_btn.setChecked(true);
                twoStr="";
            }
            if (threeis){
                three_one_btn.setChecked(true);

            }else {
                three_two_btn.setChecked(true);
                threeStr="";
            }
            if (fouris){
                four_one_btn.setChecked(true);
            }else {
                four_two_btn.setChecked(true);
                fourStr="";
            }

            if (fiveis){
                five_one_btn.setChecked(true);
            }else {
                five_two_btn.setChecked(true);
                fiveStr="";
            }
            if (sixis){
                six_one_btn.setChecked(true);
            }else {
                six_two_btn.setChecked(true);
                sixStr="";
            }

            if (sevenis){
                seven_one_btn.setChecked(true);
            }else {
                seven_two_btn.setChecked(true);
                sevenStr="";
            }

            if (eightis){
                eight_one_btn.setChecked(true);
            }else {
                eight_two_btn.setChecked(true);
                eightStr="";
            }
            if (nineis){
                nine_one_btn.setChecked(true);
            }else {
                nine_two_btn.setChecked(true);
                nineStr="";
            }

            if (tenis){
                ten_one_btn.setChecked(true);
            }else {
                ten_two_btn.setChecked(true);
                tenStr="";
            }
        }


        // Each group listener maps the checked button id back to its string. An id not in the
        // switch leaves the string unchanged. The listener rewrites the whole code, so a group can
        // be switched on and off any number of times.
        one_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.one_btn_a:
                        oneStr = "449700070001|";

                        break;
                    case R.id.one_btn_b:
                        oneStr = "";

                        break;
                }

            }
        });

        two_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.two_one_btn:
                        twoStr = "449700070002|";
                        break;
                    case R.id.two_two_btn:
                        twoStr = "";
                        break;
                }

            }
        });

        three_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.three_one_btn:
                        threeStr = "449700070003|";
                        break;
                    case R.id.three_two_btn:
                        threeStr = "";
                        break;
                }

            }
        });
        four_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.four_one_btn:
                        fourStr = "449700070004|";

                        break;
                    case R.id.four_two_btn:
                        fourStr = "";

                        break;
                }

            }
        });

        five_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.five_one_btn:
                        fiveStr = "449700070005|";

                        break;
                    case R.id.five_two_btn:
                        fiveStr = "";

                        break;
                }

            }
        });
        six_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.six_one_btn:
                        sixStr = "449700070006|";

                        break;
                    case R.id.six_two_btn:
                        sixStr = "";

                        break;
                }

            }
        });
        seven_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.seven_one_btn:
                        sevenStr = "449700070007|";

                        break;
                    case R.id.seven_two_btn:
                        sevenStr = "";

                        break;
                }

            }
        });
        eight_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.eight_one_btn:
                        eightStr = "449700070008|";

                        break;
                    case R.id.eight_two_btn:
                        eightStr = "";

                        break;
                }

            }
        });
        nine_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.nine_one_btn:
                        nineStr = "449700070009|";

                        break;
                    case R.id.nine_two_btn:
                        nineStr = "";

                        break;
                }

            }
        });
        ten_ragp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.ten_one_btn:
                        tenStr = "449700070010|";

                        break;
                    case R.id.ten_two_btn:
                        tenStr = "";
                        break;
                }
            }
        });

        // Nulls become empty strings, so both setResult and the save request always get a non-null
        // value for these four fields.
        if (bean.source.parkingSituation==null){
            parkingSituation="";
        }else {
            parkingSituation = bean.source.parkingSituation;
        }
        if (bean.source.kitchenEquip==null){
            kitchenEquip="";
        }else {
            kitchenEquip = bean.source.kitchenEquip;
        }
        if (bean.source.homeEquip==null){
            homeEquip="";
        }else {
            homeEquip = bean.source.homeEquip;
        }
        if (bean.source.features==null){
            features="";
        }else {
            features = bean.source.features;
        }

        // Called last so that the adapters built in getData see the seeded strings.
        getData();

    }
    /**
     * Downloads the selectable options for the record's sourceType and builds the four grids. The
     * progress dialog is dismissed whether the call succeeds or fails; a non-success code leaves
     * the grids without adapters.
     */
    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String,String> param=new HashMap<>();
        param.put("sourceType",bean.source.getSourceType());
        api.selectDeviceDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // Unlike the other two requests, the code is checked before decrypting
                        // here, so a failed response is neither decrypted nor logged.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.iFull("配套设施All = " + s);
                        newDeviceAllEntity =new Gson().fromJson(s, NewDeviceAllEntity.class);

                        // Each define list is routed to tcqk, cc, jj or ts by its type string. A
                        // type that never appears leaves its list as the empty ArrayList it
                        // started with. If a type repeats, the later entry wins.
                        if (null!=newDeviceAllEntity&&null!=newDeviceAllEntity.defineList&&newDeviceAllEntity.defineList.size()>0){
                            for (int i=0;i<newDeviceAllEntity.defineList.size();i++){
                                if (("44970008").equals(newDeviceAllEntity.defineList.get(i).type)){
                                    tcqk=newDeviceAllEntity.defineList.get(i).array;

                                }else if (("44970009").equals(newDeviceAllEntity.defineList.get(i).type)){
                                    cc=newDeviceAllEntity.defineList.get(i).array;
                                }else if (("44970010").equals(newDeviceAllEntity.defineList.get(i).type)){
                                    jj=newDeviceAllEntity.defineList.get(i).array;
                                }else if (("44970011").equals(newDeviceAllEntity.defineList.get(i).type)){
                                    ts=newDeviceAllEntity.defineList.get(i).array;
                                }
                            }
                        }

                        // Each grid has three columns and scrolling disabled in both directions.
                        // Each RecyclerView needs its own manager instance, because a
                        // LayoutManager can be attached to only one view.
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
                        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mActivity, 3) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }

                            @Override
                            public boolean canScrollHorizontally() {
                                return false;
                            }
                        };
                        tcqkRecycle.setLayoutManager(gridLayoutManager);
                        // tcqk backs the grid whose selection becomes parkingSituation. Its
                        // adapter gets false as the third argument; the other three get true.
                        adapter1 = new SelectDeviceDefineAdapter(mActivity, tcqk,false);
                        tcqkRecycle.setAdapter(adapter1);
                        adapter1.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
                            @Override
                            public void onClickItem(View v, int position, String result) {
                                // The adapter reports the selection as a comma-separated string,
                                // which is stored with "|" instead. For example, "a,b" becomes
                                // "a|b". replaceAll treats "," as a plain character here, because
                                // a comma has no special meaning in a regex.
                                tcqkStr = result;
                                parkingSituation=result.replaceAll(",","|");

                            }
                        });
                        // cc feeds the grid whose selection becomes kitchenEquip.
                        ccRecycle.setLayoutManager(gridLayoutManager2);
                        adapter2= new SelectDeviceDefineAdapter(mActivity, cc,true);
                        ccRecycle.setAdapter(adapter2);
                        adapter2.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
                            @Override
                            public void onClickItem(View v, int position, String result) {
                                ccStr = result;
                                kitchenEquip=result.replaceAll(",","|");

                            }
                        });
                        // jj feeds the grid whose selection becomes homeEquip.
                        jjrecycle.setLayoutManager(gridLayoutManager3);
                        adapter3= new SelectDeviceDefineAdapter(mActivity, jj,true);
                        jjrecycle.setAdapter(adapter3);
                        adapter3.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
                            @Override
                            public void onClickItem(View v, int position, String result) {
                                jjStr = result;
                                homeEquip=result.replaceAll(",","|");

                            }
                        });
                        // ts feeds the feature grid, whose selection becomes features.
                        feature.setLayoutManager(gridLayoutManager4);
                        adapter4= new SelectDeviceDefineAdapter(mActivity, ts,true);
                        feature.setAdapter(adapter4);
                        adapter4.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
                            @Override
                            public void onClickItem(View v, int position, String result) {
                                tsStr = result;
                                features=result.replaceAll(",","|");


                            }
                        });

                        // The adapters get the "|"-separated values loaded in initView, or a later
                        // selection if a callback has already fired. These calls come after the
                        // listeners are set, so they use the same adapters the user will interact
                        // with.
                        adapter1.setResult(parkingSituation);
                        adapter2.setResult(kitchenEquip);
                        adapter3.setResult(homeEquip);
                        adapter4.setResult(features);

                    }
                }, throwable -> {
                    // A failed request only hides the dialog. The grids stay empty, while the four
                    // strings keep their loaded values and are still sent by saveData.
                    dismiss();
                });
    }
}
