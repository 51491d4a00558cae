/*
 * Shows a list of wallpapers fetched over HTTP. onCreate binds the views, styles the bars and
 * toolbar, then sends one request and unwraps its JSON body in two nested levels into a list of
 * maps. That list becomes the data of the inner adapter, which binds each map to a card with a
 * caption and a Glide-loaded image. Tapping a card opens Wallpaper1Activity with two string values
 * from that card's map. Toolbar and card taps come back through the static onNavigationClick and
 * onItemClick hooks, which receive the activity or adapter instance.
 */
package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener2;
import app.listeners.StringDecryptor;
import app.listeners.ItemClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class WallpaperActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;

	/**
	 * map holds the parsed top-level response, map1 the object nested in it, and listmap the item
	 * list taken from map1; each is replaced on every response.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		// Must follow setContentView, because binding looks the views up in the inflated layout;
		// root, toolbar and rv stay null until then.
		ButterKnife.bind(this);

		StatusBarConfigurator.with(this)
				.setTransparentStatusBar(true)
				.setStatusBarColor(R.color.appbarColor)
				.setNavigationBarColor(R.color.backgroundColor)
				.setLightStatusBar(true)
				.apply();

		toolbar.setTitle(getString(R.string.壁纸大全));
		setSupportActionBar(toolbar);
		// getSupportActionBar only returns the toolbar after setSupportActionBar on the line
		// above, so these calls depend on that order.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

		// Keeps up to 9999 off-screen item views cached instead of sending them to the recycled
		// pool, so scrolling back reuses them without rebinding.
		rv.setItemViewCacheSize(9999);

		if (!UiUtils.isNetworkUp()) {
			// 显示加载动画
			UiUtils.showLoading(this);

			// 配置HTTP请求
			HttpUploader httpUploader = HttpUploader.create(this, StringDecryptor.decrypt(""));
			// 添加请求参数
			String key = StringDecryptor.decrypt("");
			String value = StringDecryptor.decrypt("");
			httpUploader.addParam(key, value);

			// The listener is assigned before sendWithQuery so the callback is in place by the
			// time the response arrives.
			httpUploader.listener = new FragmentAction() {
				@Override
				public void onComplete(String body, Exception e) {
					// 隐藏加载动画
					UiUtils.loadingDialog.dismiss();

					// 解析JSON响应
					try {
						// Gson turns nested objects into its own map and list types, so each level
						// is written back to JSON and parsed again as the declared HashMap or
						// ArrayList type. If any step throws, for example because a key is absent
						// and map1 comes back null, the catch below ends the callback and no
						// adapter is set.
						map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
							}.getType());
						map1 = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {
							}.getType());
						listmap = new Gson().fromJson(new Gson().toJson(map1.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
							}.getType());
						// Started before setAdapter so the layout change caused by the new items
						// is animated within root.
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(listmap));
						rv.getAdapter().notifyDataSetChanged();
					} catch (Exception ex) {
					}
				}
			};
			// 发送请求
			httpUploader.sendWithQuery();
		}
	}

	// 供导航按钮的点击监听器调用
	public static void onNavigationClick(WallpaperActivity v, View view) {
		v.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}

	/**
	 * Non-static inner class, so it can use WallpaperActivity.this for Glide and for starting
	 * activities. _data is the same list object passed in, not a copy.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			// Inflating with a null parent drops the item root's layout params, so they are
			// replaced below with full width and wrapped height.
			View _v = _inflater.inflate(R.layout.item_bz, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		// 供列表项的点击监听器调用
		public static void onItemClick(Recyclerview1Adapter v, int position, View view) {
			v.openItem(position, view);
		}

		private void openItem(int position, View view) {
			Intent main = new Intent();
			main.setClass(WallpaperActivity.this, Wallpaper1Activity.class);
			// Each value is cast to String, so a value Gson parsed as a JSON number, which becomes
			// a Double, would throw ClassCastException here.
			main.putExtra(StringDecryptor.decrypt(""), (String) _data.get(position).get(StringDecryptor.decrypt("")));
			main.putExtra(StringDecryptor.decrypt(""), (String) _data.get(position).get(StringDecryptor.decrypt("")));
			startActivity(main);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			final com.google.android.material.card.MaterialCardView sMaterialCardView1 = (com.google.android.material.card.MaterialCardView) _view.findViewById(R.id.cardview1);
			final TextView sTextView1 = (TextView) _view.findViewById(R.id.txt1);
			final ImageView sImageView1 = (ImageView) _view.findViewById(R.id.tp1);
			sTextView1.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			// 使用Glide加载图片
			RequestBuilder glideRequest = Glide.with(WallpaperActivity.this).load(_data.get(_position).get(StringDecryptor.decrypt("")));
			glideRequest = glideRequest.thumbnail(0.1f);
			glideRequest = (RequestBuilder) glideRequest.centerCrop();
			glideRequest = (RequestBuilder) glideRequest.priority(com.bumptech.glide.Priority.IMMEDIATE);
			// 应用到ImageView
			glideRequest.into(sImageView1);
			// A new listener is set on every bind, so a recycled card always reports the position
			// it was last bound to.
			sMaterialCardView1.setOnClickListener(new ItemClickListener(this, _position));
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
