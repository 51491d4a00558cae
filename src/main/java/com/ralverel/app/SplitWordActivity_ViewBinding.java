package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import static app.listeners.StringDecryptor.decrypt;

public class SplitWordActivity_ViewBinding implements Unbinder {
    @UiThread
    public SplitWordActivity_ViewBinding(SplitWordActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, decrypt(""), ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, decrypt(""), Toolbar.class);
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, decrypt(""), TextInputLayout.class);
        target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, decrypt(""), TextInputEditText.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, decrypt(""), ExtendedFloatingActionButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, decrypt(""), AutoCompleteTextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, decrypt(""), MaterialCardView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, decrypt(""), MaterialCardView.class);
    }

    // Bound views are not released.
    @Override
    public void unbind() {
    }
}
