package com.ralverel.app;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.color.ColorMatrixFilter;
import app.color.PixelOperation;
import app.color.PixelFilter;
import app.listeners.PictureHideTask;
import app.listeners.ProgressUpdater;

/**
 * Builds the hidden picture off the UI thread. Both pictures are greyed; the first is lifted into
 * the light half of the scale, the second pressed into the dark half; each pixel then gets the
 * opacity a = 255 - light + dark and the grey 255 * dark / a, so that the result shows the first
 * picture over white and the second over black. Progress goes to the screen's bar, the result to
 * PictureHideTask.
 */
public class PictureHideWorker implements Runnable {
	public final PictureHideActivity activity;
	public final Bitmap first;
	public final Bitmap second;

	public PictureHideWorker(PictureHideActivity activity, Bitmap first, Bitmap second) {
		this.activity = activity;
		this.first = first;
		this.second = second;
	}

	@Override
	public void run() {
		int width = first.getWidth();
		int height = first.getHeight();
		Bitmap hidden = Bitmap.createScaledBitmap(second, width, height, true);
		int[] light = pixels(first);
		int[] dark = pixels(hidden);
		int[] lightTable = new int[256];
		int[] darkTable = new int[256];
		for (int i = 0; i < 256; i++) {
			lightTable[i] = 128 + i / 2;
			darkTable[i] = i / 2;
		}
		filter(light, width, new ColorMatrixFilter(light, width, 0), 0.1f);
		filter(dark, width, new ColorMatrixFilter(dark, width, 0), 0.2f);
		filter(light, width, new PixelOperation(light, width, lightTable), 0.3f);
		filter(dark, width, new PixelOperation(dark, width, darkTable), 0.4f);
		filter(light, width, new ColorMatrixFilter(light, width, 1), 0.5f);
		int[] alpha = new int[width * height];
		filter(dark, width, new PixelOperation(toBitmap(light, width, height), alpha, width, 1), 0.6f);
		int[] grey = new int[width * height];
		filter(alpha, width, new PixelOperation(toBitmap(dark, width, height), grey, width, 0), 0.7f);
		filter(alpha, width, new ColorMatrixFilter(alpha, width, 2), 0.8f);
		filter(grey, width, new PixelOperation(toBitmap(alpha, width, height), grey, width, 2), 0.9f);
		Bitmap result = toBitmap(grey, width, height);
		activity.runOnUiThread(new ProgressUpdater(this, 1f));
		activity.runOnUiThread(() -> activity.img.setImageBitmap(result));
		activity.runOnUiThread(new PictureHideTask(this, result, 0));
	}

	private static int[] pixels(Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return pixels;
	}

	private static Bitmap toBitmap(int[] pixels, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/** Hands every pixel of {@code source} to the filter, then reports the progress reached. */
	private void filter(int[] source, int width, PixelFilter filter, float progress) {
		for (int i = 0; i < source.length; i++) {
			int color = source[i];
			filter.apply(i % width, i / width, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
		}
		activity.runOnUiThread(new ProgressUpdater(this, progress));
	}
}
