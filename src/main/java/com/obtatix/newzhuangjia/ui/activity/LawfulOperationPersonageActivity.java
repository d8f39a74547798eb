/*
 * Lets the user attach proof for the record named by the sourceCode intent extra: the holder type
 * (a person who must pass real-name verification, or a company with name, credit code and license
 * photo), a document type, a grid of document photos, a province and city, and a contact name and
 * phone. onCreate fetches the saved step from the server, and initView fills the form from it.
 * Dialogs then change shared fields such as typeId, sourcePapers, provinceCode and cityCodeNo.
 * Photos come back through takeSuccess and are uploaded at once. saveData validates the form and
 * posts everything as the "certification" step. A MessageEvent from the default bus records the
 * verification result that saveData checks.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.AddressEntity;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.javabean.UpFileBean;
import com.obtatix.newzhuangjia.listener.OnItemClickListener;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.adapter.PublishOptionalAdapter;
import com.obtatix.newzhuangjia.ui.adapter.SelectAreaAdapter;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.CardDialog;
import com.obtatix.newzhuangjia.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Helpers that are called here but not declared here, such as takePhoto, takeAlbum, showProgress,
 * dismiss, loadError and addSubscription, are inherited from SwipeRefreshBaseActivity or its
 * parents.
 */
public class LawfulOperationPersonageActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.card_type)
    TextView cardType;
    @Bind(R.id.agree_to_certification)
    TextView agree_to_certification;
    @Bind(R.id.card_type_tv)
    TextView cardTypeTv;
    @Bind(R.id.chenge_area)
    TextView changeArea;
    @Bind(R.id.type_ly)
    LinearLayout typeLy;
    @Bind(R.id.rv_one)
    RecyclerView rv_one;
    @Bind(R.id.unit_ly)
    LinearLayout unitLy;
    @Bind(R.id.unit_input_ly)
    LinearLayout unitInputTypeLy;
    @Bind(R.id.company_name)
    EditText companyEt;
    @Bind(R.id.social_credit_code)
    EditText socialCreditCodeEt;
    @Bind(R.id.main_pic_gone1)
    TextView main_pic_gone1;
    @Bind(R.id.main_pic1)
    ImageView mainPic1;
    @Bind(R.id.authentication_ly)
    LinearLayout authenticationLy;
    @Bind(R.id.person_ly)
    LinearLayout personLy;
    @Bind(R.id.face_ly)
    LinearLayout faceLy;
    @Bind(R.id.landlord_name_et)
    EditText landlordNameEt;
    @Bind(R.id.landlord_phone_et)
    EditText landlordPhoneEt;
    /**
     * Holds the last license picture taken. uploadFile("mainPic") reads its original path, and a
     * path that starts with "http" is not sent again.
     */
    private TImage mainPic = TImage.of("", TImage.FromType.OTHER);
    String mainShowPic = "";
    String showPic = "";
    /**
     * Tells takeSuccess where a picked image goes: 1 means the license photo, 2 means the document
     * grid. Callers set it just before showCardDialog. The start value 0 also sends the image to
     * the license upload, but without a preview.
     */
    private int showType;
    private String userName;
    private String userPhone;
    private String sourceName;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_lawful_operation_personage;
    }
    private String userCode;
    /**
     * "0" means a personal holder, checked through authResult; "1" means a company, checked
     * through the company fields. initView sets it from server data, the holder type dialog
     * changes it, and saveData branches on it.
     */
    private String typeId = "0";
    /**
     * initView and saveData count the holder as verified only when this is exactly "true". The
     * value comes from the server in initView or from a MessageEvent.
     */
    private String authResult = "";
    private String provinceCode = "";
    private String provinceName = "";
    private String cityCode = "";
    private String cityName = "";
    /**
     * The document type code sent in sourceAttestation. initView sets it from the server, and
     * showDialogWindow sets it from the user's choice.
     */
    private String sourcePapers = "";
    private boolean isAttestation = false;
    private String selectCode1;
    private String selectCode2;
    /**
     * addressData is the list from the latest area request. mDataBase keeps the top-level list,
     * fetched with parentCode "0", so the picker can return to that level without a new request.
     */
    private ArrayList<AddressEntity.ListBean> addressData = new ArrayList<>();
    private ArrayList<AddressEntity.ListBean> mDataBase = new ArrayList<>();
    private String location = "";
    private String cityCodeNo;
    private String provinceCodeNo;
    private String districtName = "";
    private String townName = "";
    private String provincetype = "0";
    private String locationCityName;
    private String locationCityCode;
    private String titleStr = "";
    private FindStepSourceDetailBean bean;
    /**
     * Level of the address picker: 0 while choosing a province, 1 while choosing a city, 2 once
     * both are chosen. findAreaByParentCode also reads it when a reply arrives.
     */
    private int selectPos;
    private String parentCode;
    private UpFileBean upFileBean;
    private String detailAddress;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_area1;
    private TextView tv_area2;
    private RelativeLayout rl_area1;
    private RelativeLayout rl_area2;
    private View line1;
    private View line2;
    private TextView tv_submit;
    private SelectAreaAdapter saAdapter;
    private FindStepSourceDetailBean.SourceDTO.SourceAttestationDTO sourceAttestation;
    private FindStepSourceDetailBean.SourceDTO.UserAptitudeDTO userAptitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives events only while
        // this activity exists.
        EventBus.getDefault().register(this);
        // With no stored user, the user code, name and phone fall back to empty strings instead of
        // null, so setText and the request map still get a value.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
            userName = "";
            userPhone = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            userName = SPUitl.getLocalUser().getUser().getUserName();
            userPhone = SPUitl.getLocalUser().getUser().getPhone();
        }
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");
        // These prefills show at once. initView later replaces them with the server's linkMan and
        // phone whenever those are not empty.
        landlordNameEt.setText(userName);
        landlordPhoneEt.setText(userPhone);
        // The form is filled only if this request succeeds. Until then initView has not run, bean
        // is null, and the photo grid has no adapter.
        findStepSourceDetail();
    }

    private void findStepSourceDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        // The parameters are encoded by AppHelper and sent along with the device, version and
        // request-type values. The data field of the reply is AES-encrypted and is decrypted
        // before use.
        Subscription subscription = api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType,
                        App.requestType,
                        App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted before the code check, so the text is logged in
                        // both cases. Only a success code is parsed into bean and shown. Any other
                        // code shows the server message as a toast.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, FindStepSourceDetailBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(rv_one, throwable);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Needs bean.source to be non-null. It builds the photo grid, chooses which form blocks are
     * visible, and sets typeId, authResult, sourcePapers and the address fields that saveData
     * later sends.
     */
    private void initView() {
        if(bean.source.sourceAttestation != null) {
            changeArea.setText(bean.source.getProvinceName() + bean.source.getCityName());
            cardTypeTv.setText(bean.source.sourceAttestation.getSourcePapersStr());
            // The server sends the document photos as one "|"-joined list of URLs, which addPic
            // expands into grid entries below.
            sourcePaperPic = bean.source.sourceAttestation.getSourcePaperPic();
        }
        isAttestation = bean.source.isAttestation;
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        // mOnePic starts empty, so on the first call this adds the add entry at index 0. addPic
        // then appends the server photos after it.
        if (mOnePic.size() != 9) {
            mOnePic.add(timage);
        }
        // Three columns, with vertical scrolling turned off in the grid's own layout manager.
        rv_one.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if(sourcePaperPic != null) {
            addPic(sourcePaperPic, mOnePic);
        }
        oneAdapter = new PublishOptionalAdapter(mOnePic);
        rv_one.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType = 2;
                // The count passed on to the album picker is 11 minus the grid size. With only the
                // add entry (size 1) it is 10. With the add entry and four photos (size 5) it is
                // 6.
                showCardDialog(10 - mOnePic.size() + 1);
            }
        });
        // With no saved aptitude, isAttestation picks the form: if it is false, the holder type
        // chooser and personal blocks show; if it is true, the company form is forced with typeId
        // "1". With a saved aptitude, its papersType decides. The code that saveData sends for a
        // personal holder keeps typeId "0" and takes authResult from the server, and any other
        // code gives the company form.
        if (bean.source.userAptitude == null) {
            if(!isAttestation) {
                authenticationLy.setVisibility(View.VISIBLE);
                typeLy.setVisibility(View.VISIBLE);
                faceLy.setVisibility(View.VISIBLE);
                unitLy.setVisibility(View.GONE);
            } else {
                typeId = "1";
                typeLy.setVisibility(View.GONE);
                faceLy.setVisibility(View.GONE);
                unitInputTypeLy.setVisibility(View.VISIBLE);
                unitLy.setVisibility(View.VISIBLE);
            }
        } else {
            typeLy.setVisibility(View.GONE);
            faceLy.setVisibility(View.GONE);
            if ("449700020001".equals(bean.source.userAptitude.papersType)) {
                authResult = bean.source.userAptitude.getAuthResult();
                unitInputTypeLy.setVisibility(View.GONE);
                unitLy.setVisibility(View.GONE);
                typeId = "0";
            } else {
                typeId = "1";
                unitLy.setVisibility(View.VISIBLE);
                unitInputTypeLy.setVisibility(View.VISIBLE);
            }
        }
        // The company name, credit code and license photo are filled whenever an aptitude exists,
        // even in the personal branch where their blocks are hidden.
        if (bean.source.getUserAptitude() != null) {
            companyEt.setText(bean.source.userAptitude.getCompanyName());
            socialCreditCodeEt.setText(bean.source.userAptitude.getSocialCreditCode());
            mainPic1.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.source.userAptitude.getBusinessLicensePic()).into(mainPic1);
        }
        // This runs after authResult may have been set from the server, so a verified personal
        // holder does not see the verification block. In the company branches authResult stays
        // empty, so the block is shown.
        if ("true".equals(authResult)) {
            authenticationLy.setVisibility(View.GONE);
        } else {
            authenticationLy.setVisibility(View.VISIBLE);
        }
        if(bean.source.sourceAttestation != null) {
            sourcePapers = bean.source.sourceAttestation.getSourcePapers();
            // These five codes and labels are the same pairs that showDialogWindow sets. A code
            // not listed here keeps the label from getSourcePapersStr that was set at the top of
            // this method.
            if ("449700120001".equals(bean.source.sourceAttestation.getSourcePapers())) {
                cardTypeTv.setText("土地证/房产证");
            } else if ("449700120002".equals(bean.source.sourceAttestation.getSourcePapers())) {
                cardTypeTv.setText("翻建手续");
            } else if ("449700120003".equals(bean.source.sourceAttestation.getSourcePapers())) {
                cardTypeTv.setText("大队证明/居委会证明");
            } else if ("449700120004".equals(bean.source.sourceAttestation.getSourcePapers())) {
                cardTypeTv.setText("合同证明");
            } else if ("449700120005".equals(bean.source.sourceAttestation.getSourcePapers())) {
                cardTypeTv.setText("法院判决");
            }
        }
        // These start from the server record. The address picker overwrites them, and saveData
        // sends whichever values are current.
        provinceName = bean.source.getProvinceName();
        provinceCode = bean.source.getProvinceCode();
        if(TextUtils.isEmpty(bean.source.getLinkMan())) {
            landlordNameEt.setText(userName);
        } else {
            landlordNameEt.setText(bean.source.getLinkMan());
        }
        if(TextUtils.isEmpty(bean.source.getPhone())) {
            landlordPhoneEt.setText(userPhone);
        } else {
            landlordPhoneEt.setText(bean.source.getPhone());
        }
        cityName = bean.source.getCityName();
        // saveData sends cityCodeNo, not cityCode, as the city code, so this is the field that
        // carries the server's city into the save.
        cityCodeNo = bean.source.getCityCode();
        changeArea.setText(provinceName + cityName);
    }

    /**
     * Any MessageEvent posted to the default bus sets authResult to its message and changes the
     * button label. saveData treats the holder as verified only when that message is "true".
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 定义在主线程中
    public void onEvent(MessageEvent messageEvent) throws JSONException {
        String data = messageEvent.getMessage();
        authResult = data;
        agree_to_certification.setText("认证通过");
    }

    /**
     * One handler for every click the binder sends here, chosen by view id.
     */
    @OnClick({R.id.agree_to_certification, R.id.chenge_area, R.id.finish_back_img, R.id.save_tv, R.id.type_ly,
            R.id.card_type_tv, R.id.iv_main_pic1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_pic1:
                showType = 1;
                // The license photo is picked one at a time, with showType 1 so takeSuccess
                // previews it and uploads it as mainPic.
                showCardDialog(1);
                break;
            case R.id.card_type_tv:
                showDialogWindow();
                break;
            case R.id.agree_to_certification:
                startActivity(new Intent(this, AuthenticationActivity.class));
                break;
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.save_tv:
                saveData();
                break;
            case R.id.chenge_area:
                showChooseAddressDialog();
                break;
            case R.id.type_ly:
                showDialogWindow1();
                break;
            default:
                break;
        }
    }

    /**
     * Validates by typeId and then posts the certification step. Nothing is sent if validation
     * fails. On a success code the user is taken to ResultActivity and this screen closes.
     */
    private void saveData() {
        // Rebuilt from the grid on each save, keeping only the uploaded ("http") paths; local files
        // whose upload failed are not sent. Example: "http://a", "", "http://b" give
        // "http://a|http://b|", which is trimmed to "http://a|http://b".
        sourcePaperPic = "";
        if(mOnePic != null) {
            for(int i = 0; i < mOnePic.size(); i++) {
                if(!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath()) && mOnePic.get(i).getOriginalPath().startsWith("http")) {
                    sourcePaperPic = sourcePaperPic + mOnePic.get(i).getOriginalPath() + "|";
                }
            }
        }
        if(!TextUtils.isEmpty(sourcePaperPic) && sourcePaperPic.endsWith("|")) {
            sourcePaperPic = sourcePaperPic.substring(0, sourcePaperPic.length() - 1);
        }
        // The contact fields are sent as typed, with no check for empty values.
        landlordName = landlordNameEt.getText().toString();
        landlordPhone = landlordPhoneEt.getText().toString();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("step", "certification");
        param.put("sourceCode", sourceCode);
        param.put("linkMan", landlordName);
        param.put("phone", landlordPhone);
        // Both DTOs are built fresh on every save, so the request carries only values held in this
        // activity's fields, not the fetched bean itself.
        userAptitude = new FindStepSourceDetailBean.SourceDTO.UserAptitudeDTO();
        sourceAttestation = new FindStepSourceDetailBean.SourceDTO.SourceAttestationDTO();
        if ("0".equals(typeId)) {
            // A personal holder must be verified. If authResult is not exactly "true", a toast
            // asks for real-name verification first and the save stops before any request is made.
            if (!"true".equals(authResult)) {
                ToastUtil.show("请先实名认证");
                return;
            }
            userAptitude.setPapersType("449700020001");
            userAptitude.setAuthResult(authResult);
        } else {
            String companyName = companyEt.getText().toString();
            String socialCreditCode = socialCreditCodeEt.getText().toString();
            if (TextUtils.isEmpty(companyName)) {
                ToastUtil.show("公司名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(socialCreditCode)) {
                ToastUtil.show("社会信用代码不能为空");
                return;
            }
            param.put(" papersType", "449700020002");
            // imgServerUrl is set only by a successful "mainPic" upload in uploadFile, and it is
            // sent here as the business license picture.
            userAptitude.setBusinessLicensePic(imgServerUrl);
            userAptitude.setPapersType("449700020002");
            userAptitude.setCompanyName(companyName);
            userAptitude.setSocialCreditCode(socialCreditCode);
        }
        // The document type comes from initView or the type dialog. The province and city come
        // from initView or the address picker.
        sourceAttestation.setSourcePapers(sourcePapers);
        sourceAttestation.setSourcePaperPic(sourcePaperPic);
        sourceAttestation.setProvinceCode(provinceCode);
        sourceAttestation.setProvinceName(provinceName);
        sourceAttestation.setCityCode(cityCodeNo);
        sourceAttestation.setCityName(cityName);
        param.put("userAptitude", userAptitude);
        param.put("sourceAttestation", sourceAttestation);
        APIService api = new APIFactory().create(APIService.class);
        Subscription subscription = api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofitObject(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType,
                        App.requestType,
                        App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // On a success code the next screen opens and this one finishes. On any
                        // other code the server message is shown and the form stays open for
                        // another try.
                        if (rbResponse.code == Constants.SUCCESS) {
                            SaveBean bean = new Gson().fromJson(s, SaveBean.class);
                            ToastUtil.show("保存成功！");
                            Intent intent = new Intent(LawfulOperationPersonageActivity.this, ResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                        Log.d("selectSourc====", s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(rv_one, throwable);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Returning true for every key means no key event reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Bottom menu: position 0 opens the camera, 1 opens the album (passing num on when it is not
     * null), and 2 cancels. Every choice closes the menu. The image comes back through
     * takeSuccess, which reads the showType the caller set.
     */
    private void showCardDialog(Integer num) {
        cardDialog = new CardDialog(this);
        cardDialog.show();
        cardDialog.setOnBottomItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1:
                    if(num != null) {
                        takeAlbum(num, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2:
                    cardDialog.dismiss();
                    break;
            }
        });
    }

    private TextView tv4;
    private TextView tv5;
    private RelativeLayout iv_close;

    /**
     * Document type chooser. The dialog is built once and reused, while its listeners are set
     * again on each call. Each option stores its code in sourcePapers and its label in cardTypeTv,
     * using the same pairs that initView maps.
     */
    private void showDialogWindow() {
        if (mChooseDialog1 == null) {
            mChooseDialog1 = new MyDialog(this, R.layout.dialog_card_type, Gravity.CENTER, true);
            iv_close = (RelativeLayout) mChooseDialog1.findViewById(R.id.finish_back_img);
            tv1 = (TextView) mChooseDialog1.findViewById(R.id.one_tv);
            tv2 = (TextView) mChooseDialog1.findViewById(R.id.two_tv);
            tv3 = (TextView) mChooseDialog1.findView(R.id.three_tv);
            tv4 = (TextView) mChooseDialog1.findView(R.id.four_tv);
            tv5 = (TextView) mChooseDialog1.findView(R.id.five_tv);
        }
        // The window fills the screen but sits at the bottom with a slide animation, and a touch
        // outside closes it.
        mChooseDialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog1.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourcePapers = "449700120001";
                cardTypeTv.setText("土地证/房产证");
                cardTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog1.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourcePapers = "449700120002";
                cardTypeTv.setText("翻建手续");
                cardTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog1.dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourcePapers = "449700120003";
                cardTypeTv.setText("大队证明/居委会证明");
                cardTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog1.dismiss();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourcePapers = "449700120004";
                cardTypeTv.setText("合同证明");
                cardTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog1.dismiss();
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourcePapers = "449700120005";
                cardTypeTv.setText("法院判决");
                cardTypeTv.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog1.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog1.dismiss();
            }
        });
        mChooseDialog1.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog1.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog1.setCanceledOnTouchOutside(true);
        mChooseDialog1.show();
    }

    /**
     * Holder type chooser. The ID card option sets typeId "0" and shows the face block. The
     * business license option sets "1" and shows both company blocks. saveData validates according
     * to this choice.
     */
    private void showDialogWindow1() {
        if (mChooseDialog2 == null) {
            mChooseDialog2 = new MyDialog(this, R.layout.dialog_unit_type, Gravity.CENTER, true);
            cardTv = (TextView) mChooseDialog2.findViewById(R.id.card_tv);
            unitTv = (TextView) mChooseDialog2.findViewById(R.id.unit_tv);
        }
        mChooseDialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        cardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cardType.setText("身份证");
                typeId = "0";
                faceLy.setVisibility(View.VISIBLE);
                unitLy.setVisibility(View.GONE);
                unitInputTypeLy.setVisibility(View.GONE);
                mChooseDialog2.dismiss();
            }
        });
        unitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardType.setText("营业执照");
                faceLy.setVisibility(View.GONE);
                unitLy.setVisibility(View.VISIBLE);
                unitInputTypeLy.setVisibility(View.VISIBLE);
                typeId = "1";
                mChooseDialog2.dismiss();
            }
        });
        mChooseDialog2.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog2.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog2.setCanceledOnTouchOutside(true);
        mChooseDialog2.show();
    }

    /**
     * super runs first, then showType routes the result. Types 0 and 1 replace mainPic and upload
     * it as the license, and type 1 also previews it. Type 2 inserts the new pictures at the front
     * of the grid and uploads the grid.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType) {
            case 0:
                mainPic = result.getImage();
                mainShowPic = mainPic.getCompressPath();
                uploadFile("mainPic");
                break;
            case 1:
                mainPic = result.getImage();
                mainPic1.setVisibility(View.VISIBLE);
                main_pic_gone1.setVisibility(View.GONE);
                Glide.with(this).load(mainPic.getCompressPath()).into(mainPic1);
                showPic = mainPic.getCompressPath();
                uploadFile("mainPic");
                break;
            case 2:
                // New images go in front of every existing entry. If the list reaches 10 entries,
                // the last one is removed. For example, the add entry plus five photos is 6, four
                // new images make 10, and dropping the last leaves 9.
                mOnePic.addAll(0, result.getImages());
                if (mOnePic.size() == 10) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                uploadFile("sourcePaperPic");
                break;
        }
    }

    /**
     * Sends one multipart request with the device token, the version and an encoded empty
     * parameter map, plus file parts. For "mainPic" the part is the local license photo, and for
     * "sourcePaperPic" it is each grid entry with a local path. Grid entries already on the server
     * (paths starting with "http") are not sent again; they are collected into sourcePaperPic so
     * the grid can be rebuilt after the reply. With no stored user it opens the login instead and
     * sends nothing.
     */
    private void uploadFile(String picType) {
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"),
                    AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"),
                    AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            map.put("deviceToken", deviceId);
            map.put("data", data);
            map.put("version", version);
            if ("mainPic".equals(picType)) {
                if (!TextUtils.isEmpty(mainPic.getOriginalPath())) {
                    if (!mainPic.getOriginalPath().startsWith("http")) {
                        RequestBody fileBody1 = RequestBody.create(MediaType.parse("image/*"),
                                new File(mainPic.getOriginalPath()));
                        // The quotes inside the key add a filename to the part's name, so the part
                        // is sent as a file named main.png.
                        map.put("file\"; filename=\"" + "main.png", fileBody1);
                    }
                }
            } else if ("sourcePaperPic".equals(picType)) {
                if(mOnePic != null) {
                    sourcePaperPic = "";
                    for (int i = 0; i < mOnePic.size(); i++) {
                        if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                            if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                                RequestBody fileBody2 = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                                // The grid index keeps the keys distinct, so several local files
                                // can share one map without replacing each other.
                                map.put("file\"; filename=\"" + i + ".png", fileBody2);
                            } else {
                                // Each kept URL ends with "|", so appending the returned URL later
                                // gives a well-formed list. For example, "u1|u2|" plus "u3" gives
                                // "u1|u2|u3".
                                sourcePaperPic = sourcePaperPic + mOnePic.get(i).getOriginalPath() + "|";
                            }
                        }
                    }
                }
            }

            Subscription s = api.saveFile(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                                dismiss();
                                String str = AESUtils.desAESCode(rbResponse.data);
                                Log.d("paizhao数据", "str-->" + picType);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    upFileBean = new Gson().fromJson(str, UpFileBean.class);
                                    // The grid is rebuilt from the URL string: the add entry, then
                                    // the kept URLs plus the returned imgServerUrl, read back by
                                    // addPic in reverse order.
                                    if("sourcePaperPic".equals(picType)) {
                                        mOnePic.clear();
                                        // the "add" entry comes first again, as initView puts it
                                        mOnePic.add(TImage.of("", TImage.FromType.OTHER));
                                        sourcePaperPic = sourcePaperPic + upFileBean.imgServerUrl;
                                        addPic(sourcePaperPic, mOnePic);
                                        oneAdapter.setData(mOnePic);
                                    } else {
                                        // For the license only the returned URL is kept, and
                                        // saveData sends it as the business license picture.
                                        imgServerUrl = upFileBean.imgServerUrl;
                                    }
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            },
                            throwable -> {
                                // A failed upload hides the progress indicator and reports the
                                // error. The grid keeps its local entries.
                                dismiss();
                                loadError(rv_one, throwable);
                            });
            addSubscription(s);
        }
    }
    /**
     * Splits a "|"-joined URL list and appends one entry per URL, last URL first. Java's split
     * drops trailing empty strings, so "a|b|" yields a and b and appends b, then a. An empty
     * string adds nothing, and a null pic throws from equals.
     */
    public void addPic(String pic, ArrayList<TImage> picList) {
        if (!pic.equals("")) {
            String[] sourcePicsAry = pic.split("\\|");
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                TImage timage = TImage.of("", TImage.FromType.OTHER);
                timage.setOriginalPath(sourcePicsAry[i]);
                picList.add(timage);
            }
        }
    }

    /**
     * Two-level province and city picker that writes its result into provinceName, provinceCode,
     * cityName, cityCodeNo and the changeArea label. The dialog and its views are created once and
     * reused. Each opening resets the tabs and listeners, and the list is filled by
     * findAreaByParentCode.
     */
    private void showChooseAddressDialog() {
        if (mChooseDialog == null) {
            mChooseDialog = new MyDialog(this, R.layout.dialog_choose_city, Gravity.CENTER, true);
            tv_submit = (TextView) mChooseDialog.findViewById(R.id.tv_affirm);
            iv_back = (ImageView) mChooseDialog.findViewById(R.id.iv_back);
            tv_title = (TextView) mChooseDialog.findViewById(R.id.tv_title);
            rl_area1 = (RelativeLayout) mChooseDialog.findViewById(R.id.rl_area1);
            rl_area2 = (RelativeLayout) mChooseDialog.findViewById(R.id.rl_area2);
            tv_area1 = (TextView) mChooseDialog.findViewById(R.id.tv_area1);
            tv_area2 = (TextView) mChooseDialog.findViewById(R.id.tv_area2);
            line1 = mChooseDialog.findViewById(R.id.view_line1);
            line2 = mChooseDialog.findViewById(R.id.view_line2);
        }
        // Every opening starts at the province level and fetches the top-level list again with
        // parentCode "0".
        selectPos = 0;
        mChooseDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = (RecyclerView) mChooseDialog.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tv_title.setText("位置选择");
        tv_area1.setText("请选择");
        tv_area1.setTextColor(getResources().getColor(R.color.color_191636));
        line2.setVisibility(View.VISIBLE);
        tv_area2.setText("请选择");
        tv_area2.setTextColor(getResources().getColor(R.color.color_191636));
        rl_area2.setVisibility(View.INVISIBLE);
        // The dialog, and with it the RecyclerView, is kept between openings, so the adapter is
        // attached only the first time. Later openings reset it to the saved province list until
        // the new reply arrives.
        if (saAdapter == null) {
            saAdapter = new SelectAreaAdapter(this, addressData);
            recyclerView.setAdapter(saAdapter);
        } else {
            saAdapter.setData(mDataBase);
        }
        parentCode = "0";
        findAreaByParentCode(parentCode);
        saAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Picking a province records its name and code and clears the city. selectPos
                // becomes 1 before the fetch, so the reply fills addressData only and mDataBase
                // keeps the province list.
                if (selectPos == 0) {
                    selectCode1 = "0";
                    parentCode = mDataBase.get(position).getCode();
                    provinceName = mDataBase.get(position).getName();
                    cityName = "";
                    cityCodeNo = "";
                    districtName = "";
                    townName = "";
                    provinceCode = parentCode;
                    selectPos = 1;
                    provincetype = "0";
                    tv_area1.setText(mDataBase.get(position).getName());
                    tv_area1.setTextColor(getResources().getColor(R.color.black));
                    line1.setVisibility(View.GONE);
                    rl_area2.setVisibility(View.VISIBLE);
                    findAreaByParentCode(parentCode);
                } else if (selectPos == 1) {
                    // selectCode2 keeps the chosen province code, so tapping the second tab can
                    // fetch that province's cities again.
                    selectCode2 = parentCode;
                    parentCode = addressData.get(position).getCode();
                    cityName = addressData.get(position).getName();
                    districtName = "";
                    townName = "";
                    cityCodeNo = parentCode;
                    provincetype = "1";
                    selectPos = 2;
                    tv_area2.setText(addressData.get(position).getName());
                    tv_area2.setTextColor(getResources().getColor(R.color.black));
                    line2.setVisibility(View.GONE);
                    // Municipalities are shown without the province prefix
                    if ("北京市".equals(provinceName) || "天津市".equals(provinceName)
                            || "上海市".equals(provinceName) || "重庆市".equals(provinceName)) {
                        // District and town were just set to empty, so after the spaces are
                        // removed only province and city remain. A province P and city C give "P C
                        // " and then "PC". For the four names listed above, only C is kept.
                        locationStr = cityName + " " + districtName + " " + townName;
                        titleStr = districtName + townName;
                        detailAddress = cityName + districtName + townName;
                    } else {
                        locationStr = provinceName + " " + cityName + " " + districtName + " " + townName;
                        titleStr = districtName + townName;
                        detailAddress = provinceName + cityName + districtName + townName;
                    }
                    location = locationStr.replace(" ", "");
                    changeArea.setText(location);
                    changeArea.setTextColor(getResources().getColor(R.color.color_191636));
                    locationCityName = location;
                    locationCityCode = cityCodeNo;
                    sourceName = location;
                    mChooseDialog.dismiss();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog.dismiss();
            }
        });
        rl_area1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the first tab after a choice returns to the province level from the
                // saved mDataBase, without a request. Both tabs go back to the prompt text.
                if (!tv_area1.getText().toString().equals("请选择")) {
                    selectPos = 0;
                    parentCode = selectCode1;
                    saAdapter.setData(mDataBase);
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    tv_area1.setText("请选择");
                    tv_area1.setTextColor(getResources().getColor(R.color.color_FF6A00));
                    tv_area2.setText("请选择");
                    tv_area2.setTextColor(getResources().getColor(R.color.color_FF6A00));
                    rl_area2.setVisibility(View.INVISIBLE);
                }
            }
        });
        rl_area2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the second tab after a choice fetches the cities of the chosen province
                // again and reopens the city level.
                if (!tv_area2.getText().toString().equals("请选择")) {
                    selectPos = 1;
                    parentCode = selectCode2;
                    findAreaByParentCode(parentCode);
                    line2.setVisibility(View.VISIBLE);
                    tv_area2.setText("请选择");
                    tv_area2.setTextColor(getResources().getColor(R.color.color_FF6A00));
                }
            }
        });
        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.show();
    }

    /**
     * Fetches the child areas of parentCode, sending App.province as locationName, and shows them
     * in the picker. selectPos is read when the reply arrives, so a reply at level 0 also becomes
     * the saved province list mDataBase. A failure only hides the progress indicator.
     */
    private void findAreaByParentCode(String parentCode) {
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", parentCode);
        param.put("locationName", App.province);
        Subscription subscription = api.findAreaByParentCode(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, "userCode")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                            dismiss();
                            if (rbResponse.code == Constants.SUCCESS) {
                                AESUtils.desAESCode(rbResponse.data);
                                AddressEntity aEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddressEntity.class);
                                addressData = (ArrayList<AddressEntity.ListBean>) aEntity.getList();
                                if (selectPos == 0) {
                                    LogUtils.i("base数据==");
                                    mDataBase = addressData;
                                }
                                saAdapter.setData(addressData);
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        },
                        throwable -> {
                            dismiss();
                        });
        addSubscription(subscription);
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so the bus keeps no reference to
     * a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private String locationStr;
    private TextView unitTv;
    private TextView cardTv;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    PublishOptionalAdapter oneAdapter;
    /**
     * The grid entries, including one add entry with no path. The adapter shows this list.
     * uploadFile and saveData read each entry's original path, where a path starting with "http"
     * marks a picture already on the server.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();
    /**
     * The "|"-joined URLs of the document photos. It is rebuilt by uploadFile and again in
     * saveData before it is sent.
     */
    private String sourcePaperPic = "";
    private String landlordName;
    private String landlordPhone;
    private MyDialog mChooseDialog;
    private MyDialog mChooseDialog1;
    private MyDialog mChooseDialog2;
    private CardDialog cardDialog;
    private String sourceCode;
    private String type;
    /**
     * The URL returned by the last successful license upload, or null until one succeeds.
     */
    private String imgServerUrl;
    private static final int DEFAULT_NUM = 10;
}
