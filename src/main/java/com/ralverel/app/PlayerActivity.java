package com.ralverel.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.zyl.lyzyl.R;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;

import statusbar.StatusBarConfigurator;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;

import com.lxj.xpopup.core.PopupInfo;

import viewstyle.ViewStyler;

import app.listeners.StringDecryptor;

import xyz.doikki.videocontroller.StandardVideoController;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import player.overlay.PrepareView;
import player.overlay.TitleView;
import videocomponents.PlayerVodControlView;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayerActivity extends AppCompatActivity {
	
	private VideoView videoView;
	private StandardVideoController controller;
	private String speed = StringDecryptor.decrypt("");
	private String proportion = StringDecryptor.decrypt("");
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		StatusBarConfigurator statusBar = StatusBarConfigurator.create(this);
		statusBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		statusBar.init();
		videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
		videoView.startFullScreen();
		videoView.setUrl(getIntent().getStringExtra(StringDecryptor.decrypt("")));
		controller = new StandardVideoController(this);
		controller.addControlComponent(new GestureView(this));
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		if (getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false)) {
			videoView.setScreenScaleType(1);
			controller.addControlComponent(new LiveControlView(this));
		}
		else {
			{
				
				final PlayerVodControlView blurTab = new PlayerVodControlView(this);
				android.view.View speed = (android.view.View) blurTab.findViewById(R.id.speed);
				speed.setOnClickListener(v -> openSpeedPopup(v));
				android.view.View proportion = (android.view.View) blurTab.findViewById(R.id.proportion);
				proportion.setOnClickListener(v -> openProportionPopup(v));
				controller.addControlComponent(blurTab);
			}
		}
		controller.addControlComponent(new PrepareView(this));
		if (getIntent().getBooleanExtra(StringDecryptor.decrypt(""), false)) {
			controller.setCanChangePosition(false);
		}
		else {
			controller.setCanChangePosition(true);
		}
		{
			
			final TitleView titleBar = new TitleView(this);
			android.view.View back = (android.view.View) titleBar.findViewById(R.id.back);
			back.setOnClickListener(v -> closeActivity(v));
			titleBar.setTitle(getIntent().getStringExtra(StringDecryptor.decrypt("")));
			controller.addControlComponent(titleBar);
		}
		videoView.setVideoController(controller);
		videoView.start();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		videoView.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		videoView.resume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		videoView.release();
	}
	
	private void openSpeedPopup(View _view) {
		PopupInfo _popupInfo = new PopupInfo();
		_popupInfo.popupAnimation = PopupAnimation.DRAWER;
		BasePopupView _popupView = new CustomDrawerPopupView(this);
		// the resolved popup type is never used
		if (_popupView instanceof CenterPopupView) {
			PopupType kine = PopupType.CENTER;
		}
		else {
			if (_popupView instanceof BottomPopupView) {
				PopupType kine = PopupType.BOTTOM;
			}
			else {
				if (_popupView instanceof AttachPopupView) {
					PopupType kine = PopupType.ATTACH;
				}
				else {
					if (_popupView instanceof ImageViewerPopupView) {
						PopupType kine = PopupType.IMAGE_VIEWER;
					}
					else {
						if (_popupView instanceof PositionPopupView) {
							PopupType kine = PopupType.POSITION;
						}
					}
				}
			}
		}
		_popupView.popupInfo = _popupInfo;
		_popupView.show();
	}
	
	public class CustomDrawerPopupView extends DrawerPopupView {
		public CustomDrawerPopupView(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId() {
			return R.layout.speed;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			TextView textview1 = findViewById(R.id.textview1);
			TextView textview2 = findViewById(R.id.textview2);
			TextView textview3 = findViewById(R.id.textview3);
			TextView textview4 = findViewById(R.id.textview4);
			TextView textview5 = findViewById(R.id.textview5);
			if (speed.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview1);
				}
			}
			if (speed.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview2);
				}
			}
			if (speed.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview3);
				}
			}
			if (speed.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview4);
				}
			}
			if (speed.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview5);
				}
			}
			View.OnClickListener textview1ClickListener = v -> bindSpeed0Point75(textview1, textview2, textview3, textview4, textview5, v);
			findViewById(R.id.cardview1).setOnClickListener(textview1ClickListener);
			View.OnClickListener textview2ClickListener = v -> bindSpeed1Point0(textview2, textview1, textview3, textview4, textview5, v);
			findViewById(R.id.cardview2).setOnClickListener(textview2ClickListener);
			View.OnClickListener textview3ClickListener = v -> bindSpeed1Point25(textview3, textview2, textview1, textview4, textview5, v);
			findViewById(R.id.cardview3).setOnClickListener(textview3ClickListener);
			View.OnClickListener textview4ClickListener = v -> bindSpeed1Point5(textview4, textview2, textview3, textview1, textview5, v);
			findViewById(R.id.cardview4).setOnClickListener(textview4ClickListener);
			View.OnClickListener textview5ClickListener = v -> bindSpeed2Point0(textview5, textview2, textview3, textview4, textview1, v);
			findViewById(R.id.cardview5).setOnClickListener(textview5ClickListener);
		}
		
		private void bindSpeed0Point75(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setSpeed((float) (0.75d));
			{
				speed = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindSpeed1Point0(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setSpeed((float) (1d));
			{
				speed = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindSpeed1Point25(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setSpeed((float) (1.25d));
			{
				speed = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindSpeed1Point5(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setSpeed((float) (1.5d));
			{
				speed = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindSpeed2Point0(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setSpeed((float) (2d));
			{
				speed = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}

		// Entry points used by the click listener class.
		public static void bindSpeed0Point75(CustomDrawerPopupView popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindSpeed0Point75(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindSpeed1Point0(CustomDrawerPopupView popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindSpeed1Point0(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindSpeed1Point25(CustomDrawerPopupView popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindSpeed1Point25(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindSpeed1Point5(CustomDrawerPopupView popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindSpeed1Point5(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindSpeed2Point0(CustomDrawerPopupView popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindSpeed2Point0(textview1, textview2, textview3, textview4, textview5, view);
		}
	}
	
	private void openProportionPopup(View _view) {
		PopupInfo _popupInfo = new PopupInfo();
		_popupInfo.popupAnimation = PopupAnimation.DRAWER;
		BasePopupView _popupView = new CustomDrawerPopupView1(this);
		// the resolved popup type is never used
		if (_popupView instanceof CenterPopupView) {
			PopupType kine = PopupType.CENTER;
		}
		else {
			if (_popupView instanceof BottomPopupView) {
				PopupType kine = PopupType.BOTTOM;
			}
			else {
				if (_popupView instanceof AttachPopupView) {
					PopupType kine = PopupType.ATTACH;
				}
				else {
					if (_popupView instanceof ImageViewerPopupView) {
						PopupType kine = PopupType.IMAGE_VIEWER;
					}
					else {
						if (_popupView instanceof PositionPopupView) {
							PopupType kine = PopupType.POSITION;
						}
					}
				}
			}
		}
		_popupView.popupInfo = _popupInfo;
		_popupView.show();
	}
	
	public class CustomDrawerPopupView1 extends DrawerPopupView {
		public CustomDrawerPopupView1(@NonNull Context context) {
			super(context);
		}
		
		@Override
		public int getImplLayoutId() {
			return R.layout.proportion;
		}
		
		@Override
		public void onCreate() {
			super.onCreate();
			TextView textview1 = findViewById(R.id.textview1);
			TextView textview2 = findViewById(R.id.textview2);
			TextView textview3 = findViewById(R.id.textview3);
			TextView textview4 = findViewById(R.id.textview4);
			TextView textview5 = findViewById(R.id.textview5);
			if (proportion.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview1);
				}
			}
			if (proportion.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview2);
				}
			}
			if (proportion.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview3);
				}
			}
			if (proportion.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview4);
				}
			}
			if (proportion.equals(StringDecryptor.decrypt(""))) {
				{
					ViewStyler.apply("T1xQVk4KXQ==", textview5);
				}
			}
			View.OnClickListener textview1ClickListener = v -> bindDefaultScale(textview1, textview2, textview3, textview4, textview5, v);
			findViewById(R.id.cardview1).setOnClickListener(textview1ClickListener);
			View.OnClickListener textview2ClickListener = v -> bind16x9Scale(textview2, textview1, textview3, textview4, textview5, v);
			findViewById(R.id.cardview2).setOnClickListener(textview2ClickListener);
			View.OnClickListener textview3ClickListener = v -> bindOriginalScale(textview3, textview2, textview1, textview4, textview5, v);
			findViewById(R.id.cardview3).setOnClickListener(textview3ClickListener);
			View.OnClickListener textview4ClickListener = v -> bindMatchParentScale(textview4, textview2, textview3, textview1, textview5, v);
			findViewById(R.id.cardview4).setOnClickListener(textview4ClickListener);
			View.OnClickListener textview5ClickListener = v -> bindCenterCropScale(textview5, textview2, textview3, textview4, textview1, v);
			findViewById(R.id.cardview5).setOnClickListener(textview5ClickListener);
		}
		
		private void bindDefaultScale(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setScreenScaleType(0);
			{
				proportion = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bind16x9Scale(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setScreenScaleType(1);
			{
				proportion = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindOriginalScale(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setScreenScaleType(4);
			{
				proportion = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindMatchParentScale(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setScreenScaleType(3);
			{
				proportion = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}
		
		private void bindCenterCropScale(TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View _view) {
			videoView.setScreenScaleType(5);
			{
				proportion = StringDecryptor.decrypt("");
				textview1.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview2.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview3.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview4.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
				textview5.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
			}
		}

		// Entry points used by the click listener class.
		public static void bindDefaultScale(CustomDrawerPopupView1 popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindDefaultScale(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bind16x9Scale(CustomDrawerPopupView1 popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bind16x9Scale(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindOriginalScale(CustomDrawerPopupView1 popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindOriginalScale(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindMatchParentScale(CustomDrawerPopupView1 popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindMatchParentScale(textview1, textview2, textview3, textview4, textview5, view);
		}
		public static void bindCenterCropScale(CustomDrawerPopupView1 popup, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, View view) {
			popup.bindCenterCropScale(textview1, textview2, textview3, textview4, textview5, view);
		}
	}
	
	private void closeActivity(View _view) {
		finish();
	}

	// Entry points used by the click listener classes.
	public static void closeActivity(PlayerActivity activity, View view) {
		activity.closeActivity(view);
	}

	public static void openSpeedPopup(PlayerActivity activity, View view) {
		activity.openSpeedPopup(view);
	}

	public static void openProportionPopup(PlayerActivity activity, View view) {
		activity.openProportionPopup(view);
	}
}
