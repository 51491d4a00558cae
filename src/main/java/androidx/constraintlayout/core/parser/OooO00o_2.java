package androidx.constraintlayout.core.parser;

import app.listeners.StringDecryptor;

/**
 * The app's outlined StringBuilder: the hidden prefix, the given text and the hidden suffix, as one string.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(String hiddenPrefix, StringBuilder builder, String text, String hiddenSuffix) {
        builder.append(StringDecryptor.decrypt(hiddenPrefix));
        builder.append(text);
        builder.append(StringDecryptor.decrypt(hiddenSuffix));
        return builder.toString();
    }
}
