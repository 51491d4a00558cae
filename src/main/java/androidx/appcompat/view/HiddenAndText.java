package androidx.appcompat.view;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder end: appends the hidden text, then the given text, and returns the whole.
 */
public final class HiddenAndText {
    private HiddenAndText() {
    }

    public static String join(String hidden, StringBuilder builder, String text) {
        builder.append(StringDecryptor.decrypt(hidden));
        builder.append(text);
        return builder.toString();
    }
}
