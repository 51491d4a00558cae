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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import static app.listeners.StringDecryptor.decrypt;

public class SpecialTextActivity_ViewBinding implements Unbinder {
    @UiThread
    public SpecialTextActivity_ViewBinding(SpecialTextActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, decrypt(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, decrypt(""), Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, decrypt(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, decrypt(""), TextInputEditText.class);
        target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, decrypt(""), TextInputLayout.class);
        target.textInputEditText1 = Utils.findRequiredViewAsType(source, R.id.textInputEditText1, decrypt(""), MaterialAutoCompleteTextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, decrypt(""), MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, decrypt(""), MaterialButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, decrypt(""), AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, decrypt(""), MaterialCardView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, decrypt(""), MaterialCardView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
