package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.StringDecryptor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureWaterActivity_ViewBinding implements Unbinder {
  @UiThread
  public PictureWaterActivity_ViewBinding(PictureWaterActivity target, View source) {
    target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.xztp = Utils.findRequiredViewAsType(source, R.id.xztp, StringDecryptor.decrypt(""), MaterialButton.class);
    target.ys = Utils.findRequiredViewAsType(source, R.id.ys, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.ys1 = Utils.findRequiredViewAsType(source, R.id.ys1, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, StringDecryptor.decrypt(""), MaterialButtonToggleGroup.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, StringDecryptor.decrypt(""), TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.textInputEditText, StringDecryptor.decrypt(""), TextInputEditText.class);
    target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
    target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
    target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar3, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
  }

  @Override
  public void unbind() {
  }
}
