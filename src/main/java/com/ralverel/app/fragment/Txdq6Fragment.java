package com.ralverel.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralverel.app.Avatar1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import callback.FragmentAction;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class Txdq6Fragment extends Fragment {

	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private int page = 0;
	private boolean isFirstLoad = true;

	private RecyclerView rv;
	private SmartRefreshLayout srl;

	public static Txdq6Fragment newInstance() {
		Txdq6Fragment fragment = new Txdq6Fragment();
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle _savedInstanceState) {
		super.onActivityCreated(_savedInstanceState);
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.fragment_txdq, _container, false);

		return _view;
	}



public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
	
	public ArrayList<HashMap<String, Object>> _data;
	public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
		_data = _arr;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
		LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
		View _view = _inflater.inflate(R.layout.item_txdq, null);
		RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(getResources().getDisplayMetrics().widthPixels-UiUtils.dpToPx(getContext(), 20.0F)) / 2);
		_view.setLayoutParams(_lp);
		return new ViewHolder(_view);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder _holder, final int _position) {
		View _view = _holder.itemView;
		
		final MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
		TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
		ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
		
		txt1.setText((CharSequence) listmap.get(_position).get(StringDecryptor.decrypt("")));
		
		((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(listmap.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f).centerCrop()).priority(Priority.IMMEDIATE)).into(tp1);
		
		cardview1.setOnClickListener(v -> openItem(_position, v));
	}
	
	private void openItem(final int _position, View _view) {
				final int _tag = _position;
				
				Intent d = new Intent( (Activity) getContext(), Avatar1Activity.class );
					d.putExtra(StringDecryptor.decrypt(""), (String) _data.get((int)_tag).get(StringDecryptor.decrypt("")));
					d.putExtra(StringDecryptor.decrypt(""), (String) _data.get((int)_tag).get(StringDecryptor.decrypt("")));
					d.putExtra(StringDecryptor.decrypt(""), (String) _data.get((int)_tag).get(StringDecryptor.decrypt("")));
				startActivity(d);
	}
	
	// Entry point used by the item click listener class.
	public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
		adapter.openItem(position, view);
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

	@Override
	public void onResume() {
		super.onResume();
		
		if (isFirstLoad) {
			srl.autoRefresh(); // Trigger the auto refresh so onRefresh runs and the first data request is made
			isFirstLoad = false;
		}
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initialize(view);
		setupSRLListeners();
	}
	
	private void initialize(View view) {
		rv = (RecyclerView) view.findViewById(R.id.rv);
		rv.setItemViewCacheSize(9999); // Keep the item views of all loaded data cached
		
		srl = (SmartRefreshLayout) view.findViewById(R.id.srl);
	}
	
	private void setupSRLListeners() {
		srl.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
		
		srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
	}
	
	private void onRefresh(RefreshLayout refreshLayout) {
		if (!UiUtils.isNetworkUp()) {
			page=1;
			HttpUploader uploader;
			uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt(""));
			uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			uploader.listener = new FragmentAction() {
		@Override
			public void onResult(String response, Exception error) {
				srl.finishRefresh(false);
				try {
					map.clear();
					list.clear();
					listmap.clear();
					list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
					for(int _repeat7 = 0; _repeat7 < list.size(); _repeat7++) {
						map = new HashMap<String, Object>();
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
						map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
						listmap.add(map);
					}
					TransitionManager.beginDelayedTransition(srl, new AutoTransition());
					rv.setAdapter(new Recyclerview1Adapter(listmap));
				}catch(Exception E){
					// The shown list was cleared above, so its adapter is told
					if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
					}
			}
		};
			uploader.sendWithQuery();
		}
	}
	
	private void onLoadMore(RefreshLayout refreshLayout) {
		if (!UiUtils.isNetworkUp()) {
			page++;
			HttpUploader uploader;
			uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt("").concat(String.valueOf((long)(page)).concat(StringDecryptor.decrypt(""))));
			uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			uploader.listener = new FragmentAction() {
		@Override
			public void onResult(String response, Exception error) {
				srl.finishLoadMore(false);
				try {
					// The last map is still an item of listmap, so start from a fresh one instead of clearing it
					map = new HashMap<String, Object>();
					list.clear();
					listmapa.clear();
					list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
					for(int _repeat7 = 0; _repeat7 < list.size(); _repeat7++) {
						map = new HashMap<String, Object>();
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
						map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
						map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)_repeat7), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
						listmapa.add(map);
					}
					TransitionManager.beginDelayedTransition(srl, new AutoTransition());
					listmap.addAll(listmapa);
					rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
				}catch(Exception E){
					}
			}
		};
			uploader.sendWithQuery();
		}
	}
	
	
}
