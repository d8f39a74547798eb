/*
 * Offers only a way out: the back image and the done text both finish the activity and return to
 * the screen that started it.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;

/**
 * 提交结果：资质认证提交后显示，等待审核
 */
public class ResultActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One listener object serves both views, so a change to it changes both.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.finish_back_img).setOnClickListener(close);
        findViewById(R.id.accomplish_tv).setOnClickListener(close);
    }
}
