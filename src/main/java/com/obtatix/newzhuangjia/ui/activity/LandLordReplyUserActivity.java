/*
 * Shows a customer's evaluation of an order so the landlord can read it and post a reply. onCreate
 * reads the user code and the order and source codes, wires the submit button and the picture and
 * video taps, starts the load and builds the adapters. getData fetches the evaluation and decrypts
 * it, and on success stores it in bean and calls initView to fill the header, ratings, tags, video
 * thumbnail and picture grid. saveData posts the landlord's remarks for the order; on success it
 * opens a success screen and closes this one.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.utils.Log;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.LandLordReplyUserBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.PicListAdapter;
import com.obtatix.newzhuangjia.ui.adapter.SearchHotAdapter4;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.CircleImageView;
import com.obtatix.newzhuangjia.widget.FlowTagLayout;
import com.obtatix.newzhuangjia.widget.MyRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LandLordReplyUserActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.et_landlord)
    EditText landlordEt;
    @Bind(R.id.user_head)
    CircleImageView headImg;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.rb_appraise_house)
    MyRatingBar landLordRating;
    @Bind(R.id.ftl_history)
    FlowTagLayout  ftl_history;
    @Bind(R.id.landlord_tv)
    TextView landlordTv;
    @Bind(R.id.housing_img)
    ImageView housingImg;
    @Bind(R.id.housing_name)
    TextView housingName;
    @Bind(R.id.position_rating)
    MyRatingBar positionBar;
    @Bind(R.id.environment_rating)
    MyRatingBar environmentBar;
    @Bind(R.id.mating_rating)
    MyRatingBar matingBar;
    @Bind(R.id.sanitation_rating)
    MyRatingBar sanitationBar;
    @Bind(R.id.ftl_history2)
    FlowTagLayout  ftl_history2;
    @Bind(R.id.pic_rlv)
    RecyclerView pic_rlv;
    @Bind(R.id.housing_tv)
    TextView housingTv;
    @Bind(R.id.iv_video_pic)
    RelativeLayout videoRl;
    @Bind(R.id.video_pic)
    ImageView videoPic;
    /**
     * userCode comes from the local user, and the other two codes come from the launching Intent.
     * The remarks field is filled only when the submit button is tapped.
     */
    private String userCode, sourceCode, orderCode,landlordToCustomerRemarks;
    private SearchHotAdapter4 landlordLabelAdapter,housingLabelAdapter;
    /**
     * landlordLabels holds the landlord tags and housingLabels holds the housing tags. Both are
     * only appended to, so each load must happen once per screen.
     */
    private List<String> landlordLabels=new ArrayList<>();
    private List<String> housingLabels=new ArrayList<>();

    /**
     * The parsed evaluation. It stays null until getData gets a success code, and initView and the
     * tap handlers read it.
     */
    private LandLordReplyUserBean bean;
    private PicListAdapter picListAdapter;
    /**
     * Picture URLs in the order initView adds them, shown by picListAdapter.
     */
    private ArrayList<String> picList = new ArrayList<>();

    /**
     * The base activity inflates this layout, so the bound views exist once super.onCreate
     * returns.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_reply_user;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user an empty string is used, and saveData sends it as the userCode
        // parameter.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Either extra is null when the launching Intent does not supply it. orderCode keys both
        // the load and the save.
        sourceCode = getIntent().getStringExtra("sourceCode");
        orderCode = getIntent().getStringExtra("orderCode");

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });

        // Starting the load before the adapters exist is fine, because observeOn(mainThread) posts
        // the result to the main thread, which cannot run it until onCreate returns. The adapters
        // are therefore built before initView uses them.
        getData();

        landlordLabelAdapter = new SearchHotAdapter4(this,landlordLabels);
        housingLabelAdapter = new SearchHotAdapter4(this,housingLabels);
        ftl_history.setAdapter(landlordLabelAdapter);
        ftl_history2.setAdapter(housingLabelAdapter);

        picListAdapter=new PicListAdapter(mContext,picList);
        // A three-column grid with vertical scrolling turned off on the layout manager, so the
        // picture grid does not scroll by itself.
        pic_rlv.setLayoutManager(new GridLayoutManager(this,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        pic_rlv.setAdapter(picListAdapter);

        videoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is set only after a 1001 response. Until the evaluation has loaded the tap
                // does nothing.
                if (bean == null) return;
                Intent intoVideo = new Intent(LandLordReplyUserActivity.this, VideoActivity.class);
                intoVideo.putExtra("videoUrl",bean.result.getCustomerEvaluate().getCustomerToHousingVideo());
                startActivity(intoVideo);
            }
        });

        // Opens the picture viewer with the raw pipe-separated picture string from the bean, not
        // picList, and a clickPosition of 0.
        picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                Intent intent = new Intent(LandLordReplyUserActivity.this, SeeMorePicAcitivity3.class);
                intent.putExtra("picList",bean.result.getCustomerEvaluate().getCustomerToHousingPic());
                intent.putExtra("clickPosition", 0);
                startActivity(intent);
            }
        });

    }

    /**
     * Requests the evaluation for orderCode. The parameters are encoded by AppHelper, and device
     * id, version name, phone type, request type and App.userCode go as separate arguments. The
     * network call runs on the io scheduler and the result is handled on the main thread.
     */
    private void getData() {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);

        api.landlordEvaluate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted and logged before the code is checked, so
                        // failures are logged too. Only Constants.SUCCESS parses the bean and
                        // fills the screen.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("s==="+s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, LandLordReplyUserBean.class);
                            initView();
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Requires bean to be set and the adapters to exist. Every nested object and string it reads
     * must be non-null, since each is dereferenced or split without a check.
     */
    private void initView() {
        Glide.with(this).load(bean.result.getCustomer().getCustomerPic()).into(headImg);
        userName.setText(bean.result.getCustomer().getCustomerName());
        // The ratings are converted with intValue before they are passed to setStar, and the bars
        // are made non-clickable so the display is read-only.
        landLordRating.setStar(bean.result.getCustomerEvaluate().getCustomerToLandlordWillingness().intValue());
        landLordRating.setClickable(false);
        landlordTv.setText(bean.result.getCustomerEvaluate().getCustomerToLandlordRemarks());

        String customerToLandlordLabels = bean.result.getCustomerEvaluate().getCustomerToLandlordLabels();
        Glide.with(this).load(bean.result.getSource().getMainPic()).into(housingImg);
        housingName.setText(bean.result.getSource().getSourceName());

        // Splits on commas. "a,b" gives two tags, while an empty string gives one empty tag
        // because split returns the whole input when no comma is found.
        String[] labelAry = customerToLandlordLabels.split("\\,");
        for (int j=0;j<labelAry.length;j++) {
            landlordLabels.add(labelAry[j]);
        }

        landlordLabelAdapter.setData(landlordLabels);
        positionBar.setClickable(false);
        environmentBar.setClickable(false);
        matingBar.setClickable(false);
        sanitationBar.setClickable(false);
        positionBar.setStar(bean.result.getCustomerEvaluate().getCustomerToHousingLocation().intValue());
        environmentBar.setStar(bean.result.getCustomerEvaluate().getCustomerToHousingEnvironment().intValue());
        matingBar.setStar(bean.result.getCustomerEvaluate().getCustomerToHousingCorollary().intValue());
        sanitationBar.setStar(bean.result.getCustomerEvaluate().getCustomerToHousingSanitary().intValue());
        housingTv.setText(bean.result.getCustomerEvaluate().getCustomerToHousingRemarks());

        String[] labelArray = bean.result.getCustomerEvaluate().getCustomerToHousingLabels().split("\\,");
        for (int m=0;m<labelArray .length;m++) {
            housingLabels.add(labelArray[m]);
        }

        housingLabelAdapter.setData(housingLabels);

        // An empty or null video URL hides the whole video container. Otherwise a frame is fetched
        // through the URL's snapshot query and loaded into videoPic.
        if(TextUtils.isEmpty(bean.result.getCustomerEvaluate().getCustomerToHousingVideo())){
            videoRl.setVisibility(View.GONE);
        }else{
            // Video thumbnail via OSS snapshot processing
            String igurl =bean.result.getCustomerEvaluate().getCustomerToHousingVideo()+"?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
            Glide.with(this).load(igurl).into(videoPic);
        }

        // Splits on the pipe character, escaped because split takes a regex, and adds the URLs
        // from last to first. For example "a|b|c" becomes [c, b, a].
        String[] sourcePicsAry = bean.result.getCustomerEvaluate().getCustomerToHousingPic().split("\\|");
        for (int i = sourcePicsAry.length - 1; i > -1; i--) {
            picList.add(sourcePicsAry[i]);
        }
        picListAdapter.setData(picList);
    }

    /**
     * Sends the reply, built from the order and source codes, the fixed type "landlordEvaluate",
     * userCode and the current text, which may be empty.
     */
    private void saveData(){

        landlordToCustomerRemarks=landlordEt.getText().toString();

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        param.put("sourceCode", sourceCode);
        param.put("type", "landlordEvaluate");
        param.put("userCode", userCode);
        param.put("landlordToCustomerRemarks",landlordToCustomerRemarks);

        api.saveOrderEvaluate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        android.util.Log.d("customerEvaluate-->",s);
                        // On success it shows a "published" toast and opens the success screen
                        // with a reply-successful title and a thank-you message. finish then
                        // closes this screen so Back does not return to it.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("发表成功");
                            Intent intent = new Intent(LandLordReplyUserActivity.this, ReplyEvaluationSuccessfulActivity.class);
                            intent.putExtra("title","回复评价成功");
                            intent.putExtra("content","感谢您的回复\n" +
                                    "租客将在第一时间收到您的回");
                            startActivity(intent);
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors go to the base class helpers, which clear its dialog, refresh and
                    // load-more state and report the failure through loadError.
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        loadError(recyclerView, throwable);
                    }
                });

    }

}
