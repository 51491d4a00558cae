package text;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text.StringsKt contains and indexOf, in the $default form (the last argument is the mask). */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(String text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }
}
