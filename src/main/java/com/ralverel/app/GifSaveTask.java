package com.ralverel.app;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import cn.zyl.lyzyl.R;

import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ScanCompletedListener;

import message.MessageBuilder;

/**
 * Writes the picked pictures as one looping GIF (every frame the size of the first, 216 web colours,
 * LZW-packed), has the media scanner index it and shows where it went.
 */
public class GifSaveTask implements Runnable {
	private static final int DELAY_CENTISECONDS = 50;

	public final GifActivity activity;
	public final List<String> paths;
	public final String path;

	public GifSaveTask(GifActivity activity, List<String> paths, String path) {
		this.activity = activity;
		this.paths = paths;
		this.path = path;
	}

	@Override
	public void run() {
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
			int width = 0;
			int height = 0;
			for (int i = 0; i < paths.size(); i++) {
				Bitmap frame = FileUtils.decodeSampledBitmap(paths.get(i), 1024, 1024);
				if (i == 0) {
					width = frame.getWidth();
					height = frame.getHeight();
					writeHeader(out, width, height);
				}
				writeFrame(out, Bitmap.createScaledBitmap(frame, width, height, true));
			}
			out.write(0x3B);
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

	private static void writeShort(OutputStream out, int value) throws IOException {
		out.write(value & 0xFF);
		out.write((value >> 8) & 0xFF);
	}

	/** Signature, screen size, the 256-entry colour table (6×6×6 levels, rest black) and the loop block. */
	private static void writeHeader(OutputStream out, int width, int height) throws IOException {
		out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a'});
		writeShort(out, width);
		writeShort(out, height);
		out.write(0xF7);
		out.write(0);
		out.write(0);
		for (int i = 0; i < 256; i++) {
			if (i < 216) {
				out.write(i / 36 * 51);
				out.write(i / 6 % 6 * 51);
				out.write(i % 6 * 51);
			} else {
				out.write(new byte[3]);
			}
		}
		out.write(new byte[]{0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0});
	}

	private static void writeFrame(OutputStream out, Bitmap frame) throws IOException {
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] indices = new byte[pixels.length];
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			indices[i] = (byte) (((c >> 16 & 0xFF) * 6 >> 8) * 36 + ((c >> 8 & 0xFF) * 6 >> 8) * 6 + ((c & 0xFF) * 6 >> 8));
		}
		out.write(new byte[]{0x21, (byte) 0xF9, 4, 4});
		writeShort(out, DELAY_CENTISECONDS);
		out.write(new byte[]{0, 0, 0x2C});
		writeShort(out, 0);
		writeShort(out, 0);
		writeShort(out, width);
		writeShort(out, height);
		out.write(0);
		out.write(8);
		byte[] data = lzw(indices);
		for (int off = 0; off < data.length; off += 255) {
			int n = Math.min(255, data.length - off);
			out.write(n);
			out.write(data, off, n);
		}
		out.write(0);
	}

	/** GIF's variable-width LZW over 8-bit indices (codes 9 to 12 bits, low bits first). */
	private static byte[] lzw(byte[] indices) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int[] acc = new int[2];
		final int clear = 256;
		final int end = 257;
		HashMap<Integer, Integer> table = new HashMap<>();
		int next = 258;
		int codeSize = 9;
		emit(bytes, acc, clear, codeSize);
		int prefix = indices.length > 0 ? indices[0] & 0xFF : 0;
		for (int i = 1; i < indices.length; i++) {
			int k = indices[i] & 0xFF;
			Integer known = table.get(prefix << 8 | k);
			if (known != null) {
				prefix = known;
				continue;
			}
			emit(bytes, acc, prefix, codeSize);
			if (next < 4096) {
				table.put(prefix << 8 | k, next++);
				if (next > (1 << codeSize) && codeSize < 12) {
					codeSize++;
				}
			} else {
				emit(bytes, acc, clear, codeSize);
				table.clear();
				next = 258;
				codeSize = 9;
			}
			prefix = k;
		}
		emit(bytes, acc, prefix, codeSize);
		if (next == (1 << codeSize) && codeSize < 12) {
			codeSize++;
		}
		emit(bytes, acc, end, codeSize);
		if (acc[1] > 0) {
			bytes.write(acc[0] & 0xFF);
		}
		return bytes.toByteArray();
	}

	private static void emit(ByteArrayOutputStream bytes, int[] acc, int code, int size) {
		acc[0] |= code << acc[1];
		acc[1] += size;
		while (acc[1] >= 8) {
			bytes.write(acc[0] & 0xFF);
			acc[0] >>>= 8;
			acc[1] -= 8;
		}
	}
}
