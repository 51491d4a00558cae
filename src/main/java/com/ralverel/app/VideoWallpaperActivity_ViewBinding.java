package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class VideoWallpaperActivity_ViewBinding implements Unbinder {
	@UiThread
	public VideoWallpaperActivity_ViewBinding(VideoWallpaperActivity activity, View view) {
		activity.root = ViewFinder.findViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		activity.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		activity.button1 = ViewFinder.findViewAsType(view, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		activity.button2 = ViewFinder.findViewAsType(view, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		activity.card = ViewFinder.findViewAsType(view, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
		activity.lj = ViewFinder.findViewAsType(view, R.id.lj, StringDecryptor.decrypt(""), TextView.class);
		activity.toggle = ViewFinder.findViewAsType(view, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
	}

	@Override
	public void unbind() {
	}
}
