/*
 * Looks up a typed phone number and shows the reply in a card that can be copied. onCreate finds
 * the views by id, styles the system bars, and wires the floating button to ActivityClickRouter
 * and the copy card to ToolClickListener; the static entry points forward to the private methods.
 * searchNumber appends the number to a request address and sends it through HttpUploader. In the
 * callback, it reads four values from a nested JSON object and joins them with label strings into
 * the card's text. Only that text is kept, so copying takes exactly what the card shows.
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

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.DialogHelper;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/** Phone number lookup: the number's province, city and carrier are fetched and shown, and can be copied. */
public class PhoneAttributionActivity extends AppCompatActivity {

    /**
     * Assigned by findViewById in onCreate. Nothing else sets them.
     */
    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public MaterialCardView card, copy;
    public TextView textView;

    private void searchNumber(View view) {
        // Only emptiness is checked here. The number's format is not tested before sending.
        if (TextInputUtils.isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入手机号码));
            textInputLayout.setErrorEnabled(true);
        } else if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(PhoneAttributionActivity.this);
            // The typed number goes straight after the address prefix from
            // StringDecryptor.decrypt.
            HttpUploader httpUploader = HttpUploader.create(PhoneAttributionActivity.this, StringDecryptor.decrypt("") + textInputEditText.getText().toString());
            httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            httpUploader.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    // The loading dialog is dismissed first, whether the call failed or not.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(PhoneAttributionActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // The reply is read twice. The outer object is parsed, and its nested
                        // object is then re-serialized and parsed into its own HashMap. A missing
                        // nested key gives null here, the following data.get throws, and the catch
                        // leaves the card unchanged.
                        HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<HashMap<String, Object>>() {}.getType());
                        TransitionManager.beginDelayedTransition(root, new AutoTransition());
                        card.setVisibility(View.VISIBLE);
                        // Builds four label-and-value pairs in a fixed order. A key absent from
                        // data prints as "null". An untyped Gson number prints as a double, for
                        // example 10 as 10.0.
                        textView.setText(StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt(""))
                                + StringDecryptor.decrypt("") + data.get(StringDecryptor.decrypt(""))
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

    // Entry points used by the click listener classes.
    public static void onBackClick(PhoneAttributionActivity activity, View view) {
        activity.goBack(view);
    }

    /**
     * Static forwarder used by the listener classes. It hands the click to the private
     * searchNumber.
     */
    public static void onSearchClick(PhoneAttributionActivity activity, View view) {
        activity.searchNumber(view);
    }

    public static void onCopyClick(PhoneAttributionActivity activity, View view) {
        activity.copyToClipboard(view);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Copies the card's whole text, labels included. The view's context is cast to Activity for
     * the dialog.
     */
    private void copyToClipboard(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString()));
        MessageBuilder message = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
        message.setColor(getResources().getColor(R.color.success));
        message.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_attribution);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        card = findViewById(R.id.card);
        copy = findViewById(R.id.copy);
        textView = findViewById(R.id.textView);
        StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkNavigationIcons(true);
        // apply comes after every setter, so that all four settings take effect together.
        statusBarConfigurator.apply();
        toolbar.setTitle(getString(R.string.手机号归属地查询));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Editing removes the error that searchNumber set for an empty field.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The floating button goes through ActivityClickRouter, which is the path to
        // onSearchClick.
        fab.setOnClickListener(new ActivityClickRouter(this));
        copy.setOnClickListener(new ToolClickListener(this));
    }
}
