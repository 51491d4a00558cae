package talmevik;

/**
 * How many edge points the low-poly renderer adds at most (set by the screen's seek bar).
 */
public class ImageSizeConfig {
    public static int maxSize;
}
