package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class Base64Activity_ViewBinding implements Unbinder {
    @UiThread
    public Base64Activity_ViewBinding(Base64Activity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, StringDecryptor.decrypt(""), AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, StringDecryptor.decrypt(""), MaterialCardView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
