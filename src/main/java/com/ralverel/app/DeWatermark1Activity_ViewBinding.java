/*
 * Wires the views of DeWatermark1Activity. The constructor looks up each view in source by its
 * resource id, checks it against the expected class, and stores it directly in the matching field
 * of target, so those fields must be reachable from this package. Utils.findRequiredViewAsType
 * throws when an id is missing from the layout or its view has another type, so a layout mismatch
 * fails at bind time instead of leaving a null field for later. The third argument of each lookup
 * only supplies text for that error message.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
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
import com.ralverel.app.widget.KWebView;

import app.listeners.StringDecryptor;

public class DeWatermark1Activity_ViewBinding implements Unbinder {
  @UiThread
  public DeWatermark1Activity_ViewBinding(DeWatermark1Activity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, StringDecryptor.decrypt(""), LinearLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, StringDecryptor.decrypt(""), KWebView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, StringDecryptor.decrypt(""), MaterialCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
