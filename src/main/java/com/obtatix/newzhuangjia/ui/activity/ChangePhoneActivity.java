/*
 * Sends the new phone number from the FormActivity input to updatePhone. When the server reports
 * success, the stored local user is replaced with the user the server returns. FormActivity
 * supplies the input field etInput and the back button through initForm, and submit overrides its
 * hook to receive the entered number.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.FormActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更换手机号：服务器核对号码（updatePhone），成功后保存到本地用户
 */
public class ChangePhoneActivity extends FormActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initForm(R.id.et_phone, R.id.finish_back_img, "请输入新手机号");
    }

    @Override
    protected void submit(String phone) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        param.put("phone", phone);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on the IO scheduler and its reply is handled on the main thread, where
        // toasts, saving and finish happen. Failures such as a lost connection go to loadError,
        // anchored on the input view.
        addSubscription(api.updatePhone(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // The server's msg is shown for every reply, whatever its code.
                    ToastUtil.show(rbResponse.msg);
                    if (rbResponse.code == Constants.SUCCESS) {
                        // Only on SUCCESS is data decrypted with AESUtils, parsed as UserEntity
                        // and saved, before the screen closes. For codes other than SUCCESS and
                        // NOLOGIN the screen stays open.
                        SPUitl.saveLocalUser(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UserEntity.class));
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    }
                }, throwable -> loadError(etInput, throwable)));
    }
}
