/*
 * Fills the six view fields of MusicActivity by looking up each id under the given root view.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, and uses the
 * decrypted text as the field description in its message. unbind does nothing, so the fields keep
 * their views.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class MusicActivity_ViewBinding implements Unbinder {
  @UiThread
  public MusicActivity_ViewBinding(MusicActivity instance, View view){
    instance.root=Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    instance.toolbar= Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    instance.textInputLayout=Utils.findRequiredViewAsType(view, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
    instance.textInputEditText=Utils.findRequiredViewAsType(view, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
    instance.fab=Utils.findRequiredViewAsType(view, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
    instance.rv=Utils.findRequiredViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
