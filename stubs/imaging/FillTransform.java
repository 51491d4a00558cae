package imaging;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Stands for Glide's {@link CenterCrop} transformation (glide 4.16.0).
 */
public class FillTransform extends CenterCrop {
}
