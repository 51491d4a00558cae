/*
 * Runs a translation screen. onCreate binds the views, styles the system bars and toolbar, and
 * clears the input error on each edit. It also gives the floating button's clicks to
 * ActivityClickListener4. translate checks the input and picks a language pair from the toggle's
 * checked button, then shows the loading dialog and starts a TextFetcher task with the text. The
 * task's result comes back through onTextFetched into showTranslation, which dismisses
 * UiUtils.loadingDialog first and then shows either a failure message or the result card.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.SharedCallbacks;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener4;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;

import app.color.TextFetcher;
import app.color.UiUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Translator: the text is translated Chinese to English or English to Chinese by TextFetcher's task, which
 * hands the translation back through onTextFetched.
 */
public class TransactionActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButtonToggleGroup toggle;
    public MaterialCardView card;
    public TextView textView;
    public ExtendedFloatingActionButton fab;

    /**
     * A single TextFetcher per activity; every FetchTask is created as an inner instance of it
     * with textFetcher.new.
     */
    private final TextFetcher textFetcher = new TextFetcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        toggle = findViewById(R.id.toggle);
        card = findViewById(R.id.card);
        textView = findViewById(R.id.textView);
        fab = findViewById(R.id.fab);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.翻译));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns a bar here only because setSupportActionBar ran just
        // before; swapping the two calls would leave it null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The toolbar's arrow does the same as the system back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged fires before every edit, so an error left by an empty submit
                // disappears with the first keystroke.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(new ActivityClickListener4(this));
    }

    private void translate(View view) {
        // Empty input sets the error message and enables it; no task is started and no loading
        // dialog is shown.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            String from;
            String to;
            // Only a checked button2 selects the first pair; any other state, including no button
            // checked (View.NO_ID), takes the else branch.
            if (toggle.getCheckedButtonId() == R.id.button2) {
                // English to Chinese
                from = StringDecryptor.decrypt("");
                to = StringDecryptor.decrypt("");
            } else {
                // Chinese to English
                from = StringDecryptor.decrypt("");
                to = StringDecryptor.decrypt("");
            }
            // The loading dialog goes up before the task starts, and showTranslation dismisses it
            // when the result arrives.
            UiUtils.showLoading(TransactionActivity.this);
            // The source text is copied into a String now, so edits made while the task runs are
            // not part of the request.
            textFetcher.new FetchTask(this, from, to, textInputEditText.getText().toString(), new SharedCallbacks(this)).execute();
        }
    }

    private void showTranslation(String result) {
        // Dismissing first closes the dialog on both the failure and the success path.
        UiUtils.loadingDialog.dismiss();
        // TextUtils.isEmpty is true for both null and "", so a missing result and an empty one
        // both show the failure message.
        if (TextUtils.isEmpty(result)) {
            MessageBuilder builder = MessageBuilder.create(TransactionActivity.this);
            builder.setTitle(R.string.温馨提示);
            builder.setMessage(R.string.翻译失败);
            builder.setColor(getResources().getColor(R.color.error));
            builder.show();
        } else {
            // The transition must begin before the visibility and text change for the card's
            // appearance to animate; after them, the changes would show without animation.
            TransitionManager.beginDelayedTransition(root, new AutoTransition());
            card.setVisibility(View.VISIBLE);
            // The card stays visible once shown, and each later result only replaces the text.
            textView.setText(result);
        }
    }

    // Entry points used by the button's click listener class and by TextFetcher's task.
    public static void onTranslateClick(TransactionActivity activity, View view) {
        activity.translate(view);
    }

    public static void onTextFetched(TransactionActivity activity, String result) {
        activity.showTranslation(result);
    }
}
