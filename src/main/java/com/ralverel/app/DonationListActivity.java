/*
 * Shows the donor list: onCreate fetches it with one HttpUploader request, and the callback parses
 * the JSON array and installs a two-line Recyclerview1Adapter. The toolbar's navigation button
 * goes back through the static goBack.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickRouter;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

/** The donors' list (捐赠榜单), fetched from the app's server. */
public class DonationListActivity extends AppCompatActivity {

	public ViewGroup root;
	public Toolbar toolbar;
	public RecyclerView rv;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_donation_list);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		rv = findViewById(R.id.rv);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setBackgroundColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		toolbar.setTitle(getString(R.string.捐赠榜单));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));
		// A vertical list layout; the adapter is only attached when an answer arrives.
		rv.setLayoutManager(new LinearLayoutManager(this));
		// The fetch is started only when UiUtils.isNetworkUp() returns false; otherwise the list
		// stays empty and no loading dialog appears.
		if (!UiUtils.isNetworkUp()) {
			UiUtils.showLoading(DonationListActivity.this);
			HttpUploader _httpUploader = HttpUploader.create(DonationListActivity.this, StringDecryptor.decrypt(""));
			_httpUploader.listener = new FragmentAction() {
				@Override
				public void onResult(String _tag, Exception _exception) {
					UiUtils.loadingDialog.dismiss();
					// The answer is read as a top-level JSON array of objects, one map per donor.
					// Neither the exception argument nor a parse error produces a message.
					try {
						ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(_tag, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						// Animates only the list itself as the adapter arrives.
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(data));
					} catch (Exception e) {
					}
				}
			};
			_httpUploader.sendWithQuery();
		}
	}

	public static void goBack(DonationListActivity activity, View view) {
		activity.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// Uses the platform's two-line list item, inflated with its parent for layout
			// parameters but not attached to it.
			return new ViewHolder(LayoutInflater.from(_viewGroup.getContext()).inflate(android.R.layout.simple_list_item_2, _viewGroup, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			TextView name = (TextView) _view.findViewById(android.R.id.text1);
			TextView title = (TextView) _view.findViewById(android.R.id.text2);
			// The first line shows one decrypted field of the row and the second line another.
			name.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
			title.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
		}

		@Override
		public int getItemCount() {
			return _data.size();
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
}
