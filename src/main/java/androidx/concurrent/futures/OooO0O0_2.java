package androidx.concurrent.futures;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder end: appends the given text, then the hidden text, and returns the whole.
 */
public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static String OooO00o(StringBuilder builder, String text, String hidden) {
        builder.append(text);
        builder.append(StringDecryptor.decrypt(hidden));
        return builder.toString();
    }
}
