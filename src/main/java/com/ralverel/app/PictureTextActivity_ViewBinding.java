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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTextActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureTextActivity_ViewBinding(PictureTextActivity target, View source) {
		target.root = ViewFinder.findViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.xztp = ViewFinder.findViewAsType(source, R.id.xztp, StringDecryptor.decrypt(""), MaterialButton.class);
		target.ys = ViewFinder.findViewAsType(source, R.id.ys, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.ys1 = ViewFinder.findViewAsType(source, R.id.ys1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.img = ViewFinder.findViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
		target.textInputLayout = ViewFinder.findViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
		target.textInputEditText = ViewFinder.findViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
		target.seekbar1 = ViewFinder.findViewAsType(source, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
		target.button2 = ViewFinder.findViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
	}

	@Override
	public void unbind() {
		// Nothing to release.
	}
}
