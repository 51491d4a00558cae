package com.ralverel.app;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.callback.ListObserver;
import permissions.PermissionChecker;
import permissions.PermissionRequester;

import app.listeners.ToggleGroupListener;
import app.listeners.FontSizeClickListener;
import app.listeners.StringDecryptor;
import common.FontSizeActionListener;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class FontSizeActivity extends AppCompatActivity {
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.qx_card)
	public MaterialCardView qx_card;
	@BindView(R.id.qx)
	public MaterialButton qx;
	@BindView(R.id.toggle)
	public MaterialButtonToggleGroup toggle;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	private Float[] fontScale = {1.0F};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font_size);
		ButterKnife.bind(this);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();


		toolbar.setTitle(getString(R.string.系统字体大小调节));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new FontSizeClickListener(this, 0));

		if (PermissionChecker.isGranted(FontSizeActivity.this, StringDecryptor.decrypt(""))) {
			qx_card.setVisibility(View.GONE);
		}

		// Pre-select the button matching the current system font scale
		try {
			if (Settings.System.getFloat(getContentResolver(), StringDecryptor.decrypt("")) == 0.7F) {
				toggle.check(R.id.b1);
			}
			if (Settings.System.getFloat(getContentResolver(), StringDecryptor.decrypt("")) == 0.85F) {
				toggle.check(R.id.b2);
			}
			if (Settings.System.getFloat(getContentResolver(), StringDecryptor.decrypt("")) == 1.0F) {
				toggle.check(R.id.b3);
			}
			if (Settings.System.getFloat(getContentResolver(), StringDecryptor.decrypt("")) == 1.15F) {
				toggle.check(R.id.b4);
			}
			if (Settings.System.getFloat(getContentResolver(), StringDecryptor.decrypt("")) == 1.3F) {
				toggle.check(R.id.b5);
			}
		} catch (Exception e) {

		}

		qx.setOnClickListener(new FontSizeActionListener(this, 0));
		toggle.addOnButtonCheckedListener(new ToggleGroupListener(this));
		button1.setOnClickListener(new FontSizeClickListener(this, 1));
		button2.setOnClickListener(new FontSizeActionListener(this, 1));

	}

	public static void goBack(FontSizeActivity activity, View v) {
		activity.handleBack(v);
	}

	public static void onSizeChecked(FontSizeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		activity.handleSizeChecked(group, checkedId, isChecked);
	}

	public static void resetFontSize(FontSizeActivity activity, View v) {
		activity.handleReset(v);
	}

	public static void requestPermission(FontSizeActivity activity, View v) {
		activity.handleRequestPermission(v);
	}

	public static void applyCustomFontSize(FontSizeActivity activity, View v) {
		activity.handleApplyCustomSize(v);
	}

	private void handleBack(View v) {
		onBackPressed();
	}

	private void handleRequestPermission(View v) {
		PermissionRequester requester = new PermissionRequester(FontSizeActivity.this);
		requester.permission(StringDecryptor.decrypt(""));
		requester.request(new ListObserver() {
			@Override
			public void onAccepted(List<String> permissions, boolean allGranted) {
				if (allGranted) {
					Transitions.animateNextChange(root);
					qx_card.setVisibility(View.GONE);
				}
			}

			@Override
			public void onRejected(List<String> permissions, boolean permanentlyDenied) {
				if (permanentlyDenied) {
					PermissionRequester.openSettings(FontSizeActivity.this, permissions);
				}
			}
		});
	}

	private void handleSizeChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (checkedId == R.id.b1 && isChecked) {
			fontScale[0] = 0.7F;
		}
		if (checkedId == R.id.b2 && isChecked) {
			fontScale[0] = 0.85F;
		}
		if (checkedId == R.id.b3 && isChecked) {
			fontScale[0] = 1.0F;
		}
		if (checkedId == R.id.b4 && isChecked) {
			fontScale[0] = 1.15F;
		}
		if (checkedId == R.id.b5 && isChecked) {
			fontScale[0] = 1.3F;
		}
	}

	private void handleReset(View v) {
		if (PermissionChecker.isGranted(FontSizeActivity.this, StringDecryptor.decrypt(""))) {
			try {
				Settings.System.putFloat(getContentResolver(), StringDecryptor.decrypt(""), 1.0F);
			} catch (Exception e) {

			}
		} else {
			MessageBuilder builder = MessageBuilder.create(this);
			builder.setTitle(R.string.温馨提示);
			builder.setMessage(R.string.请授予相关权限后才能够使用);
			builder.setBackgroundColor(getResources().getColor(R.color.error));
			builder.show();
		}
	}

	private void handleApplyCustomSize(View v) {
		if (PermissionChecker.isGranted(FontSizeActivity.this, StringDecryptor.decrypt(""))) {
			try {
				Settings.System.putFloat(getContentResolver(), StringDecryptor.decrypt(""), fontScale[0]);
			} catch (Exception e) {

			}
		} else {
			MessageBuilder builder = MessageBuilder.create(this);
			builder.setTitle(R.string.温馨提示);
			builder.setMessage(R.string.请授予相关权限后才能够使用);
			builder.setBackgroundColor(getResources().getColor(R.color.error));
			builder.show();
		}
	}
}
