package util;

import java.util.Objects;

/** ExoPlayer's Util as the unused media.playback code names it: a counter and null-safe equality. */
public final class ObjectUtil {
    public static int count;

    private ObjectUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
