/*
 * Binds the activity's root, toolbar and fab fields to the views with matching ids under the given
 * source view.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.StringDecryptor;

public class SearchImageActivity_ViewBinding implements Unbinder {
  @UiThread
  public SearchImageActivity_ViewBinding(SearchImageActivity target, View source) {
    // Each lookup is required: a missing view or wrong type makes Butter Knife throw, using the
    // decrypted string in its message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
  }

  /**
   * Nothing is released, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
