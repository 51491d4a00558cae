package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.StringDecryptor;

public class QqVoiceActivity_ViewBinding implements Unbinder {
	@UiThread
	public QqVoiceActivity_ViewBinding(QqVoiceActivity target, View view) {
		target.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
		target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
		target.qx_card = Utils.findRequiredViewAsType(view, R.id.qx_card, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx = Utils.findRequiredViewAsType(view, R.id.qx, StringDecryptor.decrypt(""), MaterialButton.class);
		target.qx_card1 = Utils.findRequiredViewAsType(view, R.id.qx_card1, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx1 = Utils.findRequiredViewAsType(view, R.id.qx1, StringDecryptor.decrypt(""), MaterialButton.class);
		target.qx_card2 = Utils.findRequiredViewAsType(view, R.id.qx_card2, StringDecryptor.decrypt(""), MaterialCardView.class);
		target.qx2 = Utils.findRequiredViewAsType(view, R.id.qx2, StringDecryptor.decrypt(""), MaterialButton.class);
		target.fab = Utils.findRequiredViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
		target.rv = Utils.findRequiredViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
		target.qqzh = Utils.findRequiredViewAsType(view, R.id.qqzh, StringDecryptor.decrypt(""), TextView.class);
	}
	
	@Override
	public void unbind() {
	}
}
