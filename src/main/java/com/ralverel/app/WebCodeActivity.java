/*
 * Fetches whatever a user-entered URL returns and shows it as plain text. onCreate binds the views
 * and sets up the toolbar, a watcher that clears the field's error on edit, and the floating
 * button. A button tap reaches submitUrl through onFabClick. That method checks the field, shows
 * the loading dialog and sends a request carrying the default WebView user agent as a parameter.
 * On completion the callback hides the dialog and places the response body in textView.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import statusbar.StatusBarConfigurator;

import callback.FragmentAction;

import app.listeners.TextInputUtils;
import app.listeners.StringLookupHelper;
import app.listeners.StringDecryptor;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class WebCodeActivity extends AppCompatActivity {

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
	@BindView(R.id.textView)
	public TextView textView;
	@BindView(R.id.toolbar_layout)
	public CollapsingToolbarLayout toolBarLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_code);
		ButterKnife.bind(this);

		StatusBarConfigurator.with(this)
				.setTransparentStatusBar(true)
				.setStatusBarColor(R.color.appbarColor)
				.setNavigationBarColor(R.color.backgroundColor)
				.setLightStatusBar(true)
				.apply();

		toolbar.setTitle(getString(R.string.网页获源));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));

		textInputEditText = findViewById(R.id.textInputEditText);
		textInputLayout = findViewById(R.id.textInputLayout);
		textView = findViewById(R.id.textView);

		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Runs before every edit, so an error set by submitUrl disappears as soon as the
				// user changes the text.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		fab.setOnClickListener(new ActivityClickListener3(this));

	}

	// 供悬浮按钮的点击监听器调用
	public static void onFabClick(WebCodeActivity v, View view) {
		v.submitUrl(view);
	}

	// 供导航按钮的点击监听器调用
	public static void onNavigationClick(WebCodeActivity v, View view) {
		v.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}

	// 请求输入的网址并显示返回内容
	private void submitUrl(View view) {
		// An empty field shows the error and sends no request.
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入网址));
			textInputLayout.setErrorEnabled(true);
		} else {
			// 显示加载动画
			UiUtils.showLoading(this);
			// 配置HTTP请求
			HttpUploader httpUploader = HttpUploader.create(this, textInputEditText.getText().toString());
			// 添加用户代理参数
			String paramKey = StringLookupHelper.decodeAndStore("", httpUploader,
					StringDecryptor.decrypt(""), "");
			// getDefaultUserAgent(this) returns the user agent string a WebView on this device
			// would send by default.
			httpUploader.addParam(paramKey, WebSettings.getDefaultUserAgent(this));

			// Assigned before sendWithQuery so the callback is ready when the response arrives. It
			// runs for each completed request, including repeated taps.
			httpUploader.listener = new FragmentAction() {
				@Override
				public void onComplete(String body, Exception e) {
					// 隐藏加载动画
					UiUtils.loadingDialog.dismiss();

					// 处理响应
					try {
						// 应用转场动画
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						// 显示获取的源代码
						textView.setText(body);
					} catch (Exception ex) {
					}
				}
			};
			// 发送请求
			httpUploader.sendWithQuery();
		}
	}
}
