/*
 * Writes one computed color per apply call into a row-major pixel array at y*width+x, and the mode
 * chooses the formula. Modes 0 to 2 combine the given channels with the same pixel read from a
 * source bitmap. The second constructor sets mode 3, which reaches the default branch and maps
 * each channel through a lookup table instead.
 */
package app.color;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class PixelOperation implements PixelFilter {
	public final int[] pixels;
	public final Object source;
	public final int width;
	public final int mode;
	

	public PixelOperation(Bitmap bitmap, int[] pixels, int width, int mode) {
		this.mode = mode;
		this.source = bitmap;
		this.pixels = pixels;
		this.width = width;
	}

	/**
	 * The table is indexed by the channel values passed to apply, so it needs an entry for every
	 * value that can arrive, up to 255.
	 */
	public PixelOperation(int pixels[], int width, int[] precomputed) {
		this.mode = 3;
		this.pixels = pixels;
		this.width = width;
		this.source = precomputed;
	}

	@Override
	public void apply(int x, int y, int alpha, int red, int green, int blue) {
		switch(this.mode) {
            case 0:
				Bitmap bitmap = (Bitmap) this.source;
				// Divides 255 by the ratio of this channel to the bitmap's channel; a zero red,
				// green or blue gives an infinite or NaN float before the int cast. Results are
				// clamped to 255, for example 100 over 200 gives 255 rather than 510.
				pixels[y * width + x]=
						Color.argb(255,
								Math.min(255, (int) (255.0F / ((float) red / Color.red(bitmap.getPixel(x, y))))),
								Math.min(255, (int) (255.0F / ((float) green / Color.green(bitmap.getPixel(x, y))))),
								Math.min(255, (int) (255.0F / ((float) blue / Color.blue(bitmap.getPixel(x, y))))));
				return;
            case 1:

				Bitmap bitmap1 = (Bitmap) this.source;
				int[] precomputed = this.pixels;
				int width = this.width;
				int color = bitmap1.getPixel(x,y);
				// Sums are clamped to 255 and alpha is forced opaque, for example red 200 plus
				// bitmap red 100 gives 255.
				int a = Color.red(color) + red;
				int b = Color.green(color) + green;
				int c = Color.blue(color) + blue;
				precomputed[y * width + x]=
						Color.argb(255,
								a > 255 ? 255 : a,
								b > 255 ? 255 : b,
								c > 255 ? 255 : c);
				return;
            case 2:

				Bitmap bitmap2 = (Bitmap) this.source;
				// Keeps the bitmap pixel's alpha and takes all color channels from the arguments.
				this.pixels[y * this.width + x]=
						Color.argb(Color.alpha(bitmap2.getPixel(x, y)), red, green, blue);
				return;
            default:

				int[] precomputed2 = (int[]) this.source;
				this.pixels[y * this.width + x]=
						Color.argb(alpha, precomputed2[red], precomputed2[green], precomputed2[blue]);
				return;
				}

	}
}
