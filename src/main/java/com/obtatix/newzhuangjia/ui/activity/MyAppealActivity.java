/*
 * Submits an appeal about one source, named by the extra sourceCode, using the text from the
 * inherited form. submit first requires a locally stored user, then shows a progress dialog and
 * sends the appeal. The dialog is closed on both a reply and an error.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.FormActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 房源申诉：填写问题并提交（saveAppeal）
 */
public class MyAppealActivity extends FormActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_my_appeal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.id.et_content, R.id.iv_back, "请填写申诉内容");
    }

    @Override
    protected void submit(String content) {
        // Checks the stored user rather than App.userCode, because the request's userCode is read
        // from that stored user just below.
        if (SPUitl.getLocalUser() == null) {
            IntentHelper.gotoLoginActivity(this);
            return;
        }
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        // A missing extra puts null under sourceCode.
        param.put("sourceCode", getIntent().getStringExtra("sourceCode"));
        param.put("content", content);
        APIService api = new APIFactory().create(APIService.class);
        api.saveAppeal(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RBResponse rbResponse) -> {
                    // The dialog is dismissed first on the reply path, as it is on the error path.
                    // The server message is shown for every code; success then closes the page,
                    // and a not-logged-in code opens login.
                    dismiss();
                    ToastUtil.show(rbResponse.msg);
                    if (rbResponse.code == Constants.SUCCESS) {
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    }
                }, throwable -> {
                    dismiss();
                    loadError(etInput, throwable);
                });
    }
}
