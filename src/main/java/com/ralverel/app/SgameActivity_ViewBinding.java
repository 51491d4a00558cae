package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class SgameActivity_ViewBinding implements Unbinder {
  @UiThread
  public SgameActivity_ViewBinding(SgameActivity target, View source) {
    target.root = ViewFinder.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.rv = ViewFinder.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
    target.rv1 = ViewFinder.findRequiredViewAsType(source, R.id.rv1, StringDecryptor.decrypt(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
