package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.widget.PaletteView;

import app.listeners.StringDecryptor;

public class DrawActivity_ViewBinding implements Unbinder {
    @UiThread
    public DrawActivity_ViewBinding(DrawActivity bindee, View view) {
        bindee.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        bindee.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        bindee.paletteView = Utils.findRequiredViewAsType(view, R.id.paletteView, StringDecryptor.decrypt(""), PaletteView.class);
        bindee.card1 = Utils.findRequiredViewAsType(view, R.id.card1, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card2 = Utils.findRequiredViewAsType(view, R.id.card2, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card3 = Utils.findRequiredViewAsType(view, R.id.card3, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card4 = Utils.findRequiredViewAsType(view, R.id.card4, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card5 = Utils.findRequiredViewAsType(view, R.id.card5, StringDecryptor.decrypt(""), MaterialCardView.class);
    }

    @Override
    public void unbind() {
    }
}
