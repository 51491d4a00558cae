package talmevik;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * What the low-poly renderer draws one triangle with.
 */
public class RenderCache {

    public static class RenderState {
        public static int[] xs;
        public static int[] ys;
        public static Paint paint;
        public static Path path;
    }
}
