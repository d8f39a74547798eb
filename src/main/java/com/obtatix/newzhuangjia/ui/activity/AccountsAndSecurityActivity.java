/*
 * Runs the account and security screen: it shows the stored user's masked phone, and one click
 * handler opens the profile, password or phone screens, closes the screen, or logs the user out.
 * Log-out and the username update each send the stored userCode through APIService on an IO
 * thread, handle the reply on the main thread and decrypt its data with AESUtils. The username
 * dialog is built once and reused, and it shares the username field with updateuser, which reads
 * that field when sending.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AESUtils;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.LogUtils;
import com.obtatix.newzhuangjia.utils.SPUitl;
import com.obtatix.newzhuangjia.utils.ToastUtil;
import com.obtatix.newzhuangjia.widget.MyDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 注释内容：账户与安全
 */
public class AccountsAndSecurityActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.phone_tv)
    TextView phoneTv;
    /**
     * Created on first use in showUsernameDialog and kept, so later calls reuse the same dialog
     * and its three child views.
     */
    private MyDialog mChooseDialog;
    private EditText etUsername;
    private TextView tv_submit;
    private ImageView iv_close;
    /**
     * Set from the dialog's text just before updateuser runs; updateuser sends this field, not a
     * parameter.
     */
    String username;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_accounts_and_security;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a stored user: a null from getLocalUser would throw a NullPointerException here,
        // before the screen shows.
        phoneTv.setText(AppHelper.hidePhoneNum(SPUitl.getLocalUser().getUser().getPhone()));
    }

    @OnClick({R.id.personal_data_tv, R.id.finish_back_img, R.id.log_out_tv, R.id.modification_tv, R.id
            .phone_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.personal_data_tv:
                Intent intent = new Intent(this, EditProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.modification_tv:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.phone_tv:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.log_out_tv:
                // cancel logs out through the server, and this screen closes only if the server
                // confirms.
                cancel();
                break;
        }
    }

    /**
     * 选择用户名
     */
    private void showUsernameDialog() {
        if (mChooseDialog == null) {
            mChooseDialog = new MyDialog(this, R.layout.dialog_username, Gravity.CENTER, true);
            iv_close = (ImageView) mChooseDialog.findViewById(R.id.setting_back_img);
            etUsername = (EditText) mChooseDialog.findViewById(R.id.input_username);
            tv_submit = (TextView) mChooseDialog.findViewById(R.id.tv_submit);
        }
        // The dialog window fills the screen in both width and height.
        mChooseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Listeners are set on each call, replacing those from the previous show.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog.dismiss();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = etUsername.getText().toString();
                // An empty entry keeps the dialog open with a prompt, and nothing is sent.
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.show("请填入用户名");
                } else {
                    // username is already assigned above, so updateuser sends the new text; the
                    // dialog closes at once without waiting for the reply.
                    updateuser();
                    mChooseDialog.dismiss();
                }

            }
        });


        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.show();
    }

    private void updateuser() {
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("userName", username);
        // The request goes out on an IO thread and the callback runs on the main thread so it can
        // show a toast; a failed request gives the user no message.
        api.updateUserInfo(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App
                .phoneType, App.requestType, userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(rbResponse -> {
            if (rbResponse.code == Constants.SUCCESS) {
                // The decrypted reply is only logged; success is judged by the response code
                // alone.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("s", "s->" + s);
                ToastUtil.show("用户名修改成功");
            } else {
                ToastUtil.show(rbResponse.msg);
            }
        }, throwable -> {
        });

    }
    /**
     * 退出登录
     */
    private void cancel() {
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        // The success and error callbacks both call dismiss, so the progress indicator is hidden
        // again after a reply or a failure.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        // Unlike updateuser, this call passes App.userCode as the last header and sends no
        // requestType.
        api.cancel(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper
                .getVersionName(), App.phoneType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    setRefresh(false);
                    setLoadingMore(false);
                    if (rbResponse.code == Constants.SUCCESS) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.i("账户注销==== " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String success = jsonObject.getString("success");
                            // Logging out needs both a success code and success equal to the
                            // string true in the decrypted JSON; otherwise the screen stays open
                            // with no message.
                            if ("true".equals(success)) {
                                // 清空本地数据
                                AppHelper.clearLocalData();
                                // Local data is cleared first, then the refresh broadcast goes
                                // out, then the screen closes.
                                AppHelper.sendBroadcastRefresh();
                                finish();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON, or a reply without a success key, is only printed,
                            // and the user stays on this screen.
                            e.printStackTrace();
                        }

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    // A network failure just hides the progress and stops refresh and load-more,
                    // with no message.
                    dismiss();
                    setRefresh(false);
                    setLoadingMore(false);
                });

    }

}
