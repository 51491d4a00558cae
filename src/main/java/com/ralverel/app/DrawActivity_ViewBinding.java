package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.widget.PaletteView;

import app.listeners.StringDecryptor;

public class DrawActivity_ViewBinding implements Unbinder {
    @UiThread
    public DrawActivity_ViewBinding(DrawActivity bindee, View view) {
        bindee.root = ViewFinder.findViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        bindee.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        bindee.paletteView = ViewFinder.findViewAsType(view, R.id.paletteView, StringDecryptor.decrypt(""), PaletteView.class);
        bindee.card1 = ViewFinder.findViewAsType(view, R.id.card1, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card2 = ViewFinder.findViewAsType(view, R.id.card2, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card3 = ViewFinder.findViewAsType(view, R.id.card3, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card4 = ViewFinder.findViewAsType(view, R.id.card4, StringDecryptor.decrypt(""), MaterialCardView.class);
        bindee.card5 = ViewFinder.findViewAsType(view, R.id.card5, StringDecryptor.decrypt(""), MaterialCardView.class);
    }

    @Override
    public void unbind() {
    }
}
