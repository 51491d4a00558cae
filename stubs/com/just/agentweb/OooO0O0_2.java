package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * AgentWeb (stand-in, see AgentWeb) under the names the code calls: OooO0O0_3 is the AgentBuilder
 * (OooO00o(parent, params) = setAgentWebParent, OooO00o(color) = useDefaultIndicator, field OooO0o0 = the
 * WebChromeClient), OooO0OO_2 the CommonBuilder (field OooO00o = its AgentBuilder, OooO00o() = createAgentWeb),
 * OooO_2 the PreAgentWeb (OooO0O0() = ready, OooO00o(url) = go); OooO00o() is back().
 */
public class OooO0O0_2 extends AgentWeb {
    /** AgentWeb's log tag number; nothing reads it. */
    public static int OooOo0o = 1;

    OooO0O0_2(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params, int color, WebChromeClient chromeClient) {
        super(activity, parent, params, color, chromeClient);
    }

    public boolean OooO00o() {
        return back();
    }

    public static class OooO0O0_3 {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;
        public WebChromeClient OooO0o0;

        public OooO0O0_3(Activity activity) {
            this.activity = activity;
        }

        public OooO0O0_3 OooO00o(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public OooO0OO_2 OooO00o(int color) {
            return new OooO0OO_2(this, color);
        }
    }

    public static class OooO0OO_2 {
        public final OooO0O0_3 OooO00o;
        final int color;

        OooO0OO_2(OooO0O0_3 builder, int color) {
            this.OooO00o = builder;
            this.color = color;
        }

        public OooO_2 OooO00o() {
            OooO0O0_3 b = OooO00o;
            return new OooO_2(new OooO0O0_2(b.activity, b.parent, b.params, color, b.OooO0o0));
        }
    }

    public static class OooO_2 {
        final OooO0O0_2 agentWeb;

        OooO_2(OooO0O0_2 agentWeb) {
            this.agentWeb = agentWeb;
        }

        public OooO_2 OooO0O0() {
            return this;
        }

        public OooO0O0_2 OooO00o(String url) {
            agentWeb.go(url);
            return agentWeb;
        }
    }
}
