package app.color;

/**
 * The per-pixel filter type that ColorMatrixFilter and PixelOperation implement; the picture screens hand
 * every pixel of a picture to such a filter.
 */
public interface PixelFilter {
	void apply(int x, int y, int alpha, int red, int green, int blue);
}
