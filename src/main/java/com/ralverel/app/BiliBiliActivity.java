package com.ralverel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.PictureSaver;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class BiliBiliActivity extends AppCompatActivity {

    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.button3)
    public MaterialButton button3;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    private void fetchCover(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.请输入BV号));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(this);
            HttpUploader uploader = HttpUploader.create(this, StringDecryptor.decrypt("") + textInputEditText.getText().toString() + StringDecryptor.decrypt(""));
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.listener = new FragmentAction() {
                @Override
                public void onResult(String rs, Exception e) {
                    UiUtils.loadingDialog.dismiss();
                    try {
                        HashMap<String, Object> result = (HashMap<String, Object>) new Gson().fromJson(UiUtils.substringBetween(rs, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> result_data = (HashMap<String, Object>) new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        card.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        RequestBuilder<?> requestBuilder = Glide.with(BiliBiliActivity.this).load(result_data.get(StringDecryptor.decrypt("")).toString()).thumbnail(0.1f).centerCrop();
                        requestBuilder.priority(Priority.IMMEDIATE).into(imageView);
                    } catch (Exception e1) {

                    }
                }
            };
            uploader.sendWithQuery();

        }

    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    // Entry points used by the listener classes.
    public static void fetchCover(BiliBiliActivity activity, View view) {
        activity.fetchCover(view);
    }

    public static void navigateBack(BiliBiliActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void startDownload(BiliBiliActivity activity, View view) {
        activity.startDownload(view);
    }

    public static void onImageSaved(BiliBiliActivity activity, String savedPath, String scannedPath, Uri uri) {
        activity.onImageSaved(savedPath, scannedPath, uri);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilibili);
        ButterKnife.bind(this);

        StatusBarConfigurator configurator = StatusBarConfigurator.from(this);
        configurator.setLightStatusBar(true);
        configurator.setStatusBarColor(R.color.appbarColor);
        configurator.setNavigationBarColor(R.color.backgroundColor);
        configurator.setTranslucent(true);
        configurator.apply();
        toolbar.setTitle(getString(R.string.B站封面提取));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(this::navigateBack);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(textInputEditText.getText())) {
                    androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
                    card.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fab.setOnClickListener(this::fetchCover);
        button3.setOnClickListener(this::startDownload);
    }

    private void startDownload(View view) {
        UiUtils.showLoading(this);
        new Thread(this::saveBitmap).start();
    }

    private void saveBitmap() {
        // no picture yet: the cover is still loading or its load failed
        if (imageView.getDrawable() == null) {
            UiUtils.loadingDialog.dismiss();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        String directoryPath = StringDecryptor.decrypt("");
        StringBuilder mPath = new StringBuilder().append(StringDecryptor.decrypt(""));
        String savedPath = PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")), mPath, "QhkPCQ==", bitmap, directoryPath);
        // a null path means the image was not written
        if (savedPath != null) {
            MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, (path, uri) -> onImageSaved(savedPath, path, uri));
        } else {
            UiUtils.loadingDialog.dismiss();
        }
    }

    private void onImageSaved(String savedPath, String scannedPath, Uri uri) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(uri);
        sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder builder = MessageBuilder.from(this);
        builder.setTitle(R.string.保存成功);
        builder.setMessage(getString(R.string.已保存到) + savedPath);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }


}
