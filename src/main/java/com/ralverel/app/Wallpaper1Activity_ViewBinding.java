package com.ralverel.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listeners.StringDecryptor;

public class Wallpaper1Activity_ViewBinding implements Unbinder {
	@UiThread
	public Wallpaper1Activity_ViewBinding(Wallpaper1Activity wallpaper1Activity, View view) {
		wallpaper1Activity.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		wallpaper1Activity.rv = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
		wallpaper1Activity.srl = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.srl, StringDecryptor.decrypt(""), SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
	}
}
