/*
 * Collects two pictures through one picker intent, telling them apart by request code. Once both
 * picks have succeeded, it hands them to a PictureHideWorker on a new thread. The two ready flags
 * record which slots are filled, isHanding marks that a worker has been started, and generate
 * reads all three. The worker keeps this activity so that it can show its result in img.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.color.FileUtils;
import app.color.UiUtils;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.PictureHideClickListener;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * 图片隐藏: two pictures become one whose look depends on the background: the first shows on white,
 * the second on black (PictureHideWorker builds it; PictureHideTask saves it).
 */
public class PictureHideActivity extends AppCompatActivity {

	/**
	 * The two request codes share one picker intent; onActivityResult uses the code to decide
	 * whether a result fills the first slot or the second.
	 */
	public final int REQ_CD_IMAGE = 101;
	public final int REQ_CD_IMAGE1 = 102;
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	private Bitmap bitmap1 = null;
	private Bitmap bitmap2 = null;
	/**
	 * Each flag is set in onActivityResult once a pick for that slot succeeds; generate needs
	 * both.
	 */
	public boolean isInputImage1Ready;
	public boolean isInputImage2Ready;
	/**
	 * Set when a worker thread is started; while it is true, generate starts nothing more.
	 */
	public boolean isHanding;

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.imageview1)
	public ImageView imageview1;
	@BindView(R.id.imageview2)
	public ImageView imageview2;
	@BindView(R.id.img)
	public ImageView img;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.button3)
	public MaterialButton button3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_hide);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkMode(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.图片隐藏));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new PictureHideClickListener(this, 0));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(new PictureHideClickListener(this, 1));
		button2.setOnClickListener(new ActivityClickListener4(this));
		button3.setOnClickListener(new ActivityClickRouter(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes are handled the same way up to decoding; only the slot that gets
		// filled differs.
		if ((requestCode == REQ_CD_IMAGE || requestCode == REQ_CD_IMAGE1) && resultCode == Activity.RESULT_OK && data != null) {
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
			// Only the first collected path is used. Both pictures are decoded with the same 1024
			// by 1024 arguments, and the worker later scales the second to the first one's size.
			Bitmap picked = FileUtils.decodeSampledBitmap(filePath.get(0), 1024, 1024);
			// Given the check above, any other code reaching here is REQ_CD_IMAGE1, so it fills
			// the second slot.
			if (requestCode == REQ_CD_IMAGE) {
				bitmap1 = picked;
				imageview1.setImageBitmap(picked);
				isInputImage1Ready = true;
			} else {
				bitmap2 = picked;
				imageview2.setImageBitmap(picked);
				isInputImage2Ready = true;
			}
		}
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void pickFirstImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void pickSecondImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE1);
	}

	private void generate(View v) {
		if (!isInputImage1Ready || !isInputImage2Ready) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else if (!isHanding) {
			isHanding = true;
			UiUtils.showLoading(this);
			// The worker gets the bitmap references as they are now; a later pick reassigns the
			// fields but does not change what this worker uses.
			new Thread(new PictureHideWorker(this, bitmap1, bitmap2)).start();
		}
	}

	// Entry points used by the listener classes.
	public static void onBackClick(PictureHideActivity a, View v) { a.goBack(v); }
	public static void onPickFirstImageClick(PictureHideActivity a, View v) { a.pickFirstImage(v); }
	public static void onPickSecondImageClick(PictureHideActivity a, View v) { a.pickSecondImage(v); }
	public static void onGenerateClick(PictureHideActivity a, View v) { a.generate(v); }
}
