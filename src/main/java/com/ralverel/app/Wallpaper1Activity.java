package com.ralverel.app;

import target.ItemHolder;


import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

import transition.ResourceTransition;

public class Wallpaper1Activity extends AppCompatActivity {
	
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.srl)
	public SmartRefreshLayout srl;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> dataMap = new HashMap<>();
	private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> newItems = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private Uri uri;
	private int page = 1;
	private String edit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper1);
		ButterKnife.bind(this);
		
		StatusBarConfigurator configurator = StatusBarConfigurator.with(this);
		configurator.fitsSystemWindows(true);
		 configurator.statusBarColor(R.color.appbarColor);
		 configurator.navigationBarColor(R.color.backgroundColor);
		
		configurator.autoDarkModeEnable(true);
		configurator.init();
		toolbar.setTitle(getIntent().getStringExtra(StringDecryptor.decrypt("")));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(view -> onBackClick(view));
		rv.setItemViewCacheSize(9999);
		if (!(UiUtils.isNetworkUp())) {
			UiUtils.showLoading(this);
			HttpUploader u = HttpUploader.create(this, StringDecryptor.decrypt("") + getIntent().getStringExtra(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + String.valueOf(page) + StringDecryptor.decrypt(""));
			u.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			u.listener = new FragmentAction() {
				@Override
				public void onResult(String p1, Exception p2) {
					UiUtils.loadingDialog.dismiss();
					try {
						map = new Gson().fromJson(p1, new TypeToken<HashMap<String, Object>>(){}.getType());
						dataMap = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
						items = new Gson().fromJson(new Gson().toJson(dataMap.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(srl, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(items));
						rv.getAdapter().notifyDataSetChanged();
					} catch (Exception e) {
					}
				}
			};
			u.sendWithQuery();
		}
		
		srl.setOnLoadMoreListener(refreshLayout -> {
			if (!(UiUtils.isNetworkUp())) {
				page += 10;
				HttpUploader u = HttpUploader.create(Wallpaper1Activity.this, StringDecryptor.decrypt("") + getIntent().getStringExtra(StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + String.valueOf(page) + StringDecryptor.decrypt(""));
				u.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
				u.listener = new FragmentAction() {
					@Override
					public void onResult(String p1, Exception p2) {
						srl.finishLoadMore(false);
						
						try {
							map = new Gson().fromJson(p1, new TypeToken<HashMap<String, Object>>(){}.getType());
							dataMap = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>(){}.getType());
							newItems = new Gson().fromJson(new Gson().toJson(dataMap.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
							TransitionManager.beginDelayedTransition(srl, new AutoTransition());
							items.addAll(newItems);
							rv.getAdapter().notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
						} catch (Exception e) {
						}
					}
				};
				u.sendWithQuery();
			}
		});
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	// Entry point used by the toolbar's click listener class.
	public static void dispatchBackClick(Wallpaper1Activity activity, View view) {
		activity.onBackClick(view);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Remove the image previously inserted into MediaStore
		try {
			getContentResolver().delete(uri, null, null);
		} catch (Exception e) {
		}
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;
		
		public final Wallpaper1Activity activity = Wallpaper1Activity.this;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			View _view = ((LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""))).inflate(R.layout.item_bz1, null);
			RecyclerView.LayoutParams orientation = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(orientation);
			return new ViewHolder(_view);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			ImageView tp = _view.findViewById(R.id.tp1);
			Glide.with(Wallpaper1Activity.this)
				.load(_data.get(_position).get(StringDecryptor.decrypt("")))
				.thumbnail(0.1f)
				.centerCrop()
				.priority(com.bumptech.glide.Priority.IMMEDIATE)
				.into(tp);
			
			cardview1.setOnClickListener(v -> showImageDialog(_position, v));
		}
		
		private void showImageDialog(int _position, View itemView) {
			AlertDialog dialog = new MaterialAlertDialogBuilder(Wallpaper1Activity.this).create();
			View dialogView = View.inflate(Wallpaper1Activity.this, R.layout.dialog_tp, null);
			dialog.setView(dialogView);
			dialog.show();
			ImageView imageView = dialogView.findViewById(R.id.imageView);
			MaterialButton button1 = dialogView.findViewById(R.id.button1);
			MaterialButton button2 = dialogView.findViewById(R.id.button2);
			button1.setText(R.string.设置壁纸);
			button1.setBackgroundColor(getResources().getColor(R.color.zts));
			button1.setTextColor(getResources().getColor(R.color.white));
			
			button2.setText(R.string.保存图片);
			
			button2.setBackgroundColor(getResources().getColor(R.color.zts));
			button2.setTextColor(getResources().getColor(R.color.white));
			Glide.with(Wallpaper1Activity.this)
				.load(_data.get(_position).get(StringDecryptor.decrypt("")))
				.thumbnail(0.1f)
				.centerCrop()
				.priority(com.bumptech.glide.Priority.IMMEDIATE)
				.into(imageView);
			
			button1.setOnClickListener(v -> saveImage(dialog, _position, v));
			button2.setOnClickListener(v -> setWallpaper(dialog, _position, v));
			
			// Dialog width is nine tenths of the screen width
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 10 * 9);
			dialog.getWindow().setAttributes(layoutParams);
		}
		
		private void setWallpaper(AlertDialog dialog, int _position, View view) {
			dialog.dismiss();
			try {
				UiUtils.showLoading(Wallpaper1Activity.this);
				RequestBuilder builder = Glide.with(Wallpaper1Activity.this).asBitmap().load(_data.get(_position).get(StringDecryptor.decrypt("")).toString());
				builder.into(new WallpaperItemHolder(this) {

							@Override
							public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
								Bitmap bitmap = (Bitmap) resource;
								new Thread(new DeferredTask(this, view, bitmap)).start();
							}
						});
				
			} catch(Exception e)
			{}
		}

		private void saveImage(AlertDialog dialog, int _position, View view) {
			dialog.dismiss();
			UiUtils.showLoading(Wallpaper1Activity.this);
			RequestBuilder builder = Glide.with(Wallpaper1Activity.this).asBitmap().load(_data.get(_position).get(StringDecryptor.decrypt("")));
			builder.into(new ItemHolder() {
					
					@Override
					public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
						Bitmap bitmap = (Bitmap) resource;
						UiUtils.loadingDialog.dismiss();
						 
						try {
							getContentResolver().delete(uri, null, null);
						} catch (Exception e) {
						}
						uri = Uri.parse(MediaStore.Images.Media.insertImage(
											getContentResolver(),
											bitmap, StringDecryptor.decrypt(""), null));
						Intent intent = new Intent(StringDecryptor.decrypt(""));
						intent.addCategory(StringDecryptor.decrypt(""));
						intent.setDataAndType(uri, StringDecryptor.decrypt(""));
						intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
						Wallpaper1Activity.this.startActivity(Intent.createChooser(intent, StringDecryptor.decrypt("")));
					}
				});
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
			adapter.showImageDialog(position, view);
		}

		public static void dispatchApplyClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
			adapter.setWallpaper(dialog, position, view);
		}

		public static void dispatchDeleteClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
			adapter.saveImage(dialog, position, view);
		}
	}
}
