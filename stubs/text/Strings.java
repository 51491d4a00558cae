package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text.StringsKt prefix, suffix, contains and indexOf tests, in the $default form (the last
 * argument is the mask of defaulted parameters, the values being passed anyway).
 */
public final class Strings {
    private Strings() {
    }

    public static boolean regionMatches(String text, String prefix, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(String text, String other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
