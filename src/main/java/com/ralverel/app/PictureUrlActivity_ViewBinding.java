package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

public class PictureUrlActivity_ViewBinding implements Unbinder {
  @UiThread
  public PictureUrlActivity_ViewBinding(PictureUrlActivity target, View source) {
    target.root = ViewFinder.find(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar = ViewFinder.find(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.button1 = ViewFinder.find(source, R.id.button1, StringDecryptor.decrypt(""), MaterialButton.class);
    target.button2 = ViewFinder.find(source, R.id.button2, StringDecryptor.decrypt(""), MaterialButton.class);
    target.card = ViewFinder.find(source, R.id.card, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.card1 = ViewFinder.find(source, R.id.card1, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.card3 = ViewFinder.find(source, R.id.card3, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.lj = ViewFinder.find(source, R.id.lj, StringDecryptor.decrypt(""), TextView.class);
    target.textView = ViewFinder.find(source, R.id.textView, StringDecryptor.decrypt(""), AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
  }
}
