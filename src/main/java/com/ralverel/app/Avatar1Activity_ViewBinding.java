package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class Avatar1Activity_ViewBinding implements Unbinder {
  @UiThread
  public Avatar1Activity_ViewBinding(Avatar1Activity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
