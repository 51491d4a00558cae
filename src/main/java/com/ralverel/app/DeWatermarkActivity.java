/*
 * Runs a screen where the user enters a link. parseVideo posts it with HttpUploader, and the
 * result callback stores the decoded response in the map field, reveals the result panels and
 * loads a value into an embedded web view. The download, copy and save handlers each read one
 * value from that same map, so they only have real data after a parse has succeeded. onCreate must
 * run first: it binds the views, builds the AgentWeb instance the callback loads into, and
 * attaches the click listeners, which reach the private handlers through the public static
 * on...Click methods.
 */
package com.ralverel.app;

import target.ItemHolder;


import transition.ResourceTransition;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.just.agentweb.AgentWeb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.DeWatermarkToolClickListener;
import app.listeners.StringLookupHelper;
import app.listeners.StringDecryptor;

import app.color.ConvertUtils;
import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

import webagent.WebAgentHolder;

import message.MessageBuilder;

import app.listeners.DeWatermarkClickListener;
import app.listeners.DeWatermarkClickListener2;

@SuppressWarnings({"unchecked", "deprecation"})
public class DeWatermarkActivity extends AppCompatActivity {

    // These fields are not private because DeWatermarkActivity_ViewBinding assigns them directly
    // when ButterKnife.bind runs in onCreate.
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.fab) public ExtendedFloatingActionButton fab;
    @BindView(R.id.linear1) public LinearLayout linear1;
    @BindView(R.id.linear2) public LinearLayout linear2;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.button3) public MaterialButton button3;
    @BindView(R.id.button4) public MaterialButton button4;
    @BindView(R.id.web) public MaterialCardView web;
    private AgentWeb mAgentWeb;

    // Shared by the parse callback and the copy, download and save handlers. Before any successful
    // parse it is empty, so map.get returns null and String.valueOf turns that into the text
    // "null", which is then what a copy puts on the clipboard.
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_de_watermark);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout; every @BindView field is null before this line.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.lightStatusBar(true);
        statusBar.apply();
        setupToolbar();
        // The web view fills the web card in both directions; Color.parseColor throws if the
        // string from StringDecryptor.decrypt is not a valid colour.
        AgentWeb.PreAgentWeb webBuilder = AgentWeb.with(this)
                .setAgentWebParent(web, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.parseColor(StringDecryptor.decrypt("")))
                .createAgentWeb();
        // go(null) returns the AgentWeb kept in mAgentWeb; its web creator is cast to
        // WebAgentHolder to reach the underlying web view and turn off overscroll.
        webBuilder.ready();
        ((WebAgentHolder) (mAgentWeb = webBuilder.go(null)).webCreator).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        setupTextInput();
        // Listener classes are reused across buttons, and their instances differ only in the
        // integer passed with the activity.
        fab.setOnClickListener(new DeWatermarkClickListener(this, 0));
        button1.setOnClickListener(new DeWatermarkToolClickListener(this, 0));
        button2.setOnClickListener(new DeWatermarkClickListener2(this, 1));
        button3.setOnClickListener(new DeWatermarkClickListener(this, 1));
        button4.setOnClickListener(new DeWatermarkToolClickListener(this, 1));
    }

    // Each static method forwards to one private handler of the given activity, passing the
    // clicked view unchanged.
    public static void onParseClick(DeWatermarkActivity activity, View view) {
        activity.parseVideo(view);
    }

    public static void onCopyResultClick(DeWatermarkActivity activity, View view) {
        activity.copyResult(view);
    }

    public static void onSaveClick(DeWatermarkActivity activity, View view) {
        activity.saveVideo(view);
    }

    public static void onDownloadClick(DeWatermarkActivity activity, View view) {
        activity.downloadImage(view);
    }

    public static void onCopyTextClick(DeWatermarkActivity activity, View view) {
        activity.copyText(view);
    }

    public static void onBackClick(DeWatermarkActivity activity, View view) {
        activity.goBack(view);
    }

    // If the field is empty, an error is set on textInputLayout and the method returns before any
    // request; the watcher from setupTextInput clears that error on the next edit.
    private void parseVideo(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.请输入短视频链接));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        UiUtils.showLoading(this);
        HttpUploader req =
                HttpUploader.create(this, StringDecryptor.decrypt(""));
        // The parameter name comes from two nested StringLookupHelper.decodeAndStore calls on req,
        // and its value is the platform's default WebView user agent.
        req.addParam(StringLookupHelper.decodeAndStore("", req,
                        StringLookupHelper.decodeAndStore("", req, StringDecryptor.decrypt(""), ""), ""),
                WebSettings.getDefaultUserAgent(this));
        req.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // The body wraps only what ConvertUtils.findFirstMatch returns from the typed text, not
        // the whole field.
        req.cachedBody =
                StringDecryptor.decrypt("")
                        + ConvertUtils.findFirstMatch(String.valueOf(textInputEditText.getText()))
                        + StringDecryptor.decrypt("");
        req.listener = new FragmentAction() {
            @Override
            public void onResult(String _param1, Exception _param2) {
                UiUtils.loadingDialog.dismiss();
                try {
                    // Decoding takes two steps. First the whole response is read into a map. Then
                    // one entry is serialised back to JSON and read again, because Gson reads
                    // nested objects under an Object value type as its own LinkedTreeMap, not a
                    // HashMap. For a response like {"outer":{"inner":"v"}} with outer as the
                    // chosen key, map ends up as {"inner":"v"}.
                    map = (HashMap) new Gson().fromJson(_param1, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    map = (HashMap) new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // This must come before the visibility changes it animates. After them, the
                    // web view loads one trimmed value from the inner map.
                    androidx.transition.TransitionManager.beginDelayedTransition(root, new androidx.transition.AutoTransition());
                    web.setVisibility(View.VISIBLE);
                    linear1.setVisibility(View.VISIBLE);
                    linear2.setVisibility(View.VISIBLE);
                    ((WebAgentHolder) mAgentWeb.webCreator).webView.loadUrl(String.valueOf(map.get(StringDecryptor.decrypt(""))).trim());
                } catch (Exception e) {

                }
            }
        };
        req.send();
    }

    // Glide loads one value from map as a bitmap, and the bitmap is handed to a DeferredTask on a
    // new thread. Both a load failure and an exception while building the request end in
    // showLoadFailed.
    private void downloadImage(View view) {
        try {
            UiUtils.showLoading(this);
            RequestBuilder requestBuilder = Glide.with(this).asBitmap()
                    .load(String.valueOf(map.get(StringDecryptor.decrypt(""))));
            requestBuilder.into(new DeWatermarkHolder(this) {
                @Override
                public void onResourceReady(@NonNull Object _newBitmap, @Nullable ResourceTransition _param2) {
                    Bitmap _bitmap = (Bitmap) _newBitmap;
                    // Inside this anonymous class, this is the DeWatermarkHolder instance, not the
                    // activity, so the holder is what DeferredTask receives.
                    DeferredTask searchImageTask = new DeferredTask(this, view, _bitmap);
                    new Thread(searchImageTask).start();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    showLoadFailed();
                }
            });
        } catch (Exception e) {
            showLoadFailed();
        }
    }

    // This dismisses the loading dialog because both failure branches of downloadImage end here
    // without doing it themselves.
    private void showLoadFailed() {
        UiUtils.loadingDialog.dismiss();
        MessageBuilder messageBuilder = MessageBuilder.create(this);
        messageBuilder.setTitle(R.string.温馨提示);
        messageBuilder.setMessage(R.string.加载失败);
        messageBuilder.setColor(getResources().getColor(R.color.error));
        messageBuilder.show();
    }

    // The view's context is cast to Activity for the message. If any step throws, no message
    // appears, and the clipboard stays unchanged when the failure comes before setPrimaryClip.
    private void copyText(View view) {
        try {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt(""));
            ClipData clipData = ClipData.newPlainText(StringDecryptor.decrypt(""), String.valueOf(
                    map.get(StringDecryptor.decrypt(""))));
            clipboard.setPrimaryClip(clipData);
            MessageBuilder messageBuilder = MessageBuilder.create((Activity) view.getContext());
            messageBuilder.setTitle(R.string.复制成功);
            messageBuilder.setMessage(R.string.已成功将内容复制到剪切板);
            messageBuilder.setColor(getResources().getColor(R.color.success));
            messageBuilder.show();
        } catch (Exception e) {

        }
    }

    // Same steps as copyText; any exception ends the method without a message.
    private void copyResult(View view) {
        try {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt(""));
            ClipData clipData = ClipData.newPlainText(StringDecryptor.decrypt(""), String.valueOf(
                    map.get(StringDecryptor.decrypt(""))));
            clipboard.setPrimaryClip(clipData);
            MessageBuilder messageBuilder = MessageBuilder.create((Activity) view.getContext());
            messageBuilder.setTitle(R.string.复制成功);
            messageBuilder.setMessage(R.string.已成功将内容复制到剪切板);
            messageBuilder.setColor(getResources().getColor(R.color.success));
            messageBuilder.show();
        } catch (Exception e) {

        }
    }

    // The last argument joins two strings from StringDecryptor.decrypt around the current time,
    // formatted with a SimpleDateFormat pattern in the default locale, so its value changes with
    // the time of each call.
    private void saveVideo(View view) {
        try {
            UiUtils.showDownloadDialog(
                    this,
                    getString(R.string.保存视频),
                    getString(R.string.视频保存路径),
                    String.valueOf(
                            map.get(StringDecryptor.decrypt(""))),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                            + new SimpleDateFormat(StringDecryptor.decrypt("")).format(
                            new Date()
                    ) + StringDecryptor.decrypt("")
            );
        } catch (Exception e) {

        }
    }

    private void goBack(View view) {
        this.onBackPressed();
    }

    // The error set by parseVideo is cleared as soon as the text starts to change.
    void setupTextInput() {
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {

            }

            @Override
            public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable _param1) {
            }
        });
    }

    void setupToolbar() {
        toolbar.setTitle(getString(R.string.短视频解析));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new DeWatermarkClickListener2(this, 0));
    }

}
