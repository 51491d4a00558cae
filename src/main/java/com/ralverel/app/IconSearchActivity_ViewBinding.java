package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listeners.StringDecryptor;

public class IconSearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public IconSearchActivity_ViewBinding(IconSearchActivity target, View source) {
    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar,
        StringDecryptor.decrypt(""), Toolbar.class);
    target.textInputLayout = ViewFinder.findViewAsType(source, R.id.textInputLayout,
        StringDecryptor.decrypt(""), TextInputLayout.class);
    target.textInputEditText = ViewFinder.findViewAsType(source, R.id.textInputEditText,
        StringDecryptor.decrypt(""), TextInputEditText.class);
    target.fab = ViewFinder.findViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
    target.rv = ViewFinder.findViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
    target.srl = ViewFinder.findViewAsType(source, R.id.srl, StringDecryptor.decrypt(""), SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
