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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class BiliBiliActivity_ViewBinding implements Unbinder {
    @UiThread
    public BiliBiliActivity_ViewBinding(BiliBiliActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, StringDecryptor.decrypt(""), ImageView.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, StringDecryptor.decrypt(""), MaterialButton.class);
    }

    @Override
    public void unbind() {
    }
}
