package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivity_ViewBinding implements Unbinder {
	@UiThread
	public QRCodeActivity_ViewBinding(QRCodeActivity target, View view) {
		target.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.logo_card = Utils.findRequiredViewAsType(view, R.id.logo_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.bj = Utils.findRequiredViewAsType(view, R.id.bj, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qj = Utils.findRequiredViewAsType(view, R.id.qj, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.bj1 = Utils.findRequiredViewAsType(view, R.id.bj1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qj1 = Utils.findRequiredViewAsType(view, R.id.qj1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.toggle = Utils.findRequiredViewAsType(view, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
		target.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
		target.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
		target.seekbar1 = Utils.findRequiredViewAsType(view, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
		target.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
		target.xztp = Utils.findRequiredViewAsType(view, R.id.xztp, StringDecryptor.decrypt(""), MaterialButton.class);
		target.tplj = Utils.findRequiredViewAsType(view, R.id.tplj, StringDecryptor.decrypt(""), TextView.class);
	}
	
	@Override
	public void unbind() {
	}
}
