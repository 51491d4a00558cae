package android.support.v4.media.session;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder step: appends the number, then the hidden text.
 */
public final class OooOO0O_2 {
    private OooOO0O_2() {
    }

    public static void OooO00o(StringBuilder builder, long value, String hidden) {
        builder.append(value);
        builder.append(StringDecryptor.decrypt(hidden));
    }
}
