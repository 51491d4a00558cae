package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import app.listeners.StringDecryptor;

public class PictureHideActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureHideActivity_ViewBinding(PictureHideActivity target, View source) {
		target.root = ViewFinder.findViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.imageview1 = ViewFinder.findViewAsType(source, R.id.imageview1, StringDecryptor.decrypt(""), ImageView.class);
		target.imageview2 = ViewFinder.findViewAsType(source, R.id.imageview2, StringDecryptor.decrypt(""), ImageView.class);
		target.img = ViewFinder.findViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
		target.button1 = ViewFinder.findViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = ViewFinder.findViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button3 = ViewFinder.findViewAsType(source, R.id.button3, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	@Override
	public void unbind() {
		// Nothing to release.
	}
}
