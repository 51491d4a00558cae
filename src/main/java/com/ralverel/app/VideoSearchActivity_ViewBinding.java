package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class VideoSearchActivity_ViewBinding implements Unbinder {
	@UiThread
	public VideoSearchActivity_ViewBinding(VideoSearchActivity activity, View view) {
		activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		activity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
		activity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
		activity.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
		activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
