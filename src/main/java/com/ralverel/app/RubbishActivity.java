/*
 * Looks up the waste category of a typed item and shows it in a card. onCreate finds the views by
 * ID, styles the system bars and routes both the floating button and the toolbar's navigation
 * button to onButtonClick, which tells them apart by view ID. searchRubbish checks the input,
 * opens UiUtils' shared loading dialog and sends a query whose URL ends with the typed text. Its
 * FragmentAction callback closes that dialog, then either reports the failure or parses the JSON
 * answer and fills the card.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** Waste sorting: the category of a named piece of waste is fetched and shown with how to throw it away. */
public class RubbishActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public MaterialCardView card;
    public TextView textView;

    private void searchRubbish(View view) {
        // Empty input only marks the field; the TextWatcher set up in onCreate clears that mark on
        // the next edit.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入垃圾名称));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            // Opened here and closed in onResult through the static UiUtils.loadingDialog;
            // onResult dismisses it first on every answer, whether the request failed or not.
            UiUtils.showLoading(RubbishActivity.this);
            // The request target is a decrypted prefix followed directly by the typed text.
            HttpUploader httpUploader = HttpUploader.create(RubbishActivity.this, StringDecryptor.decrypt("") + textInputEditText.getText().toString());
            httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            httpUploader.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    UiUtils.loadingDialog.dismiss();
                    // A transport error shows a warning dialog and returns before any parsing, so
                    // the card keeps its earlier content.
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(RubbishActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    // Any exception thrown while parsing or reading the answer ends in the empty
                    // catch below, with no dialog, and the loading dialog already closed.
                    try {
                        // Parses the whole body into a map. The object under one decrypted key is
                        // then written back to JSON and parsed again, so it is also read as a
                        // HashMap with string keys.
                        HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        card.setVisibility(View.VISIBLE);
                        // Shows three values from that inner object, each after its own decrypted
                        // label; string concatenation turns a missing key into the text "null".
                        textView.setText(StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt(""))
                                + StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt(""))
                                + StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt("")));
                    } catch (Exception err) {
                        // an answer that does not parse shows nothing
                    }
                }
            };
            httpUploader.sendWithQuery();
        }
    }

    // Entry point of both click listener classes: the query button (ActivityClickListener3) searches,
    // the toolbar (ActivityClickListener4) goes back.
    public static void onButtonClick(RubbishActivity activity, View view) {
        // Only a view whose ID is fab starts a search. If the button's ID changed, its taps would
        // go back instead.
        if (view.getId() == R.id.fab) {
            activity.searchRubbish(view);
        } else {
            activity.goBack(view);
        }
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish);
        // Views are looked up by hand after setContentView; every field stays null until this
        // point, so nothing may use them earlier.
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkNavigationIcons(true);
        statusBarConfigurator.apply();
        toolbar.setTitle(getString(R.string.垃圾分类));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing hides the error that searchRubbish sets for empty input.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(new ActivityClickListener3(this));
    }
}
