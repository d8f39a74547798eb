/*
 * Shows the signed-in user's wallet and submits a withdrawal amount. onCreate picks the user code,
 * starts the wallet request and then wires the back and submit buttons. The wallet answer fills
 * the bank line, the estimate text and the maximum amount. Submitting sends the typed amount with
 * the same user code, and a successful answer closes the screen. Both requests decode the data
 * field before checking the result code, and failures go to the base class's loadError.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.ImmediateWithdrawalBean;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ImmediateWithdrawalActivity extends SwipeRefreshBaseActivity{
    @Bind(R.id.finish_back_img)
    RelativeLayout backImg;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.estimate_check)
    TextView estimatecheckTv;
    @Bind(R.id.availablebalance_tv)
    TextView availablebalanceTv;
    @Bind(R.id.bankname_card)
    TextView bankNamecard;
    @Bind(R.id.et_money)
    EditText etMoney;
    /**
     * Empty string when no user is stored locally; sent as the userCode parameter of both
     * requests, while the header argument uses App.userCode.
     */
    private String userCode;
    private ImmediateWithdrawalBean bean;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_immediate_withdrawal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The request only starts here and its answer is delivered later on the main thread, so
        // the listeners below are set before the views are filled.
        getData();
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });

    }

    private void getData(){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userCode", userCode);
        APIService apiService = new APIFactory().create(APIService.class);
        Observable<RBResponse> observable = apiService.selectUserWalletDetail(AppHelper.enCodeParamForRetrofit(paramsMap), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // The data is decoded before the code check, so it is logged whatever the outcome.
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("UserWallet====", str);
                if (rbResponse.code == Constants.SUCCESS) {
                    bean = new Gson().fromJson(str, ImmediateWithdrawalBean.class);
                     // Bank name and masked card number are joined with no separator; a null part
                     // appears as the text null.
                     bankNamecard.setText(bean.userWallet.bankName+bean.userWallet.cardNumberDesensitization);
                     estimatecheckTv.setText(bean.userWallet.estimateCheck);
                     // With an availableBalance of 200 the line reads 最多可提现金额200元.
                     availablebalanceTv.setText("最多可提现金额"+bean.userWallet.availableBalance+"元");
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadError(availablebalanceTv, throwable);
            }
        });
    }

    /**
     * The amount goes out as the raw text. The only check here is that it is not empty. The
     * submit button stays disabled until the answer or the error arrives.
     */
    private void submitData(){
        String money = etMoney.getText().toString();
        // isEmpty is true only for null or zero length, so an amount of spaces or a non-number is
        // still sent.
        if (TextUtils.isEmpty(money)){
            ToastUtil.show("金额不能为空");
        }else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userCode", userCode);
            paramsMap.put("transactPrice", money);
            submitTv.setEnabled(false);
            APIService apiService = new APIFactory().create(APIService.class);
            Observable<RBResponse> observable = apiService.withdrawal(AppHelper.enCodeParamForRetrofit(paramsMap), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                @Override
                public void call(RBResponse rbResponse) {
                    // Re-enabled before the answer is checked, so a failed withdrawal can be
                    // retried at once.
                    submitTv.setEnabled(true);
                    String str = AESUtils.desAESCode(rbResponse.data);
                    Log.d("UserWallet====", str);
                    if (rbResponse.code == Constants.SUCCESS) {
                        // Success closes the screen without a message; the decoded data is only
                        // logged.
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // The error path re-enables the button too, otherwise a network failure would
                    // leave submit disabled.
                    submitTv.setEnabled(true);
                    loadError(submitTv, throwable);
                }
            });
        }
    }
}
