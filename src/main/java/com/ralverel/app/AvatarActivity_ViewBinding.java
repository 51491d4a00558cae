package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.tabs.TabLayout;

import app.listeners.StringDecryptor;

public class AvatarActivity_ViewBinding implements Unbinder {
  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, StringDecryptor.decrypt(""), TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringDecryptor.decrypt(""), ViewPager2.class);
  }

  @Override
  public void unbind() {
  }
}
