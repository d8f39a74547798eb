/*
 * Lets the user type a city name, prefilled from the cityName extra. On confirmation the name is
 * stored in the shared static App.city, and a MessageEvent "刷新数据" is posted on the default
 * EventBus before the screen closes. App.city is written before the event is posted, so a
 * subscriber that reads it on receipt sees the new value.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.newzhuangjia.App;
import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.MessageEvent;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换城市：设置 App.city，并发“刷新数据”让首页按新城市重新加载
 */
public class CityChangeActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_city_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous click listener below can read it.
        final EditText etCity = (EditText) findViewById(R.id.et_city);
        ((TextView) findViewById(R.id.tv_current)).setText("当前城市：" + getIntent().getStringExtra("cityName"));
        etCity.setText(getIntent().getStringExtra("cityName"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = etCity.getText().toString().trim();
                // A blank entry after trimming keeps the screen open and leaves App.city and the
                // event untouched.
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.show("请输入城市");
                    return;
                }
                App.city = city;
                MessageEvent event = new MessageEvent();
                event.setMessage("刷新数据");
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }
}
