/*
 * Assigns the three views that WallpaperActivity declares with @BindView, looking each up by id in
 * the source view and checking its class; unbind does nothing.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class WallpaperActivity_ViewBinding implements Unbinder {
	@UiThread
	public WallpaperActivity_ViewBinding(WallpaperActivity target, View source) {
		// findRequiredViewAsType throws when the id is missing or the view has another class,
		// using the description string in its message.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {

	}
}
