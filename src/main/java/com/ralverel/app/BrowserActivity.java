/*
 * Shows a web page inside the activity using AgentWeb, opening the URL passed in the launching
 * intent's extra and copying each page title into the toolbar. onCreate builds the web view under
 * root. The menu and back handlers reach the same WebView through mAgentWeb.webCreator, so
 * onCreate must run before any of them. Menu ids 0 to 2, created in onCreateOptionsMenu, select
 * reload, copying the URL to the clipboard with a confirmation message, or handing the URL to
 * another activity through an intent.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.just.agentweb.AgentWeb;

import statusbar.StatusBarConfigurator;

import app.listeners.ToolClickListener;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import com.just.agentweb.WebChromeClient;
import webagent.WebAgentHolder;

public class BrowserActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public LinearLayout root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Set once in onCreate and null until then; every handler below dereferences it.
     */
    private AgentWeb mAgentWeb;
    /**
     * Passed to the AgentWeb builder so each received page title replaces the toolbar title;
     * toolbar is read only when a title arrives, after ButterKnife has bound it in onCreate.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            toolbar.setTitle(title);
        }
    };
    
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Binding must come before the toolbar and root are used below, or they would still be
        // null.
        ButterKnife.bind(this);
        final StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setFitsSystemWindows(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.init();
        
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        
        // The web view fills root (-1 is MATCH_PARENT for both sides) and shows the default
        // progress indicator in a colour parsed from a decrypted string.
        AgentWeb.CommonBuilder webBuilder = AgentWeb.with(this)
                .setAgentWebParent(root, new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator(Color.parseColor(StringDecryptor.decrypt("")));
        webBuilder.setWebChromeClient(mWebChromeClient);
        // ready() must run before go(), which loads the URL and returns the AgentWeb instance kept
        // for the later handlers.
        AgentWeb.PreAgentWeb preparedWeb = webBuilder.createAgentWeb();
        preparedWeb.ready();
        // The URL comes from the intent extra under a decrypted key; the web view is then set to
        // never over-scroll and to send the platform default user agent.
        mAgentWeb = preparedWeb.go(getIntent().getStringExtra(StringDecryptor.decrypt("")));
        ((WebAgentHolder) mAgentWeb.webCreator).webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        ((WebAgentHolder) mAgentWeb.webCreator).webView.getSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this));
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem _item) {
        final int _id = _item.getItemId();
        final String _title = (String) _item.getTitle();
        // Ids match those given in onCreateOptionsMenu; the branches are independent checks, and
        // every path still returns the superclass result.
        if (_id == 0) {
            ((WebAgentHolder) mAgentWeb.webCreator).webView.reload();
        }
        if (_id == 1) {
            {
                // The clipboard manager is looked up by a decrypted service name, and the current
                // page URL is stored as plain text under a decrypted label.
                ClipboardManager cm = (ClipboardManager)getSystemService(StringDecryptor.decrypt(""));
                ClipData mClipData = ClipData.newPlainText(StringDecryptor.decrypt(""), ((WebAgentHolder) mAgentWeb.webCreator).webView.getUrl());
                cm.setPrimaryClip(mClipData);
            }
            // The confirmation is shown only after the clip is set, with the success colour as its
            // background.
            MessageBuilder message = MessageBuilder.create(BrowserActivity.this);
            message.setTitle(R.string.复制成功);
            message.setText(R.string.链接已成功复制到剪切板);
            message.setBackgroundColor(getResources().getColor(R.color.success));
            message.show();
        }
        if (_id == 2) {
            // The current URL becomes the intent data, the action string is decrypted, and
            // startActivity lets the system pick the receiving app.
            Uri uri = Uri.parse(((WebAgentHolder) mAgentWeb.webCreator).webView.getUrl());
            Intent intent = new Intent();
            intent.setAction(StringDecryptor.decrypt(""));
            intent.setData(uri);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(_item);
    }

    /**
     * Static entry point that forwards a navigation click to the instance, which simply finishes
     * the activity.
     */
    public static void onNavigationClick(BrowserActivity activity, View view) {
        activity.closeOnNavigation(view);
    }
    
    private void closeOnNavigation(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // back() returning false means the web view had nothing to go back to, so the activity
        // closes instead.
        if (!mAgentWeb.back()) {
            finish();
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu _menu) {
        // Refresh always sits in the app bar with an icon, while the other two items stay in the
        // overflow menu; all share order 0, so they keep insertion order.
        _menu.add(Menu.NONE, 0, 0, R.string.刷新当前网页).setIcon(R.drawable.ic_twotone_refresh_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        _menu.add(Menu.NONE, 1, 0, R.string.复制网址);
        _menu.add(Menu.NONE, 2, 0, R.string.在浏览器打开);
        
        return super.onCreateOptionsMenu(_menu);
    }
}
