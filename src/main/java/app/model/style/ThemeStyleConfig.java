package app.model.style;

import androidx.annotation.ColorInt;

/**
 * Mutable style holder; fields are public and unset values default to zero or false.
 */
public class ThemeStyleConfig {
    public int accentColor;
    public int backgroundColor;
    public int textColor;
    /**
     * The ColorInt annotation marks each array element as a packed ARGB color.
     */
    @ColorInt
    public int[] gradientColors;
    public int cornerRadius;
    public int strokeWidth;
    public int elevation;
    public int padding;
    public boolean visible;
    public boolean animated;
    // One GIF frame, as app.gif.GifDecoder reads it: its place, its colours and how it is disposed.
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public int[] localColorTable;
    public int dataStart;
    public int disposal;
    public boolean transparent;
    public int transparentIndex;
}
