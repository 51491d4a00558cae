/*
 * Runs a screen where the user types an IP address, sends it in a query request and shows the
 * response text in a card whose contents can be copied to the clipboard. onCreate binds the views,
 * styles the system bars and toolbar, and hands the button, the copy card and the toolbar
 * navigation to listener classes. The static invoke methods give outside code a path to the
 * private handlers. searchIp validates the input, shows a loading dialog, and its response
 * callback closes the dialog and reveals the card with an animated transition.
 */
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
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ResponseCallback;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.DialogHelper;
import app.listeners.ActivityClickRouter;
import app.listeners.TextInputUtils;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class IpSiteActivity extends AppCompatActivity {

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
	public AutoCompleteTextView textView;
	/**
	 * The binding class fills card and copy from separate ids. searchIp makes card visible when a
	 * response arrives, and copy gets the clipboard listener in onCreate.
	 */
	@BindView(R.id.card)
	public MaterialCardView card,copy;

	
	/**
	 * Validates first: with no text it marks the layout with an error and sends nothing. Otherwise
	 * the request address is a StringDecryptor prefix followed by the text as typed, with one
	 * fixed parameter, and the reply arrives in the callback.
	 */
	private void searchIp(View view) {

		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入IP地址));
			textInputLayout.setErrorEnabled(true);
		} else {
			
			UiUtils.showLoading(IpSiteActivity.this);
			
			HttpUploader httpUploader=HttpUploader.create(IpSiteActivity.this, StringDecryptor.decrypt("")+textInputEditText.getText().toString());
			httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			httpUploader.listener = new ResponseCallback(){

				@Override
				public void onResponse(String body, Exception e) {
					// The dialog is dismissed on every response before any view is touched. The
					// error argument is not consulted, so the card is revealed and body shown in
					// every case.
					UiUtils.loadingDialog.dismiss();
					try{
						// The transition must begin before the visibility change so that the
						// card's appearance inside root is animated.
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						card.setVisibility(View.VISIBLE);
						textView.setText(body);
						
					}catch(Exception err){}

					
				}
				
			};
			// The request is sent only after listener is set, so the response always has a
			// callback to reach.
			httpUploader.sendWithQuery();
		}
		
	}

	// Entry points used by the click listener classes.
	public static void invokeCopyClick(IpSiteActivity activity, View view) {
		activity.copyToClipboard(view);
	}

	public static void invokeBackClick(IpSiteActivity activity, View view) {
		activity.goBack(view);
	}


	public static void invokeSearchClick(IpSiteActivity activity, View view) {
		activity.searchIp(view);
	}
	
	private void goBack(View view) {
		onBackPressed();
	}

	/**
	 * Copies the result text as plain text, then shows a success message in the success color. The
	 * service name passed to getSystemService must resolve to the clipboard service, or the cast
	 * fails.
	 */
	private void copyToClipboard(View view) {
		ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(StringDecryptor.decrypt(""));
		ClipData clip = ClipData.newPlainText(StringDecryptor.decrypt(""), textView.getText().toString());
		clipboard.setPrimaryClip(clip);

		// view.getContext() is cast to Activity, so the clicked view must belong to an activity's
		// window.
		MessageBuilder message = DialogHelper.createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);

		message.setColor(getResources().getColor(R.color.success));
		message.show();
	}

	/**
	 * Must run after ButterKnife.bind because it uses the bound toolbar. getSupportActionBar is
	 * only non-null after setSupportActionBar, so the two calls below depend on this order.
	 */
	private void setupToolbar() {
		toolbar.setTitle(getString(R.string.IP查询地理位置));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ip_site);
		// Fills every @BindView field through the generated binding, and everything below relies
		// on those fields.
		ButterKnife.bind(this);
		StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
		statusBarConfigurator.setDarkStatusIcons(true);
		statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
		statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
		statusBarConfigurator.setDarkNavigationIcons(true);
		statusBarConfigurator.apply();
		setupToolbar();
		// These three fields are looked up again after bind. They use the same ids in the same
		// tree, so they resolve to the views bind already set.
		textInputEditText = (TextInputEditText) findViewById(R.id.textInputEditText);
		textInputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
		textView = findViewById(R.id.textView);
		
		
		// Clearing the error before each edit removes the message left by an empty search as soon
		// as the user starts typing.
		textInputEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void beforeTextChanged(CharSequence s, int start, int before, int end) {
					textInputLayout.setErrorEnabled(false);
				}

				@Override
				public void afterTextChanged(Editable s) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}
			});

			// Listeners are attached last, once every field they might use has been bound.
			fab.setOnClickListener(new ActivityClickRouter(this));
			copy.setOnClickListener(new ToolClickListener(this));
	}

}
