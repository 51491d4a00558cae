/*
 * Looks up one idiom typed by the user and fills seven text views from the answer. searchIdiom
 * rejects empty input with an inline error. Otherwise it shows the loading dialog and sends one
 * request built from the typed text. The request's callback dismisses the dialog and then either
 * shows an error message or reveals the result block. The text watcher set in onCreate clears the
 * inline error once the user types again.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickRouter;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** Idiom lookup: the idiom's word, pinyin, meaning, source, example, synonyms and antonyms are fetched and shown. */
public class IdiomActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    /**
     * Holds the seven result views and is made visible by the first answer that parses.
     */
    @BindView(R.id.linear)
    public LinearLayout linear;
    @BindView(R.id.textview1)
    public TextView textview1;
    @BindView(R.id.textview2)
    public TextView textview2;
    @BindView(R.id.textview3)
    public TextView textview3;
    @BindView(R.id.textview4)
    public TextView textview4;
    @BindView(R.id.textview5)
    public TextView textview5;
    @BindView(R.id.textview6)
    public TextView textview6;
    @BindView(R.id.textview7)
    public TextView textview7;

    private void searchIdiom(View view) {
        // Empty input only sets the error on the layout; no request is sent.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入成语));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(IdiomActivity.this);
            // The typed text is appended to the base address as it is.
            HttpUploader httpUploader = HttpUploader.create(IdiomActivity.this, StringDecryptor.decrypt("") + textInputEditText.getText().toString());
            httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            httpUploader.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    // Dismissed before anything else, so the loading dialog closes on failure as
                    // well as on success.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(IdiomActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // The answer is parsed into a map, then one entry is turned back into JSON
                        // and parsed again, giving a typed map of the idiom's fields.
                        HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The transition animates the result block appearing and its texts
                        // changing.
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        linear.setVisibility(View.VISIBLE);
                        // Each of the seven views gets one field. String.valueOf turns a missing
                        // field into the text null instead of throwing.
                        textview1.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview2.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview3.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview4.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview5.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview6.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                        textview7.setText(String.valueOf(data.get(StringDecryptor.decrypt(""))));
                    } catch (Exception err) {
                        // an answer that does not parse shows nothing
                    }
                }
            };
            httpUploader.sendWithQuery();
        }
    }

    // Entry points used by the click listener classes: the toolbar goes back, the button searches.
    public static void goBack(IdiomActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void searchIdiom(IdiomActivity activity, View view) {
        activity.searchIdiom(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        // Must follow setContentView so the bound fields find their views.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkNavigationIcons(true);
        statusBarConfigurator.apply();
        toolbar.setTitle(getString(R.string.成语查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so the error disappears as soon as the user changes the
                // text.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(new ActivityClickRouter(this));
    }
}
