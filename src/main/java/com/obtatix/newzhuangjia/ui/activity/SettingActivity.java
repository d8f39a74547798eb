/*
 * Tenant settings are handled by the landlord settings screen, except the account-and-security
 * row. That row sends a visitor who is not logged in to the login screen instead.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.activity.start.LoginActivity;
import com.obtatix.newzhuangjia.utils.SPUitl;

/**
 * 租客设置：与房东设置相同（账户与安全、反馈、协议、关于、版本、退出登录）；
 * 未登录时账户与安全先去登录。
 */
public class SettingActivity extends LandlordSetingActivity {

    @Override
    public void onclick(View view) {
        if (view.getId() == R.id.rl_security && SPUitl.getLocalUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        super.onclick(view);
    }
}
