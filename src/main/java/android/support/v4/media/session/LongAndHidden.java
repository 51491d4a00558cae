package android.support.v4.media.session;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder step: appends the number, then the hidden text.
 */
public final class LongAndHidden {
    private LongAndHidden() {
    }

    public static void append(StringBuilder builder, long value, String hidden) {
        builder.append(value);
        builder.append(StringDecryptor.decrypt(hidden));
    }
}
