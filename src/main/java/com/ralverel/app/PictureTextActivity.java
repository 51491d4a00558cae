/*
 * Lets the user pick a picture and draws the entered text, in a chosen colour and size, centred on
 * a copy of it. onCreate wires the views and listeners, onActivityResult decodes the first picked
 * file into bitmap, and addText checks its inputs before render draws into result. bitmap keeps
 * the decoded original and is never drawn on, so every render starts from a clean copy. color is
 * shared by render and the colour dialog, and applyColor redraws only once a result exists. The
 * static methods at the end let the listener classes reach the private handlers.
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
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.SharedCallbacks;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.color.ColorPickerDialog;
import app.color.FileUtils;
import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.PictureTextClickListener;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 图片加文字: the entered text, in the chosen colour and size, is written in the middle of the picked
 * picture.
 */
public class PictureTextActivity extends AppCompatActivity {

	/**
	 * onActivityResult checks for this same code, so the two must stay equal.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent is reused for every pick; its type and extra are set once in onCreate.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	/**
	 * Null until a picture is picked; render returns early while it is null.
	 */
	private Bitmap bitmap = null;
	/**
	 * Last drawn copy with text; a new pick sets it back to null, so a colour change does not
	 * redraw until addText runs again.
	 */
	private Bitmap result = null;
	/**
	 * Opaque black at start; the ys1 card shows the current value.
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
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	@BindView(R.id.button2)
	public MaterialButton button2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_text);
		// Must follow setContentView, because the bound fields it fills are used by every line
		// below.
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setDarkStatusBarText(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setAutoDarkMode(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.图片加文字));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		xztp.setOnClickListener(new ActivityClickListener4(this));
		ys.setOnClickListener(new PictureTextClickListener(this, 0));
		button2.setOnClickListener(new PictureTextClickListener(this, 1));
		ys1.setCardBackgroundColor(color);
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Clears the error set by addText as soon as the user starts editing again.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or one without data leaves the current picture and result unchanged.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> filePath = new ArrayList<>();
			if (data.getClipData() != null) {
				// The index moves only by the value addClipItemUri returns, so that helper decides
				// how far each step goes.
				for (int i = 0; i < data.getClipData().getItemCount(); ) {
					ClipData.Item item = data.getClipData().getItemAt(i);
					i = ClipItemUriCollector.addClipItemUri(item, getApplicationContext(), filePath, i, 1);
				}
			} else {
				IntentUriCollector.addUriFromIntent(data, getApplicationContext(), filePath);
			}
			androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
			img.setVisibility(View.VISIBLE);
			// Only the first collected path is decoded, with 1024 by 1024 as the target size, even
			// when several pictures were picked.
			bitmap = FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024);
			// The new picture has no text yet, so the old result is dropped.
			result = null;
			img.setImageBitmap(bitmap);
		}
	}

	/** Writes the text in the middle of a copy of the picture; its size is a percentage of the width. */
	private void render() {
		if (bitmap == null) {
			return;
		}
		String text = String.valueOf(textInputEditText.getText());
		// Drawing on a mutable ARGB_8888 copy keeps bitmap clean, so text from an earlier render
		// never piles up.
		result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		// Text size is the seek bar's percent of the width: a width of 800 at 5 gives 40 px, and 0
		// gives the floor of 1 px.
		paint.setTextSize(Math.max(1, result.getWidth() * seekbar1.getProgress() / 100f));
		paint.setTextAlign(Paint.Align.CENTER);
		// Centre alignment puts x in the middle. Ascent is negative, so subtracting half of ascent
		// plus descent lowers the baseline to centre the glyphs: ascent -30 and descent 8 put it
		// 11 px below the middle.
		canvas.drawText(text, result.getWidth() / 2f, result.getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
		img.setImageBitmap(result);
	}

	/**
	 * Checks run in order: a picture, then non-empty text, and only then render. The first failing
	 * check shows its own message and nothing is drawn.
	 */
	private void addText(View v) {
		if (bitmap == null) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.请输入文字内容));
			textInputLayout.setErrorEnabled(true);
		} else {
			render();
		}
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void goBack(View v) {
		onBackPressed();
	}

	/**
	 * Opens the colour dialog at the current colour, with hex input and no alpha control. The
	 * confirm button is handled by a SharedCallbacks built with this activity.
	 */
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
	 * Stores the colour and shows it on ys1. It redraws only when a result already exists, so
	 * choosing a colour before adding text draws nothing.
	 */
	private void applyColor(DialogInterface dialog, @ColorInt int pickedColor, Integer[] colors) {
		this.color = pickedColor;
		this.ys1.setCardBackgroundColor(pickedColor);
		if (result != null) {
			render();
		}
	}

	// Entry points used by the listener classes.
	public static void onBackClick(PictureTextActivity a, View v) { a.goBack(v); }
	public static void onPickImageClick(PictureTextActivity a, View v) { a.pickImage(v); }
	public static void onColorClick(PictureTextActivity a, View v) { a.showColorPicker(v); }
	public static void onAddTextClick(PictureTextActivity a, View v) { a.addText(v); }
	public static void onTextColorPicked(PictureTextActivity a, DialogInterface dialog, int color, Integer[] colors) { a.applyColor(dialog, color, colors); }
}
