package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.StringDecryptor;

public class QqVoiceActivity_ViewBinding implements Unbinder {
	@UiThread
	public QqVoiceActivity_ViewBinding(QqVoiceActivity target, View view) {
		target.root = ViewFinder.findViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.qx_card = ViewFinder.findViewAsType(view, R.id.qx_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx = ViewFinder.findViewAsType(view, R.id.qx, StringDecryptor.decrypt(""), MaterialButton.class);
		target.qx_card1 = ViewFinder.findViewAsType(view, R.id.qx_card1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx1 = ViewFinder.findViewAsType(view, R.id.qx1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.qx_card2 = ViewFinder.findViewAsType(view, R.id.qx_card2, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx2 = ViewFinder.findViewAsType(view, R.id.qx2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.fab = ViewFinder.findViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
		target.rv = ViewFinder.findViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
		target.qqzh = ViewFinder.findViewAsType(view, R.id.qqzh, StringDecryptor.decrypt(""), TextView.class);
	}
	
	@Override
	public void unbind() {
	}
}
