/*
 * Shows an error screen. onCreate binds the views, styles the status and navigation bars, sets up
 * the toolbar, and fills text with a string extra from the launching intent.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener;
import app.listeners.StringDecryptor;

@SuppressWarnings({"unchecked", "deprecation"})
public class DebugActivity extends AppCompatActivity  {

		@BindView(R.id.root) public ViewGroup root;
		@BindView(R.id.toolbar) public Toolbar toolbar;
		@BindView(R.id.text) public TextView text;
		@BindView(R.id.fab) public ExtendedFloatingActionButton fab;

		@Override
		public void onCreate(Bundle _savedInstanceState) {
				super.onCreate(_savedInstanceState);
				setContentView(R.layout.activity_debug);
				ButterKnife.bind(this);
				StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
				statusBar.fitsSystemWindows(true);
				statusBar.statusBarColor(R.color.appbarColor);
				statusBar.navigationBarColor(R.color.backgroundColor);
				statusBar.lightStatusBar(true);
				statusBar.apply();
				setupToolbar();
				// getStringExtra returns null when the intent lacks that extra, and the TextView
				// then shows empty text.
				text.setText(getIntent().getStringExtra(StringDecryptor.decrypt("")));
		}

		// This public static method gives callers outside this class a route to the private
		// goBack.
		public static void onBackClick(DebugActivity activity, View view) {
				activity.goBack(view);
		}

		private void goBack(View view) {
				this.onBackPressed();
		}

		// setSupportActionBar must come before the getSupportActionBar calls so they act on this
		// toolbar. Navigation clicks go to an ActivityClickListener that holds this activity.
		void setupToolbar() {
				toolbar.setTitle(getString(R.string.程序出错));
				setSupportActionBar(toolbar);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
				toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
		}

}
