package android.support.v4.media;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder step: appends the number, then the hidden text.
 */
public final class NumberAndHidden {
    private NumberAndHidden() {
    }

    public static void append(StringBuilder builder, int value, String hidden) {
        builder.append(value);
        builder.append(StringDecryptor.decrypt(hidden));
    }
}
