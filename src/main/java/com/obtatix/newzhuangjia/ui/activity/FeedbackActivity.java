/*
 * Sends the text typed into the inherited form to the server as feedback from the current user,
 * and reacts to the reply. FormActivity ties the input field, back button and hint together
 * through initForm and later calls submit with the content. submit builds the request on an IO
 * thread and handles the result on the main thread.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.Constants;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.network.APIFactory;
import com.obtatix.newzhuangjia.network.APIService;
import com.obtatix.newzhuangjia.ui.base.FormActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.IntentHelper;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈：提交到服务器（saveFeedback）
 */
public class FeedbackActivity extends FormActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks this layout's content field and back button into the form base; the string is the
        // hint passed along with them.
        initForm(R.id.et_content, R.id.finish_back_img, "请输入反馈内容");
    }

    @Override
    protected void submit(String content) {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        param.put("content", content);
        APIService api = new APIFactory().create(APIService.class);
        // Registered with addSubscription so the base tracks the request. Success thanks the user
        // and closes the page. A not-logged-in code opens login, and any other code shows the
        // server message. A network or parse error goes to loadError with the input view.
        addSubscription(api.saveFeedback(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("提交成功，感谢您的反馈");
                        finish();
                    } else if (rbResponse.code == Constants.NOLOGIN) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(etInput, throwable)));
    }
}
