package androidx.constraintlayout.core;

/**
 * The app's StringBuilder end: appends the separator, then the text, and returns the whole.
 */
public final class SeparatorAndText {
    private SeparatorAndText() {
    }

    public static String join(StringBuilder builder, String separator, String text) {
        builder.append(separator);
        builder.append(text);
        return builder.toString();
    }
}
