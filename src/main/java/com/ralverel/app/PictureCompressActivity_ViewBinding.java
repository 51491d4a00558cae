package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import app.listeners.StringDecryptor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureCompressActivity_ViewBinding implements Unbinder {
	
	@UiThread
	public PictureCompressActivity_ViewBinding(final PictureCompressActivity target, View source) {
			target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
			target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
			target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
			target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
			target.linear = Utils.findRequiredViewAsType(source, R.id.image, StringDecryptor.decrypt(""), LinearLayout.class);
			target.tp1 = Utils.findRequiredViewAsType(source, R.id.tp1, StringDecryptor.decrypt(""), ImageView.class);
			target.tp2 = Utils.findRequiredViewAsType(source, R.id.tp2, StringDecryptor.decrypt(""), ImageView.class);
			target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
			target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, StringDecryptor.decrypt(""), TextView.class);
			target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, StringDecryptor.decrypt(""), TextView.class); 
	}
	
	@Override
	public void unbind() {
	}
}
