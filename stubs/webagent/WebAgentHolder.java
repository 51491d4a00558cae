package webagent;

import android.webkit.WebView;

/** AgentWeb's WebCreator as the code reaches it (stand-in, AgentWeb is not served): it holds the page's WebView. */
public class WebAgentHolder {
    public final WebView webView;

    public WebAgentHolder(WebView webView) {
        this.webView = webView;
    }
}
