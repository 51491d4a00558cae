package com.ralverel.app;

import target.ItemHolder;


import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import callback.FragmentAction;

import app.listeners.ActivityClickListener;
import app.listeners.StringDecryptor;
import app.listeners.AdapterDialogClickListener2;
import app.listeners.ItemClickListener;
import app.listeners.DialogDismissClickListener;

import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

public class Avatar1Activity extends AppCompatActivity {

	
	
	private HashMap<String, Object> map = new HashMap<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	
@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.rv)
	public RecyclerView rv;

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_avatar1);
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
		
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
		

		
		rv.setItemViewCacheSize(9999);
		if (!UiUtils.isNetworkUp()){
HttpUploader uploader = HttpUploader.create(this,getIntent().getStringExtra(StringDecryptor.decrypt("")));
uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
uploader.listener = new FragmentAction()
{
	@Override
	public void onResult(String response, Exception error)
	{
		
		
		try {
			map.clear();
		list.clear();
		listmap.clear();
		list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
.split(StringDecryptor.decrypt(""))));
for (int i = 0, _for = list.size(); i < _for; i++) {
	map = new HashMap<>();
	map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(i), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
	listmap.add(map);
}

TransitionManager.beginDelayedTransition(root, new AutoTransition());
rv.setAdapter(new Recyclerview1Adapter(listmap));
		} catch (Exception e) {

		}
	}
};
uploader.sendWithQuery();
		}
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public final Avatar1Activity activity = Avatar1Activity.this;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View view = _inflater.inflate(R.layout.item_bz1, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(Avatar1Activity.this, 20.0F)) / 2));
			view.setLayoutParams(_lp);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(Recyclerview1Adapter.ViewHolder _holder, int _position) {
			// 对当前项目的View进行定义。
			View _view = _holder.itemView;

			//获取这个布局里需要控制的组件。
			FrameLayout cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);

			//对控件进行代码赋值 以及 监听器绑定。
			Glide.with(Avatar1Activity.this).load(_data.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop()
.priority(Priority.IMMEDIATE).into(tp1);

			cardview1.setOnClickListener(new ItemClickListener(this,_position));

		}

		private void saveImage(AlertDialog dialog, int itemPosition, View v) {
			// 关闭对话框
			dialog.dismiss();
			// 尝试执行图片保存操作
			try {
				// 显示加载中的Loading框
				UiUtils.showLoading(Avatar1Activity.this);

				// 使用 Glide 加载图片
				RequestBuilder request = Glide.with(Avatar1Activity.this).asBitmap()
					.load(_data.get((int)itemPosition).get(StringDecryptor.decrypt("")));

				// 加载为 Bitmap 后在新线程中处理
				request.into(new AvatarItemHolder(this) {
					@Override
					public void onBitmapLoaded(@NonNull Object resource,
											   @Nullable transition.ResourceTransition _transition) {
						Bitmap bitmap = (Bitmap) resource;
						DeferredTask searchTask = new DeferredTask(this, v, bitmap);
						new Thread(searchTask).start();
					}
				});
			} catch (Exception ignored) {
			}
		}

		private void showPreviewDialog(int position, View ignored) {
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(Avatar1Activity.this);
			AlertDialog dialog = builder.create();
			View view = View.inflate(Avatar1Activity.this, R.layout.dialog_tp, null);
			dialog.setView(view);
			dialog.show();
			ImageView imageView = view.findViewById(R.id.imageView);
			MaterialButton button1 = view.findViewById(R.id.button1);
			MaterialButton button2 = view.findViewById(R.id.button2);
			button1.setText(R.string.取消);
			button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
			button1.setTextColor(getResources().getColor(R.color.editTextColor));
			button2.setText(R.string.保存);
			button2.setBackgroundColor(getResources().getColor(R.color.zts));
			button2.setTextColor(getResources().getColor(R.color.white));
			Glide.with(Avatar1Activity.this).load(_data.get((int)position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop()
					.priority(Priority.IMMEDIATE).into(imageView);
			button1.setOnClickListener(new DialogDismissClickListener(dialog, 0));
			button2.setOnClickListener(new AdapterDialogClickListener2(this, dialog, position));
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			layoutParams.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
			dialog.getWindow().setAttributes(layoutParams);
		}

		// 关闭对话框
		private static void dismissDialog(AlertDialog dialog, View ignored) {
			dialog.dismiss();
		}

		// Entry points for the click listener classes
		public static void dismissAvatarDialog(AlertDialog dialog, View view) {
			dismissDialog(dialog, view);
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int i, View view) {
			adapter.showPreviewDialog(i, view);
		}

		public static void onSaveClick(Recyclerview1Adapter adapter, AlertDialog dialog, int i, View view) {
			adapter.saveImage(dialog, i, view);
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

	// Entry point for the toolbar navigation listener
	public static void dispatchNavigationClick(Avatar1Activity activity, View view) {
		activity.onNavigationClick(view);
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}
}
