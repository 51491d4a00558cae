package com.ralverel.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.zyl.lyzyl.R;

import com.gyf.immersionbar.BarHide;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener2;

/**
 * Screen test: fills the whole screen with one plain colour after the other, so that dead or
 * stuck pixels show; each tap shows the next colour and the tap after the last one closes it.
 */
public class ScreenActivity extends AppCompatActivity {

	public static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};

	public FrameLayout root;
	public TextView textView;
	public int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen);
		StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
		statusBarConfigurator.hideBar(BarHide.FLAG_HIDE_BAR);
		statusBarConfigurator.params.fullScreen = true;
		statusBarConfigurator.init();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		root = findViewById(R.id.root);
		textView = findViewById(R.id.textView);
		root.setBackgroundColor(COLORS[index]);
		root.setOnClickListener(new ActivityClickListener2(this));
	}

	public static void onNavigationClick(ScreenActivity activity, View view) {
		activity.showNextColor(view);
	}

	private void showNextColor(View view) {
		index++;
		if (index >= COLORS.length) {
			finish();
			return;
		}
		textView.setVisibility(View.GONE);
		root.setBackgroundColor(COLORS[index]);
	}
}
