/*
 * Hosts an AgentWeb browser inside the root layout. onCreate styles the bars and toolbar, then
 * builds the web view with a progress indicator and a chrome client that copies each page title
 * into the toolbar. It then loads an address made of a StringDecryptor string followed by a string
 * extra from the starting intent. The toolbar arrow reaches onNavigationClick and closes the
 * screen at once. The back key first steps back through the page history and closes the screen
 * only when there is none left.
 */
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

import com.just.agentweb.AgentWeb;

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
    private AgentWeb mAgentWeb;
    /**
     * Created while the fields initialise, when toolbar is still null; the title callback can only
     * fire once a page loads, and by then onCreate has set toolbar.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Calling super first keeps AgentWeb's own title handling before the toolbar is
            // updated.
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

        // The app name stays as the title until the first page title arrives.
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

        // -1 and -1 are MATCH_PARENT, so the web view fills root in both directions.
        AgentWeb.CommonBuilder webBuilder = AgentWeb.with(this)
                .setAgentWebParent(root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor(StringDecryptor.decrypt("")));
        webBuilder.setWebChromeClient(mWebChromeClient);
        // ready() is called before go(), which loads the address and returns the AgentWeb used by
        // the back key.
        AgentWeb.PreAgentWeb preparedWeb = webBuilder.createAgentWeb();
        preparedWeb.ready();
        // If the intent carries no such extra, getStringExtra returns null and the concatenation
        // appends the text "null".
        mAgentWeb = preparedWeb.go(StringDecryptor.decrypt("") + getIntent().getStringExtra(StringDecryptor.decrypt("")));
        ((WebAgentHolder) mAgentWeb.webCreator).webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        ((WebAgentHolder) mAgentWeb.webCreator).webView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }

    // Entry point used by the toolbar's click listener class.
    public static void onNavigationClick(VipVideoBrowserActivity activity, View view) {
        // finish() closes the screen without looking at the page history, unlike onBackPressed.
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // back() reports whether AgentWeb stepped back in the page; false means there is no page
        // history, so the screen closes.
        if (!mAgentWeb.back()) {
            finish();
        }
    }
}
