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
}
