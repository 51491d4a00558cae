package androidx.concurrent.futures;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder end: appends the given text, then the hidden text, and returns the whole.
 */
public final class TextAndHidden {
    private TextAndHidden() {
    }

    public static String join(StringBuilder builder, String text, String hidden) {
        builder.append(text);
        builder.append(StringDecryptor.decrypt(hidden));
        return builder.toString();
    }
}
