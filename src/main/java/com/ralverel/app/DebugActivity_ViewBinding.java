/*
 * Assigns the four bound views of DebugActivity by looking each up by id in source and checking
 * its type; a missing id or wrong type throws while binding. unbind is empty, and @CallSuper makes
 * overriding subclasses call it.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.StringDecryptor;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind calls this with the activity's decor view as source.
   */
  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, StringDecryptor.decrypt(""), TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
