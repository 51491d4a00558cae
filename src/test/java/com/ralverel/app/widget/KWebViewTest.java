/*
 * Checks that KWebView.fetchHtml, when called from a thread other than the main one, still gets
 * the web view to load a page. The call runs on a plain thread that is joined. The main looper is
 * then idled in short rounds until the shadow reports a loaded URL, waiting up to about two
 * seconds.
 */
package com.ralverel.app.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KWebViewTest {

    /** The page source is asked for again from the JavaScript bridge's thread: the delayed reload still comes. */
    @Test
    public void aRetryAskedFromTheBridgeThreadReloadsThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity is enough here because the web view is never attached to a window.
        KWebView webView = new KWebView(activity, null);
        Thread bridge = new Thread(() -> KWebView.fetchHtml(webView));
        bridge.start();
        bridge.join();
        // The reload is delayed, so a single idle could miss it. The loop idles and sleeps up to
        // 40 times of 50 ms, and it stops early as soon as a URL is recorded.
        for (int wait = 0; wait < 40 && shadowOf(webView).getLastLoadedUrl() == null; wait++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(shadowOf(webView).getLastLoadedUrl());
    }
}
