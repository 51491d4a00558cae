/*
 * Looks up each RC4Activity view by id with Utils.findRequiredViewAsType and writes it straight
 * into the activity's public fields. All the binding happens in the constructor, which
 * ButterKnife.bind in onCreate reaches. unbind does nothing, so the fields keep their views
 * afterwards.
 */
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

public class RC4Activity_ViewBinding implements Unbinder {
/**
 * Must run on the main thread, as the annotation marks. The lookups are independent, so their
 * order does not matter.
 */
@UiThread
public RC4Activity_ViewBinding(RC4Activity activity, View view) {
// Each lookup throws if the id is absent or the view has a different type. The description
// argument comes from StringDecryptor.
activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
activity.textInputLayout = Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
activity.textInputEditText = Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
activity.textInputLayout1 = Utils.findRequiredViewAsType(view, R.id.textInputLayout1, StringDecryptor.decrypt(""), TextInputLayout.class);
activity.textInputEditText1 = Utils.findRequiredViewAsType(view, R.id.textInputEditText1, StringDecryptor.decrypt(""), TextInputEditText.class);
activity.button1 = Utils.findRequiredViewAsType(view, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
activity.button2 = Utils.findRequiredViewAsType(view, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
activity.textView = Utils.findRequiredViewAsType(view, R.id.textView, StringDecryptor.decrypt(""), AutoCompleteTextView.class);
activity.card = Utils.findRequiredViewAsType(view, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
activity.copy = Utils.findRequiredViewAsType(view, R.id.copy, StringDecryptor.decrypt(""), MaterialCardView.class);
}

// Bound views are not released.
@Override
public void unbind() {
}
}
