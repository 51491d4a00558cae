package com.ralverel.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.ScreenJob;

import com.ralverel.app.DeWatermark1Activity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.listeners.StringDecryptor;

import widget.KWebViewClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class KWebView extends WebView {

    public interface HtmlCallback {
    }

    public HtmlCallback htmlCallback;
    public final CompositeDisposable loader = new CompositeDisposable();

    public void setHtmlCallback(HtmlCallback callback) {
        htmlCallback = callback;
    }

    public class SourceBridge {
        public SourceBridge(KWebView webView) {
        }

        @JavascriptInterface
        public void getSource(String html) {
            if (!DeWatermark1Activity.parseHtml(
                    (DeWatermark1Activity) ((androidx.constraintlayout.core.state.ScreenCallbacks) htmlCallback).owner, html)) {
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
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        addJavascriptInterface(new SourceBridge(this), StringDecryptor.decrypt(""));
        setWebViewClient(new KWebViewClient(this));
    }

    // Reads the page source again after a 50 ms delay
    private synchronized void getHtml() {
        loader.clear();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(unit, StringDecryptor.decrypt(""));
        Objects.requireNonNull(scheduler, StringDecryptor.decrypt(""));
        ObservableTimer loadHtml = new ObservableTimer(Math.max(50L, 0L), unit, scheduler);
        loader.add(loadHtml.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new androidx.core.view.inputmethod.SharedCallbacks(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    public void cancelLoading() {
        ((Activity) getContext()).runOnUiThread(new ScreenJob(loader));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoading();
    }
}
