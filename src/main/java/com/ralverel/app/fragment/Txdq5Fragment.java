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
import androidx.core.view.inputmethod.SharedCallbacks;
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

import callback.ResponseCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.listeners.StringDecryptor;
import app.listeners.ItemClickListener;

import app.color.UiUtils;

import ui.Txdq5RefreshListener;

import app.upload.HttpUploader;

public class Txdq5Fragment extends Fragment {

    private RecyclerView rv;
    private SmartRefreshLayout srl;

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    private int pageNumber = 0;
    private boolean isFirstLoad = true;

    public static Txdq5Fragment newInstance() {
        return new Txdq5Fragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View _view = inflater.inflate(R.layout.fragment_txdq, container, false);
        return _view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setItemViewCacheSize(9999);
        srl = (SmartRefreshLayout) view.findViewById(R.id.srl);
        
        srl.setOnRefreshListener(new Txdq5RefreshListener(this));
        srl.setOnLoadMoreListener(new SharedCallbacks(this));
    }

    private void doRefresh(RefreshLayout event) {
        if (!UiUtils.isNetworkUp()) {
            pageNumber = 1;
            HttpUploader uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt(""));
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.responseCallback = new ResponseCallback() {
                @Override
                public void onResponse(String responseBody, Exception error) {
                    srl.finishRefresh(false);
                    try {
                                map.clear();
                            list.clear();
                            listmap.clear();
                            // Split the response into item blocks and build one map per item
                            list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(responseBody, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
                            for (int _repeat11 = 0; _repeat11 < (int) (list.size()); _repeat11++) {
                                map = new HashMap<>();
                                    map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(_repeat11), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
                                map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get(_repeat11), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                                map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(_repeat11), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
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
            uploader.sendWithQuery();
        }
    }

    private void doLoadMore(RefreshLayout event) {
        if (!UiUtils.isNetworkUp()) {
            pageNumber++;
            HttpUploader uploader = HttpUploader.create(getContext(), StringDecryptor.decrypt("") + pageNumber + StringDecryptor.decrypt(""));
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.responseCallback = new ResponseCallback() {
                @Override
                public void onResponse(String responseBody, Exception error) {
                    srl.finishLoadMore(false);
                    try {
                                // The current map is still the last item shown, so start a fresh one
                                map = new HashMap<>();
                            list.clear();
                            listmapa.clear();
                            list = new ArrayList<>(Arrays.asList(UiUtils.substringBetween(responseBody, StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
                            for (int _repeat16 = 0; _repeat16 < (int) (list.size()); _repeat16++) {
                                map = new HashMap<>();
                                    map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(_repeat16), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
                                map.put(StringDecryptor.decrypt(""), UiUtils.substringBetween(list.get(_repeat16), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                                map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get(_repeat16), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))));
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

    public static void refresh(Txdq5Fragment activity, RefreshLayout event) {
        activity.doRefresh(event);
    }

    public static void loadMore(Txdq5Fragment activity, RefreshLayout event) {
        activity.doLoadMore(event);
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.doItemClick(position, view);
        }

        private void doItemClick(int position, View view) {
            Intent i = new Intent();
            i.setClass((Activity) getContext(), Avatar1Activity.class);
            i.putExtra(StringDecryptor.decrypt(""), (String) _data.get((position)).get(StringDecryptor.decrypt("")));
            i.putExtra(StringDecryptor.decrypt(""), (String) _data.get((position)).get(StringDecryptor.decrypt("")));
            i.putExtra(StringDecryptor.decrypt(""), (String) _data.get((position)).get(StringDecryptor.decrypt("")));
            startActivity(i);
        }

        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(StringDecryptor.decrypt(""));
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(Txdq5Fragment.this.getContext(), 20.0F)) / 2);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;

            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView txt1 = _view.findViewById(R.id.txt1);
            ImageView tp1 = _view.findViewById(R.id.tp1);

            txt1.setText((CharSequence) listmap.get(_position).get(StringDecryptor.decrypt("")));
                    Glide.with(getContext())
                            .load(listmap.get(_position).get(StringDecryptor.decrypt("")))
                            .thumbnail(0.1f)
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .into(tp1);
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
    }

}
