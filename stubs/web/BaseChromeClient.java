package web;

import android.webkit.WebChromeClient;

/** AgentWeb's com.just.agentweb.WebChromeClient (not served), which is android.webkit.WebChromeClient. */
public class BaseChromeClient extends WebChromeClient {
}
