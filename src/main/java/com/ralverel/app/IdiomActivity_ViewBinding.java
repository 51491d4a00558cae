/*
 * Fills an IdiomActivity's view fields from an inflated view tree: the root group, toolbar, text
 * input pair, action button, a linear container and seven numbered text views. Every assignment
 * happens in the constructor, and each lookup is independent of the others, so their order does
 * not change the result. The activity can use these fields once construction returns.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

public class IdiomActivity_ViewBinding implements Unbinder {
  @UiThread
  public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
    // The root is typed only as ViewGroup, so any layout class works for that id. The other
    // lookups demand the named widget type, and a view of another type makes the helper throw.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
        StringDecryptor.decrypt(""), Toolbar.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout,
        StringDecryptor.decrypt(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText,
        StringDecryptor.decrypt(""), TextInputEditText.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, StringDecryptor.decrypt(""), ExtendedFloatingActionButton.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, StringDecryptor.decrypt(""), LinearLayout.class);
    // textview1 through textview7 are bound one by one by id. A new numbered field in the activity
    // needs its own line here and a matching id in the layout, or it is never assigned.
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview5 = Utils.findRequiredViewAsType(source, R.id.textview5,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview6 = Utils.findRequiredViewAsType(source, R.id.textview6,
        StringDecryptor.decrypt(""), TextView.class);
    target.textview7 = Utils.findRequiredViewAsType(source, R.id.textview7,
        StringDecryptor.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
  }
}
