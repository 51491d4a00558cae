package com.just.agentweb;

/** AgentWeb's WebChromeClient (not served), which is android.webkit.WebChromeClient. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
