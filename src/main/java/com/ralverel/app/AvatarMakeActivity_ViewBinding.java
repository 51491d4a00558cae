/*
 * Binds AvatarMakeActivity's view fields: the constructor looks up each id in source, casts the
 * view to the field's type and stores it on the target's public field.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import app.listeners.StringDecryptor;

/**
 * ButterKnife's Utils.findRequiredViewAsType throws when a required view is missing or has another
 * type, so every id here must exist in the inflated layout.
 */
public class AvatarMakeActivity_ViewBinding implements Unbinder {
  @UiThread 
  public AvatarMakeActivity_ViewBinding(AvatarMakeActivity target, View source) {
     target.root = Utils.findRequiredViewAsType(
      source,
      R.id.root,
      StringDecryptor.decrypt(""),
      ViewGroup.class);
     target.toolbar = Utils.findRequiredViewAsType(
      source,
      R.id.toolbar,
      StringDecryptor.decrypt(""),
      Toolbar.class);
     target.layout = Utils.findRequiredViewAsType(
      source,
      R.id.layout,
      StringDecryptor.decrypt(""),
      ConstraintLayout.class);
     // R.id.image maps to relativeLayout, the layout that saveScreenshotImpl captures.
     target.relativeLayout = Utils.findRequiredViewAsType(
      source,
      R.id.image,
      StringDecryptor.decrypt(""),
      RelativeLayout.class);
     target.button1 = Utils.findRequiredViewAsType(
      source,
      R.id.button1,
      StringDecryptor.decrypt(""),
      MaterialButton.class);
     target.button2 = Utils.findRequiredViewAsType(
      source,
      R.id.button2,
      StringDecryptor.decrypt(""),
      MaterialButton.class);
     target.imageview1 = Utils.findRequiredViewAsType(
      source,
      R.id.imageview1,
      StringDecryptor.decrypt(""),
      ImageView.class);
     target.imageview2 = Utils.findRequiredViewAsType(
      source,
      R.id.imageview2,
      StringDecryptor.decrypt(""),
      ImageView.class);
     target.rv = Utils.findRequiredViewAsType(
      source,
      R.id.rv,
      StringDecryptor.decrypt(""),
      RecyclerView.class);
  }

  /**
   * Nothing is released: the target keeps its view references after unbind.
   */
  @Override 
  public void unbind() {
  }
}
