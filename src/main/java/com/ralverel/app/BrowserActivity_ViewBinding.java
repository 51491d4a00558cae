/*
 * Binds BrowserActivity's root and toolbar fields from the given view, failing if either required
 * view is missing or of the wrong type.
 */
package com.ralverel.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class BrowserActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup passes a decrypted description, used only in the error raised for a missing view.
   */
  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
