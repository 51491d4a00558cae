/*
 * Binds views from the inflated PictureClarityActivity layout into that activity's fields. The
 * pattern is the same as in the blur screen: a root group, a toolbar, two buttons, two cards, a
 * text view and an image view. Each is looked up by id and cast to its field type.
 * findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field
 * through the description argument. Renaming a layout id or changing a field's type must be
 * matched here.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class PictureClarityActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureClarityActivity_ViewBinding(PictureClarityActivity target, View source) {
		// Each assignment needs the target field to accept the class passed as the last argument,
		// for example a MaterialCardView for card and card1.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.card = Utils.findRequiredViewAsType(source, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, StringDecryptor.decrypt(""), MaterialCardView.class);
		// lj is taken from the layout as a plain TextView, so any TextView subclass with that id
		// also binds.
		target.lj = Utils.findRequiredViewAsType(source, R.id.lj, StringDecryptor.decrypt(""), TextView.class);
		target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, StringDecryptor.decrypt(""), ImageView.class);
	}

	/**
	 * unbind releases nothing, so the target keeps all eight view references after it is called.
	 */
	@Override
	public void unbind() {
		// Nothing to release.
	}
}
