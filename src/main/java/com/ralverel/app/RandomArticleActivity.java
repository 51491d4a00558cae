/*
 * Shows one article's title, author and text, taken from the JSON answer to a web request, with a
 * loading dialog while the request runs. onCreate looks the views up by hand with findViewById and
 * then makes the first request; onLoadArticleClick runs loadArticle again for the next one. A
 * failed request shows an error banner and leaves the current text in place, and an answer that
 * does not parse is ignored.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener3;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** A random article: its title, author and text are fetched on opening and on each press of the button. */
public class RandomArticleActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextView title;
    public TextView author;
    public TextView content;
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_article);
        // The views are looked up directly, so these fields hold null until here.
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        author = findViewById(R.id.author);
        content = findViewById(R.id.content);
        fab = findViewById(R.id.fab);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setTransparentStatus(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setNavigationBarColor(R.color.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.随机文章));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        fab.setOnClickListener(new ActivityClickListener3(this));
        loadArticle();
    }

    private void loadArticle() {
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(RandomArticleActivity.this);
            // The request is built from decrypted strings, and the listener has to be set before
            // sendWithQuery.
            HttpUploader md = HttpUploader.create(this, StringDecryptor.decrypt(""));
            md.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            md.listener = new FragmentAction() {
                @Override
                public void onResult(String text, Exception e) {
                    // The loading dialog closes first, whether the request failed or not.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(RandomArticleActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // Parses the whole answer as a map, then one entry of it again: Gson gives
                        // nested objects as its own map type, so the entry is written back to JSON
                        // and read as a HashMap.
                        HashMap<String, Object> map = new Gson().fromJson(text, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // Animates the change of text.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        // A key absent from the data shows as the text null, because
                        // String.valueOf turns a null value into "null".
                        title.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        author.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        content.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                    } catch (Exception ex) {
                        // an answer that does not parse keeps the article shown
                    }
                }
            };
            md.sendWithQuery();
        }
    }

    // Entry point used by the button's click listener class: the next article.
    public static void onLoadArticleClick(RandomArticleActivity activity, View view) {
        activity.loadArticle();
    }
}
