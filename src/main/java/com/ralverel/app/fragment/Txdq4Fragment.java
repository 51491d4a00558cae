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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ralverel.app.Avatar1Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class Txdq4Fragment extends Fragment {
    private RecyclerView rv;
    private SmartRefreshLayout srl;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private int page = 0;
    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            srl.autoRefresh();
            isFirstLoad = false;
        }
    }

    public static Txdq4Fragment newInstance() {
        return new Txdq4Fragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_txdq, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setItemViewCacheSize(9999);
        srl = (SmartRefreshLayout) view.findViewById(R.id.srl);
        srl.setOnRefreshListener(v -> refreshData());
        srl.setOnLoadMoreListener(v -> loadMoreData());

    }
    // Entry point used by the refresh listener class.
    public static void onRefreshRequest(Txdq4Fragment fragment, RefreshLayout event) {
        fragment.refreshData();
    }

    private void refreshData() {
        if (!UiUtils.isNetworkUp()) {
            page = 1;
            HttpUploader uploader = HttpUploader.create(getContext(),
                    StringDecryptor.decrypt(""));
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.listener = new FragmentAction() {
                @Override
                public void onResult(String response, Exception _exception) {
                    srl.finishRefresh(false);
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response,StringDecryptor.decrypt(""),StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
                        for(int i = 0; i< list.size(); i++) {
                            map = new HashMap<>();
                            map.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))));
                            map.put(StringDecryptor.decrypt(""),UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt("")));
                            map.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))));
                            listmap.add(map);
                        }
                        TransitionManager.beginDelayedTransition(srl , new AutoTransition());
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
    private void loadMoreData() {
        if (!UiUtils.isNetworkUp()) {
            page++;
            HttpUploader uploader = HttpUploader.create(getContext(),
                    StringDecryptor.decrypt("")+String.valueOf((long)(page))+StringDecryptor.decrypt(""));
            uploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            uploader.listener = new FragmentAction() {
                @Override
                public void onResult(String response, Exception _exception) {
                    srl.finishLoadMore(false);
                    try {
                        // The last map is still held by listmap, so start a fresh one instead of clearing it
                        map = new HashMap<>();
                        list.clear();
                        listmapa.clear();
                        list = new ArrayList<String>(Arrays.asList(UiUtils.substringBetween(response,StringDecryptor.decrypt(""),StringDecryptor.decrypt("")).split(StringDecryptor.decrypt(""))));
                        for(int i = 0; i < list.size(); i++) {
                            map = new HashMap<>();
                            map.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))));
                            map.put(StringDecryptor.decrypt(""),UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt("")));
                            map.put(StringDecryptor.decrypt(""),StringDecryptor.decrypt("").concat(UiUtils.substringBetween(list.get((int)i),StringDecryptor.decrypt(""),StringDecryptor.decrypt(""))));
                            listmapa.add(map);
                        }
                        TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                        // Append the new page to the shown list
                        listmap.addAll(listmapa);
                        rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                    } catch (Exception e) {

                    }
        }
    };
    uploader.sendWithQuery();
        }
}
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        
        public ArrayList<HashMap<String, Object>> _data;
        
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
            LayoutInflater _inflater = (LayoutInflater)_parent.getContext().getSystemService(StringDecryptor.decrypt(""));
            View _v = _inflater.inflate(R.layout.item_txdq, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(-1, (int)((getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(getContext(), (float)(20))) / 2));
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            
            MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
            TextView txt1 = (TextView) _view.findViewById(R.id.txt1);
            ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
            
            txt1.setText((CharSequence) listmap.get(_position).get(StringDecryptor.decrypt("")));
            Glide.with(getContext()).load(listmap.get(_position).get(StringDecryptor.decrypt(""))).thumbnail(0.1F).centerCrop().priority(Priority.IMMEDIATE).into(tp1);
            
            cardview1.setOnClickListener(v -> onItemClick(_position, v));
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
            adapter.onItemClick(position, view);
        }

        private void onItemClick(int _position, View _v) {
            Intent intent = new Intent((Activity) getContext(), Avatar1Activity.class);
            intent.putExtra(StringDecryptor.decrypt(""), (String) _data.get(_position).get(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), (String) _data.get(_position).get(StringDecryptor.decrypt("")));
            intent.putExtra(StringDecryptor.decrypt(""), (String) _data.get(_position).get(StringDecryptor.decrypt("")));
            startActivity(intent);
        }
    }

}
