/*
 * Shows a fixed "关于我们" screen: the layout sets the title, and initView binds the views and loads a
 * remote page into a WebView.
 */
package com.dorvelia.onlyde.activity.my;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dorvelia.fz_tools.ui.BaseActivity;
import com.dorvelia.onlyde.R;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_about_us);
        setTitle("关于我们");
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        webView = findViewById(R.id.web_view);
        // The page can load only after findViewById has found the WebView, so this order must
        // stay.
        webView.loadUrl("http://app.shop.example/App/Public/about_me");
    }
}
