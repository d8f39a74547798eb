/*
 * Edits the user name. The field is prefilled from the stored local user, and save sends the
 * trimmed name to updateUserInfo. On success the user returned by the server is decrypted, parsed
 * and stored in place of the local one, so screens that read the local user later get the new
 * name.
 */
package com.obtatix.newzhuangjia.ui.activity;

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
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑资料：修改昵称（updateUserInfo），成功后保存到本地用户
 */
public class EditProfileActivity extends SwipeRefreshBaseActivity {

    private EditText etName;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etName = (EditText) findViewById(R.id.et_name);
        // Without a stored local user the field starts empty. The request does not depend on the
        // local user, only on App.userCode.
        if (SPUitl.getLocalUser() != null) {
            etName.setText(SPUitl.getLocalUser().getUser().getUserName());
        }
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Unlike the phone and password screens, the server's msg is shown only for codes other than
     * SUCCESS and NOLOGIN. Success shows a fixed message after saving, and NOLOGIN goes straight
     * to login without a toast. The reply is handled on the main thread after the IO-thread
     * request, and failures reach loadError, anchored on the name field.
     */
    private void save() {
        String userName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("请填入用户名");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        param.put("userName", userName);
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.updateUserInfo(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        SPUitl.saveLocalUser(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UserEntity.class));
                        ToastUtil.show("用户名修改成功");
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(etName, throwable)));
    }
}
