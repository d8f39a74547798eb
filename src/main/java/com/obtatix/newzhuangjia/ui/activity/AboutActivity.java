/*
 * Shows the app's version on a screen laid out from activity_about, closes it when the back image
 * is tapped, and reports page start and end to StatService around each visible period.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.AppHelper;

/**
 * @描述 注释内容：关于
 */
public class AboutActivity extends SwipeRefreshBaseActivity {


    @Bind(R.id.finish_back_img)
    ImageView back;
    @Bind(R.id.tv)
    TextView tv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A version name of 1.2.0 shows as 版本号: v1.2.0. tv and back are used right after
        // super.onCreate, so they must already be bound by then.
        tv.setText("版本号: v" + AppHelper.getVersionName());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int providerLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so the two calls pair up.
        StatService.onPageStart(this, "关于");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "关于");
    }
}
