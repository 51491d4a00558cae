/*
 * Lets the user pick an image, shows a blurred preview of it and saves that preview as a file. The
 * Blurry library does the blurring off the main thread and puts the result into the preview. The
 * flow runs from button1 through the picker intent to onActivityResult, which decodes the first
 * picked entry into bitmap and blurs it at the seek bar's radius. Releasing the seek bar blurs
 * that same bitmap again at the new radius. button2 saves the preview on a worker thread, has the
 * media scanner scan the file, and then saveComplete reports the saved path.
 */
package com.ralverel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.IntentUriCollector;
import app.listeners.ClipItemUriCollector;
import app.listeners.StringDecryptor;

import app.color.FileUtils;
import app.color.UiUtils;

import jp.wasabeef.blurry.Blurry;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity extends AppCompatActivity {

	/**
	 * Request code given to the picker; onActivityResult compares against the literal 101, so the
	 * two values must stay equal.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * Picker intent built once and reused by every pickImage call; onCreate sets its type and
	 * boolean extra before either button can fire.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	/**
	 * Unblurred source image; it stays null until a pick succeeds, and generateBlur and the seek
	 * bar listener both test it before use.
	 */
	private Bitmap bitmap = null;

	/**
	 * ButterKnife.bind in onCreate assigns these view fields through
	 * PictureBlurActivity_ViewBinding; each is null before that call.
	 */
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
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_blur);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkMode(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.毛玻璃图片生成));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(this::goBack);

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(this::pickImage);
		button2.setOnClickListener(this::generateBlur);
		// Only onStopTrackingTouch does any work, so the blur is recomputed once when a drag is
		// released rather than at every step.
		seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
				if (bitmap != null) {
					new View(PictureBlurActivity.this).setTag("");
					// Always blurs from the original bitmap, so radii don't stack: dragging from
					// 20 down to 5 shows a radius-5 blur of the source, not of the previous
					// preview.
					Blurry.with(PictureBlurActivity.this).radius(seekbar1.getProgress()).async().from(bitmap).into(img);
				}
			}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 equals REQ_CD_IMAGE, the code pickImage sends; other request codes, or a pick that
		// is not RESULT_OK, leave the preview unchanged.
		if (requestCode == 101) {
			if (resultCode == RESULT_OK) {
				ArrayList<String> urilist = new ArrayList<>();
				if (data != null) {
					if (data.getClipData() != null) {
						// Multi-select results arrive as clip data; the loop ends only when the
						// index returned by the collector reaches the item count.
						for (int i = 0; i < data.getClipData().getItemCount(); i = ClipItemUriCollector.addClipItemUri(
								data.getClipData().getItemAt(i),
								getApplicationContext(),
								urilist,
								i,
								1)
							) {
							// Each step adds the item to the list and returns the next index.
						}
					} else {
						// A single pick that carries no clip data is read from the result intent
						// itself.
						IntentUriCollector.addUriFromIntent(data, getApplicationContext(), urilist);
					}
					Transitions.animateNextChange(root);
					img.setVisibility(View.VISIBLE);
					// Only the first collected entry is decoded, with the 1024 by 1024 arguments;
					// the result replaces any earlier source.
					bitmap = FileUtils.decodeSampledBitmap(urilist.get(0), 1024, 1024);
					new View(PictureBlurActivity.this).setTag("");
					Blurry.with(PictureBlurActivity.this).radius(seekbar1.getProgress()).async().from(bitmap).into(img);
				}
			}
		}
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void saveComplete(final String _SavePath, final String _Name, Uri uri) {
		{
			// Broadcasts the scanned content URI as the intent data; the action string comes from
			// StringDecryptor.
			Intent intent = new Intent(StringDecryptor.decrypt(""));
			intent.setData(uri);
			sendBroadcast(intent);
		}
		// Closes the loading dialog that generateBlur opened before starting the save thread.
		UiUtils.loadingDialog.dismiss();
		MessageBuilder mb = MessageBuilder.create(this);
		mb.setTitle(R.string.保存成功);
		mb.setMessage(getString(R.string.已保存到) + _SavePath);
		mb.setBackgroundColor(getResources().getColor(R.color.success));
		mb.show();
	}

	private void saveAndScan() {
		// Saves what the preview shows, the blur at the last chosen radius, not the source bitmap;
		// the cast needs the preview to hold a BitmapDrawable.
		final Bitmap blurredBitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
		final String savePath = StringDecryptor.decrypt("");
		final StringBuilder fileName = new StringBuilder().append(StringDecryptor.decrypt(""));
		// A null result skips the scan, so the else branch only closes the loading dialog and no
		// success message appears.
		final String actualFilePath = androidx.activity.PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")), fileName
								, "",
								blurredBitmap,
								savePath);
		if (actualFilePath != null) {
			// Null MIME types let the scanner infer the type; its callback passes the scanned path
			// and content URI on to saveComplete.
			MediaScannerConnection.scanFile(this, new String[]{actualFilePath}, null,
				(path, uri) -> saveComplete(actualFilePath, path, uri));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}

	private void generateBlur(View v) {
		// No image has been picked yet, so the user gets a warning and no save starts.
		if (bitmap == null) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessageRes(R.string.请先选择图片);
			mb.setBackgroundColor(getResources().getColor(R.color.error));
			mb.show();
		} else {
			UiUtils.showLoading(this);
			// Saving runs on a new thread; the loading dialog stays up until saveComplete or the
			// null-path branch of saveAndScan dismisses it.
			new Thread(this::saveAndScan).start();
		}
	}

	// Entry points used by the listener classes.
	public static void onPickImageClick(PictureBlurActivity a, View v) { a.pickImage(v); }
	public static void onGenerateClick(PictureBlurActivity a, View v) { a.generateBlur(v); }
	public static void onBackClick(PictureBlurActivity a, View v) { a.goBack(v); }
	/**
	 * Forwards to saveComplete, which also dismisses UiUtils.loadingDialog and shows the saved
	 * path.
	 */
	public static void onImageSaved(PictureBlurActivity a, String savePath, String name, Uri uri) { a.saveComplete(savePath, name, uri); }
}
