/*
 * Assigns the activity's seven view fields by finding each id under the given view and requiring a
 * view of the stated class there. ButterKnife's Utils.findRequiredViewAsType throws an
 * IllegalStateException when an id is missing and fails when the view has another class.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;

import app.listeners.StringDecryptor;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPictureActivity_ViewBinding implements Unbinder {

  /**
   * Runs on the UI thread; view is the layout root that holds the ids, and target is the activity
   * that gets the views.
   */
  @UiThread
  public ColorPictureActivity_ViewBinding(ColorPictureActivity target, View view) {
    target.root =
        Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
    target.toolbar =
        Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
    target.ys =
        Utils.findRequiredViewAsType(view, R.id.ys, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.ys1 =
        Utils.findRequiredViewAsType(view, R.id.ys1, StringDecryptor.decrypt(""), MaterialCardView.class);
    target.img =
        Utils.findRequiredViewAsType(view, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
    target.seekbar1 =
        Utils.findRequiredViewAsType(view, R.id.seekbar1, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
    target.seekbar2 =
        Utils.findRequiredViewAsType(view, R.id.seekbar2, StringDecryptor.decrypt(""), DiscreteSeekBar.class);
  }

  /**
   * Unbinding leaves the target's fields as they are, so they still refer to the views afterwards.
   */
  @Override
  public void unbind() {
  }
}
