package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.parser.HiddenAround;
import androidx.constraintlayout.motion.widget.ScreenResultJob;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.IntentUriCollector;
import app.listeners.ClipItemUriCollector;
import app.listeners.ToolbarTitleUtil;
import app.listeners.StringDecryptor;

import app.color.FileUtils;
import app.color.AudioTrackExtractor;
import app.color.UiUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class ExtractAudioActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.lj)
	public TextView lj;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.card)
	public MaterialCardView card;
	@BindView(R.id.root)
	public ViewGroup root;

	private String path = "";
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringDecryptor.decrypt(""));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extract_audio);
		ButterKnife.bind(this);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		toolbar.setTitle(getString(R.string.视频提取音频));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));

		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);

		button1.setOnClickListener(new ToolClickListener(this));
		button2.setOnClickListener(new ActivityClickListener(this));
		
	}

	public static void goBack(ExtractAudioActivity activity, View v) {
		activity.handleBack(v);
	}

	public static void openFilePicker(ExtractAudioActivity activity, View v) {
		activity.handleOpenFilePicker(v);
	}

	public static void startExtraction(ExtractAudioActivity activity, View v) {
		activity.handleStartExtraction(v);
	}

	public static void extractAudio(ExtractAudioActivity activity, String filePath) {
		activity.handleExtractAudio(filePath);
	}

	private void handleBack(View v) {
		onBackPressed();
	}

	private void handleOpenFilePicker(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	private void handleStartExtraction(View v) {
		if (!TextUtils.isEmpty(lj.getText().toString())) {
			UiUtils.showLoading(this);
			String timestamp = new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date());
			if (!FileUtils.exists(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")))) {
				FileUtils.createDir(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")));
			}
			String outputPath = HiddenAround.join("LRwFBxZB", new StringBuilder(), timestamp, "QgQRXQ==");
			// The extraction runs off the UI thread
			new Thread(new ScreenResultJob(this, outputPath)).start();
		} else {
			MessageBuilder builder = MessageBuilder.create(this);
			builder.setTitle(R.string.温馨提示);
			builder.setMessage(R.string.请先选择视频);
			builder.setBackgroundColor(getResources().getColor(R.color.error));
			builder.show();
		}
		
	}

	private void handleExtractAudio(String filename) {
		try {
			if (AudioTrackExtractor.extractAudio(lj.getText().toString(), FileUtils.getRootPath().concat(StringDecryptor.decrypt("")).concat(filename))) {
				MediaScannerConnection.scanFile(this, new String[] {FileUtils.getRootPath().concat(StringDecryptor.decrypt("")).concat(filename)}, null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
						Intent mediaScanIntent = new Intent(StringDecryptor.decrypt(""));
						mediaScanIntent.setData(uri);
						ExtractAudioActivity.this.sendBroadcast(mediaScanIntent);
						UiUtils.loadingDialog.dismiss();
						MessageBuilder builder = MessageBuilder.create(ExtractAudioActivity.this);
						builder.setMessageText(ToolbarTitleUtil.applyTitleResource(builder, R.string.提取成功).append(ExtractAudioActivity.this.getString(R.string.已保存到)).append(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")).concat(filename)).toString());
						builder.setBackgroundColor(getResources().getColor(R.color.success));
						builder.show();
					}
				});
			} else {
				runOnUiThread(this::showExtractionFailed);
			}
		} catch (Exception e) {
			runOnUiThread(this::showExtractionFailed);
		}
		
	}

	/** When the extraction fails or finds no audio: the loading dialog goes and the failure is told. */
	private void showExtractionFailed() {
		UiUtils.loadingDialog.dismiss();
		MessageBuilder builder = MessageBuilder.create(this);
		builder.setTitle(R.string.温馨提示);
		builder.setMessage(R.string.转换失败);
		builder.setBackgroundColor(getResources().getColor(R.color.error));
		builder.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQ_CD_IMAGE:
				if (resultCode == Activity.RESULT_OK) {
					ArrayList<String> _filePath = new ArrayList<>();
					if (data != null) {
						if (data.getClipData() != null) {
							// The collector returns the next index to read
							for (int _index = 0; _index < data.getClipData().getItemCount(); ) {
								ClipData.Item _item = data.getClipData().getItemAt(_index);
								_index = ClipItemUriCollector.addClipItemUri(_item, getApplicationContext(), _filePath, _index, 1);
							}
						} else {
							IntentUriCollector.addUriFromIntent(data, getApplicationContext(), _filePath);
						}

						Transitions.animateNextChange(root);
						card.setVisibility(View.VISIBLE);
						lj.setText(_filePath.get(0));
					}
				}
				break;
			default:
				break;
		}
	}
}
