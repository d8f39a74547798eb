/*
 * Edits a listing's three rent prices: ordinary, winter and summer. onCreate reads the user code,
 * plus the listing's sourceCode and a type from the intent, wires back and save, then calls
 * findStepSourceDetail. That method fetches the listing, parses it into bean and fills the inputs
 * through initView. saveData sends the three input texts with step "rentPrice" to
 * saveOrUpdateStepSource and closes the screen on success. Both requests run on an IO thread with
 * results handled on the main thread, and a failure code from the server shows its message as a
 * toast.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.FindStepSourceDetailBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.javabean.SaveBean;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能:租金
 */
public class LeaseMoneyActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    RelativeLayout backImg;

    @Bind(R.id.save_tv)
    TextView saveTv;

    @Bind(R.id.one_et)
    EditText ordinaryPriceEt;

    @Bind(R.id.two_et)
    EditText winterPriceEt;

    @Bind(R.id.three_et)
    EditText summerPriceEt;

    /**
     * Stays an empty string when no local user is stored, so saving still sends a userCode key.
     */
    private String userCode;
    private FindStepSourceDetailBean bean;
    private String sourceCode;
    private String  type;


    @Override
    public int providerLayoutId() {
        return R.layout.activity_lease_money;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLocalUser is called twice, once for the null check and once for the value.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // A missing "sourceCode" extra leaves sourceCode null, and that null is put into both
        // request maps as it is.
        sourceCode = getIntent().getStringExtra("sourceCode");
        type = getIntent().getStringExtra("type");
        backImg.setOnClickListener(new View.OnClickListener() {//关闭页面
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveTv.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        // This is called after the listeners are set, so save is already clickable while the
        // prices are still loading; saving then sends whatever the inputs hold at that moment.
        findStepSourceDetail();
    }

    private void findStepSourceDetail() {
        HashMap map = new HashMap();
        map.put("sourceCode", sourceCode);
        APIService api = new APIFactory().create(APIService.class);
        // The request carries only sourceCode and is encoded with the Object-map helper, a
        // different method from the one saveData uses.
        api.findStepSourceDetail(AppHelper.enCodeParamForRetrofitObject(map), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String data = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====", data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // bean is assigned only on a success code, and initView, which
                            // dereferences it, runs right after on that same path.
                            bean = new Gson().fromJson(data, FindStepSourceDetailBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors go to the base class's loadError, with the
                        // ordinary price input passed along.
                        loadError(ordinaryPriceEt, throwable);
                    }
                });
    }

    /**
     * A price equal to 0.0 appears only as hint text and leaves its input empty; any other value
     * fills the input as text. For example, an ordinary price of 0 and a winter price of 800 give
     * an empty ordinary field with a 0 hint and a filled winter field. Saving without edits then
     * sends the zero price as an empty field.
     */
    private void initView() {
        if (0.0 == bean.source.ordinaryPrice) {
            ordinaryPriceEt.setHint(bean.source.ordinaryPrice + "");
        } else {
            ordinaryPriceEt.setText(bean.source.ordinaryPrice + "");
        }
        if (0.0 == bean.source.winterPrice) {
            winterPriceEt.setHint(bean.source.winterPrice + "");
        } else {
            winterPriceEt.setText(bean.source.winterPrice + "");
        }
        if (0.0 == bean.source.summerPrice) {
            summerPriceEt.setHint(bean.source.summerPrice + "");
        } else {
            summerPriceEt.setText(bean.source.summerPrice + "");
        }
}

    /**
     * Field text is sent unchanged, so an empty field sends "". "rentPrice" names the listing step
     * being saved.
     */
    private void saveData() {
        String ordinaryPrice = ordinaryPriceEt.getText().toString();
        String winterPrice = winterPriceEt.getText().toString();
        String summerPrice= summerPriceEt.getText().toString();
        HashMap map = new HashMap();
        map.put("userCode", userCode);
        map.put("step", "rentPrice");
        map.put("sourceCode", sourceCode);
        map.put("ordinaryPrice", ordinaryPrice);
        map.put("winterPrice",winterPrice);
        map.put("summerPrice", summerPrice);
        APIService api = new APIFactory().create(APIService.class);
        api.saveOrUpdateStepSource(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String data = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {

                            SaveBean bean = new Gson().fromJson(data, SaveBean.class);
                            ToastUtil.show("保存成功！");
                            // finish runs only on success, so after a failure toast the inputs
                            // stay in place for another try.
                            finish();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                        // Logging comes after the branch, so it covers both success and failure
                        // replies.
                        Log.d("selectSourc====", data);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(ordinaryPriceEt, throwable);
                    }
                });
    }

    /**
     * Back closes the screen directly, and returning true marks the key as handled so the default
     * back handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

}
