package com.ralverel.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class DayNewsActivity_ViewBinding implements Unbinder {
    @UiThread
    public DayNewsActivity_ViewBinding(DayNewsActivity fragment, View source) {
        fragment.root = Utils.findRequiredViewAsType(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        fragment.toolbar= Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        fragment.img = Utils.findRequiredViewAsType(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
        fragment.date = Utils.findRequiredViewAsType(source, R.id.date, StringDecryptor.decrypt(""), TextView.class);
        fragment.weiyu = Utils.findRequiredViewAsType(source, R.id.weiyu, StringDecryptor.decrypt(""), TextView.class);
        fragment.news = Utils.findRequiredViewAsType(source, R.id.news, StringDecryptor.decrypt(""), TextView.class);
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, StringDecryptor.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
