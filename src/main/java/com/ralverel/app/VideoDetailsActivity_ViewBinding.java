/*
 * Assigns six views from the source view to the matching fields of VideoDetailsActivity, looking
 * each up by its R.id and expected class. ButterKnife.bind in the activity locates this class by
 * its _ViewBinding name and runs the constructor.
 */
package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.listeners.StringDecryptor;

public class VideoDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Utils.findRequiredViewAsType throws if an id is absent or its view is not of the given
     * class, so a layout mismatch fails during onCreate.
     */
    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
        target.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""),ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""),Toolbar.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, StringDecryptor.decrypt(""),ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, StringDecryptor.decrypt(""),RecyclerView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, StringDecryptor.decrypt(""),CollapsingToolbarLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, StringDecryptor.decrypt(""),TabLayout.class);
    }

    @Override
    public void unbind() {
    }
}
