package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import message.MessageBuilder;

import app.listeners.ActivityClickListener;
import app.listeners.AdapterLongClickListener;
import app.listeners.DialogHelper;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class AbbreviatedActivity extends AppCompatActivity {

	private HashMap<String, Object> map = new HashMap<>();
	private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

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
		setContentView(R.layout.activity_abbreviated);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBarHelper = StatusBarConfigurator.with(this);
		statusBarHelper.fitsSystemWindows(true);
		statusBarHelper.statusBarColor(R.color.appbarColor);
		statusBarHelper.navigationBarColor(R.color.backgroundColor);
		statusBarHelper.autoDarkMode(true);
		statusBarHelper.init();
		initialize();
	}

	private void initialize() {
		toolbar.setTitle(getString(R.string.缩写查询));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(this));

		rv.setItemViewCacheSize(9999);
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
			}

			@Override
			public void beforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		fab.setOnClickListener(new ActivityClickListener(this));
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_button, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialButton button = (MaterialButton) _view.findViewById(R.id.button1);
			button.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt("")));
			button.setOnLongClickListener(new AdapterLongClickListener(this, _position));
		}

		public static boolean onItemLongClick(Recyclerview1Adapter adapter, int _position, View _view) {
			return adapter.copyItem(_position, _view);
		}

		// Copies the item's text to the clipboard and shows a confirmation banner
		private boolean copyItem(int _position, View _view) {
			((ClipboardManager) _view.getContext().getSystemService(StringDecryptor.decrypt(""))).setPrimaryClip(ClipData.newPlainText(StringDecryptor.decrypt(""), (CharSequence) _data.get(_position).get(StringDecryptor.decrypt(""))));
			MessageBuilder alert = DialogHelper.createDialog((Activity) _view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
			alert.setBackgroundColor(AbbreviatedActivity.this.getResources().getColor(R.color.success));
			alert.show();
			return false;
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

	public static void onSearchClick(AbbreviatedActivity activity, View _view) {
		if (TextUtils.isEmpty(activity.textInputEditText.getText())) {
			activity.textInputLayout.setError(activity.getString(R.string.请输入缩写内容));
			activity.textInputLayout.setErrorEnabled(true);
		} else {

			try {
				if (!UiUtils.isNetworkUp()) {
					UiUtils.showLoading(activity);

					HttpUploader uploader = HttpUploader.create(activity, StringDecryptor.decrypt(""));
					uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
					uploader.addMultipartParam(StringDecryptor.decrypt(""), String.valueOf(activity.textInputEditText.getText()));
					uploader.listener = new FragmentAction() {
						@Override
						public void onResult(String _param1, Exception _param3) {
							UiUtils.loadingDialog.dismiss();
							activity.map.clear();
							activity.listmap.clear();

							try {
								// The response body is wrapped in one extra character on each side
								HashMap<String, Object> responseMap = (HashMap<String, Object>) new Gson().fromJson(_param1.substring((int) (1), (int) (_param1.length() - 1)), new TypeToken<HashMap<String, Object>>() {
								}.getType());
								ArrayList<String> mList = (ArrayList<String>) new Gson().fromJson(new Gson().toJson(responseMap.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<String>>() {
								}.getType());
								for (final String s : mList.toArray(new String[mList.size()])) {
									activity.map = new HashMap<>();
									activity.map.put(StringDecryptor.decrypt(""), s);
									activity.listmap.add(activity.map);
								}
								TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
								activity.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
								activity.rv.setAdapter(activity.new Recyclerview1Adapter(activity.listmap));
								activity.rv.getAdapter().notifyDataSetChanged();
							} catch (Exception e) {
								if (activity.rv.getAdapter() != null) {
									activity.rv.getAdapter().notifyDataSetChanged();
								}
								MessageBuilder alert = DialogHelper.createDialog(activity, R.string.温馨提示, R.string.搜索失败);
								alert.setBackgroundColor(activity.getResources().getColor(R.color.error));
								alert.show();
							}
						}
					};
					uploader.send();
				}
			} catch (Exception ignored) {
			}
		}
	}

	public static void onBackClick(AbbreviatedActivity activity, View _view) {
		activity.onBackPressed();
	}

}
