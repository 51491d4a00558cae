package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import callback.FragmentAction;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import statusbar.StatusBarConfigurator;

import message.MessageBuilder;

public class VideoSearchActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_video_search);
		ButterKnife.bind(this);

		// Status bar configuration expression.
		StatusBarConfigurator barStyle = StatusBarConfigurator.with(this);
		barStyle.fitsSystemWindows(true);
		barStyle.statusBarColor(R.color.appbarColor);
		barStyle.navigationBarColor(R.color.backgroundColor);
		barStyle.autoDarkMode(true);
		barStyle.init();

		toolbar.setTitle(getString(R.string.影视搜索));
		// setSupportActionBar expression.
		setSupportActionBar(toolbar);
		// Display the home back button expression.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Button expression to display the Home Page.
		getSupportActionBar().setHomeButtonEnabled(true);
		// Home page button expression.
		toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));

		rv.setItemViewCacheSize(9999);

		// Input box component input text event expression.
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) { }

			@Override
			public void afterTextChanged(Editable _editable) { }
		});

		fab.setOnClickListener(new ActivityClickListener4(this));
	}

	// Entry points used by the click listener classes.
	public static void dispatchBackClick(VideoSearchActivity activity, View view) {
		activity.goBack(view);
	}

	public static void dispatchSearchClick(VideoSearchActivity activity, View view) {
		activity.search(view);
	}

	private void search(View view) {
		if (TextUtils.isEmpty(textInputEditText.getText())) {
			textInputLayout.setError(getString(R.string.请输入文字内容));
			textInputLayout.setErrorEnabled(true);
		} else {
			try {
				if (UiUtils.isNetworkUp()) {

				}else {
					UiUtils.showLoading(this);
					HttpUploader task = HttpUploader.create(this, StringDecryptor.decrypt("") + textInputEditText.getText() + StringDecryptor.decrypt(""));//创建httptask对象
					task.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
					task.addParam(StringDecryptor.decrypt(""), WebSettings.getDefaultUserAgent(this));
					task.canceled = true;
					task.listener = new FragmentAction() {
						@Override
						public void onComplete(String response, Exception error) {
							if (error == null) {
								UiUtils.loadingDialog.dismiss();
								try {
									map.clear();
									list.clear();
									listmap.clear();
									list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
									for (int i = 0; i < list.size(); i++) {
										map = new HashMap<>();
										map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int) i), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
										map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + UiUtils.substringBetween(list.get((int) i), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
										map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int) i), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
										map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int) i), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
										map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int) i), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
										listmap.add(map);
									}
									TransitionManager.beginDelayedTransition(root, new AutoTransition());
									rv.setAdapter(new Recyclerview1Adapter(listmap));
									rv.getAdapter().notifyDataSetChanged();
								} catch (Exception error1) {

								}
							} else {
								UiUtils.loadingDialog.dismiss();
								MessageBuilder message = MessageBuilder.with(VideoSearchActivity.this);
								message.setTitle(R.string.温馨提示);
								message.setText(R.string.搜索失败);
								message.setBackgroundColor(getResources().getColor(R.color.error));
								message.show();
							}
						}
					};
					task.sendWithQuery();
				}
			} catch (Exception e) {
				//异常捕获
			}
		}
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
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _ViewType) {
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_video, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			final MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			final MaterialCardView cardview2 = (MaterialCardView) _view.findViewById(R.id.cardview2);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final TextView textview2 = (TextView) _view.findViewById(R.id.textview2);
			final TextView textview3 = (TextView) _view.findViewById(R.id.textview3);
			Glide.with(VideoSearchActivity.this)
					.load(listmap.get(_position).get(StringDecryptor.decrypt("")))
					.thumbnail(0.1f)
					.downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop())
					.priority(com.bumptech.glide.Priority.IMMEDIATE)
					.into(imageview1);

			textview1.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			textview2.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			textview3.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));

			cardview1.setOnClickListener(new ItemClickListener(this,_position));
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.openDetails(position, view);
		}

		private void openDetails(int position, View view) {
			Intent intent = new Intent();
			intent.setClass(VideoSearchActivity.this, VideoDetailsActivity.class);
			intent.putExtra(StringDecryptor.decrypt(""), _data.get((int) position).get(StringDecryptor.decrypt("")).toString());
			intent.putExtra(StringDecryptor.decrypt(""), _data.get((int) position).get(StringDecryptor.decrypt("")).toString());
			intent.putExtra(StringDecryptor.decrypt(""), _data.get((int) position).get(StringDecryptor.decrypt("")).toString());
			startActivity(intent);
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
