package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class PowerActivity_ViewBinding implements Unbinder {

    @UiThread
    public PowerActivity_ViewBinding(PowerActivity activity, View view) {
        activity.root = Utils.findRequiredViewAsType(view, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, StringDecryptor.decrypt(""), RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
