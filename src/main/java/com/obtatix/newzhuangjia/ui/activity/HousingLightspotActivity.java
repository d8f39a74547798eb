/*
 * Lets the user edit a resource's name, its feature text and one feature picture, then saves them
 * for the sourceCode passed in the intent. onCreate sets up two character counters and a
 * horizontal tag list. It then starts two independent requests: the tag options, which fill the
 * list, and the resource detail, which fills the fields and the picture through initView. A
 * picture chosen from the dialog is shown at once and uploaded, and the returned URL replaces
 * imgServerUrl. saveData sends both texts with whatever imgServerUrl holds at tap time, while
 * featuresText is shared by the tag clicks and TextWatcher1, which keeps it equal to the feature
 * field.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.javabean.SelectDefineBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.EducationAdapter1;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.CardDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HousingLightspotActivity extends SwipeRefreshBaseActivity{
    @Bind(R.id.et_remarks)
    EditText remarksEt;
    @Bind(R.id.et_remarks_two)
    EditText remarksTwo;
    @Bind(R.id.lable_recycle)
    RecyclerView recyclerView;
    @Bind(R.id.tvnumber)
    TextView numberTv;
    @Bind(R.id.number_tv)
    TextView featuresNumberTv;
    @Bind(R.id.iv_main_pic)
    RelativeLayout iv_main_pic;
    @Bind(R.id.main_pic_gone)
    ImageView main_pic_gone;
    @Bind(R.id.main_pic)
    ImageView mainPicimg;
    private EducationAdapter1 adapter1;
    /**
     * Replaced by the server's list in selectDefine2; the tag click handler reads this field, so
     * its positions match what the adapter shows.
     */
    private List<SelectDefineBean.DefineListDTO> educationList = new ArrayList<>();
    private String sourceCode;
    private String userCode;
    private String sourceName;
    private String type;
    private String sourceFeatures;
    /**
     * Placeholder with an empty path until takeSuccess stores the picked image.
     */
    private TImage mainPic = TImage.of("", TImage.FromType.OTHER);
    private String featuresText = "";
    private String name1 = "";
    private CardDialog cardDialog;
    private String defineName = "";
    private FindStepSourceDetailBean bean;
    /**
     * Picture URL sent as sourceFeaturesPic: empty at start, then the detail's value (possibly
     * null), then the upload's answer.
     */
    private String imgServerUrl = "";



    @Override
    public int providerLayoutId() {
        return R.layout.activity_housing_lightspot;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user the code is an empty string rather than null; it goes into the save
        // parameters and is passed as the user argument of the tag request.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");
        // The watchers are attached before any request answers, so the setText calls in initView
        // also refresh the counters and featuresText.
        remarksEt.addTextChangedListener(new TextWatcher());
        remarksTwo.addTextChangedListener(new TextWatcher1());
        adapter1 = new EducationAdapter1(this, educationList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter1);
        // Each tag click appends "defineName," to the features text, so tags A then B give "A,B,".
        // setText fires TextWatcher1, which writes the same string back into featuresText.
        adapter1.setOnItemClickListener(new EducationAdapter1.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                defineName = educationList.get(position).defineName + ",";
                featuresText = featuresText + defineName;
                remarksTwo.setText(featuresText);
            }
        });
        // The two requests run independently; if the detail answers after a tag click, initView's
        // setText replaces the field and, through TextWatcher1, featuresText, so the clicked tags
        // are lost.
        selectDefine2();
        findStepSourceDetail();
    }

    @OnClick({R.id.finish_back_img, R.id.save_tv,R.id.iv_main_pic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_pic:
                // A new dialog is made on every tap and replaces the field.
                cardDialog = new CardDialog(this);
                cardDialog.show();
                // Item 0 calls takePhoto, item 1 calls takeAlbum(1, false) and item 2 only closes;
                // the dialog is dismissed in each case, and a picked image arrives in takeSuccess.
                cardDialog.setOnBottomItemClickListener((v1, position) -> {
                    switch (position) {
                        case 0:
                            takePhoto();
                            cardDialog.dismiss();
                            break;
                        case 1:
                            takeAlbum(1,false);
                            cardDialog.dismiss();
                            break;
                        case 2:
                            cardDialog.dismiss();
                            break;
                    }
                });
                break;
            case R.id.finish_back_img:
                this.finish();
                break;
            case R.id.save_tv:
                saveData();
                break;
        }
    }

    /**
     * 完善资源特色保存
     */
    private void saveData() {
        // Both texts are read at tap time, so tags appended to the feature field are saved along
        // with the typed text.
        sourceName = remarksEt.getText().toString();
        sourceFeatures = remarksTwo.getText().toString();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userCode", userCode);
        paramsMap.put("step", "sourceDescription");
        paramsMap.put("sourceCode", sourceCode);
        paramsMap.put("sourceName", sourceName);
        paramsMap.put("sourceFeatures", sourceFeatures);
        // Sent as is, even if empty or null, so an upload that has not answered yet leaves the
        // earlier URL in the save.
        paramsMap.put("sourceFeaturesPic", imgServerUrl);
        APIService apiService = new APIFactory().create(APIService.class);
        // The parameter map is packed into one string by AppHelper; device id, version, phone
        // type, request type and App.userCode travel as separate arguments.
        Observable<RBResponse> observable = apiService.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofit(paramsMap), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // The data is decoded before the code check, so it can be logged on failure too.
                String str = AESUtils.desAESCode(rbResponse.data);
                if (rbResponse.code == Constants.SUCCESS) {
                    SaveBean saveBean = new Gson().fromJson(str, SaveBean.class);
                    ToastUtil.show("保存成功！");
                    finish();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
                Log.d("selectSourc====", str);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures go to the base class's loadError with the name field as its view.
                loadError(remarksEt, throwable);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key presses are consumed here; Back closes the screen
        // and other keys have no effect.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * 查询配置数据
     */
    private void selectDefine2() {
        APIService apiService = new APIFactory().create(APIService.class);
        HashMap<String, String> paramsMap = new HashMap<>();
            // The fixed parentCode is the only parameter of the tag request.
            paramsMap.put("parentCode", "44970014");
          Observable<RBResponse> observable = apiService.selectDefine(AppHelper.enCodeParamForRetrofit(paramsMap), App.deviceId, AppHelper.getVersionName(), App.phoneType
                  , App.requestType,userCode);
        // The error handler of this request is empty, so a failed tag request leaves the list
        // empty without a message.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
            if (rbResponse.code == Constants.SUCCESS) {
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("查询配置data数据", "str-->" + str);
                SelectDefineBean selectDefineBean = new Gson().fromJson(str, SelectDefineBean.class);
                // The field is reassigned to the response list, and that same list is handed to
                // setData, so the click handler indexes the list the adapter was given.
                educationList = selectDefineBean.defineList;
                adapter1.setData(educationList);
            } else {
                ToastUtil.show(rbResponse.msg);
            }
        }, throwable -> {
        });
    }


    /**
     * 查询资源详情
     */
    private void findStepSourceDetail() {
        // The detail request encodes an Object-valued map with enCodeParamForRetrofitObject; only
        // sourceCode is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sourceCode",sourceCode);
        APIService apiService = new APIFactory().create(APIService.class);
        Observable<RBResponse> observable = apiService.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(map), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("findSourcePrice====", str);
                if (rbResponse.code == Constants.SUCCESS) {
                    // bean is set before initView, which reads bean.source for the two texts and
                    // the picture URL.
                    bean = new Gson().fromJson(str, FindStepSourceDetailBean.class);
                    initView();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadError(remarksEt, throwable);
            }
        });
    }

    /**
     * 初始赋值
     */
    private void initView() {
        // setText fires both watchers, so the counters update and featuresText becomes the
        // server's feature text.
        remarksEt.setText(bean.source.sourceName);
        remarksTwo.setText(bean.source.sourceFeatures);
        // This URL is what saveData sends unless a later upload replaces it.
        imgServerUrl = bean.source.sourceFeaturesPic;
        // Only a non-null URL swaps the placeholder for the loaded picture; an empty string also
        // passes this test.
        if (imgServerUrl != null) {
            mainPicimg.setVisibility(View.VISIBLE);
            main_pic_gone.setVisibility(View.GONE);
            Glide.with(this).load(imgServerUrl).into(mainPicimg);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The local compressed file is shown at once and the same file is uploaded; imgServerUrl
        // changes only when the upload answers with success.
        mainPic = result.getImage();
        mainPicimg.setVisibility(View.VISIBLE);
        main_pic_gone.setVisibility(View.GONE);
        Glide.with(this).load(mainPic.getCompressPath()).into(mainPicimg);
        uploadFile(new File(result.getImage().getCompressPath()));
    }


    private void uploadFile(File file) {
        // Progress is shown here and dismissed in the upload's success and error callbacks.
        showProgress();
        // With no stored user the login screen is shown and nothing is uploaded.
        if (SPUitl.getLocalUser() == null) {
            AppHelper.showLogin(this);
            return;
        } else {
            APIService apiService = new APIFactory().create(APIService.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("sourceCode", sourceCode);
        // Text parts carry the device id, the app version and the encoded sourceCode under the
        // names deviceToken, version and data.
        RequestBody deviceToken = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
        RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(params));
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("deviceToken", deviceToken);
        requestBodyMap.put("data", requestBody);
        requestBodyMap.put("version", version);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // If the key is written into a form-data header as name="key", its quotes make the part
        // name file with filename avatar.png, whatever the local file is called.
        requestBodyMap.put("file\"; filename=\"avatar.png", body);
        // The subscription is registered with the base activity through addSubscription.
        Subscription s = apiService.saveFile(requestBodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    String str = AESUtils.desAESCode(rbResponse.data);
                    Log.d("paizhao数据", "str-->" + str);
                    if (rbResponse.code == Constants.SUCCESS) {
                        try {
                             // Only the imgServerUrl key of the decoded JSON is read; a parse
                             // failure leaves the previous URL in place.
                             imgServerUrl = new JSONObject(str).getString("imgServerUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    dismiss();
                    // On failure the local picture stays on screen while imgServerUrl keeps its
                    // earlier value.
                    loadError(mainPicimg, throwable);
                });
        addSubscription(s);
    }
}
    /**
     * Shows 50 minus the length as remaining characters and mirrors the text into featuresText. This is
     * why tag clicks append to the typed text. The count is not clamped: 53 characters shows -3.
     */
    class TextWatcher1 implements android.text.TextWatcher {
        private TextView view;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = s.length();
            num = 50 - num;
            featuresNumberTv.setText(num + "");
            featuresText =s.toString();
        }
    }
    /**
     * Counts down from 50 for the name field, so a 12-character name shows 38; unlike TextWatcher1
     * it changes no other state, and the count can go below zero.
     */
    class TextWatcher implements android.text.TextWatcher {
        private TextView view;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = s.length();
            num = 50 - num;
            numberTv.setText(num + "");
        }
    }
}
