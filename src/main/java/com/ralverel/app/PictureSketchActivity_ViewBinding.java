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

public class PictureSketchActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureSketchActivity_ViewBinding(PictureSketchActivity target, View source) {
		target.root = ViewFinder.findRequiredView(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.img = ViewFinder.findRequiredView(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
		target.button1 = ViewFinder.findRequiredView(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = ViewFinder.findRequiredView(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	@Override
	public void unbind() {
		// Nothing to release
	}
}
