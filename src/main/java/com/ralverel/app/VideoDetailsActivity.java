/*
 * Builds a video details screen: it styles the toolbar and status bar, loads the cover image from
 * an intent extra as a low-poly bitmap, then fetches a page from another intent extra and parses
 * it into two lists of rows. The network callback fills listmap and listmap1 and shows listmap
 * first. The two tabs then swap the RecyclerView adapter between those shared lists. Tapping a
 * row's button fetches that row's link and either offers a three-button dialog or opens
 * VipVideoBrowserActivity, depending on the value parsed from the reply.
 */
package com.ralverel.app;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import statusbar.BarParams;
import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringLookupHelper;
import app.listeners.AdapterDialogClickListener;
import app.listeners.DialogButtonListener2;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import effects.LowPolyTransformation;

import app.upload.HttpUploader;

import message.MessageBuilder;

public class VideoDetailsActivity extends AppCompatActivity {

	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.imageview)
	public ImageView imageView;
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.toolbar_layout)
	public CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.tabs)
	public TabLayout tabs;
	
	/**
	 * list and list1 hold the raw text segments of each parsed block. listmap and listmap1 hold
	 * one map per row, shown by tab 0 and tab 1.
	 */
	private ArrayList<String> list = new ArrayList<>();
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list1 = new ArrayList<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_details);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		// The toolbar is registered as the title view only when binding found it; a fitMode of 0
		// is raised to 1 so the configurator applies its fit handling.
		if (toolbar != null) {
			// Attach the toolbar to the status bar settings
			if (statusBar.fitMode == 0) {
				statusBar.fitMode = 1;
			}
			BarParams params = statusBar.params;
			params.titleView = toolbar;
			params.titleViewEnabled = true;
		}
		statusBar.setStatusColor(R.color.backgroundColor);
		statusBar.setStatusLight(true);
		statusBar.setToolbarAlpha(false, 0.2f);
		statusBar.apply();

		// The title and every later intent lookup read extras from the launching intent, so a
		// missing extra gives null here.
		toolbar.setTitle(getIntent().getStringExtra(StringDecryptor.decrypt("")));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		toolbar.setNavigationOnClickListener(view -> {
			navigateBack(view);
		});

		toolbar.getOverflowIcon().setColorFilter(Color.parseColor(StringDecryptor.decrypt("")), PorterDuff.Mode.SRC_IN);
		toolbar.getNavigationIcon().setColorFilter(Color.parseColor(StringDecryptor.decrypt("")), PorterDuff.Mode.SRC_IN);
		// Keeps up to 9999 off-screen item views cached instead of recycled, so rebinding is rare
		// for any list of realistic size.
		rv.setItemViewCacheSize(9999);
		collapsingToolbarLayout.setExpandedTitleColor(Color.parseColor(StringDecryptor.decrypt("")));
		collapsingToolbarLayout.setCollapsedTitleTextColor(Color.parseColor(StringDecryptor.decrypt("")));
		tabs.addTab(tabs.newTab().setText(StringDecryptor.decrypt("")));
		tabs.addTab(tabs.newTab().setText(StringDecryptor.decrypt("")));
		// Animates whatever layout changes happen on root after this call, such as the image
		// arriving.
		TransitionManager.beginDelayedTransition(root, new AutoTransition());
		// The image extra is loaded as a Bitmap so that LowPolyTransformation, built with 25, can
		// process it before it is shown.
		RequestBuilder<Bitmap> requestBuilder = Glide.with(VideoDetailsActivity.this).asBitmap().load((getIntent().getStringExtra(StringDecryptor.decrypt(""))));
		LowPolyTransformation transformation = new LowPolyTransformation(25);
		requestBuilder.apply(new RequestOptions().transform(transformation)).into(imageView);
		// The loading dialog is dismissed only inside the request callback below.
		UiUtils.showLoading(VideoDetailsActivity.this);
		// The page request is sent only when UiUtils.isNetworkUp() returns false.
		if (!UiUtils.isNetworkUp()) {
            HttpUploader request = HttpUploader.create(VideoDetailsActivity.this, getIntent().getStringExtra(StringDecryptor.decrypt("")));
            // Adds one parameter whose name comes from StringLookupHelper.decodeAndStore and whose
            // value is the device's default WebView user agent.
            request.addParam(StringLookupHelper.decodeAndStore("",request,StringDecryptor.decrypt(""),""), WebSettings.getDefaultUserAgent(VideoDetailsActivity.this));
            request.canceled = true;
            request.listener = new FragmentAction() {
				
                @Override
                public void onResult(String str, Exception e) {
                    // A null exception means the request succeeded and str holds the response
                    // body.
                    if(e == null) {
                        UiUtils.loadingDialog.dismiss();
						try{
							map.clear();
							list.clear();
							listmap.clear();
							// The outer substringBetween narrows the body to one region and the
							// inner call narrows it again. The result is split into one segment
							// per row.
							list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(UiUtils.substringBetween(str,StringDecryptor.decrypt(""), StringDecryptor.decrypt("")),
									StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
							for (int i = 0; i < list.size(); i++) {
								// Each segment gets a new map, so rows are separate objects;
								// reusing one map would make every row show the last segment.
								map = new HashMap<>();
								map.put(StringDecryptor.decrypt(""),UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
								// The second entry joins a fixed prefix with the text cut from the
								// segment, so it is stored complete and ready for openVideo.
								map.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
								listmap.add(map);
							}
						map1.clear();
							list1.clear();
							listmap1.clear();
							// The same parsing is applied for the second tab, except that a string
							// is appended to the outer region before the inner extraction.
							list1  = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(UiUtils.substringBetween(str,StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))+StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
							for (int l = 0; l < (int)(list1.size()); l++) {
								map1 = new HashMap<>();
								map1.put(StringDecryptor.decrypt(""),UiUtils.substringBetween(list1.get((int)l),StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
								map1.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("") + UiUtils.substringBetween(list1.get((int)l),StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
								listmap1.add(map1);
							} 
							 // Tab 0's list is shown once both lists are parsed. If any step above
							 // throws, the catch below leaves the RecyclerView without this
							 // adapter.
							 TransitionManager.beginDelayedTransition(rv, new AutoTransition());
							  rv.setAdapter(new Recyclerview1Adapter(listmap));
							  rv.getAdapter().notifyDataSetChanged();
						}catch(Exception ex){}
                    } else {
                        // On failure the loading dialog is closed and an error-coloured message is
                        // shown.
                        UiUtils.loadingDialog.dismiss();
                        MessageBuilder builder = MessageBuilder.create(VideoDetailsActivity.this);
						builder.setTitle(R.string.温馨提示);
						builder.setMessage(R.string.加载失败);
						builder.setColor(getResources().getColor(R.color.error));
						builder.show();
                    }
                }
				
            };
            request.sendWithQuery();
		}
		
		tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
			@Override
			public void onTabUnselected(TabLayout.Tab _tab) {
				
			
			}
			
			@Override
			public void onTabReselected(TabLayout.Tab _tab) {}
			
			@Override
			public void onTabSelected(TabLayout.Tab _tab) {
				// Only two tabs exist, added in onCreate, so positions 0 and 1 cover every case.
				// Each selection builds a new adapter over the chosen shared list.
				final int _pos = _tab.getPosition();
				if (_pos == 0) {
					TransitionManager.beginDelayedTransition(rv, new AutoTransition());
					rv.setAdapter(new Recyclerview1Adapter(listmap));
					rv.getAdapter().notifyDataSetChanged();
				}
				if (_pos == 1) {
					TransitionManager.beginDelayedTransition(rv, new AutoTransition());
					rv.setAdapter(new Recyclerview1Adapter(listmap1));
					rv.getAdapter().notifyDataSetChanged();
				}
				
			}
		});
	}

	/* Recyclerview1Adapter */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		/**
		 * Holds the caller's list itself, not a copy, so later changes to listmap or listmap1
		 * appear after the next notify.
		 */
		public ArrayList<HashMap<String, Object>> _data;
		public final VideoDetailsActivity activity = VideoDetailsActivity.this;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// Inflating with a null parent drops the layout's own root parameters. The code
			// therefore sets full width and wrap-content height explicitly.
			View _view = ((LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""))).inflate(R.layout.item_button, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_view.setLayoutParams(_lp);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, @SuppressLint("RecyclerView") final int _position) {
			View _view = _holder.itemView;
			final com.google.android.material.button.MaterialButton button1 = _view.findViewById(R.id.button1);
			button1.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			// The click listener captures the position at bind time. openVideo uses it to pick the
			// row's map.
			button1.setOnClickListener(view -> openVideo(_position, view));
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
		
		/**
		 * Mirrors the page load: it runs only when isNetworkUp() is false, requests the row's link
		 * with the same user-agent parameter, and handles the reply in the callback.
		 */
		private void openVideo(int position, View view) {
			if (!UiUtils.isNetworkUp()) {
				UiUtils.showLoading(VideoDetailsActivity.this);
				HttpUploader request = HttpUploader.create(VideoDetailsActivity.this, (String)_data.get(position).get(StringDecryptor.decrypt("")));
				request.addParam(StringLookupHelper.decodeAndStore("",request,StringDecryptor.decrypt(""),""), WebSettings.getDefaultUserAgent(VideoDetailsActivity.this));
				// Inside this anonymous subclass, this refers to the VideoDetailsItemHolder
				// instance. That instance is what the dialog listeners receive.
				request.listener = new VideoDetailsItemHolder(this) {
					@Override
					public void onResult(String str, Exception e) {
						if (e == null) {
							UiUtils.loadingDialog.dismiss();
							try{
								Gson gson = new Gson();
								// The text between two markers is parsed by Gson as a JSON object
								// into a String-to-Object map.
								HashMap<String, Object> acquisitionMap = gson.fromJson(UiUtils.substringBetween(str,StringDecryptor.decrypt(""), StringDecryptor.decrypt("")), new TypeToken<HashMap<String, Object>>(){}.getType());
								// A value ending in either of two suffixes gets the choice dialog.
								// Any other value is passed straight to VipVideoBrowserActivity.
								if (String.valueOf(acquisitionMap.get(StringDecryptor.decrypt(""))).endsWith(StringDecryptor.decrypt("")) || String.valueOf(acquisitionMap.get(StringDecryptor.decrypt(""))).endsWith(StringDecryptor.decrypt(""))) {
									MaterialAlertDialogBuilder showDialog = new MaterialAlertDialogBuilder(VideoDetailsActivity.this);
									showDialog.setPositiveButton(R.string.内置播放, new AdapterDialogClickListener(this, acquisitionMap, position))
									.setNegativeButton(R.string.浏览器, new DialogButtonListener2(this, acquisitionMap, 0))
									.setNeutralButton(R.string.复制, new DialogButtonListener2(this, acquisitionMap, 1));
									AlertDialog dialog = showDialog.create();
									dialog.setTitle(getString(R.string.播放直链));
									dialog.setMessage((String.valueOf(acquisitionMap.get(StringDecryptor.decrypt("")))));
									dialog.show();
									// The width is set after show() and divided before
									// multiplying: for 1085 px, 1085 / 10 = 108 and 108 × 9 = 972
									// px.
									WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
									params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
									dialog.getWindow().setAttributes(params);
									
								}
								else {
									Intent Intent = new Intent();
									Intent.putExtra(StringDecryptor.decrypt(""), String.valueOf(acquisitionMap.get(StringDecryptor.decrypt(""))));
									Intent.setClass(VideoDetailsActivity.this, VipVideoBrowserActivity.class);
									startActivity(Intent);
								}
							}catch(Exception ex){}
						} else {
							UiUtils.loadingDialog.dismiss();
							
						}
					}
				};
				request.sendWithQuery();
			}
		}

		// Entry point used by the item click listener class.
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.openVideo(position, view);
		}
	}
	/**
	 * The toolbar's navigation click and handleNavigationClick both funnel here and act like the
	 * back button.
	 */
	private void navigateBack(View view) {
	    onBackPressed();
	}

	// Entry point used by the toolbar's click listener class.
	public static void handleNavigationClick(VideoDetailsActivity activity, View view) {
		activity.navigateBack(view);
	}
}
