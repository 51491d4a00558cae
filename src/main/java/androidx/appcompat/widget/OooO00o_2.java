package androidx.appcompat.widget;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder end: appends the hidden text to the builder and returns the whole.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(String hidden, StringBuilder builder) {
        builder.append(StringDecryptor.decrypt(hidden));
        return builder.toString();
    }
}
