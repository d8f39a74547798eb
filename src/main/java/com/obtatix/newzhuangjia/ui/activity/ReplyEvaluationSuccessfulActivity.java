/*
 * Shows the result of a stored reply: two texts taken from the starting intent, and two controls
 * that close the screen. Both controls share one listener, so they behave the same.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;

/**
 * Shown after a reply to a review was stored: the "title" and "content" extras and a way back.
 */
public class ReplyEvaluationSuccessfulActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_reply_evaluation_successful;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read after the base setup. A missing extra gives null, which TextView
        // shows as empty text.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.content_tv)).setText(getIntent().getStringExtra("content"));
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.finish_back_img).setOnClickListener(back);
        findViewById(R.id.back_tv).setOnClickListener(back);
    }
}
