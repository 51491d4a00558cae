package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.DialogHelper;
import app.listeners.SmallDigitClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class SmallDigitActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_small_digit);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.数字转上下标));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new SmallDigitClickListener(this, 0));
            textInputEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    textInputLayout.setErrorEnabled(false);}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            button1.setOnClickListener(new ActivityClickListener3(this));
            button2.setOnClickListener(new ActivityClickListener2(this));
            copy.setOnClickListener(new SmallDigitClickListener(this, 1));
        }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void convertFirstDigits(View view) {
            if (TextInputUtils.isTextEmpty(textInputEditText)) {
                textInputLayout.setError(getString(R.string.请输入文本内容));
                textInputLayout.setErrorEnabled(true);
                return;
            }
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
        try {
            String convertedText = textInputEditText.getText().toString()
                    .replace(StringDecryptor.decrypt("XQ=="), StringDecryptor.decrypt("rtA="))
                    .replace(StringDecryptor.decrypt("Xg=="), StringDecryptor.decrypt("rts="))
                    .replace(StringDecryptor.decrypt("Xw=="), StringDecryptor.decrypt("rto="))
                    .replace(StringDecryptor.decrypt("WA=="), StringDecryptor.decrypt("jujV"))
                    .replace(StringDecryptor.decrypt("WQ=="), StringDecryptor.decrypt("jujU"))
                    .replace(StringDecryptor.decrypt("Wg=="), StringDecryptor.decrypt("jujX"))
                    .replace(StringDecryptor.decrypt("Ww=="), StringDecryptor.decrypt("jujW"))
                    .replace(StringDecryptor.decrypt("VA=="), StringDecryptor.decrypt("jujZ"))
                    .replace(StringDecryptor.decrypt("VQ=="), StringDecryptor.decrypt("jujY"))
                    .replace(StringDecryptor.decrypt("XA=="), StringDecryptor.decrypt("jujR"));
            textView.setText(convertedText);
        } catch (Exception ignored) {
        }
        }

    private void convertSecondDigits(View view) {
            if (TextInputUtils.isTextEmpty(textInputEditText)) {
                textInputLayout.setError(getString(R.string.请输入文本内容));
                textInputLayout.setErrorEnabled(true);
                return;
            }
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
        try {
            String convertedText = textInputEditText.getText().toString()
                    .replace(StringDecryptor.decrypt("XQ=="), StringDecryptor.decrypt("juvg"))
                    .replace(StringDecryptor.decrypt("Xg=="), StringDecryptor.decrypt("juvj"))
                    .replace(StringDecryptor.decrypt("Xw=="), StringDecryptor.decrypt("juvi"))
                    .replace(StringDecryptor.decrypt("WA=="), StringDecryptor.decrypt("juvl"))
                    .replace(StringDecryptor.decrypt("WQ=="), StringDecryptor.decrypt("juvk"))
                    .replace(StringDecryptor.decrypt("Wg=="), StringDecryptor.decrypt("juvn"))
                    .replace(StringDecryptor.decrypt("Ww=="), StringDecryptor.decrypt("juvm"))
                    .replace(StringDecryptor.decrypt("VA=="), StringDecryptor.decrypt("juvp"))
                    .replace(StringDecryptor.decrypt("VQ=="), StringDecryptor.decrypt("juvo"))
                    .replace(StringDecryptor.decrypt("XA=="), StringDecryptor.decrypt("juvh"));
            textView.setText(convertedText);
        } catch (Exception ignored) {
        }
        }

    private void copyConvertedText(View view) {
            ClipboardManager clipboard = (ClipboardManager)view.getContext().getSystemService(StringDecryptor.decrypt("DwUIHhsDCBMK"));
            ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt("DwUIHhsDCBMK"), textView.getText().toString());
            clipboard.setPrimaryClip(clip);
            MessageBuilder dialog = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
            dialog.setBackgroundColor(getResources().getColor(R.color.success));
            dialog.show();
        }

    // Entry points used by the separate click listener classes.
    public static void goBack(SmallDigitActivity smallDigitActivity, View view) {
        smallDigitActivity.navigateBack(view);
    }

    public static void onConvertFirstClick(SmallDigitActivity smallDigitActivity, View view) {
        smallDigitActivity.convertFirstDigits(view);
    }

    public static void onConvertSecondClick(SmallDigitActivity smallDigitActivity, View view) {
        smallDigitActivity.convertSecondDigits(view);
    }

    public static void copyText(SmallDigitActivity smallDigitActivity, View view) {
        smallDigitActivity.copyConvertedText(view);
    }
}
