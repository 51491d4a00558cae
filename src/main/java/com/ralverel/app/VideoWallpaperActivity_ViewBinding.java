package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class VideoWallpaperActivity_ViewBinding implements Unbinder {
	@UiThread
	public VideoWallpaperActivity_ViewBinding(VideoWallpaperActivity activity, View view) {
		activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		activity.button1 = Utils.findRequiredViewAsType(view, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		activity.button2 = Utils.findRequiredViewAsType(view, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		activity.card = Utils.findRequiredViewAsType(view, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
		activity.lj = Utils.findRequiredViewAsType(view, R.id.lj, StringDecryptor.decrypt(""), TextView.class);
		activity.toggle = Utils.findRequiredViewAsType(view, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
	}

	@Override
	public void unbind() {
	}
}
