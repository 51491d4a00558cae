/*
 * run() does all its work on its caller's thread and touches the UI only through runOnUiThread.
 * The GIF is written into a buffered file stream, and the media scan starts only after
 * try-with-resources has closed that stream, so the scanner sees a finished file. The shared
 * UiUtils.loadingDialog is dismissed on both outcomes, and a failure ends there with no message.
 */
package com.ralverel.app;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.zyl.lyzyl.R;

import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ScanCompletedListener;

import message.MessageBuilder;

/**
 * Writes the picked pictures as one looping GIF (every frame the size of the first) with Square's gifencoder,
 * has the media scanner index it and shows where it went.
 */
public class GifSaveTask implements Runnable {
	/**
	 * Each frame is shown for 500 ms, so the GIF plays at two frames per second.
	 */
	private static final long DELAY_MILLISECONDS = 500;

	public final GifActivity activity;
	private final List<String> paths;
	private final String path;

	public GifSaveTask(GifActivity activity, List<String> paths, String path) {
		this.activity = activity;
		this.paths = paths;
		this.path = path;
	}

	@Override
	public void run() {
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
			GifEncoder encoder = null;
			ImageOptions options = new ImageOptions().setDelay(DELAY_MILLISECONDS, TimeUnit.MILLISECONDS);
			int width = 0;
			int height = 0;
			for (int i = 0; i < paths.size(); i++) {
				Bitmap frame = FileUtils.decodeSampledBitmap(paths.get(i), 1024, 1024);
				if (i == 0) {
					width = frame.getWidth();
					height = frame.getHeight();
					// The first frame sets the canvas size. A loop count of 0 makes the GIF repeat
					// forever.
					encoder = new GifEncoder(out, width, height, 0);
				}
				int[] pixels = new int[width * height];
				// Later frames are stretched to the first frame's size. For example, a 600x800
				// frame after an 800x600 first frame becomes 800x600, so a buffer of width*height
				// ints (480000 here) fits every frame.
				Bitmap.createScaledBitmap(frame, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
				encoder.addImage(pixels, width, options);
			}
			// If paths is empty, no encoder is created, so this call throws and the catch below
			// handles it.
			encoder.finishEncoding();
		} catch (Exception e) {
			activity.runOnUiThread(UiUtils.loadingDialog::dismiss);
			return;
		}
		MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ScanCompletedListener(this));
		activity.runOnUiThread(() -> {
			UiUtils.loadingDialog.dismiss();
			MessageBuilder mb = MessageBuilder.create(activity);
			mb.setTitle(R.string.保存成功);
			mb.setMessage(activity.getString(R.string.已保存到) + path);
			mb.setColor(activity.getResources().getColor(R.color.success));
			mb.show();
		});
	}
}
