/*
 * Looks up the icon search screen's toolbar, text input pair, action button, list and refresh
 * layout in an inflated view tree and stores each in the matching field of an IconSearchActivity,
 * following ButterKnife's Unbinder contract. All the work happens in the constructor, so the
 * activity's fields are ready as soon as it returns, and it runs on the UI thread as the
 * annotation marks.
 */
package com.ralverel.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.listeners.StringDecryptor;

public class IconSearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public IconSearchActivity_ViewBinding(IconSearchActivity target, View source) {
    // Each lookup searches source by resource id and casts the result to the given class.
    // ButterKnife's helper throws if the id is missing or the type differs, so a layout mismatch
    // fails here instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
        StringDecryptor.decrypt(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout,
        StringDecryptor.decrypt(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText,
        StringDecryptor.decrypt(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, StringDecryptor.decrypt(""), SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
