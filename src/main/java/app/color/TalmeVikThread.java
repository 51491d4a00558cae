package app.color;

/**
 * Holds the per-pixel filter type that ColorMatrixFilter and PixelOperation implement; the picture
 * screens hand every pixel of a picture to such a filter.
 */
public final class TalmeVikThread {

	private TalmeVikThread() {
	}

	public interface PixelFilter {
		void apply(int x, int y, int alpha, int red, int green, int blue);
	}
}
