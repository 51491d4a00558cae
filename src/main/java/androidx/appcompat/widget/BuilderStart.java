package androidx.appcompat.widget;

/**
 * The app's StringBuilder start: a new builder holding the given text.
 */
public final class BuilderStart {
    private BuilderStart() {
    }

    public static StringBuilder of(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
