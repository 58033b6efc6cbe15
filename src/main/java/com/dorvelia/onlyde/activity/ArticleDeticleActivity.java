/*
 * Shows a web page on a screen whose title and address come from the launching intent's "title"
 * and "webUrl" extras.
 */
package com.dorvelia.onlyde.activity;

import android.webkit.WebView;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

public class ArticleDeticleActivity extends BaseActivity {

    private WebView webView;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_article_deticle);
        webView = findViewById(R.id.article_webview);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // getStringExtra returns null when the launcher left this extra out.
        String url = getIntent().getStringExtra("webUrl");
        webView.loadUrl(url);
    }
}
