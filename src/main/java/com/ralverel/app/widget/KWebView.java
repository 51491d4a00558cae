package com.ralverel.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.OooO0OO_2;

import com.ralverel.app.DeWatermark1Activity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.listeners.StringDecryptor;

import widget.KWebViewClient;

import disposables.DisposableContainer;

import functions.SnackbarBuilder;

import observables.TimerObservable;

import schedulers.GenerateClickListener;

import scheduling.TaskScheduler;

public class KWebView extends WebView {

    public interface HtmlCallback {
    }

    public HtmlCallback htmlCallback;
    public final DisposableContainer loader = new DisposableContainer();
    public static final int DEFAULT_MODE = 0;

    public void setHtmlCallback(HtmlCallback callback) {
        htmlCallback = callback;
    }

    public class SourceBridge {
        public SourceBridge(KWebView webView) {
        }

        @JavascriptInterface
        public void getSource(String html) {
            if (!DeWatermark1Activity.parseHtml(
                    (DeWatermark1Activity) ((androidx.constraintlayout.core.state.OooO00o_2) htmlCallback).OooO0oo, html)) {
                fetchHtml(KWebView.this);
            } else if (htmlCallback != null) {
                cancelLoading();
            }
        }
    }

    public static void fetchHtml(KWebView webView) {
        webView.getHtml();
    }

    public KWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setMixedContentMode(DEFAULT_MODE);
        addJavascriptInterface(new SourceBridge(this), StringDecryptor.decrypt(""));
        setWebViewClient(new KWebViewClient(this));
    }

    // Reads the page source again after a 50 ms delay
    private synchronized void getHtml() {
        loader.clear();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        TaskScheduler scheduler = GenerateClickListener.computation;
        Objects.requireNonNull(unit, StringDecryptor.decrypt(""));
        Objects.requireNonNull(scheduler, StringDecryptor.decrypt(""));
        TimerObservable loadHtml = new TimerObservable(Math.max(50L, 0L), unit, scheduler);
        loader.add(loadHtml.observeOn(uithread.ViewFinder.scheduler())
                .subscribeOn(GenerateClickListener.background).subscribe(new androidx.core.view.inputmethod.OooO00o_2(this), SnackbarBuilder.errorHandler, SnackbarBuilder.emptyAction));
    }

    public void cancelLoading() {
        ((Activity) getContext()).runOnUiThread(new OooO0OO_2(loader));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoading();
    }
}
