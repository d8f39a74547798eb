/*
 * Takes a search keyword and hands it to SearchActivity, together with the city and dates this
 * page was opened with. The search button and the keyboard's search action both lead to search,
 * which then closes this page.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.newzhuangjia.utils.ToastUtil;

/**
 * 关键字搜索：输入景点、地标或房源名，带城市与日期打开搜索结果
 */
public class KeywordActivity extends SwipeRefreshBaseActivity {
    private EditText etKeyword;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_keyword;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        // Input is trimmed, so text made only of spaces counts as empty and shows a toast instead
        // of searching.
        String key = etKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show("请输入内容");
            return;
        }
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("keyStr", key);
        // The city arrives under the extra cityName but is passed on as cityname; the dates keep
        // their own keys. A missing extra is forwarded as null.
        intent.putExtra("cityname", getIntent().getStringExtra("cityName"));
        intent.putExtra("starTime", getIntent().getStringExtra("starTime"));
        intent.putExtra("endTime", getIntent().getStringExtra("endTime"));
        startActivity(intent);
        // Finishing here means that going back from the results returns to the page that opened
        // this one, skipping the keyword screen.
        finish();
    }
}
