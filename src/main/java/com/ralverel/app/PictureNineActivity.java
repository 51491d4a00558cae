/*
 * Lets the user pick a picture, shows a reduced preview and keeps the file. Cutting runs on a new
 * thread that loads the picture, splits it into tiles, saves each tile and then reports back on
 * the UI thread. The helper objects are given this activity or root, and the static entry points
 * at the bottom lead back to decodeImage, saveTile and showSaved. file is the state carried from
 * picking to cutting, and savedCount numbers tile files over the activity's life.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;
import androidx.core.view.inputmethod.SharedCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ActivityClickListener3;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.NineImageTask;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * 九宫格拼图: the picked picture is cut into a 3×3 grid of tiles (SharedCallbacks), and the nine tiles are
 * saved side by side in one folder (NineImageTask).
 */
public class PictureNineActivity extends AppCompatActivity {

	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent, typed and given a boolean extra in onCreate, is reused for every pick.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	/**
	 * The picked source file; it is null until a pick succeeds, and that is what cutImage checks.
	 */
	private File file = null;
	/**
	 * Counter for tile file names. It is only ever incremented, so a second cut in the same
	 * activity gets numbers 10 to 18.
	 */
	private int savedCount = 0;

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
		setContentView(R.layout.activity_picture_nine);
		ButterKnife.bind(this);
		StatusBarConfigurator configurator = StatusBarConfigurator.getInstance(this);
		configurator.setLightStatusBar(true);
		configurator.setStatusBarColor(R.color.appbarColor);
		configurator.setNavigationBarColor(R.color.backgroundColor);
		configurator.setLightNavigationBar(true);
		configurator.apply();
		toolbar.setTitle(getString(R.string.九宫格拼图));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(this::goBack);

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(this::pickImage);
		button2.setOnClickListener(new ActivityClickListener3(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for this request that carries data is handled; a cancelled pick
		// keeps the previous file.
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
			Transitions.animateNextChange(root);
			img.setVisibility(View.VISIBLE);
			// file keeps the full path for cutting, while the preview is decoded separately; the
			// cut decodes the file again through decodeImage with different bounds.
			file = new File(filePath.get(0));
			img.setImageBitmap(FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024));
		}
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void cutImage(View v) {
		if (file == null) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else {
			// The loading dialog opened here is closed by showSaved or by the catch in cutAndSave.
			UiUtils.showLoading(this);
			new Thread(this::cutAndSave).start();
		}
	}

	/** Loads the picture, cuts it into nine tiles and saves each; the list of saved files goes back to the UI thread. */
	private void cutAndSave() {
		// Tiles go into a fixed subfolder of FileUtils.getRootPath(); saveTile creates it on first
		// use.
		File dir = new File(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")));
		// title is a fixed prefix plus the time of this cut, so each cut gets its own name stem,
		// to which saveTile appends the tile number and a suffix.
		String title = StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date());
		try {
			// The first SharedCallbacks, given this activity, turns the file into a Bitmap; the
			// second, given root, turns that bitmap into a list of tiles. Both results are cast,
			// so a wrong type throws ClassCastException and lands in the catch.
			Bitmap bitmap = (Bitmap) new SharedCallbacks(this).apply(file);
			ArrayList tiles = (ArrayList) new SharedCallbacks(root).apply(bitmap);
			NineImageTask saver = new NineImageTask(this, dir, title);
			ArrayList<Object> saved = new ArrayList<>();
			// Each tile is handed to saver.apply in list order, and its return value is kept in
			// saved.
			for (Object tile : tiles) {
				saved.add(saver.apply(tile));
			}
			// A second NineImageTask, built with the results list, is run on the UI thread to
			// report the outcome.
			runOnUiThread(new NineImageTask(this, dir, saved)::run);
		} catch (Exception e) {
			// Any exception while loading, cutting or saving only closes the dialog on the UI
			// thread. Tiles already written stay on disk, and no message is shown.
			runOnUiThread(UiUtils.loadingDialog::dismiss);
		}
	}

	private Object decodeImage(File source) {
		// Decodes the source again from its absolute path, with bounds different from the
		// preview's.
		return FileUtils.decodeSampledBitmap(source.getAbsolutePath(), 2049, 2049);
	}

	/** Writes one tile as PNG into {@code dir}; tiles of one cut are numbered in order. */
	private Object saveTile(File dir, String title, Bitmap tile) throws IOException {
		// If the folder cannot be made, the FileOutputStream below throws FileNotFoundException,
		// an IOException, to the caller.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// ++savedCount gives 1 for the first tile, so the nine tiles of a first cut are named
		// title1 to title9 plus the suffix.
		File out = new File(dir, title + (++savedCount) + StringDecryptor.decrypt(""));
		// try-with-resources closes the stream even when compress throws. PNG is lossless, so the
		// quality value of 100 has no effect.
		try (FileOutputStream fos = new FileOutputStream(out)) {
			tile.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		return out;
	}

	private void showSaved(File dir, ArrayList results) {
		// Closes the loading dialog opened in cutImage and reports the folder path rather than the
		// individual tile files.
		UiUtils.loadingDialog.dismiss();
		MessageBuilder mb = MessageBuilder.create(this);
		mb.setTitle(R.string.保存成功);
		mb.setMessage(getString(R.string.已保存到) + dir.getAbsolutePath());
		mb.setColor(getResources().getColor(R.color.success));
		mb.show();
	}

	// Entry points used by the listener classes.
	public static void onCutClick(PictureNineActivity a, View v) { a.cutImage(v); }
	public static Object loadImage(PictureNineActivity a, File source) { return a.decodeImage(source); }
	public static Object saveImage(PictureNineActivity a, File dir, String title, Bitmap tile) throws IOException { return a.saveTile(dir, title, tile); }
	public static void onImagesSaved(PictureNineActivity a, File dir, ArrayList results) { a.showSaved(dir, results); }
}
