package widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralverel.app.widget.KWebView;

import app.listeners.StringDecryptor;

public class KWebViewClient extends WebViewClient {
    public final KWebView view;
    
    public KWebViewClient(KWebView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (TextUtils.equals(url, webView.getUrl())) {
            KWebView.fetchHtml(view);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError err) {
        super.onReceivedError(webView, webResourceRequest, err);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith(StringDecryptor.decrypt("")) || url.startsWith(StringDecryptor.decrypt(""))) {
            webView.loadUrl(url);
            return true;
        }
        return true;
    }
}
