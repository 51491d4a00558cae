package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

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
        target.root = ViewFinder.findRequiredViewAsType(source, R.id.root, decrypt(""), ViewGroup.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decrypt(""), Toolbar.class);
        target.textInputLayout = ViewFinder.findRequiredViewAsType(source, R.id.textInputLayout, decrypt(""), TextInputLayout.class);
        target.textInputEditText = ViewFinder.findRequiredViewAsType(source, R.id.textInputEditText, decrypt(""), TextInputEditText.class);
        target.textInputLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.textInputLayout1, decrypt(""), TextInputLayout.class);
        target.textInputEditText1 = ViewFinder.findRequiredViewAsType(source, R.id.textInputEditText1, decrypt(""), MaterialAutoCompleteTextView.class);
        target.button1 = ViewFinder.findRequiredViewAsType(source, R.id.button1, decrypt(""), MaterialButton.class);
        target.button2 = ViewFinder.findRequiredViewAsType(source, R.id.button2, decrypt(""), MaterialButton.class);
        target.textView = ViewFinder.findRequiredViewAsType(source, R.id.textView, decrypt(""), AutoCompleteTextView.class);
        target.card = ViewFinder.findRequiredViewAsType(source, R.id.card, decrypt(""), MaterialCardView.class);
        target.copy = ViewFinder.findRequiredViewAsType(source, R.id.copy, decrypt(""), MaterialCardView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
