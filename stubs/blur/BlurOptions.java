package blur;

/**
 * Stands for Blurry's BlurFactor (jp.wasabeef:blurry 4.0.1), whose constructor is not public:
 * the blur settings that {@link Blur.BitmapBlurrer} hands on to Blurry.
 */
public class BlurOptions {
    public int radius = 25;
}
