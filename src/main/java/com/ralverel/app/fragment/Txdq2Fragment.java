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

import app.listeners.StringDecoder;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class Txdq2Fragment extends Fragment  {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private  ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	private RecyclerView rv;
	private SmartRefreshLayout srl;
	private int page = 0;
	  private boolean isFirstLoad = true;
	
	public static Txdq2Fragment newInstance() {
		Txdq2Fragment fragment = new Txdq2Fragment();
		return fragment;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view =  _inflater.inflate(R.layout.fragment_txdq, _container, false);
		

		return _view;
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    if (isFirstLoad) {
	    	srl.autoRefresh();
	    	
	    	isFirstLoad = false; //第一进入后改为false
	    }
	}
	
	@Override
	public void onViewCreated(@NonNull View _view, @Nullable Bundle _savedInstanceState) {
		super.onViewCreated(_view, _savedInstanceState);
		rv = _view.findViewById(R.id.rv);
		rv.setItemViewCacheSize(9999);
		srl = (SmartRefreshLayout) _view.findViewById(R.id.srl);
		srl.setOnRefreshListener(refreshLayout -> refreshList(refreshLayout));
		srl.setOnLoadMoreListener(refreshLayout -> loadMoreList(refreshLayout));
	}
	
	private void refreshList(RefreshLayout event) {
		if (!UiUtils.isNetworkUp()) {
			page = 1;
			HttpUploader uploader1 = HttpUploader.create(getContext(), StringDecoder.decrypt(""));
			uploader1.addParam(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
			uploader1.listener = new FragmentAction() {
				@Override
				public void onResult(String string, Exception error) {
					srl.finishRefresh(false);
					try {
						map.clear();
						list.clear();
						listmap.clear();
						list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(string, StringDecoder.decrypt(""), StringDecoder.decrypt("")).split(StringDecoder.decrypt(""))));                            
						for (int i = 0; i < list.size(); i++) {
							map = new HashMap<>();
							map.put(StringDecoder.decrypt(""), StringDecoder.decrypt("").concat(UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt(""))));
							map.put(StringDecoder.decrypt(""), UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt("")));
							map.put(StringDecoder.decrypt(""), StringDecoder.decrypt("").concat(UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt(""))));
							listmap.add(map);
						}
						TransitionManager.beginDelayedTransition(srl, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(listmap));
					} catch (Exception e) {
						// The shown list was cleared above, so its adapter is told
						if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
					}
				}
			};
			uploader1.sendWithQuery();
		}
	}

      // Entry point used by the load-more listener class.
      public static void loadMoreList(Txdq2Fragment fragment, RefreshLayout event) {
      	fragment.loadMoreList(event);
      }
      private void loadMoreList(RefreshLayout event) {
      	if (!UiUtils.isNetworkUp()) {
      		page = page + 1;
      		HttpUploader uploader2 = HttpUploader.create(getContext(), StringDecoder.decrypt("") + page + StringDecoder.decrypt(""));
			uploader2.addParam(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
      		uploader2.listener = new FragmentAction() {
      			@Override
      			public void onResult(String string, Exception error) {
      				srl.finishLoadMore(false);
      				try {
      					// The last map is still an item of listmap, so start from a fresh one instead of clearing it
      					map = new HashMap<>();
      					list.clear();
      					listmapa.clear();
      					list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(string, StringDecoder.decrypt(""), StringDecoder.decrypt("")).split(StringDecoder.decrypt(""))));                            
      					for (int i = 0; i < list.size(); i++) {
      						map = new HashMap<>();
      						map.put(StringDecoder.decrypt(""), StringDecoder.decrypt("").concat(UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt(""))));
      						map.put(StringDecoder.decrypt(""), UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt("")));
      						map.put(StringDecoder.decrypt(""), StringDecoder.decrypt("").concat(UiUtils.substringBetween(list.get((int)(i)), StringDecoder.decrypt(""), StringDecoder.decrypt(""))));
      						listmapa.add(map);
      					}
      					TransitionManager.beginDelayedTransition(srl, new AutoTransition());
      					listmap.addAll(listmapa);
      					rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
      				} catch (Exception e) { }
      			}
      		};
      		uploader2.sendWithQuery();
      	}
      }
	
	
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecoder.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			// Row height is half of the screen width minus 20dp
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(getContext(), 20.0F)) / 2);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
	// Entry point used by the item click listener class.
	public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
		adapter.openItemDetail(position, view);
	}
	private  void openItemDetail(int _pos, View _view) {
		Intent i = new Intent((Activity) getContext(), Avatar1Activity.class);
		i.putExtra(StringDecoder.decrypt(""), (String) _data.get((int)_pos).get(StringDecoder.decrypt("")));
		i.putExtra(StringDecoder.decrypt(""), (String) _data.get((int)_pos).get(StringDecoder.decrypt("")));
		i.putExtra(StringDecoder.decrypt(""), (String) _data.get((int)_pos).get(StringDecoder.decrypt("")));
		startActivity(i);
	}
	@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _itemView = _holder.itemView;
			
			final MaterialCardView cardview1 = (MaterialCardView) _itemView.findViewById(R.id.cardview1);
			final TextView txt1 = (TextView) _itemView.findViewById(R.id.txt1);
			final ImageView tp1 = (ImageView) _itemView.findViewById(R.id.tp1);
			
			txt1.setText((CharSequence) listmap.get(_position).get(StringDecoder.decrypt("")));
			Glide.with(getContext()).load(listmap.get(_position).get(StringDecoder.decrypt(""))).thumbnail(0.1F).centerCrop().priority(Priority.IMMEDIATE).into(tp1);
			
			cardview1.setOnClickListener(v -> openItemDetail(_position, v));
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
