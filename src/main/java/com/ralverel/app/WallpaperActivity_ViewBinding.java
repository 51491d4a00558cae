package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class WallpaperActivity_ViewBinding implements Unbinder {
	@UiThread
	public WallpaperActivity_ViewBinding(WallpaperActivity target, View source) {
		target.root = ViewFinder.findView(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findView(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.rv = ViewFinder.findView(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {

	}
}
