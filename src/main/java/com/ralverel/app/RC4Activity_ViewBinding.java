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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class RC4Activity_ViewBinding implements Unbinder {
@UiThread
public RC4Activity_ViewBinding(RC4Activity activity, View view) {
activity.root = ViewFinder.find(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
activity.toolbar = ViewFinder.find(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
activity.textInputLayout = ViewFinder.find(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
activity.textInputEditText = ViewFinder.find(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
activity.textInputLayout1 = ViewFinder.find(view, R.id.textInputLayout1, StringDecryptor.decrypt(""), TextInputLayout.class);
activity.textInputEditText1 = ViewFinder.find(view, R.id.textInputEditText1, StringDecryptor.decrypt(""), TextInputEditText.class);
activity.button1 = ViewFinder.find(view, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
activity.button2 = ViewFinder.find(view, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
activity.textView = ViewFinder.find(view, R.id.textView, StringDecryptor.decrypt(""), AutoCompleteTextView.class);
activity.card = ViewFinder.find(view, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
activity.copy = ViewFinder.find(view, R.id.copy, StringDecryptor.decrypt(""), MaterialCardView.class);
}

// Bound views are not released.
@Override
public void unbind() {
}
}
