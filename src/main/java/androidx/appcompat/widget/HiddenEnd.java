package androidx.appcompat.widget;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder end: appends the hidden text to the builder and returns the whole.
 */
public final class HiddenEnd {
    private HiddenEnd() {
    }

    public static String join(String hidden, StringBuilder builder) {
        builder.append(StringDecryptor.decrypt(hidden));
        return builder.toString();
    }
}
