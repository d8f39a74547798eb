/*
 * Shows the stored local user's name and the phone number as returned by AppHelper.hidePhoneNum.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.UserEntity;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;
import com.obtatix.newzhuangjia.utils.SPUitl;

/**
 * 常用信息：登录用户的姓名和手机号
 */
public class CommonInformationActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_common_information;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPUitl.getLocalUser() != null) {
            UserEntity.UserBean user = SPUitl.getLocalUser().getUser();
            ((TextView) findViewById(R.id.tv_name)).setText("姓名：" + user.getUserName());
            ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + AppHelper.hidePhoneNum(user.getPhone()));
        }
    }
}
