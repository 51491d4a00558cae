/*
 * Shows one fetched sentence in a card. onCreate binds the views, styles the status and navigation
 * bars and sets up the toolbar. It then routes the toolbar's navigation and the button through
 * listener classes to the static entry points, and makes the first fetch. loadSentence shows the
 * shared loading dialog and sends an HttpUploader request. Its callback dismisses that dialog,
 * then either shows an error notice or reads one value of the JSON answer into the text view.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickRouter;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** Sweet talk (土味情话): a sentence is fetched on opening and on each press of the button. */
public class LoveTalkActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public MaterialCardView card;
    public TextView textView;
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_talk);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        fab = findViewById(R.id.fab);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setTransparentStatus(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setNavigationBarColor(R.color.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.土味情话));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar's action bar only after setSupportActionBar,
        // so these two calls must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        fab.setOnClickListener(new ActivityClickRouter(this));
        // The request's callback uses root and textView, so the fetch starts only after every view
        // is bound.
        loadSentence();
    }

    private void loadSentence() {
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(LoveTalkActivity.this);
            HttpUploader md = HttpUploader.create(this, StringDecryptor.decrypt(""));
            md.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // The listener is set before the request is sent, so the answer always has a receiver;
            // the FragmentAction routes the response into this onResult.
            md.listener = new FragmentAction() {
                @Override
                public void onResult(String text, Exception e) {
                    // The loading dialog is dismissed first, on both the error and the success
                    // path, so a failed request does not leave it showing.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(LoveTalkActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // The body becomes a map of string keys to plain objects.
                        HashMap<String, Object> map = new Gson().fromJson(text, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The transition is begun before setText, so the card's change in size
                        // animates.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        // When the key is absent, map.get gives null and String.valueOf turns it
                        // into the text "null", which is then shown.
                        textView.setText(String.valueOf(map.get(StringDecryptor.decrypt(""))));
                    } catch (Exception ex) {
                        // an answer that does not parse keeps the sentence shown
                    }
                }
            };
            md.sendWithQuery();
        }
    }

    // Entry points used by the click listener classes: the toolbar goes back, the button fetches the next sentence.
    public static void goBack(LoveTalkActivity activity, View view) {
        activity.goBack(view);
    }

    public static void loadSentence(LoveTalkActivity activity, View view) {
        activity.loadSentence();
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
