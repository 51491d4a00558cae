package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import jp.wasabeef.blurry.Blurry;

/**
 * Stands for Blurry (jp.wasabeef:blurry 4.0.1) under the names the app uses:
 * BitmapBlurrer(context, bitmap, options, async).applyTo(view) is
 * Blurry.with(context).radius(r)[.async()].from(bitmap).into(view).
 */
public final class Blur {

    public static class BitmapBlurrer {
        private final Blurry.BitmapComposer composer;

        public BitmapBlurrer(Context context, Bitmap bitmap, BlurOptions options, boolean async) {
            Blurry.Composer with = Blurry.with(context).radius(options.radius);
            if (async) {
                with = with.async();
            }
            composer = with.from(bitmap);
        }

        public void applyTo(ImageView imageView) {
            composer.into(imageView);
        }
    }
}
