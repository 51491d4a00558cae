/*
 * Lets the user pick a picture, shows its path, uploads that file as a multipart request and turns
 * the JSON reply into a bitmap that is shown and then saved to the gallery. The only state carried
 * from picking to processing is the path text in lj. Clicks reach the private handlers through the
 * static entry points at the bottom. On a good reply, the result is shown in the upload callback
 * and the save runs on a new thread. The media-scan listener is given this activity and the saved
 * path, and saveComplete, reached through onImageSaved, closes the loading dialog opened when the
 * upload began.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.color.UiUtils;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StringDecryptor;
import app.upload.HttpUploader;

import callback.FragmentAction;

import com.google.gson.Gson;

import message.MessageBuilder;

import com.google.gson.reflect.TypeToken;

import statusbar.StatusBarConfigurator;

/**
 * 黑白照片上色: the picked black-and-white photo is sent to the colouring service (its address is
 * hidden); the coloured picture that comes back is shown and saved to the gallery.
 */
public class PictureColoringActivity extends AppCompatActivity {

	/**
	 * Request code shared by pickImage and onActivityResult; results that carry any other code are
	 * ignored.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent is built here and reused for every pick; onCreate sets its type and a
	 * boolean extra, so pickImage relies on onCreate having run first.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));

	/**
	 * These fields are filled by ButterKnife.bind in onCreate through
	 * PictureColoringActivity_ViewBinding and stay null until then.
	 */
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
	/**
	 * card1 holds the coloured result; each new pick hides it again, so an old result is never
	 * shown beside a new path.
	 */
	@BindView(R.id.card1)
	public MaterialCardView card1;
	/**
	 * lj shows the picked file's path; process reads that text back as the upload source, and
	 * empty text counts as nothing picked.
	 */
	@BindView(R.id.lj)
	public TextView lj;
	@BindView(R.id.imageview1)
	public ImageView imageview1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_coloring);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.黑白照片上色));
		setSupportActionBar(toolbar);
		// getSupportActionBar is backed by the toolbar only after the setSupportActionBar call
		// above, so these lines must follow it.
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
		// Only a successful result for this request that carries data is handled; cancelling the
		// picker leaves lj and both cards as they were.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> filePath = new ArrayList<>();
			// A multi-select result arrives as ClipData, while a single pick arrives only as the
			// intent's own data, so both shapes are collected into filePath.
			if (data.getClipData() != null) {
				// The loop has no increment: addClipItemUri returns the next index to visit, so it
				// must return a larger index than i or the loop never ends.
				for (int i = 0; i < data.getClipData().getItemCount(); ) {
					ClipData.Item item = data.getClipData().getItemAt(i);
					i = ClipItemUriCollector.addClipItemUri(item, getApplicationContext(), filePath, i, 1);
				}
			} else {
				IntentUriCollector.addUriFromIntent(data, getApplicationContext(), filePath);
			}
			Transitions.animateNextChange(root);
			card.setVisibility(View.VISIBLE);
			card1.setVisibility(View.GONE);
			// Only the first collected path is used, even when several pictures came back; an
			// empty list would throw IndexOutOfBoundsException here.
			lj.setText(filePath.get(0));
		}
	}

	private void goBack(View v) {
		// Delegates to onBackPressed, so the toolbar's up arrow acts like the system back key.
		onBackPressed();
	}

	private void pickImage(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void process(View v) {
		// With empty path text, an error dialog is shown and nothing is sent.
		if (TextUtils.isEmpty(lj.getText().toString())) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else if (!UiUtils.isNetworkUp()) {
			// The loading dialog opened here is shared through UiUtils.loadingDialog. It is closed
			// by the catch branch below, by saveAndScan when the save fails, or by saveComplete.
			UiUtils.showLoading(this);
			HttpUploader uploader = HttpUploader.create(this, StringDecryptor.decrypt(""));
			// The file comes from the text of lj, so whatever path was last shown is what gets
			// uploaded.
			uploader.addMultipartParam(StringDecryptor.decrypt(""), new File(lj.getText().toString()));
			uploader.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception e) {
					try {
						// The reply is parsed as a generic JSON map, and one of its fields is read
						// as Base64 text holding the picture. An exception from parsing, decoding
						// or showing the result goes to the catch below.
						HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
						byte[] bytes = Base64.decode(String.valueOf(map.get(StringDecryptor.decrypt(""))), Base64.DEFAULT);
						Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
						Transitions.animateNextChange(root);
						card1.setVisibility(View.VISIBLE);
						imageview1.setImageBitmap(result);
						// Writing the file runs on a new thread. The loading dialog stays open
						// until that save either fails or is scanned.
						new Thread(() -> saveAndScan(result)).start();
					} catch (Exception error) {
						// On a failed reply, this is the only place that closes the dialog before
						// the error message is shown.
						UiUtils.loadingDialog.dismiss();
						MessageBuilder mb = MessageBuilder.create(PictureColoringActivity.this);
						mb.setTitle(R.string.温馨提示);
						mb.setMessage(R.string.转换失败);
						mb.setColor(getResources().getColor(R.color.error));
						mb.show();
					}
				}
			};
			uploader.send();
		}
	}

	private void saveAndScan(Bitmap result) {
		// The file name is a fixed prefix, the current time formatted by SimpleDateFormat and a
		// fixed suffix. Each save therefore gets a new name unless two saves format to the same
		// time text.
		String path = UiUtils.saveBitmap(result, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date()) + StringDecryptor.decrypt(""));
		// saveBitmap's result is treated as the written path, with null meaning failure. On
		// failure the dialog is just closed and no message is shown.
		if (path != null) {
			MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanCompletedListener(this, path));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}

	/**
	 * Reached through onImageSaved once scanning has finished. It broadcasts an intent carrying
	 * the scanned uri, then closes the dialog and reports savedPath.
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
	public static void onPickImageClick(PictureColoringActivity a, View v) { a.pickImage(v); }
	public static void onProcessClick(PictureColoringActivity a, View v) { a.process(v); }
	public static void onBackClick(PictureColoringActivity a, View v) { a.goBack(v); }
	public static void onImageSaved(PictureColoringActivity a, String savedPath, String name, Uri uri) { a.saveComplete(savedPath, name, uri); }
}
