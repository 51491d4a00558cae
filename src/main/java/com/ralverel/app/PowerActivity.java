package com.ralverel.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class PowerActivity extends AppCompatActivity {
	
	// Entry point used by the toolbar's click listener class.
	public static void onNavigationClick(PowerActivity activity, View view) {
		activity.onBackPressed();
	}
	
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.root)
	public ViewGroup root;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_power);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setBackgroundColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		
		toolbar.setTitle(getString(R.string.王者荣耀最低战力地区查询));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		rv.setItemViewCacheSize(9999);
		if (!UiUtils.isNetworkUp()) {
			UiUtils.showLoading(PowerActivity.this);
			HttpUploader _httpUploader = HttpUploader.create(PowerActivity.this, StringDecryptor.decrypt(""));
			_httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			_httpUploader.listener = new FragmentAction(){
				@Override
				public void onResult(String _tag, Exception _exception) {
					UiUtils.loadingDialog.dismiss();
					try {
						ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(_tag, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						TransitionManager.beginDelayedTransition(rv, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(data));
						rv.getAdapter().notifyDataSetChanged();
					} catch (Exception e) {
					}
				}
			};
			_httpUploader.sendWithQuery();
		}
	}
	

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _view = _inflater.inflate(R.layout.item_wzzl, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			TextView name = (TextView) _view.findViewById(R.id.name);
			TextView title = (TextView) _view.findViewById(R.id.title);
			
			Glide.with(PowerActivity.this).load(StringDecryptor.decrypt("") + String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "") + StringDecryptor.decrypt("") + String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "") + StringDecryptor.decrypt("")).thumbnail(0.1F).centerCrop().priority(Priority.IMMEDIATE).into(tp1);
			name.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
			title.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
			
			cardview1.setOnClickListener(v -> showPartitionDialog(_position, v));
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
		
		// Entry points used by the listener classes.
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showPartitionDialog(position, view);
		}
		
		public static void onChoiceSelected(Recyclerview1Adapter adapter, int position, DialogInterface dialog, int which) {
			adapter.onPartitionChosen(position, dialog, which);
		}
		
		private void showPartitionDialog(final int position, View view) {
			final CharSequence[] items = {
				StringDecryptor.decrypt(""),
				StringDecryptor.decrypt("")
			};
			
			MaterialAlertDialogBuilder partitionDialogBuilder = new MaterialAlertDialogBuilder(PowerActivity.this).setPositiveButton(R.string.确定, (dialog, which) -> onPartitionChosen(position, dialog, which)).setNegativeButton(R.string.取消, null).setSingleChoiceItems(items, 0, null);
			
			AlertDialog partitionDialog = partitionDialogBuilder.create();
			partitionDialog.setTitle(getString(R.string.选择分区));
			partitionDialog.show();
			
			
			WindowManager.LayoutParams params = partitionDialog.getWindow().getAttributes();
			
			params.width = getResources().getDisplayMetrics().widthPixels;
			
			params.width = params.width / 10;
			params.width = params.width * 9;
			partitionDialog.getWindow().setAttributes(params);
		}
		
		// Each choice queries its own endpoint for the item at this position.
		private void onPartitionChosen(final int position, DialogInterface dialog, int which) {
			int selectedItem = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
			if (selectedItem != -1) {
				if (selectedItem == 0) {
					if (!UiUtils.isNetworkUp()) {
						UiUtils.showLoading(PowerActivity.this);
						HttpUploader _httpUploader = HttpUploader.create(PowerActivity.this, StringDecryptor.decrypt("") + _data.get((int)position).get(StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
						_httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
						_httpUploader.listener = new FragmentAction(){
							@Override
							public void onResult(String _tag, Exception _exception) {
								UiUtils.loadingDialog.dismiss();
								try {
									HashMap<String, Object> map1 = (HashMap<String, Object>) new Gson().fromJson(_tag, new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> map = (HashMap<String,Object>) new Gson().fromJson(new Gson().toJson(map1.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
									UiUtils.showCopyDialog(PowerActivity.this,String.valueOf(map.get(StringDecryptor.decrypt(""))),StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""));
								} catch (Exception e) {
								}
							}
						};
						_httpUploader.sendWithQuery();
					}
					
				}
				if (selectedItem == 1) {
					if (!UiUtils.isNetworkUp()) {
						UiUtils.showLoading(PowerActivity.this);
						HttpUploader _httpUploader = HttpUploader.create(PowerActivity.this, StringDecryptor.decrypt("") + _data.get((int)position).get(StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""));
						_httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
						_httpUploader.listener = new FragmentAction(){
							@Override
							public void onResult(String _tag, Exception _exception) {
								UiUtils.loadingDialog.dismiss();
								try {
									HashMap<String, Object> map1 = (HashMap<String, Object>) new Gson().fromJson(_tag, new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> map = (HashMap<String,Object>) new Gson().fromJson(new Gson().toJson(map1.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
									UiUtils.showCopyDialog(PowerActivity.this,String.valueOf(map.get(StringDecryptor.decrypt(""))),StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt("")+map.get(StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""));
								} catch (Exception e) {
								}
							}
						};
						_httpUploader.sendWithQuery();
					}
				}
			}
		}
	}
	
}
