/*
 * Logs a user in with a phone number and password. login checks both fields, sends them to the
 * login endpoint on an IO thread and handles the reply on the main thread. On success the reply's
 * data is decrypted and parsed into a UserEntity and stored locally, a refresh broadcast is sent,
 * MainActivity is reopened when needed and this screen closes. A failed code shows the server's
 * message, and a thrown error goes to loadError.
 */
package com.obtatix.newzhuangjia.ui.activity.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录：手机号 + 密码。成功后保存用户；MainActivity 已关闭（如 "type"="5"）时重新打开它。
 */
public class LoginActivity extends SwipeRefreshBaseActivity {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Phone is checked before password, so only the first empty field is reported and nothing
        // is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", phone);
        param.put("password", password);
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.login(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // The progress shown before the request is dismissed first in both the success
                    // and error paths, so it never stays up after a reply.
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The payload arrives as an encrypted string and is decrypted before Gson
                        // parses it.
                        UserEntity user = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UserEntity.class);
                        SPUitl.saveLocalUser(user);
                        AppHelper.sendBroadcastRefresh();
                        // this inside a lambda is the enclosing LoginActivity, not the callback
                        // object.
                        MainActivity.launcherMainIfNecessary(this);
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    dismiss();
                    loadError(etPhone, throwable);
                }));
    }
}
