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
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralverel.app.Avatar1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import callback.FragmentAction;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import static app.listeners.StringDecryptor.decrypt;
import app.listeners.ItemClickListener;

import app.color.UiUtils;
import static app.color.UiUtils.isNetworkUp;
import static app.color.UiUtils.substringBetween;

import app.upload.HttpUploader;

public class Txdq1Fragment extends Fragment {
	
	private int page=0;
	private boolean isFirstLoad = true;
	private HashMap<String , Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	private RecyclerView rv;
	private SmartRefreshLayout srl;
	
	
	private void refresh(RefreshLayout _param) {
		
		
		{
			if (!isNetworkUp()) {
				page=1;
				HttpUploader request = HttpUploader.create(getContext(),
						decrypt(""));
				request.addParam(decrypt(""), decrypt(""));
				request.listener = new FragmentAction() {
					@Override
					public void onResult(String s, Exception e) {
srl.finishRefresh(false);
try {
map.clear();
list.clear();
listmap.clear();
list = new ArrayList<String>(Arrays.asList(substringBetween(s, decrypt(""), decrypt("")).split(decrypt(""))));
for(int b=0; b<list.size(); b++) {
map = new HashMap<>();
map.put(decrypt(""), decrypt("").concat(substringBetween(list.get(b), decrypt(""), decrypt(""))));
map.put(decrypt(""), substringBetween(list.get(b), decrypt(""), decrypt("")));
map.put(decrypt(""), decrypt("").concat(substringBetween(list.get(b), decrypt(""), decrypt(""))));
listmap.add(map);
}
TransitionManager.beginDelayedTransition(srl, new AutoTransition());
rv.setAdapter(new Recyclerview1Adapter(listmap));
} catch (Exception e1) {
	// responses that cannot be parsed leave the list empty: it was cleared above, so its adapter is told
	if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
}
					}
				};
				request.send();
			}
		}
		
	}
	
	
	private void loadMore(RefreshLayout _param) {
		
		
		{
			if (!isNetworkUp()) {
				page++;
				HttpUploader request = HttpUploader.create(getContext(),
						decrypt("").concat(String.valueOf((long)(page)).concat(decrypt(""))));
				request.addParam(decrypt(""), decrypt(""));
				request.listener = new FragmentAction() {
					@Override
					public void onResult(String s, Exception e) {
srl.finishLoadMore(false);
try {
// map is still the last item shown in listmap, so start a fresh one instead of clearing it
map = new HashMap<>();
list.clear();
listmapa.clear();
list = new ArrayList<String>(Arrays.asList(substringBetween(s, decrypt(""), decrypt("")).split(decrypt(""))));
for(int b=0; b<list.size(); b++) {
map = new HashMap<>();
map.put(decrypt(""), decrypt("").concat(substringBetween(list.get(b), decrypt(""), decrypt(""))));
map.put(decrypt(""), substringBetween(list.get(b), decrypt(""), decrypt("")));
map.put(decrypt(""), decrypt("").concat(substringBetween(list.get(b), decrypt(""), decrypt(""))));
listmapa.add(map);
}
TransitionManager.beginDelayedTransition(srl, new AutoTransition());
listmap.addAll(listmapa);
rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
} catch (Exception e1) {
	// responses that cannot be parsed are ignored
}
					}
				};
				request.send();
			}
		}
		
	}
	
	public static Txdq1Fragment newInstance() {
		return new Txdq1Fragment();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle _savedInstanceState) {
		super.onActivityCreated(_savedInstanceState);
		
		
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.fragment_txdq, container, false);
		
		return _view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (isFirstLoad) {
			srl.autoRefresh();
			isFirstLoad = false;}
	}
	
	@Override
	public void onViewCreated(@NonNull View _view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(_view, savedInstanceState);
		
		rv = (RecyclerView) _view.findViewById(R.id.rv);
		rv.setItemViewCacheSize(9999);
		srl = (SmartRefreshLayout) _view.findViewById(R.id.srl);
		
		srl.setOnRefreshListener(new androidx.core.view.inputmethod.SharedCallbacks(this));
		
		srl.setOnLoadMoreListener(new androidx.constraintlayout.core.state.ScreenCallbacks(this));
		
	}
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(decrypt(""));
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(getContext(), 20)) / 2);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
			ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			
			txt1.setText((CharSequence) listmap.get(_position).get(decrypt("")));
			Glide.with(getContext()).load(listmap.get(_position).get(decrypt(""))).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(tp1);
			
			cardview1.setOnClickListener(new ItemClickListener(this, _position));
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
		
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View _v) {
			adapter.openDetail(position, _v);
		}
		
		private void openDetail(int position, View _v) {
		
			Intent intent = new Intent((Activity)getContext(),Avatar1Activity.class);intent.putExtra(decrypt(""),(String) _data.get(position).get(decrypt("")));intent.putExtra(decrypt(""),(String) _data.get(position).get(decrypt("")));intent.putExtra(decrypt(""),(String) _data.get(position).get(decrypt("")));
			startActivity(intent);
		}
		
	}
	
	public static void onRefreshRequest(Txdq1Fragment thisFragment, RefreshLayout _param) {
		thisFragment.refresh(_param);
	}
	public static void onLoadMoreRequest(Txdq1Fragment thisFragment, RefreshLayout _param) {
		thisFragment.loadMore(_param);
	}
	
}
