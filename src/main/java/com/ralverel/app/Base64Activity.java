package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import app.listeners.DialogHelper;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class Base64Activity extends AppCompatActivity {

    @BindView(R.id.copy)
    public MaterialCardView copy;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.card)
    public MaterialCardView card;

    private String base64Decode(String base64, String encode) {
        if (TextUtils.isEmpty(encode)) encode = StringDecryptor.decrypt("");
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        try {
            return new String(bytes, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String base64Encode(String string, String encode) {
        if (TextUtils.isEmpty(encode)) encode = StringDecryptor.decrypt("");
        try {
            return Base64.encodeToString(string.getBytes(encode), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        ButterKnife.bind(this);

        StatusBarConfigurator configurator = StatusBarConfigurator.from(this);
        configurator.setLightStatusBar(true);
        configurator.setStatusBarColor(R.color.appbarColor);
        configurator.setNavigationBarColor(R.color.backgroundColor);
        configurator.setTranslucent(true);
        configurator.apply();

        toolbar.setTitle(getString(R.string.Base64加解密));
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
        button1.setOnClickListener(this::decodeBase64);
        button2.setOnClickListener(this::encodeBase64);
        copy.setOnClickListener(this::copyToClipboard);
    }

    private void decodeBase64(View view) {
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
        } else {
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
            try {
                textView.setText(base64Decode(textInputEditText.getText().toString(), StringDecryptor.decrypt("")));
            } catch (Exception ignored) {
                // malformed Base64 input leaves the previous result in place
            }

        }
    }

    private void encodeBase64(View view) {
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
        } else {
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
            try {
                textView.setText(base64Encode(textInputEditText.getText().toString(), StringDecryptor.decrypt("")));
            } catch (Exception ignored) {

            }
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    // Entry points used by the click listener classes
    public static void decodeBase64(Base64Activity activity, View view) {
        activity.decodeBase64(view);
    }

    public static void encodeBase64(Base64Activity activity, View view) {
        activity.encodeBase64(view);
    }

    public static void navigateBack(Base64Activity activity, View view) {
        activity.navigateBack(view);
    }

    public static void copyToClipboard(Base64Activity activity, View view) {
        activity.copyToClipboard(view);
    }

    private void copyToClipboard(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt(""));
        ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        MessageBuilder builder = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
        builder.setBackgroundColor(getResources().getColor(R.color.success));
        builder.show();
    }
}
