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

public class Txdq3Fragment extends Fragment {
	
	private HashMap<String, Object> map = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private int page = 0;
	private SmartRefreshLayout srl;
	private RecyclerView rv;
	private boolean isFirstLoad = true;

	private void refreshData(RefreshLayout refreshLayout) {
		if (UiUtils.isNetworkUp()) {
			
		} else {
			page = 1;
			HttpUploader uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt(""));

			uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			uploader.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception error) {
					srl.finishRefresh(false);
					try {
						map.clear();
						list.clear();
						listmap.clear();
						list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(response,
								StringDecryptor.decrypt(""),
								StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
						for(int index = 0; index < list.size(); index++){
							map = new HashMap<>();
							map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(index),
									StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
							map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get(index), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
							map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(index),
									StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
							listmap.add(map);
						}

						TransitionManager.beginDelayedTransition(srl, new AutoTransition());
						rv.setAdapter(new Recyclerview1Adapter(listmap));
					} catch (Exception e) {
						// the shown list was cleared above, so its adapter is told
						if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
					}
				}
			};
			uploader.sendWithQuery();
		}
	}

	private void loadMoreData(RefreshLayout refreshLayout) {
		if (UiUtils.isNetworkUp()) {
			
		} else {
			page++;
			HttpUploader uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt("") + page + StringDecryptor.decrypt(""));

			uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

			uploader.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception error) {
					srl.finishLoadMore(false);
					try {
						// map still refers to the last item shown in listmap, so replace it instead of clearing it
						map = new HashMap<>();
						list.clear();
						listmapa.clear();
						list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(response,
								StringDecryptor.decrypt(""),
								StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
						for(int index = 0; index < list.size(); index++){
							map = new HashMap<>();
							map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(index),
									StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
							map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get(index), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
							map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(index),
									StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
							listmapa.add(map);
						}

						TransitionManager.beginDelayedTransition(srl, new AutoTransition());
						listmap.addAll(listmapa);
						rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
					} catch (Exception e) {
						
					}
				}
			};
			uploader.sendWithQuery();
		}
	}

	public static Txdq3Fragment newInstance() {
		Txdq3Fragment fragment = new Txdq3Fragment();
		return fragment;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_txdq, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (isFirstLoad) {
			srl.autoRefresh();
			isFirstLoad = false;
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rv = view.findViewById(R.id.rv);
		rv.setItemViewCacheSize(9999);

		srl = view.findViewById(R.id.srl);
		srl.setOnRefreshListener(this::refreshData);
		srl.setOnLoadMoreListener(this::loadMoreData);
	}

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
			LayoutInflater _inflater = (LayoutInflater) _viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_txdq, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(getContext(), 20f)) / 2);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}

		@Override
		public void onBindViewHolder(final ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;

			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView txt1 = _view.findViewById(R.id.txt1);
			ImageView tp1 = _view.findViewById(R.id.tp1);

			txt1.setText((String)listmap.get(_position).get(StringDecryptor.decrypt("")));
			((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
					.load((Object)listmap.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1f)
					.centerCrop()).priority(Priority.IMMEDIATE)).into(tp1);
			cardview1.setOnClickListener(v -> openItem(_position, v));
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

		// Entry point used by the item click listener class.
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.openItem(position, view);
		}

		private void openItem(int _position, View _view) {
			Intent i = new Intent((Activity)getContext(), Avatar1Activity.class);
			i.putExtra(StringDecryptor.decrypt(""), (String)_data.get(_position).get(StringDecryptor.decrypt("")));
			i.putExtra(StringDecryptor.decrypt(""), (String)_data.get(_position).get(StringDecryptor.decrypt("")));
			i.putExtra(StringDecryptor.decrypt(""), (String)_data.get(_position).get(StringDecryptor.decrypt("")));
			startActivity(i);
		}
	}
}
