package com.ralverel.app;

import target.ItemHolder;


import transition.ResourceTransition;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickRouter;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class DayNewsActivity extends AppCompatActivity {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.weiyu)
    public TextView weiyu;
    @BindView(R.id.news)
    public TextView news;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_news);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setTransparentStatus(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setNavigationBarColor(R.color.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.每日60秒早报));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(DayNewsActivity.this);
            HttpUploader request = HttpUploader.create(this, StringDecryptor.decrypt(""));
            request.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            request.listener = new FragmentAction() {
                @Override
                public void onResult(String text, Exception ee) {
                    UiUtils.loadingDialog.dismiss();
                    try {
                        HashMap<String,Object> map=new Gson().fromJson(text,new TypeToken<HashMap<String,Object>>(){}.getType());
                        HashMap<String,Object> map1=new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))),new TypeToken<HashMap<String,Object>>(){}.getType());
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        RequestBuilder wqe = Glide.with(DayNewsActivity.this)
                                .asBitmap()
                                .load(map1.get(StringDecryptor.decrypt("")));
                        wqe.into(new ItemHolder() {
                            @Override
                            public void onResourceReady(@NonNull Object fd, @Nullable ResourceTransition fdf) {
                                Bitmap bitmap=(Bitmap)fd;
                                Transitions.animateNextChange(root);
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().height=UiUtils.dpToPx(DayNewsActivity.this,100);
                            }
                        });
                        title.setText(getString(R.string.每天60秒读懂世界));
                        date.setText((CharSequence)map1.get(StringDecryptor.decrypt("")));
                        weiyu.setText((CharSequence)map1.get(StringDecryptor.decrypt("")));
                        ArrayList<String> sg=new Gson().fromJson(new Gson().toJson(map1.get(StringDecryptor.decrypt(""))),new TypeToken<ArrayList<String>>(){}.getType());
                        String[] n=sg.toArray(new String[sg.size()]);
                        StringBuffer sb=new StringBuffer();
                        for (String s:n){
                            sb.append(s);
                            sb.append("\n\n");
                        }
                        news.setText(sb.toString());
                    }catch (Exception e){}
                }
            };
            request.sendWithQuery();
        }
    }

    public static void onBackClick(DayNewsActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }
}
