/*
 * Converts the typed text to and from URL-encoded form using UTF-8, and shows the result in a card
 * whose text can be copied. ButterKnife.bind fills the annotated fields through
 * Utf8Activity_ViewBinding. The two buttons' listener classes call back through onEncodeClick and
 * onDecodeClick, and both land in convertText with a flag that picks the direction. Empty input
 * and text the decoder rejects both show as an error on the input layout, and the next edit clears
 * it. A successful conversion reveals the card, and the copy card puts the shown text on the
 * clipboard.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.DialogHelper;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * UTF-8 encoding: text to the %XX form of its UTF-8 bytes, and back. The result can be copied.
 */
public class Utf8Activity extends AppCompatActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout) public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText) public TextInputEditText textInputEditText;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.textView) public AutoCompleteTextView textView;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.copy) public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utf8);
        // bind must follow setContentView, because it looks these ids up in the content view;
        // called earlier, the required lookups would throw.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.UTF8编解码));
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
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        button1.setOnClickListener(new ActivityClickListener3(this));
        button2.setOnClickListener(new ActivityClickListener2(this));
        copy.setOnClickListener(this::copyResult);
    }

    /**
     * Spaces become "+", not "%20". Letters, digits and ".-*_" are kept, and every other character
     * becomes the %XX form of its UTF-8 bytes: "a 中" gives "a+%E4%B8%AD".
     */
    public static String encode(String text) throws UnsupportedEncodingException {
        // Java must support UTF-8, so the declared UnsupportedEncodingException is not expected
        // from this charset name.
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * Reverses encode: "a+%E4%B8%AD" gives "a 中". A bad escape such as "%G1", or a trailing "%",
     * throws IllegalArgumentException.
     */
    public static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /**
     * true encodes and false decodes.
     */
    private void convertText(boolean encode) {
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        String text = textInputEditText.getText().toString();
        String result;
        // Catching Exception covers both the checked UnsupportedEncodingException and the
        // IllegalArgumentException the decoder throws on malformed input.
        try {
            result = encode ? encode(text) : decode(text);
        } catch (Exception e) {
            // not a well-formed %XX sequence
            textInputLayout.setError(getString(R.string.转换失败));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // The transition starts before the card and text change so the reveal animates.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(result);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void copyResult(View view) {
        // The clip's label reuses the screen title string.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever textView holds at the moment, which is the last result shown.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.UTF8编解码), textView.getText().toString()));
        // DialogHelper builds the message from the title and text resources; the success colour is
        // applied before show().
        MessageBuilder builder = DialogHelper.createDialog(this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }

    // Entry points used by the click listener classes
    public static void onEncodeClick(Utf8Activity activity, View view) {
        // The clicked view is not needed; only the direction flag is passed on.
        activity.convertText(true);
    }

    public static void onDecodeClick(Utf8Activity activity, View view) {
        activity.convertText(false);
    }
}
