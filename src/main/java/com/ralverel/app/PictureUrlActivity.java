/*
 * Lets the user pick a picture, uploads the file as a multipart request, and shows a link taken
 * from the JSON reply so it can be copied. onActivityResult writes the first picked path into lj.
 * upload reads the path back from lj, so lj's text is the state shared between picking and
 * uploading. The reply is parsed into a map and one entry goes into textView, which copyLink puts
 * on the clipboard. The static methods at the end let the listener classes reach the private
 * handlers.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import java.util.ArrayList;
import java.util.HashMap;

import app.color.UiUtils;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;
import app.listeners.ClipItemUriCollector;
import app.listeners.DialogHelper;
import app.listeners.IntentUriCollector;
import app.listeners.PictureUrlClickListener;
import app.listeners.StringDecryptor;
import app.upload.HttpUploader;

import callback.FragmentAction;

import com.google.gson.Gson;

import message.MessageBuilder;

import com.google.gson.reflect.TypeToken;

import statusbar.StatusBarConfigurator;

/**
 * 图片转链接: the picked picture is uploaded to the image host (its address is hidden), and the link
 * that comes back is shown and can be copied.
 */
public class PictureUrlActivity extends AppCompatActivity {

	/**
	 * onActivityResult checks for this same code, so the two must stay equal.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * One picker intent is reused for every pick; its type and extra are set once in onCreate.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));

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
	@BindView(R.id.card1)
	public MaterialCardView card1;
	@BindView(R.id.card3)
	public MaterialCardView card3;
	@BindView(R.id.lj)
	public TextView lj;
	@BindView(R.id.textView)
	public AutoCompleteTextView textView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_url);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.图片转链接));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));

		// Set here once, before any click can launch the picker.
		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		button1.setOnClickListener(new ActivityClickListener3(this));
		button2.setOnClickListener(new PictureUrlClickListener(this, 1));
		card3.setOnClickListener(new PictureUrlClickListener(this, 0));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or one without data keeps the last path and link.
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
			Transitions.animateNextChange(root);
			card.setVisibility(View.VISIBLE);
			// card1 shows the link of the last upload; hiding it on a new pick keeps an old link
			// from showing beside a new path.
			card1.setVisibility(View.GONE);
			// lj is the only place the path is stored, and upload reads it from here, so only the
			// first picked file is ever sent.
			lj.setText(filePath.get(0));
		}
	}

	/** The picker button and the toolbar's back arrow share this handler. */
	private void handleButton(View v) {
		// Any view other than button1 that reaches this handler closes the screen.
		if (v.getId() == R.id.button1) {
			startActivityForResult(image, REQ_CD_IMAGE);
		} else {
			onBackPressed();
		}
	}

	private void upload(View v) {
		// Empty text in lj means no picture has been picked yet.
		if (TextUtils.isEmpty(lj.getText().toString())) {
			MessageBuilder mb = MessageBuilder.create(this);
			mb.setTitle(R.string.温馨提示);
			mb.setMessage(R.string.请先选择图片);
			mb.setColor(getResources().getColor(R.color.error));
			mb.show();
		} else if (!UiUtils.isNetworkUp()) {
			// This loading dialog is closed at the start of onResult, whether or not the reply
			// parses.
			UiUtils.showLoading(this);
			HttpUploader uploader = HttpUploader.create(this, StringDecryptor.decrypt(""));
			// The picked file is attached as a multipart part, under the path taken back from lj.
			uploader.addMultipartParam(StringDecryptor.decrypt(""), new File(lj.getText().toString()));
			uploader.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception e) {
					UiUtils.loadingDialog.dismiss();
					try {
						// A reply that is not a JSON object throws into the catch. A null reply
						// gives a null map, and map.get then throws into the same catch, which
						// shows the conversion-failed message.
						HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
						Transitions.animateNextChange(root);
						card1.setVisibility(View.VISIBLE);
						// If the key is absent, String.valueOf turns the null into the text null
						// instead of failing.
						textView.setText(String.valueOf(map.get(StringDecryptor.decrypt(""))));
					} catch (Exception error) {
						MessageBuilder mb = MessageBuilder.create(PictureUrlActivity.this);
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

	private void copyLink(View v) {
		// Copies whatever textView shows, without checking that an upload has finished, then shows
		// a green success dialog.
		ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString()));
		MessageBuilder dialog = DialogHelper.createDialog(this, R.string.复制成功, R.string.链接已成功复制到剪切板);
		dialog.setBackgroundColor(getResources().getColor(R.color.success));
		dialog.show();
	}

	// Entry points used by the listener classes.
	public static void onButtonClick(PictureUrlActivity a, View v) { a.handleButton(v); }
	public static void onSubmitClick(PictureUrlActivity a, View v) { a.upload(v); }
	public static void onPasteClick(PictureUrlActivity a, View v) { a.copyLink(v); }
}
