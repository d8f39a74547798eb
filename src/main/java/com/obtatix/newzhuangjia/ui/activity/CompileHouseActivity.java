/*
 * Shows one house listing, identified by the `sourceCode` passed in its start intent, and lets the
 * owner edit its parts, submit it for audit or take it offline. Each time the screen resumes it
 * requests the listing detail, decrypts the reply, parses it into `bean` and fills the text views
 * and a horizontal picture list from it. Click handling sends most taps to other edit screens with
 * the same `sourceCode`. The submit and take-offline taps call the server only when `bean` exists
 * and its audit status allows the action. All three network calls run on an IO thread and deliver
 * results on the main thread, and both action calls close the screen on success.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.PicListAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Relies on the base activity for layout inflation through `providerLayoutId`, view binding and
 * the `loadError` handler used by every request.
 */
public class CompileHouseActivity extends SwipeRefreshBaseActivity {


    @Bind(R.id.houser_name_tv)
    TextView houserName;
    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.position_tv)
    TextView postionTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.fwzk_tv)
    TextView fwzkTv;
    @Bind(R.id.services_tv)
    TextView servicesTv;
    @Bind(R.id.describe_tv)
    TextView describeTv;
    @Bind(R.id.houser_number_tv)
    TextView numberTv;
    @Bind(R.id.preview_tv)
    TextView previewTv;
    @Bind(R.id.pic_rv)
    RecyclerView picRv;
    /**
     * Reused for each plain navigation; the position and authentication branches build their own
     * local intents.
     */
    private Intent intent;
    /**
     * Null until the first successful detail load. It is replaced on every later successful load,
     * so `initView` always reads the newest reply.
     */
    private FindStepSourceDetailBean bean;
    private String sourceCode;
    private String sourceType;
    /**
     * The same list object is cleared and refilled on each picture load and also handed to the
     * adapter.
     */
    private ArrayList<String> list = new ArrayList<>();
    private PicListAdapter picListAdapter;
    /**
     * The pipe-joined picture string from the latest load. It stays empty when the listing has no
     * pictures.
     */
    private String urilist = "";
    @Bind(R.id.rejectReasons_tv)
    TextView rejectReasons;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_compile_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views must already exist when this returns, since `numberTv` is used next. A
        // missing `sourceCode` extra leaves the field null, and the label then shows the text
        // null.
        super.onCreate(savedInstanceState);
        // 源头编号
        sourceCode = getIntent().getStringExtra("sourceCode");
        numberTv.setText("房源编号："+sourceCode);

    }




    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in `onCreate`, means edits saved in the child screens opened from
        // this one show up as soon as the user comes back.
        findStepSourceDetail();
    }

    /**
     * The position, submit and sold-out branches read bean.source. They do nothing until
     * findStepSourceDetail has succeeded at least once.
     */
    @OnClick({R.id.back_img, R.id.sold_out_tv, R.id.position_ly, R.id.submit_tv, R.id.go_money_ly, R.id.fwzk_ly, R.id.services_ly, R.id.describe_ly,R.id.see_more_rl,R.id.authentication_ly,R.id.preview_tv,R.id.call_sever})
    public void Onclick(View view) {
        // Only ids listed in the `OnClick` annotation reach this switch; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                this.finish();
                break;
            case R.id.see_more_rl:      //图片
                intent = new Intent(CompileHouseActivity.this,ReleaseFarmPicActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type", "1");
                startActivity(intent);

                break;
            case R.id.position_ly:   //位置信息
                if (bean == null) {
                    return;
                }
                Intent positionIntent = new Intent(CompileHouseActivity.this,WritePipeActivity1.class);
                positionIntent.putExtra("sourceCode",sourceCode);
                // Passes the current address, house number and coordinates so the location editor
                // starts from the saved values.
                positionIntent.putExtra("endtitle", bean.source.getDetailAddress());
                positionIntent.putExtra("houseNumber", bean.source.getHouseNumber());
                positionIntent.putExtra("Latitude", bean.source.getLatitude());
                positionIntent.putExtra("Longitude", bean.source.getLongitude());
                startActivity(positionIntent);
                break;
            case R.id.go_money_ly:     //金额
                intent = new Intent(CompileHouseActivity.this, LeaseMoneyActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.fwzk_ly:         //房源信息
                intent = new Intent(CompileHouseActivity.this,HousingIntroduceActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.services_ly:      //服务设施
                intent = new Intent(CompileHouseActivity.this,ServiceFacilityActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.describe_ly:      //房源描述
                intent = new Intent(CompileHouseActivity.this,HousingLightspotActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.submit_tv:   //提交审核
                if (bean == null) {
                    return;
                }
                // Submission is allowed only for a listing that failed audit or is still a draft;
                // for any other status the tap does nothing and shows no message.
                if(Constants.AUDIT_STATUS_TYPE_NOTPASSED.equals(bean.source.getAuditStatus()) || Constants.AUDIT_STATUS_TYPE_DRAFTS.equals(bean.source.getAuditStatus())){
                    submitSourceAudit();
                }

                break;
            case R.id.call_sever:  // 客服
                AppHelper.callPhone();
                break;
            case R.id.sold_out_tv:   //下架源头
                if (bean == null) {
                    return;
                }
                // Only a listing whose audit passed can be taken offline; any other status gets a
                // toast saying it is not listed.
                if(Constants.AUDIT_STATUS_TYPE_PASSED.equals(bean.source.getAuditStatus())){
                    offTheSource();
                }else{
                    ToastUtil.show("未上架，无需下架");
                }

                break;
            case R.id.authentication_ly:
                Intent authenticationIntent = new Intent(CompileHouseActivity.this,LawfulOperationPersonageActivity.class);
                authenticationIntent.putExtra("type", "1");
                authenticationIntent.putExtra("sourceCode", sourceCode);
                startActivity(authenticationIntent);
                break;
            case R.id.preview_tv:
                intent = new Intent(CompileHouseActivity.this,SourceDetailActivity.class);
                intent.putExtra("sourceCode",sourceCode);
                intent.putExtra("type", "0");
                startActivity(intent);

                break;
        }
    }


    //获取源头详情
    private void findStepSourceDetail() {

        // The only request parameter is the listing code, which is encoded with the helper before
        // it is sent. Device, version, phone, request type and user values go alongside it as
        // separate arguments.
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted and logged before the status check, so the
                        // decryption runs even for failed replies.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====",s);
                        if (rbResponse.code == Constants.SUCCESS) {

                            // `initView` runs only after `bean` is assigned, because every line in
                            // it reads `bean.source`.
                            bean = new Gson().fromJson(s, FindStepSourceDetailBean.class);
                            initView();
                        }else{
                            // On a non-success code, `bean` keeps its previous value, so an
                            // earlier load stays usable.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing failures go to the base class handler, with the
                        // picture list as the view it is given.
                        loadError(picRv, throwable);
                    }
                });

    }

    //提交审核
    private void submitSourceAudit() {

        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        api.submitSourceAudit(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====",s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("提交成功");
                            // Closing on success returns to the previous screen; no reload happens
                            // here.
                            finish();
                        }else{
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(picRv, throwable);
                    }
                });

    }


    //下架源头
    private void offTheSource() {

        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        api.offTheSource(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====",s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("下架成功");
                            // Like submission, success ends this screen instead of refreshing it.
                            finish();
                        }else{
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(picRv, throwable);
                    }
                });

    }




    private void initView() {

        // Both the location and position labels show the same text, the detail address followed
        // directly by the house number with no separator.
        locationTv.setText(bean.source.getDetailAddress() + bean.source.getHouseNumber());
        postionTv.setText(bean.source.getDetailAddress() + bean.source.getHouseNumber());
        // The reject reason is set only for a listing that failed audit. For other statuses the
        // label keeps whatever text it already had.
        if(Constants.AUDIT_STATUS_TYPE_NOTPASSED.equals(bean.source.getAuditStatus())){
            rejectReasons.setText(bean.source.getRejectReasons());
        }
        houserName.setText(bean.source.sourceName);
        // Three fixed type codes map to labels that end in a slash; any other or null code gives
        // an empty prefix.
        if ("449700040001".equals(bean.source.sourceType)) {
            sourceType = "农村小院/";
        } else if ("449700040002".equals(bean.source.sourceType)) {
            sourceType = "别墅/";
        } else if ("449700040003".equals(bean.source.sourceType)) {
            sourceType = "住宅公寓/";
        } else {
            sourceType = "";
        }

        String shi;
        String ting;
        String wei;
        String chu;
        String zhuangxi;
        // Each null count becomes the text "0", so the summary always has a number in every slot.
        if (bean.source.roomNum != null) {
            shi = bean.source.roomNum + "";
        } else {
            shi = 0 + "";
        }

        if (bean.source.livingroomNum != null) {
            ting = bean.source.livingroomNum + "";
        } else {
            ting = "0";
        }

        if (bean.source.bathroomNum != null) {
            wei = bean.source.bathroomNum + "";
        } else {
            wei = 0 + "";
        }


        if (bean.source.kitchenNum != null) {
            chu = bean.source.kitchenNum + "";
        } else {
            chu = 0 + "";
        }


        if (bean.source.decorationStyltv != null) {
            zhuangxi = bean.source.decorationStyltv + "";
        } else {
            zhuangxi = 0 + "";
        }




        // Example: a type code giving "别墅/", 3 rooms, 2 living rooms, 1 bathroom, a null kitchen
        // count and decoration value X produce "别墅/3室2厅1卫0厨/X".
        String sourceEdit = sourceType + shi + "室" + ting + "厅" + wei + "卫" + chu + "厨/" + zhuangxi;
        fwzkTv.setText(sourceEdit);
        // The three prices are concatenated as-is, so a null price shows as the text null.
        String moneyText = "平时价:" + bean.source.ordinaryPrice + "元/"+"冬季价:"+bean.source.winterPrice+"元/"+"暑假价:"+ bean.source.summerPrice + "元";
        moneyTv.setText(moneyText);
        describeTv.setText(bean.source.sourceName);
        String mainPic = "";
        String courtyardPic = "";
        String livingroomPic = "";
        String balconyPic = "";
        String studyPic = "";
        String otherPic = "";

        // Every non-null picture except the last gets a trailing "|" so the parts can be split
        // apart later; the last one is appended without a separator.
        if (bean.source.mainPic != null) {
            mainPic = bean.source.mainPic + "|";
        }
        if (bean.source.courtyardCompletePic != null) {
            courtyardPic = bean.source.courtyardCompletePic + "|";
        }
        if (bean.source.livingroomPic != null) {
            livingroomPic = bean.source.livingroomPic + "|";
        }
        if (bean.source.balconyPic != null) {
            balconyPic = bean.source.balconyPic + "|";
        }
        if (bean.source.studyPic != null) {
            studyPic = bean.source.studyPic + "|";
        }
        if (bean.source.otherPic != null) {
            otherPic = bean.source.otherPic;
        }

        // Example: mainPic "a", livingroomPic "b" and the rest null give "a|b|". Splitting that
        // drops the trailing empty piece and leaves two entries.
        urilist = mainPic + courtyardPic + livingroomPic + balconyPic + studyPic + otherPic;
        addPic(urilist,list);
    }

    /**
     * 将以 | 分隔的图片地址倒序加入列表并显示
     */
    public void addPic(final String pic, ArrayList<String> picList) {

        // An empty string skips everything, so the list and adapter from an earlier load stay as
        // they were.
        if (!pic.equals("")) {
            picList.clear();
            // The pipe is escaped because `split` takes a regular expression. For "a|b|c" this
            // gives ["a", "b", "c"].
            String[] sourcePicsAry = pic.split("\\|");
            // Walks the array backwards, so "a|b|c" fills the list as c, b, a and the last picture
            // shows first.
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                String imgurl = sourcePicsAry[i];
                picList.add(imgurl);
            }

            // A new adapter and layout manager are created on every load. When called from
            // `initView`, `list` and `picList` are the same object, so the adapter sees the
            // refilled entries.
            picListAdapter = new PicListAdapter(CompileHouseActivity.this,list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            picListAdapter.setData(picList);
            picRv.setLayoutManager(layoutManager);
            picRv.setAdapter(picListAdapter);
            // Any tap opens the picture viewer with the whole pipe-separated string and a start
            // index of 0.
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(CompileHouseActivity.this, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", pic);
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                }
            });
        }
    }


}
