package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class FontSizeActivity_ViewBinding implements Unbinder {
	@UiThread
	public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
		target.qx_card = Utils.findRequiredViewAsType(source, R.id.qx_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx = Utils.findRequiredViewAsType(source, R.id.qx, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	// Bound views are not released.
	@Override
	public void unbind() {
	}
}
