/*
 * Each builder only carries its arguments forward. The WebView, its 3 dp indeterminate bar pinned
 * to the top of a FrameLayout holding both, and the frame's addition to the parent all happen in
 * createAgentWeb, so the view is attached before go loads anything, and ready changes nothing. The
 * bar shows from each page start to page finish, and a default WebChromeClient is used when none
 * is set.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import webagent.WebAgentHolder;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served). The builder chain
 * {@code with(activity).setAgentWebParent(parent, params).useDefaultIndicator(color).createAgentWeb().ready().go(url)}
 * makes a WebView (JavaScript and DOM storage on, links opening in it) with a thin loading bar in the given
 * colour, adds it to the parent, and loads the address unless it is null. {@link #back()} goes back in the
 * page history. The field webCreator is the WebCreator: a webagent.WebAgentHolder
 * whose webView is that WebView.
 */
public class AgentWeb {
    public final Object webCreator;
    private final WebView webView;

    AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, int indicatorColor,
             WebChromeClient chromeClient) {
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setIndeterminate(true);
        indicator.setIndeterminateTintList(ColorStateList.valueOf(indicatorColor));
        indicator.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                indicator.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(chromeClient != null ? chromeClient : new WebChromeClient());
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        int barHeight = Math.round(3 * activity.getResources().getDisplayMetrics().density);
        frame.addView(indicator, new FrameLayout.LayoutParams(-1, barHeight, Gravity.TOP));
        parent.addView(frame, params);
        webCreator = new WebAgentHolder(webView);
    }

    void go(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Goes one page back; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(activity, parent, params);
        }
    }

    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(activity, parent, params, color);
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private final int color;
        private WebChromeClient webChromeClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, int color) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
            this.color = color;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(activity, parent, params, color, webChromeClient));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.go(url);
            return agentWeb;
        }
    }
}
