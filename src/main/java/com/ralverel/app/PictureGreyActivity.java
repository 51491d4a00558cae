/*
 * Lets the user pick a picture, decodes it, turns it grey and keeps the result in bitmap. The save
 * button writes that bitmap to a timestamped file on a worker thread and then has the media
 * scanner index it. bitmap is the only state carried from picking to saving. It stays null until a
 * pick succeeds, and that is what saveGrey checks. The scan listener ends the flow through
 * onImageSaved.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.PictureSaver;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color.ColorMatrixFilter;
import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * 图片黑白化: the picked picture is turned grey pixel by pixel (ColorMatrixFilter, mode 0), shown,
 * and saved to the gallery.
 */
public class PictureGreyActivity extends AppCompatActivity {

	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent, typed and given a boolean extra in onCreate, is reused for every pick.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	/**
	 * Grey result of the latest pick; each new pick replaces it, and it is null until the first
	 * one.
	 */
	private Bitmap bitmap = null;

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_grey);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkMode(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.图片黑白化));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(new ActivityClickListener(this));
		button2.setOnClickListener(new ActivityClickRouter(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for this request that carries data is handled; a cancelled pick
		// keeps the previous bitmap.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> filePath = new ArrayList<>();
			if (data.getClipData() != null) {
				for (int i = 0; i < data.getClipData().getItemCount(); ) {
					ClipData.Item item = data.getClipData().getItemAt(i);
					i = ClipItemUriCollector.addClipItemUri(item, getApplicationContext(), filePath, i, 1);
				}
			} else {
				IntentUriCollector.addUriFromIntent(data, getApplicationContext(), filePath);
			}
			androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
			img.setVisibility(View.VISIBLE);
			// Only the first collected path is used. Greying runs here on the UI thread over every
			// pixel of the decoded picture, so the screen waits for toGrey to finish.
			bitmap = toGrey(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
			img.setImageBitmap(bitmap);
		}
	}

	/** Runs ColorMatrixFilter's grey mode over every pixel of the picture. */
	public static Bitmap toGrey(Bitmap source) {
		int width = source.getWidth();
		int height = source.getHeight();
		// Pixels are held row by row at index y * width + x, matching the stride width given to
		// getPixels.
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		// The filter gets this same array, and the output bitmap is built from it after the loop,
		// so the grey result comes from whatever the filter writes back into pixels.
		ColorMatrixFilter filter = new ColorMatrixFilter(pixels, width, 0);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int color = pixels[y * width + x];
				filter.apply(x, y, Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
			}
		}
		// source is not written to: decoded bitmaps are usually immutable, and setPixels on an
		// immutable bitmap throws.
		Bitmap grey = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		grey.setPixels(pixels, 0, width, 0, 0, width, height);
		return grey;
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void saveGrey(View v) {
		// The check is on bitmap rather than on the view, so a pick must have succeeded first;
		// otherwise only an error dialog is shown.
		if (bitmap == null) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else {
			UiUtils.showLoading(this);
			// The file is written on a new thread. The loading dialog shown above stays up until
			// saveAndScan fails or the scan listener finishes.
			new Thread(this::saveAndScan).start();
		}
	}

	private void saveAndScan() {
		// saveTimestamped gets a date format, a name prefix in a StringBuilder, an empty string
		// and the bitmap. Its result is treated as the saved path, with null meaning failure.
		String savedPath = PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")),
				new StringBuilder().append(StringDecryptor.decrypt("")), "", bitmap, StringDecryptor.decrypt(""));
		if (savedPath != null) {
			MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, new MediaScanCompletedListener(this, savedPath));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}

	/**
	 * Reached through onImageSaved after the scan. It broadcasts an intent carrying the scanned
	 * uri, closes the dialog and reports savedPath.
	 */
	private void saveComplete(String savedPath, String name, Uri uri) {
		Intent intent = new Intent(StringDecryptor.decrypt(""));
		intent.setData(uri);
		sendBroadcast(intent);
		UiUtils.loadingDialog.dismiss();
		MessageBuilder mb = MessageBuilder.create(this);
		mb.setTitle(R.string.保存成功);
		mb.setMessage(getString(R.string.已保存到) + savedPath);
		mb.setColor(getResources().getColor(R.color.success));
		mb.show();
	}

	// Entry points used by the listener classes.
	public static void onPickImageClick(PictureGreyActivity a, View v) { a.pickImage(v); }
	public static void onSaveClick(PictureGreyActivity a, View v) { a.saveGrey(v); }
	public static void onBackClick(PictureGreyActivity a, View v) { a.goBack(v); }
	public static void onImageSaved(PictureGreyActivity a, String savedPath, String name, Uri uri) { a.saveComplete(savedPath, name, uri); }
}
