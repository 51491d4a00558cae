package com.ralverel.app;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.utils.VideoLiveWallpaper;
import com.ralverel.app.utils.VideoLiveWallpaper2;

import java.util.ArrayList;

import app.listeners.ActivityClickListener4;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.StringDecryptor;
import app.listeners.ToggleGroupListener2;
import app.listeners.VideoWallpaperClickListener;

import statusbar.StatusBarConfigurator;

import message.MessageBuilder;

public class VideoWallpaperActivity extends AppCompatActivity {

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
	@BindView(R.id.toggle)
	public MaterialButtonToggleGroup toggle;

	public final int REQ_CD_IMAGE = 101;

	private Intent intent = new Intent(StringDecryptor.decrypt(""));
	private SharedPreferences video;

	private String path = "";
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_video_wallpaper);
		ButterKnife.bind(this);

		// Status bar configuration expression.
		StatusBarConfigurator barStyle = StatusBarConfigurator.with(this);
		barStyle.fitsSystemWindows(true);
		barStyle.statusBarColor(R.color.appbarColor);
		barStyle.navigationBarColor(R.color.backgroundColor);
		barStyle.autoDarkMode(true);
		barStyle.init();

		toolbar.setTitle(getString(R.string.桌面视频壁纸));
		// setSupportActionBar expression.
		setSupportActionBar(toolbar);
		// Display the home back button expression.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Button expression to display the Home Page.
		getSupportActionBar().setHomeButtonEnabled(true);
		// Home page button expression.
		toolbar.setNavigationOnClickListener(new VideoWallpaperClickListener(this, 0));

		intent.setType(StringDecryptor.decrypt(""));
		intent.putExtra(StringDecryptor.decrypt(""), true);

		video = getSharedPreferences(StringDecryptor.decrypt(""), MODE_PRIVATE);
		video.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

		toggle.addOnButtonCheckedListener(new ToggleGroupListener2(this));

		button1.setOnClickListener(new ActivityClickListener4(this));
		button2.setOnClickListener(new VideoWallpaperClickListener(this, 1));
	}

	// Entry points used by the listener classes.
	public static void dispatchToggleChange(VideoWallpaperActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		activity.onToggleChanged(group, checkedId, isChecked);
	}

	public static void dispatchBackClick(VideoWallpaperActivity activity, View view) {
		activity.goBack(view);
	}

	public static void dispatchPickClick(VideoWallpaperActivity activity, View view) {
		activity.pickVideo(view);
	}

	public static void dispatchApplyClick(VideoWallpaperActivity activity, View view) {
		activity.applyWallpaper(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}

	private void onToggleChanged(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (checkedId == R.id.b1 && isChecked) {
			video.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
		}
		if (checkedId == R.id.b2 && isChecked) {
			video.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
		}
	}

	private void pickVideo(View view) {
		startActivityForResult(intent, REQ_CD_IMAGE);
	}


	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);

		switch (_requestCode) {
			case REQ_CD_IMAGE:
				ArrayList<String> filePath = new ArrayList<>();
				if (_resultCode == RESULT_OK) {
					if (_data != null) {
						if (_data.getClipData() != null) {
							// The collector adds the item and returns the next index.
							for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
								ClipData.Item _item = _data.getClipData().getItemAt(_index);
								_index = ClipItemUriCollector.addClipItemUri(_item, getApplicationContext(), filePath, _index, 1);
							}
						} else {
							IntentUriCollector.addUriFromIntent(_data, getApplicationContext(), filePath);
						}
						path = filePath.get((int) 0);
						Transitions.animateNextChange(root);
						card.setVisibility(View.VISIBLE);
						lj.setText(filePath.get((int) 0));
					}
				}
				break;

			default:
				break;
		}
	}

	private void applyWallpaper(View view) {
		if (path.length() != 0) {
			try {
				video.edit().putString(StringDecryptor.decrypt(""), path).apply();
				if (video.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).equals(StringDecryptor.decrypt(""))) {
					int kill = VideoLiveWallpaper.state;
					Intent intent1 = new Intent(StringDecryptor.decrypt(""));
					intent1.putExtra(StringDecryptor.decrypt(""), new ComponentName(this, VideoLiveWallpaper.class));
					startActivity(intent1);
					video.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
				} else {
					int kill = VideoLiveWallpaper2.state;
					Intent intent1 = new Intent(StringDecryptor.decrypt(""));
					intent1.putExtra(StringDecryptor.decrypt(""), new ComponentName(this, VideoLiveWallpaper2.class));
					startActivity(intent1);
					video.edit().putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).apply();
				}
			} catch (Exception e) {
				//异常捕获
			}
		} else {
			MessageBuilder message = MessageBuilder.with(this);
			message.setTitle(R.string.温馨提示);
			message.setText(R.string.请先选择视频后再操作);
			message.setBackgroundColor(getResources().getColor(R.color.error));
			message.show();
		}
	}
}
