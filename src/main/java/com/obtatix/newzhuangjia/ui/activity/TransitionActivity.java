/*
 * Restarts MainActivity in a fresh task, then closes itself immediately, so it is never seen.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obtatix.newzhuangjia.ui.activity.start.MainActivity;

/**
 * 切换角色 / 退出登录之后：以新任务重新打开 MainActivity，它按刚保存的角色建立底部标签。
 */
public class TransitionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task removes every screen beneath, so pressing back from MainActivity
        // leaves the app instead of returning to old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
