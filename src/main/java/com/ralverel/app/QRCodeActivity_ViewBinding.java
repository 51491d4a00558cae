package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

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
		target.root = ViewFinder.findViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.logo_card = ViewFinder.findViewAsType(view, R.id.logo_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.bj = ViewFinder.findViewAsType(view, R.id.bj, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qj = ViewFinder.findViewAsType(view, R.id.qj, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.bj1 = ViewFinder.findViewAsType(view, R.id.bj1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qj1 = ViewFinder.findViewAsType(view, R.id.qj1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.toggle = ViewFinder.findViewAsType(view, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
		target.textInputLayout = ViewFinder.findViewAsType(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
		target.textInputEditText = ViewFinder.findViewAsType(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
		target.seekbar1 = ViewFinder.findViewAsType(view, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
		target.fab = ViewFinder.findViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
		target.xztp = ViewFinder.findViewAsType(view, R.id.xztp, StringDecryptor.decrypt(""), MaterialButton.class);
		target.tplj = ViewFinder.findViewAsType(view, R.id.tplj, StringDecryptor.decrypt(""), TextView.class);
	}
	
	@Override
	public void unbind() {
	}
}
