package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obtatix.newzhuangjia.App;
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
 * 意见反馈：提交到服务器（saveFeedback）
 */
public class FeedbackActivity extends SwipeRefreshBaseActivity {

    private EditText etContent;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etContent = (EditText) findViewById(R.id.et_content);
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

    private void submit() {
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入反馈内容");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        param.put("content", content);
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.saveFeedback(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == 1001) {
                        ToastUtil.show("提交成功，感谢您的反馈");
                        finish();
                    } else if (rbResponse.code == 2001) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(etContent, throwable)));
    }
}
