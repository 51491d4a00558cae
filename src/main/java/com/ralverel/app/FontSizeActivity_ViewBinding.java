package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class FontSizeActivity_ViewBinding implements Unbinder {
	@UiThread
	public FontSizeActivity_ViewBinding(FontSizeActivity target, View source) {
		target.root = ViewFinder.findViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.toggle = ViewFinder.findViewAsType(source, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
		target.qx_card = ViewFinder.findViewAsType(source, R.id.qx_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx = ViewFinder.findViewAsType(source, R.id.qx, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button1 = ViewFinder.findViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = ViewFinder.findViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	// Bound views are not released.
	@Override
	public void unbind() {
	}
}
