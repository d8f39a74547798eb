/*
 * Runs the landlord's settings screen: it fills the version label, sends taps on its rows to the
 * matching screens and performs log-out. onclick switches on the tapped view's ID to open the
 * account security, feedback, protocol or about screens, to close on back, or to call exit. exit
 * sends an empty, encoded parameter map along with App's device, phone type, request type and user
 * code values. On a success code it wipes local user data, sets the role to "2" and opens
 * TransitionActivity.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.RBResponse;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能：房东登录-设置
 */
public class LandlordSetingActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.tv_phone)
    TextView phoneTv;

    @Bind(R.id.tv_versions)
    TextView versionTv;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_seting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone label is blanked here, and nothing else in this class fills it afterwards.
        phoneTv.setText("");
        versionTv.setText("版本号: v"+ AppHelper.getVersionName());
    }

    @OnClick({R.id.finish_back_img, R.id.rl_security, R.id.rl_statement, R.id.rl_score, R.id.rl_about,R.id.rl_logout})
    public void onclick(View view) {
        Intent intent;
        // Each case starts a new activity on top of this one, except two: back finishes this
        // screen, and log-out navigates only after its request succeeds.
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.rl_security://账户与安全
                intent = new Intent(LandlordSetingActivity.this, AccountsAndSecurityActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_statement://我要反馈
                intent = new Intent(LandlordSetingActivity.this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_score://协议
                intent = new Intent(LandlordSetingActivity.this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about://关于
                startActivity(new Intent(LandlordSetingActivity.this, AboutActivity.class));
                break;
            case R.id.rl_logout://退出登录
                exit();
                break;
        }
    }

    private void exit() {
        // A fresh API proxy is built on each log-out rather than kept in a field.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // callbacks may update views and start activities.
        api.exit(AppHelper.enCodeParamForRetrofit(param),App.deviceId,AppHelper.getVersionName(),App.phoneType,App.requestType,App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted and logged before the code is checked, so the
                        // log shows the server reply for failures as well as successes.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("exit",s);
                    //  退出登录
                        if (rbResponse.code == Constants.SUCCESS) {
                            //清除用户信息
                            AppHelper.clearLocalData();
                            //重置角色
                            SPUitl.saveRoleId("2");
                            // This runs only after local data is cleared and role "2" is saved, so
                            // both are already stored when TransitionActivity opens.
                            Intent intent = new Intent(LandlordSetingActivity. this, TransitionActivity.class);
                            startActivity(intent);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
