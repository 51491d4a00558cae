/*
 * Binds the eight views of the hide screen, three image views among them, to the activity's public
 * fields by id. Each lookup throws if its view is missing or has another type, so every field is
 * non-null once the constructor returns.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import app.listeners.StringDecryptor;

public class PictureHideActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureHideActivity_ViewBinding(PictureHideActivity target, View source) {
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		// imageview1 and imageview2 show the two inputs, and img shows the generated picture that
		// the worker sets.
		target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, StringDecryptor.decrypt(""), ImageView.class);
		target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, StringDecryptor.decrypt(""), ImageView.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	@Override
	public void unbind() {
		// Nothing to release.
	}
}
