/*
 * Fills GifmakerPictureActivity's four annotated view fields from the given root view.
 * ButterKnife.bind(activity) finds this class by the target's name plus _ViewBinding and calls
 * this constructor.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import app.listeners.StringDecryptor;

public class GifmakerPictureActivity_ViewBinding implements Unbinder {
	@UiThread
	public GifmakerPictureActivity_ViewBinding(GifmakerPictureActivity target, View source) {
		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// third argument only feeds that error's text.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Nothing to release.
	}
}
