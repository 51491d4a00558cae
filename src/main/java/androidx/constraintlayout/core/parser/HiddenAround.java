package androidx.constraintlayout.core.parser;

import app.listeners.StringDecryptor;

/**
 * The app's StringBuilder: the hidden prefix, the given text and the hidden suffix, as one string.
 */
public final class HiddenAround {
    private HiddenAround() {
    }

    public static String join(String hiddenPrefix, StringBuilder builder, String text, String hiddenSuffix) {
        builder.append(StringDecryptor.decrypt(hiddenPrefix));
        builder.append(text);
        builder.append(StringDecryptor.decrypt(hiddenSuffix));
        return builder.toString();
    }
}
