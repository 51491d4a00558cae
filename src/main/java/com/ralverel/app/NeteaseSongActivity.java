/*
 * Turns a song link typed by the user into the song's cover, details and audio address. onCreate
 * finds the views by id and styles the system bars. It gives the floating button and button3
 * NeteaseClickListener with modes 0 and 1 and the copy card ToolClickListener; these listeners
 * come back in through the static entry points. parseSong sends the link through HttpUploader and,
 * in the callback, unpacks the JSON reply, keeps the song's name and audio address in fields,
 * loads the cover with Glide and writes a summary. saveSong and copyToClipboard later use those
 * fields and the shown text, so they reflect the last reply that parsed.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener;
import app.listeners.DialogHelper;
import app.listeners.NeteaseClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** NetEase Cloud Music songs: a song link is parsed into the song's cover, details and audio link, which can be copied or saved. */
public class NeteaseSongActivity extends AppCompatActivity {

    /**
     * These view fields are assigned by findViewById in onCreate and are null before it runs.
     */
    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public MaterialCardView card, copy;
    public TextView textView;
    public ImageView imageView;
    public MaterialButton button3;

    /**
     * Both start empty and change only when a reply parses. Saving before that passes empty values
     * to the download dialog.
     */
    private String songName = "";
    private String songUrl = "";

    private void parseSong(View view) {
        // Only emptiness is checked. Any other text is sent as it is.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入网易云音乐歌曲链接));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(NeteaseSongActivity.this);
            // The request address is the string returned by StringDecryptor.decrypt with the
            // user's text appended directly after it.
            HttpUploader httpUploader = HttpUploader.create(NeteaseSongActivity.this, StringDecryptor.decrypt("") + textInputEditText.getText().toString());
            httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            httpUploader.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    // Closes the shared loading dialog before either branch, so it never stays
                    // open after a reply, whether the reply is an error or unparsable.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(NeteaseSongActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // Gson reads untyped nested objects as its own map type. The inner object
                        // is therefore written back to JSON and read again to get a HashMap. If
                        // the outer key is missing, this yields null and the next data.get throws,
                        // which ends in the silent catch.
                        HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // String.valueOf turns a missing key into the text "null" rather than an
                        // empty string, and saveSong would then use that text.
                        songName = String.valueOf(data.get(StringDecryptor.decrypt("")));
                        songUrl = String.valueOf(data.get(StringDecryptor.decrypt("")));
                        // Started before the visibility changes, so that the card and the save
                        // button are animated in.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        card.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        // thumbnail(0.1f) shows a version at one tenth of the size while the full
                        // cover loads. IMMEDIATE puts this request ahead of other Glide work.
                        Glide.with(NeteaseSongActivity.this).load(String.valueOf(data.get(StringDecryptor.decrypt(""))))
                                .thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(imageView);
                        // Label strings alternate with the name, one more value from data and the
                        // audio address. An untyped Gson number would print as a double, for
                        // example 240 as 240.0.
                        textView.setText(StringDecryptor.decrypt("") + songName
                                + StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt(""))
                                + StringDecryptor.decrypt("") + songUrl);
                    } catch (Exception err) {
                        // an answer that does not parse shows nothing
                    }
                }
            };
            httpUploader.sendWithQuery();
        }
    }

    // Entry points used by the click listener classes.
    public static void goBack(NeteaseSongActivity activity, View view) {
        activity.goBack(view);
    }

    /**
     * This static form takes the activity explicitly and calls the private instance method that
     * has the same name.
     */
    public static void parseSong(NeteaseSongActivity activity, View view) {
        activity.parseSong(view);
    }

    public static void saveSong(NeteaseSongActivity activity, View view) {
        activity.saveSong(view);
    }

    public static void copyToClipboard(NeteaseSongActivity activity, View view) {
        activity.copyToClipboard(view);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Copies the full displayed summary, labels included. The clicked view's context must be an
     * Activity for the dialog cast to work.
     */
    private void copyToClipboard(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString()));
        MessageBuilder message = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
        message.setColor(getResources().getColor(R.color.success));
        message.show();
    }

    /**
     * Uses the address and name stored by the last parse, with a fixed suffix from StringDecryptor
     * added to the name to form the file name.
     */
    private void saveSong(View view) {
        UiUtils.showDownloadDialog(NeteaseSongActivity.this, getString(R.string.保存歌曲), getString(R.string.音乐保存路径),
                songUrl, StringDecryptor.decrypt(""), songName + StringDecryptor.decrypt(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below; otherwise they return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netease_song);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        card = findViewById(R.id.card);
        copy = findViewById(R.id.copy);
        textView = findViewById(R.id.textView);
        imageView = findViewById(R.id.imageView);
        button3 = findViewById(R.id.button3);
        StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkNavigationIcons(true);
        // The setters above only configure the bars, and apply puts the settings into effect.
        statusBarConfigurator.apply();
        toolbar.setTitle(getString(R.string.网易云音乐解析));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the input error as soon as the user edits the link again.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mode 0 on the floating button and mode 1 on button3 tell the shared listener class which
        // action to run.
        fab.setOnClickListener(new NeteaseClickListener(this, 0));
        copy.setOnClickListener(new ToolClickListener(this));
        button3.setOnClickListener(new NeteaseClickListener(this, 1));
    }
}
