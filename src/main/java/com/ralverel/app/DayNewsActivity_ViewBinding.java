package com.ralverel.app;

import binding.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class DayNewsActivity_ViewBinding implements Unbinder {
    @UiThread
    public DayNewsActivity_ViewBinding(DayNewsActivity fragment, View source) {
        fragment.root = ViewFinder.find(source, R.id.root, StringDecryptor.decrypt(""), ViewGroup.class);
        fragment.toolbar= ViewFinder.find(source, R.id.toolbar, StringDecryptor.decrypt(""), Toolbar.class);
        fragment.img = ViewFinder.find(source, R.id.img, StringDecryptor.decrypt(""), ImageView.class);
        fragment.date = ViewFinder.find(source, R.id.date, StringDecryptor.decrypt(""), TextView.class);
        fragment.weiyu = ViewFinder.find(source, R.id.weiyu, StringDecryptor.decrypt(""), TextView.class);
        fragment.news = ViewFinder.find(source, R.id.news, StringDecryptor.decrypt(""), TextView.class);
        fragment.title = ViewFinder.find(source, R.id.title, StringDecryptor.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
