/*
 * Takes the text typed by the user, requests that address and shows the strings found in the
 * response as images in a two-column grid, each of which can be opened in a dialog and saved. The
 * fab click is handed to ActivityClickListener4, and forwardFabClick is the static way in to
 * searchImages. searchImages sends an HttpUploader request and, in its callback, fills listmap
 * from getImagePath and installs a new adapter over it. The inner adapter reads that same list by
 * reference and loads each entry with Glide. Its dialog's save button leads to saveImage, which
 * decodes a bitmap and gives it to a DeferredTask on a new thread.
 */
package com.ralverel.app;

import target.ItemHolder;


import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import statusbar.StatusBarConfigurator;

import callback.FragmentAction;

import app.listeners.StringLookupHelper;
import app.listeners.DialogButtonListener;
import app.listeners.ActivityClickListener2;
import app.listeners.StringDecryptor;
import app.listeners.AdapterDialogClickListener2;
import app.listeners.ItemClickListener;
import app.listeners.ActivityClickListener4;

import transition.ResourceTransition;

import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

public class WebPictureActivity extends AppCompatActivity  {
	
	/**
	 * Holds the most recently built row; searchImages replaces it with a fresh map for each row.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * One map per image row, shared by reference with the current adapter as its _data.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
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
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_picture);
		// Must follow setContentView, because the bound fields are looked up in the layout it
		// inflates and are used in the lines below.
		ButterKnife.bind(this);
		
		// 配置状态栏
		
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitsSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkModeEnable(true);
		statusBar.init();
		
		toolbar.setTitle(getString(R.string.网页图片提取));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));
		
		// Keeps up to 9999 off-screen item views, so scrolling back to an image reuses its view
		// instead of binding and loading it again.
		rv.setItemViewCacheSize(9999);
		
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Hides the "enter an address" error as soon as the user starts editing the field.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		fab.setOnClickListener(new ActivityClickListener4(this));
	}
	
	private void searchImages(View v) {
		// With an empty field no request is made and only the error on the input layout is shown.
		if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.请输入网址));
			textInputLayout.setErrorEnabled(true);
		} else if (!UiUtils.isNetworkUp()) {
			UiUtils.showLoading(WebPictureActivity.this);
			// getUrl keeps only the parts of the input that match its pattern, and that result
			// becomes the request address.
			HttpUploader requests = HttpUploader.create(this, getUrl(String.valueOf((textInputEditText.getText()))));
			// The parameter's value is the WebView default user agent for this context.
			requests.addParam(StringLookupHelper.decodeAndStore("", requests, StringDecryptor.decrypt(""), ""), WebSettings.getDefaultUserAgent(WebPictureActivity.this));
			requests.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception error) {
					// Runs for every callback, failed or not, so the loading dialog shown above is
					// always closed.
					UiUtils.loadingDialog.dismiss();
					try {
						// Clearing first means each search replaces the previous results rather
						// than adding to them.
						map.clear();
						listmap.clear();
						ArrayList<String> imagePathList = (ArrayList<String>) getImagePath(response);
						
						for (int _repeat = 0; _repeat < (int)(imagePathList.size()); _repeat++) {
							// A new map per path is required; reusing one map would make every row
							// the same object holding the last path.
							map = new HashMap<>();
							// Each row stores a prefix joined to the path under one key, and the
							// adapter reads that key back through StringDecryptor.decrypt.
							map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + imagePathList.get((int)_repeat));
							listmap.add(map);
						}
						
						// Animates the layout change caused by swapping in the new grid.
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						StaggeredGridLayoutManager layoutManage_2 = new StaggeredGridLayoutManager(2 ,StaggeredGridLayoutManager.VERTICAL);
						// GAP_HANDLING_NONE stops the grid from moving items between columns to
						// close gaps once images load at different heights.
						layoutManage_2.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
						rv.setLayoutManager(layoutManage_2);
						rv.setAdapter(new Recyclerview1Adapter(listmap));
						rv.getAdapter().notifyDataSetChanged();
						
					} catch (Exception ignored) {
					}
				}
			};
			requests.sendWithQuery();
		}
	}

	/**
	 * Returns one string per match, in the order the matches appear, and an empty list when
	 * nothing matches.
	 */
	public static List<String> getImagePath(String str) {
		List<String> imagePathList = new ArrayList<>();
		String imagePath = StringDecryptor.decrypt("");
		Pattern p = Pattern.compile(imagePath, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(str);
		String source;
		while (m.find()) {
			source = m.group(1);
			// A null or blank group 1 keeps only the first piece of group 2 split on a delimiter,
			// so group 2 "p0" + delimiter + "p1" yields "p0". Otherwise the whole of group 2 is
			// kept.
			if (source == null || source.trim().length() == 0) {
				source = m.group(2).split(StringDecryptor.decrypt(""))[0];
			} else {
				source = m.group(2);
			}
			
			imagePathList.add(source);
		}
		
		return imagePathList;
	}
	
	/**
	 * Joins every match in order with nothing between them, so matches "ab" and "cd" give "abcd"
	 * and no match gives an empty string.
	 */
	public static String getUrl(String str) {
		Pattern p = Pattern.compile(StringDecryptor.decrypt(""));
		Matcher m = p.matcher(str);
		
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			sb.append(m.group());
		}
		
		return sb.toString();
	}
	
