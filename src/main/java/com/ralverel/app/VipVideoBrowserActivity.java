package com.ralverel.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.zyl.lyzyl.R;

import com.just.agentweb.OooO0O0_2;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener2;
import app.listeners.StringDecryptor;

import com.just.agentweb.WebChromeClient;
import webagent.WebAgentHolder;

/**
 * Plays an episode whose link VideoDetailsActivity could not play directly: the episode's page, passed through
 * the parsing address, in a web page; the toolbar shows the page's title, back goes back in the page first.
 */
public class VipVideoBrowserActivity extends AppCompatActivity {

    public LinearLayout root;
    public Toolbar toolbar;
    private OooO0O0_2 mAgentWeb;
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            toolbar.setTitle(title);
        }
    };

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_vip_video_browser);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        final StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setFitsSystemWindows(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.init();

        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

        OooO0O0_2.OooO0OO_2 webBuilder = new OooO0O0_2.OooO0O0_3(this)
                .OooO00o(root, new LinearLayout.LayoutParams(-1, -1))
                .OooO00o(Color.parseColor(StringDecryptor.decrypt("")));
        webBuilder.OooO00o.OooO0o0 = mWebChromeClient;
        OooO0O0_2.OooO_2 preparedWeb = webBuilder.OooO00o();
        preparedWeb.OooO0O0();
        mAgentWeb = preparedWeb.OooO00o(StringDecryptor.decrypt("") + getIntent().getStringExtra(StringDecryptor.decrypt("")));
        ((WebAgentHolder) mAgentWeb.OooO0OO).webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        ((WebAgentHolder) mAgentWeb.OooO0OO).webView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }

    // Entry point used by the toolbar's click listener class.
    public static void onNavigationClick(VipVideoBrowserActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        if (!mAgentWeb.OooO00o()) {
            finish();
        }
    }
}
