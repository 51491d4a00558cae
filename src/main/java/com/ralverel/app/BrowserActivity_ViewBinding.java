package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class BrowserActivity_ViewBinding implements Unbinder {
  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    target.root = ViewFinder.findViewAsType(source, R.id.root, StringDecryptor.decrypt(""), LinearLayout.class);
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
