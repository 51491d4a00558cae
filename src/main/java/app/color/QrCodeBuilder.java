/*
 * Renders text as a QR code bitmap of the requested size, optionally with a logo scaled down and
 * centered on it. The encoder's bit matrix is painted with parsed on and off colors. Inside the
 * logo rectangle the logo's own pixels take precedence, except pixels equal to zero, which show
 * the code underneath.
 */
package app.color;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.listeners.StringDecryptor;

public class QrCodeBuilder {
	/**
	 * 创建二维码，带Logo
	 */
	public static Bitmap createQrBitmap(String content, int widthPix, int heightPix, String
			onColor, String offColor, Bitmap logo) {
		try {
			// Empty or null content returns null without encoding.
			if (TextUtils.isEmpty(content)) {
				return null;
			}
			int x = widthPix / 2;
			int y = heightPix / 2;
			int w = 0, h = 0;
			Bitmap resizeBitmap = null;
			if (logo != null) {
				Matrix m = new Matrix();
				// logo大小为二维码整体大小的1/5
				float rW = widthPix * 1.0f / 5 / logo.getWidth();
				float rH = heightPix * 1.0f / 5 / logo.getHeight();
				// The smaller ratio keeps the logo's aspect; for example a 500 by 500 code with a
				// 200 by 100 logo gives ratios 0.5 and 1, so the logo becomes 100 by 50 placed at
				// 200, 225.
				float r = Math.min(rW, rH);
				m.postScale(r, r);
				resizeBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m,
						true);
			}
			if (resizeBitmap != null) {
				w = resizeBitmap.getWidth();
				h = resizeBitmap.getHeight();
				x = (widthPix - w) / 2;
				y = (heightPix - h) / 2;
			}

			Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
			hst.put(EncodeHintType.CHARACTER_SET, StringDecryptor.decrypt("GR0HQ0E="));
			// Low error correction and zero margin are passed as hints, along with a decoded
			// character set name.
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
			hst.put(EncodeHintType.MARGIN, 0);


			BitMatrix bitMatrix =
					new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

			int[] mPixels= new int[widthPix * heightPix];

			for (int i = 0; i < heightPix; i++) {
				for (
						int j = 0;
						j < widthPix;

						j++) {
					if (j >= x && j < x + w && i >= y && i < y + h) {
						int pixel = resizeBitmap.getPixel(j - x, i - y);
						// A pixel value of 0, transparent black, lets the code module show
						// through.
						if (pixel == 0) {
							if (bitMatrix.get(j, i)) {
								pixel = Color.parseColor(onColor);
							} else {
								pixel = Color.parseColor(offColor);
							}
						}
						mPixels[i * widthPix + j] = pixel;
					}
					else {
						if (bitMatrix.get(j, i)) {
							mPixels[i * widthPix + j] = Color.parseColor
									(onColor);
						} else {
							mPixels[i * widthPix + j] = Color.parseColor(offColor);
						}
					}
				}
			}
			Bitmap mBitmap = Bitmap.createBitmap(widthPix, heightPix,
					Bitmap.Config.ARGB_8888);
			mBitmap.setPixels(mPixels, 0, widthPix, 0, 0, widthPix, heightPix);
			return mBitmap;
		} catch (WriterException e) {
			System.out.print(e);
			return null;
		}
	}
}
