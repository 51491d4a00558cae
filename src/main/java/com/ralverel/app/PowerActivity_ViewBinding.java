package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class PowerActivity_ViewBinding implements Unbinder {

    @UiThread
    public PowerActivity_ViewBinding(PowerActivity activity, View view) {
        activity.root = ViewFinder.findViewAs(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        activity.toolbar = ViewFinder.findViewAs(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        activity.rv = ViewFinder.findViewAs(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
