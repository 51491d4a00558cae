package androidx.constraintlayout.core;

/**
 * The app's outlined StringBuilder end: appends the separator, then the text, and returns the whole.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public static String OooO00o(StringBuilder builder, String separator, String text) {
        builder.append(separator);
        builder.append(text);
        return builder.toString();
    }
}
