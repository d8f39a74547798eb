/*
 * Shows a web page for a discovery item. The title comes from the item's topic name, the WebView
 * loads its share URL, and the back image closes the screen.
 */
package com.obtatix.newzhuangjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtatix.newzhuangjia.R;
import com.obtatix.newzhuangjia.javabean.DiscoveryEntity;
import com.obtatix.newzhuangjia.ui.base.SwipeRefreshBaseActivity;

/**
 * H5 页面："value"（DiscoveryEntity.ListBean）的 shareUrl，标题为 topicName
 */
public class URLDetailActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_url_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the "value" extra to hold a DiscoveryEntity.ListBean.
        DiscoveryEntity.ListBean value = (DiscoveryEntity.ListBean) getIntent().getSerializableExtra("value");
        ((TextView) findViewById(R.id.tv_title)).setText(value.getTopicName());
        WebView webView = (WebView) findViewById(R.id.webview);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // opening another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(value.getShareUrl());
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
