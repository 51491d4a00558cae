package imaging;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Stands for Glide's {@link DownsampleStrategy} (glide 4.16.0): FILL_MODE is the one centerCrop uses.
 */
public final class ScaleStrategy {
    public static final DownsampleStrategy FILL_MODE = DownsampleStrategy.CENTER_OUTSIDE;
}
