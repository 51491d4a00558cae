/*
 * Builds a GIF from picked pictures. The pick button starts the image chooser, and
 * onActivityResult replaces paths with the chosen pictures and lists them in the card. The make
 * button starts a GifSaveTask on a new thread with a copy of those paths and a timestamped output
 * file. Making without a pick shows a 请先选择图片 message instead.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * GIF制作: the picked pictures, in the order picked, become the frames of one GIF (GifSaveTask).
 */
public class GifActivity extends AppCompatActivity {
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.card)
	public MaterialCardView card;
	@BindView(R.id.lj)
	public TextView lj;

	/**
	 * The paths of the latest pick, in pick order; each new pick replaces the previous list rather
	 * than adding to it.
	 */
	private final ArrayList<String> paths = new ArrayList<>();
	/**
	 * The request code that onActivityResult checks, so only results of this chooser are read.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * A chooser intent whose action is decrypted; onCreate sets its type and a boolean extra
	 * before handlePick can use it.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gif);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.GIF制作));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(new ToolClickListener(this));
		button2.setOnClickListener(new ActivityClickListener(this));
	}

	private void handleBack(View v) {
		onBackPressed();
	}

	private void handlePick(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void handleMake(View v) {
		// Does nothing but show the message when paths is empty.
		if (!paths.isEmpty()) {
			UiUtils.showLoading(this);
			// Creates the output folder under FileUtils.getRootPath() if it does not yet exist,
			// before the task writes there.
			if (!FileUtils.exists(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")))) {
				FileUtils.createDir(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")));
			}
			String name = StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date()) + StringDecryptor.decrypt("");
			// Passes a copy of paths, so a later pick that clears the list cannot change the
			// frames the running task reads.
			new Thread(new GifSaveTask(this, new ArrayList<>(paths), FileUtils.getRootPath().concat(StringDecryptor.decrypt("")).concat(name))).start();
		} else {
			MessageBuilder builder = MessageBuilder.create(this);
			builder.setTitle(R.string.温馨提示);
			builder.setMessage(R.string.请先选择图片);
			builder.setBackgroundColor(getResources().getColor(R.color.error));
			builder.show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a null intent leaves paths and the card as
		// they were.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> filePath = new ArrayList<>();
			// Clip data holds a multi-picture pick; without it the single result is read from the
			// intent itself.
			if (data.getClipData() != null) {
				// The loop has no increment of its own: i advances only by the value
				// addClipItemUri returns for the current index and a step of 1.
				for (int i = 0; i < data.getClipData().getItemCount(); ) {
					ClipData.Item item = data.getClipData().getItemAt(i);
					i = ClipItemUriCollector.addClipItemUri(item, getApplicationContext(), filePath, i, 1);
				}
			} else {
				IntentUriCollector.addUriFromIntent(data, getApplicationContext(), filePath);
			}
			// Cleared and refilled only after the new paths are collected, so a pick that yields
			// no paths still empties the list.
			paths.clear();
			paths.addAll(filePath);
			Transitions.animateNextChange(root);
			card.setVisibility(View.VISIBLE);
			// Shows one path per line in pick order.
			lj.setText(TextUtils.join("\n", paths));
		}
	}

	// Entry points used by the listener classes.
	public static void goBack(GifActivity a, View v) { a.handleBack(v); }
	public static void pickImages(GifActivity a, View v) { a.handlePick(v); }
	public static void makeGif(GifActivity a, View v) { a.handleMake(v); }
}
