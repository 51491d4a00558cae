package android.support.v4.media;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder step: appends the number, then the hidden text.
 */
public final class OooO0OO_2 {
    private OooO0OO_2() {
    }

    public static void OooO00o(StringBuilder builder, int value, String hidden) {
        builder.append(value);
        builder.append(StringDecryptor.decrypt(hidden));
    }
}
