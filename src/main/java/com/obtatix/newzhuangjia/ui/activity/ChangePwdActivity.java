/*
 * Checks the old, new and confirmed passwords on screen, then sends the old and new ones to
 * updatePassword, where the server decides whether the old one is right. Nothing is stored
 * locally. Success only closes the screen, and a NOLOGIN reply opens the login screen.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码：原密码由服务器核对（updatePassword）
 */
public class ChangePwdActivity extends SwipeRefreshBaseActivity {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etConfirmPwd;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etConfirmPwd = (EditText) findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Passwords are read without trimming, so leading or trailing spaces are part of the values
     * sent. Checks run in order and stop at the first failure: empty old, empty new, then new not
     * equal to the confirmation. An empty confirmation fails the last check, because new is
     * already known to be non-empty there.
     */
    private void submit() {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        if (!newPwd.equals(etConfirmPwd.getText().toString())) {
            ToastUtil.show("两次输入的新密码不一致");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        param.put("oldPassword", oldPwd);
        param.put("newPassword", newPwd);
        APIService api = new APIFactory().create(APIService.class);
        // The call runs on the IO scheduler and its reply arrives on the main thread. The server's
        // msg is shown for every reply. Errors are reported through loadError, anchored on the
        // old-password field.
        addSubscription(api.updatePassword(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    ToastUtil.show(rbResponse.msg);
                    if (rbResponse.code == Constants.SUCCESS) {
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    }
                }, throwable -> loadError(etOldPwd, throwable)));
    }
}
