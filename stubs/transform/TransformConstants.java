package transform;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stands for the Glide constant that its load(Bitmap) applies (glide 4.16.0): a bitmap held in
 * memory is not cached on disk.
 */
public final class TransformConstants {
    public static final DiskCacheStrategy DEFAULT_TRANSFORM = DiskCacheStrategy.NONE;
}
