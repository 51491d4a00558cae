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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class BiliBiliActivity_ViewBinding implements Unbinder {
    @UiThread
    public BiliBiliActivity_ViewBinding(BiliBiliActivity target, View source) {
        target.root = ViewFinder.find(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        target.toolbar = ViewFinder.find(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        target.card = ViewFinder.find(source, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
        target.imageView = ViewFinder.find(source, R.id.imageView, StringDecryptor.decrypt(""), ImageView.class);
        target.textInputLayout = ViewFinder.find(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
        target.textInputEditText = ViewFinder.find(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
        target.fab = ViewFinder.find(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
        target.button3 = ViewFinder.find(source, R.id.button3, StringDecryptor.decrypt(""), MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
