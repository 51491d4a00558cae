/*
 * Shared helpers for the text-tool tests: they start a screen, type into fields, click buttons and
 * read back text, layout errors and the clipboard. start() and click() idle the main looper
 * afterwards, so work the screen posted has run before the test asserts. type() and text() act on
 * any TextView found by id, which includes EditText fields.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the text tools as the app does (an Intent for the screen's class) and works their views. */
final class TextTools {

    private TextTools() {
    }

    /**
     * The idle after setup and visible runs any work the screen posted while starting.
     */
    static <T extends Activity> T start(Class<T> type) {
        Context context = RuntimeEnvironment.getApplication();
        T activity = Robolectric.buildActivity(type, new Intent(context, type)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * setText goes straight to the view with no key events, and the screen's text watchers still
     * fire.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets results the screen posted to the main thread appear before the
     * caller reads them.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The error that the TextInputLayout shows, or null. */
    static String error(Activity activity, int layoutId) {
        // The error comes back as a String, so tests can compare it with getString() results.
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * getPrimaryClip() is null until something has been copied, so this helper only works after a
     * copy.
     */
    static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
