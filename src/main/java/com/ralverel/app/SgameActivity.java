package com.ralverel.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

import target.ItemHolder;


import transition.ResourceTransition;

public class SgameActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.rv1)
	public RecyclerView rv1;

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private String[] skin_name;

	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_sgame);
		
		initialize();
	}

	private void initialize() {
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.of(this);
		statusBar.setLightStatusBar(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setLightNavigationBar(true);
		statusBar.apply();
		toolbar.setTitle(getString(R.string.王者荣耀图集));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener((v) -> {
			onBackPressed();
		});
		rv.setItemViewCacheSize(9999);
		rv1.setItemViewCacheSize(9999);
		if (!UiUtils.isNetworkUp()){
			UiUtils.showLoading(SgameActivity.this);
			HttpUploader httpUploader = HttpUploader.create(SgameActivity.this, StringDecryptor.decrypt(""));
			httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			httpUploader.listener = (response, error) -> {
				UiUtils.loadingDialog.dismiss();try{
					final ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					TransitionManager.beginDelayedTransition(rv, new AutoTransition());
					rv.setAdapter(new Recyclerview1Adapter(list));
					rv.getAdapter().notifyDataSetChanged();
					skin_name = list.get(0).get(StringDecryptor.decrypt("")).toString().split(StringDecryptor.decrypt(""));
					for(int skinid = 0; skinid < skin_name.length; skinid++) {
						map = new HashMap<>();
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(String.valueOf(list.get(0).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "").concat(StringDecryptor.decrypt("").concat(String.valueOf(list.get(0).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "").concat(StringDecryptor.decrypt("").concat(String.valueOf((skinid+1)).concat(StringDecryptor.decrypt(""))))))));
						map.put(StringDecryptor.decrypt(""), skin_name[skinid]);
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(rv1, new AutoTransition());
					rv1.setAdapter(new Recyclerview2Adapter(listmap));
					rv1.getAdapter().notifyDataSetChanged();
				}catch(Exception e){}
			};
			httpUploader.sendWithQuery();
		}
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_wz2, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			final MaterialCardView mcard = _view.findViewById(R.id.cardview1);
			final ImageView tp = _view.findViewById(R.id.tp1);

			Glide.with(SgameActivity.this).load(StringDecryptor.decrypt("").concat(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "").concat(StringDecryptor.decrypt("").concat(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "")))).concat(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(tp);
			mcard.setOnClickListener((v) -> showSkins(_position, v));
		}

		private void showSkins(final int _position, View v) {
				try{
					skin_name = _data.get(_position).get(StringDecryptor.decrypt("")).toString().split(StringDecryptor.decrypt(""));
					map.clear();
					listmap.clear();
					for(int skinid = 0; skinid < skin_name.length; skinid++) {
						map = new HashMap<>();
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "").concat(StringDecryptor.decrypt("").concat(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))).replace(StringDecryptor.decrypt(""), "").concat(StringDecryptor.decrypt("").concat(String.valueOf((skinid+1)).concat(StringDecryptor.decrypt(""))))))));
						map.put(StringDecryptor.decrypt(""), skin_name[skinid]);
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(rv1, new AutoTransition());
					rv1.setAdapter(new Recyclerview2Adapter(listmap));
					rv1.getAdapter().notifyDataSetChanged();
				}catch(Exception e){}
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

		// Entry point used by the item click listener class.
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showSkins(position, view);
		}
	}

	public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public final SgameActivity activity = SgameActivity.this;

		public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_wz1, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			final MaterialCardView mcard = _view.findViewById(R.id.cardview1);
			final TextView txt = _view.findViewById(R.id.txt1);
			final ImageView tp = _view.findViewById(R.id.tp1);

			txt.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			Glide.with(SgameActivity.this).load(_data.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(tp);
			mcard.setOnClickListener((v) -> {
				openImageDialog(_position, v);
			});
		}

		private void openImageDialog(final int _position, final View _v){
			final AlertDialog dialog = new MaterialAlertDialogBuilder(SgameActivity.this).create();
			View view = View.inflate(SgameActivity.this, R.layout.dialog_tp, null);
			dialog.setView(view);
			dialog.show();
			final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
			final MaterialButton button1 = (MaterialButton) view.findViewById(R.id.button1);
			final MaterialButton button2 = (MaterialButton) view.findViewById(R.id.button2);

			button1.setText(R.string.取消);
			button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
			button1.setTextColor(getResources().getColor(R.color.editTextColor));
			button2.setText(R.string.保存);
			button2.setBackgroundColor(getResources().getColor(R.color.zts));
			button2.setTextColor(getResources().getColor(R.color.white));
			Glide.with(SgameActivity.this).load(_data.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(imageView);
			button1.setOnClickListener((v) -> {
				dialog.dismiss();
			});

			button2.setOnClickListener((v) -> {
				saveImage(dialog, _position, v);
			});


			final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(lp);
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
		private void saveImage(final AlertDialog dialog,final int _position, final View _v)  {
			dialog.dismiss();
			try{
				UiUtils.showLoading(SgameActivity.this);
				RequestBuilder s2 = Glide.with(SgameActivity.this).asBitmap().load(_data.get(_position).get(StringDecryptor.decrypt("")));
				// Loads the full-size bitmap and passes it, with the clicked view, to a background task
				s2.into(new SgameItemHolder(this){
					@Override
					public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
						Bitmap bitmap = (Bitmap) resource;
						DeferredTask imageSearchTask = new DeferredTask(this, _v, bitmap);
						new Thread(imageSearchTask).start();
					}
				});
			}catch(Exception e){}
		}

		// Entry points used by the listener classes.
		public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
			adapter.openImageDialog(position, view);
		}

		public static void dismissDialog(AlertDialog dialog, View view) {
			dialog.dismiss();
		}

	}

	// Entry point used by the toolbar's click listener class.
	public static void onBackClick(SgameActivity activity, View view) {
		activity.onBackPressed();
	}
}
