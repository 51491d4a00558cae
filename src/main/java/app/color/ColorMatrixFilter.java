/*
 * Writes one filtered color per apply call into a shared row-major pixel array at index y*width+x,
 * and the mode fixed at construction chooses the transform.
 */
package app.color;

import android.graphics.Color;

public final class ColorMatrixFilter implements PixelFilter {
	public final int mode;
	public final int[] pixels;
	public final int width;


	public ColorMatrixFilter(int[] pixels, int width, int mode) {
		this.mode = mode;
		this.pixels = pixels;
		this.width = width;
	}


	@Override
	public final void apply(int x, int y, int alpha, int red, int green, int blue) {
		switch(this.mode) {
			case 0:
				// Integer mean of the three channels, for example 30, 60 and 91 sum to 181 and
				// give 60.
				int
						pixel = (red + green + blue) / 3;
				this.pixels[y * width + x]=
						Color.argb(alpha, pixel, pixel, pixel);
				return;
			case 1:
				this.pixels[y * width + x]=
						Color.argb(alpha, 255 - red, 255 - green, 255 - blue);
				return;
			default:
				this.pixels[y * width + x]=
						Color.argb(red, red, green, blue);
		}
	}
}