	/**
	 * Shows each row as a card with one image, and opens the image dialog and the save flow for a
	 * row.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder>  {
		public ArrayList<HashMap<String, Object>> _data;
		
		public final WebPictureActivity activity = WebPictureActivity.this;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			// Keeps the caller's list itself, so later changes to listmap show up here.
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater _inflater = (LayoutInflater)parent.getContext().getSystemService(StringDecryptor.decrypt(""));
			// The view is inflated without a parent, so the layout params are set by hand below to
			// full width and content height.
			View _v = _inflater.inflate(R.layout.item_bz1, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			
			View _view = _holder.itemView;
			
			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			
			((RequestBuilder)((RequestBuilder)(Glide.with(WebPictureActivity.this).load(_data.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop())).priority(com.bumptech.glide.Priority.IMMEDIATE)).into((ImageView)(tp1));
			
			// The position is captured at bind time and passed with this adapter to the listener.
			cardview1.setOnClickListener(new ItemClickListener(Recyclerview1Adapter.this, _position));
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
		 * The image is loaded the same way as the grid cell: a 10% thumbnail first,
		 * center-cropped, at immediate priority.
		 */
		private void showImageDialog(final int _position, final View subView) {
			final AlertDialog imageDialog = new MaterialAlertDialogBuilder(WebPictureActivity.this).create();
			View dialogView = View.inflate(WebPictureActivity.this, R.layout.dialog_tp, null);
			imageDialog.setView(dialogView);
			
			// The dialog is shown before its views are read and before its window is sized; the
			// width set below applies to the window after show.
			imageDialog.show();
			
			ImageView imageView = dialogView.findViewById(R.id.imageView);
			MaterialButton button1 = dialogView.findViewById(R.id.button1);
			MaterialButton button2 = dialogView.findViewById(R.id.button2);
			
			button1.setText(R.string.取消);
			button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
			button1.setTextColor(getResources().getColor(R.color.editTextColor));
			button2.setText(R.string.保存);
			button2.setBackgroundColor(getResources().getColor(R.color.zts));
			button2.setTextColor(getResources().getColor(R.color.white));
			((RequestBuilder)((RequestBuilder)(Glide.with(WebPictureActivity.this).load(_data.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop())).priority(com.bumptech.glide.Priority.IMMEDIATE)).into((ImageView)(imageView));
			
			button1.setOnClickListener(new DialogButtonListener(imageDialog, 4));
			button2.setOnClickListener(new AdapterDialogClickListener2(Recyclerview1Adapter.this, imageDialog, _position));
			
			WindowManager.LayoutParams params = imageDialog.getWindow().getAttributes();
			// Integer division runs first, so a 1080-pixel-wide screen gives 1080 / 10 * 9 = 972,
			// and a 1085-pixel-wide one also gives 108 * 9 = 972.
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			imageDialog.getWindow().setAttributes(params);
		}
		
		public static void dismissDialog(final AlertDialog imageDialog, View v) {
			imageDialog.dismiss();
		}
		
		private void saveImage(final AlertDialog imageDialog, final int _position, final View subView) {
			// The preview dialog closes first, then the loading dialog covers the time it takes
			// Glide to decode the bitmap.
			imageDialog.dismiss();
			try {
				UiUtils.showLoading(WebPictureActivity.this);
				RequestBuilder load = Glide.with(WebPictureActivity.this).asBitmap().load(_data.get(_position).get(StringDecryptor.decrypt("")));
				
				load.into(new WebItemHolder(this) {
					@Override
					public void onLoaded(@NonNull Object resource, @Nullable ResourceTransition _transition) {
						Bitmap bmp = (Bitmap) resource;
						
						View rootView = subView;
						Bitmap mBitmap = bmp;

						// The bitmap and the view the click came from go to the task, and the task
						// runs on its own thread, off the main thread.
						DeferredTask task = new DeferredTask(this, rootView, mBitmap);
						
						new Thread(task).start();
					}
				});
			} catch (Exception e) {}
		}
		
		// Entry points used by the listener classes.
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			// Opens the preview for the row at that position.
			adapter.showImageDialog(position, view);
		}
		
		public static void onSaveClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
			// Starts the save flow for that row and passes along the dialog so it can be closed.
			adapter.saveImage(dialog, position, view);
		}
		
	}
	
	private void onBackClick(View v) {
		onBackPressed();
	}
	
	// Entry points used by the listener classes.
	public static void forwardBackPress(WebPictureActivity activity, View view) {
		// Leaves the screen through the normal back handling.
		activity.onBackClick(view);
	}
	
	public static void forwardFabClick(WebPictureActivity activity, View view) {
		// Runs the same search as a tap on the fab.
		activity.searchImages(view);
	}

}
