package options;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stands for Glide's {@link RequestOptions} (glide 4.16.0) under the name the app uses.
 */
public class ImageOptions extends RequestOptions {

    /** = RequestOptions.diskCacheStrategyOf(strategy). */
    public static RequestOptions withTransform(DiskCacheStrategy strategy) {
        return RequestOptions.diskCacheStrategyOf(strategy);
    }

    /** A required transformation is transform(t); one that is not, optionalTransform(t). */
    public ImageOptions withTransformation(Transformation<Bitmap> transformation, boolean required) {
        return (ImageOptions) (required ? transform(transformation) : optionalTransform(transformation));
    }
}
