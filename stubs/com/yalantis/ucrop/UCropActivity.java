package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not served): with no crop window, it cuts
 * the largest centred part of the input picture that has the asked aspect ratio (the whole picture
 * when none is asked), writes it to the output Uri and finishes with RESULT_OK and the output Uri;
 * on failure it finishes with 96 (uCrop's RESULT_ERROR) and the error.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        try {
            if (input == null || output == null) {
                throw new NullPointerException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = openInput(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode " + input);
            }
            Bitmap cropped = crop(source, ratioX, ratioY);
            try (OutputStream out = openOutput(output)) {
                if (out == null) {
                    throw new FileNotFoundException(output.toString());
                }
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** A file Uri is read as the file; any other through the content resolver. */
    private InputStream openInput(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : getContentResolver().openInputStream(uri);
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        return "file".equals(uri.getScheme()) ? new FileOutputStream(uri.getPath())
                : getContentResolver().openOutputStream(uri);
    }

    static Bitmap crop(Bitmap source, float ratioX, float ratioY) {
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX <= 0 || ratioY <= 0) {
            return source;
        }
        int cw = w, ch = Math.round(w * ratioY / ratioX);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
    }
}
