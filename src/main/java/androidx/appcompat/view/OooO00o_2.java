package androidx.appcompat.view;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder end: appends the hidden text, then the given text, and returns the whole.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(String hidden, StringBuilder builder, String text) {
        builder.append(StringDecryptor.decrypt(hidden));
        builder.append(text);
        return builder.toString();
    }
}
