package androidx.appcompat.widget;

/**
 * The app's outlined StringBuilder start: a new builder holding the given text.
 */
public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static StringBuilder OooO00o(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
