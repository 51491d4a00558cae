package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.listeners.DialogHelper;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class ShortUrlActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textView)
	public AutoCompleteTextView textView;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.copy)
	public MaterialCardView copy;
	@BindView(R.id.card)
	public MaterialCardView card;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_short_url);
		
		initialize();
	}


	private void onShortenClick(View _view) {
		if (TextUtils.isEmpty(textInputEditText.getText())){
			textInputLayout.setError(getString(R.string.请输入网址));
			textInputLayout.setErrorEnabled(true);
		}else{
			UiUtils.showLoading(this);
			HttpUploader httpUploader = HttpUploader.create(this, StringDecryptor.decrypt("") + textInputEditText.getText() + StringDecryptor.decrypt(""));
			httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			httpUploader.listener = (response, error) -> {
				UiUtils.loadingDialog.dismiss();try{
					HashMap<String, Object> _url = (HashMap<String, Object>) new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
					TransitionManager.beginDelayedTransition(root, new AutoTransition());
					card.setVisibility(View.VISIBLE);
					textView.setText((CharSequence) _url.get(StringDecryptor.decrypt("")));
				}catch(Exception e){}
			};
			httpUploader.sendWithQuery();
		}
	}

	private void onCopyClick(View _view) {
		((ClipboardManager) _view.getContext().getSystemService(StringDecryptor.decrypt(""))).setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString()));
		MessageBuilder message = DialogHelper.createDialog((Activity) _view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
		message.setBackgroundColor(getResources().getColor(R.color.success));
		message.show();
	}

	// Entry points used by the click listener classes.
	public static void onShortenClick(ShortUrlActivity activity, View view) {
		activity.onShortenClick(view);
	}

	public static void onCopyClick(ShortUrlActivity activity, View view) {
		activity.onCopyClick(view);
	}

	public static void onBackClick(ShortUrlActivity activity, View view) {
		activity.onBackPressed();
	}


	private void initialize() {
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.of(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setLightNavigationBar(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.短网址生成));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener((v) -> {
			onBackPressed();
		});
		textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
		textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
		textView = (AutoCompleteTextView) findViewById(R.id.textView);
		textInputEditText.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence param1, int param2, int param3, int param4) {

				}

				@Override
				public void beforeTextChanged(CharSequence param1, int param2, int param3, int param4) {
					textInputLayout.setErrorEnabled(false);
				}

				@Override
				public void afterTextChanged(Editable param1) {

				}
		});
		fab.setOnClickListener((v) -> {
			onShortenClick(v);
		});
		copy.setOnClickListener((v) -> {
			onCopyClick(v);
		});
	}
}
