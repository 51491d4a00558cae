package web;

import android.webkit.WebView;

/**
 * AgentWeb's WebCreator under its other spelling: the same holder, so that com.just.agentweb.AgentWeb's one
 * creator object answers casts to both.
 */
public class WebAgentHolder extends webagent.WebAgentHolder {
    public WebAgentHolder(WebView webView) {
        super(webView);
    }
}
