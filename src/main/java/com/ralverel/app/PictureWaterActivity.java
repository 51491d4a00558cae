/*
 * Lets the user pick a picture, stamps a text watermark on a copy of it, and saves that copy from
 * the menu. Each input calls render: text edits, the three seek bars, the toggle group, a colour
 * choice and a new pick. render rebuilds result from the untouched bitmap each time, so the
 * preview follows the current settings. The text is drawn once in the middle, or as a grid when
 * button b2 is checked, with each copy rotated by seekbar3 degrees. Saving runs saveAndScan on a
 * new thread, and saveComplete, reached through onScanFinished, sends a broadcast, closes the
 * loading dialog and reports the path.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.PictureSaver;
import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.SharedCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.color.ColorPickerDialog;
import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ActivityClickListener2;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 图片加水印: a text watermark in the chosen colour, size, opacity and angle, once in the middle or
 * tiled over the picked picture; the result is saved from the menu.
 */
public class PictureWaterActivity extends AppCompatActivity {

	/**
	 * onActivityResult checks for this same code, so the two must stay equal.
	 */
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	/**
	 * The decoded original. It is never drawn on, so every render can start over from it.
	 */
	private Bitmap bitmap = null;
	/**
	 * The latest render, which the menu saves. With empty text it is a plain copy of the picture,
	 * and it stays null until a picture is loaded.
	 */
	private Bitmap result = null;
	/**
	 * Opaque black at start; ys1 shows the current value and render applies it.
	 */
	private @ColorInt int color = 0xff000000;

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.xztp)
	public MaterialButton xztp;
	@BindView(R.id.ys)
	public MaterialCardView ys;
	@BindView(R.id.ys1)
	public MaterialCardView ys1;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.toggle)
	public MaterialButtonToggleGroup toggle;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	@BindView(R.id.seekbar2)
	public DiscreteSeekBar seekbar2;
	@BindView(R.id.seekbar3)
	public DiscreteSeekBar seekbar3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_water);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setDarkStatusBarText(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setAutoDarkMode(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.图片加水印));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		xztp.setOnClickListener(this::pickImage);
		ys.setOnClickListener(this::showColorPicker);
		ys1.setCardBackgroundColor(color);
		// One listener serves all three seek bars. Any change, whether from the user or from code,
		// redraws the whole picture.
		DiscreteSeekBar.OnProgressChangeListener redraw = new DiscreteSeekBar.OnProgressChangeListener() {
			@Override
			public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}

			@Override
			public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
				render();
			}

			@Override
			public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}
		};
		seekbar1.setOnProgressChangeListener(redraw);
		seekbar2.setOnProgressChangeListener(redraw);
		seekbar3.setOnProgressChangeListener(redraw);
		// Checking or unchecking any toggle button redraws at once, so a switch between single and
		// tiled shows immediately.
		toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> render());
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Redraws after every edit; an empty field shows the plain picture, because render
				// skips drawing for empty text.
				render();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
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
			// Only the first collected path is decoded, at a target size of 1024 by 1024.
			bitmap = FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024);
			// Rendering right away sets result as soon as a picture loads, so saving is allowed
			// from then on.
			render();
		}
	}

	/** Draws the watermark text over a copy of the picture: size and opacity in percent, angle in degrees. */
	private void render() {
		if (bitmap == null) {
			return;
		}
		// The copy is taken before the text check, so result is set even when there is no text to
		// draw.
		result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		String text = String.valueOf(textInputEditText.getText());
		if (!TextUtils.isEmpty(text)) {
			Canvas canvas = new Canvas(result);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(color);
			// setAlpha must follow setColor, which also sets alpha. The percent is scaled by
			// integer division, so 50 gives 12750 / 100 = 127.
			paint.setAlpha(seekbar2.getProgress() * 255 / 100);
			// Text size is the seek bar's percent of the width: a width of 1000 at 4 gives 40 px,
			// and 0 gives the floor of 1 px.
			paint.setTextSize(Math.max(1, result.getWidth() * seekbar1.getProgress() / 100f));
			paint.setTextAlign(Paint.Align.CENTER);
			// Grid spacing is 1.5 times the larger of text width and text size; text 200 px wide
			// at size 40 gives a step of 300.
			float step = Math.max(paint.measureText(text), paint.getTextSize()) * 1.5f;
			if (toggle.getCheckedButtonId() == R.id.b2) {
				// Centres start half a step in and run until one step past each edge, so copies
				// cut off at the right and bottom still show. A height of 1000 with a step of 300
				// gives rows at 150, 450, 750 and 1050.
				for (float y = step / 2; y < result.getHeight() + step; y += step) {
					for (float x = step / 2; x < result.getWidth() + step; x += step) {
						drawRotated(canvas, paint, text, x, y);
					}
				}
			} else {
				// Any other state, including no button checked, draws one copy at the centre.
				drawRotated(canvas, paint, text, result.getWidth() / 2f, result.getHeight() / 2f);
			}
		}
		img.setImageBitmap(result);
	}

	/**
	 * Rotates about the copy's own anchor and restores afterwards, so each copy turns in place and
	 * the angles do not add up across the grid.
	 */
	private void drawRotated(Canvas canvas, Paint paint, String text, float x, float y) {
		canvas.save();
		canvas.rotate(seekbar3.getProgress(), x, y);
		// Lowers the baseline by half of minus (ascent plus descent), which centres the glyphs on
		// y the same way the text screen does.
		canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
		canvas.restore();
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void showColorPicker(View v) {
		Context context = v.getContext();
		ColorPickerDialog dialog = new ColorPickerDialog(context);
		dialog.builder.setTitle(getString(R.string.图片颜色));
		dialog.setInitialColor(this.color);
		dialog.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
		dialog.colorPicker.setDensity(12);
		dialog.setPositiveButton(getString(R.string.确定), new SharedCallbacks(this));
		dialog.builder.setNegativeButton(getString(R.string.取消), null);
		dialog.showHex = true;
		dialog.showAlpha = false;
		dialog.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
		dialog.buildDialog().show();
	}

	/**
	 * Stores the colour, shows it on ys1 and redraws; render returns at once if no picture is
	 * loaded.
	 */
	private void applyColor(DialogInterface dialog, @ColorInt int pickedColor, Integer[] colors) {
		this.color = pickedColor;
		this.ys1.setCardBackgroundColor(pickedColor);
		render();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_picture_water, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item is matched by its title text rather than its id, so the title must equal
		// R.string.保存图片 exactly.
		if (String.valueOf(item.getTitle()).equals(getString(R.string.保存图片))) {
			// result is null only before any picture loads, since render sets it for every loaded
			// picture.
			if (result == null) {
				MessageBuilder mb = MessageBuilder.create(this);
				mb.setTitle(R.string.温馨提示);
				mb.setMessage(R.string.请先选择图片);
				mb.setColor(getResources().getColor(R.color.error));
				mb.show();
			} else {
				UiUtils.showLoading(this);
				// Saving runs off the UI thread. The loading dialog is closed by saveAndScan when
				// no path comes back, or else by saveComplete.
				new Thread(this::saveAndScan).start();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	private void saveAndScan() {
		// A null path only closes the loading dialog and shows no message.
		String savedPath = PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")),
				new StringBuilder().append(StringDecryptor.decrypt("")), "", result, StringDecryptor.decrypt(""));
		if (savedPath != null) {
			// The scan listener is built with this activity and the saved path.
			MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, new MediaScanCompletedListener(this, savedPath));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}

	private void saveComplete(String savedPath, String name, Uri uri) {
		// The broadcast carries the scanned file's uri as its data.
		Intent intent = new Intent(StringDecryptor.decrypt(""));
		intent.setData(uri);
		sendBroadcast(intent);
		UiUtils.loadingDialog.dismiss();
		MessageBuilder mb = MessageBuilder.create(this);
		mb.setTitle(R.string.保存成功);
		// The success message ends with the full saved path.
		mb.setMessage(getString(R.string.已保存到) + savedPath);
		mb.setColor(getResources().getColor(R.color.success));
		mb.show();
	}

	// Entry points used by the listener classes.
	public static void onNavigationClick(PictureWaterActivity a, View v) { a.goBack(v); }
	public static void onWatermarkColorPicked(PictureWaterActivity a, DialogInterface dialog, int color, Integer[] colors) { a.applyColor(dialog, color, colors); }
	public static void onScanFinished(PictureWaterActivity a, String savedPath, String name, Uri uri) { a.saveComplete(savedPath, name, uri); }
}
