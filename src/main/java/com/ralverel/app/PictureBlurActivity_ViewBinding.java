/*
 * Fills the view fields of PictureBlurActivity from the inflated layout passed in as source. Each
 * lookup finds a view by its id and casts it to the field's type. ButterKnife's
 * findRequiredViewAsType throws an exception when the id is absent or has another type, and the
 * third argument is the field description used in that error. unbind does nothing, so the fields
 * keep their references.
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity_ViewBinding implements Unbinder {
	@UiThread
	public PictureBlurActivity_ViewBinding(PictureBlurActivity target, View source) {
		// Order doesn't matter, since each lookup stands alone; a missing view aborts the
		// constructor and leaves the later fields unset.
		target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.img = Utils.findRequiredViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
		target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
	}

	/**
	 * The fields are not cleared here, so they keep pointing at the views after unbind.
	 */
	@Override
	public void unbind() {
		// Nothing to release.
	}
}
