/*
 * Fetches a list of live camera places and shows it in a RecyclerView. onCreate shows the loading
 * dialog and sends the request. The callback closes the dialog, then either reports failure or
 * replaces listmap with the parsed list and attaches a new Recyclerview1Adapter over it. The inner
 * adapter binds each entry's name and image, and a card click starts PlayerActivity with that
 * entry's values.
 */
package com.ralverel.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

/** Live views of China: the camera list is fetched and shown as a grid; a place plays its live stream in PlayerActivity. */
public class LiveChinaActivity extends AppCompatActivity {

    /**
     * Replaced wholesale by each parsed answer; the adapter keeps a reference to the list it was
     * built with.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    public ViewGroup root;
    public Toolbar toolbar;
    public SmartRefreshLayout srl;
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_china);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        srl = findViewById(R.id.srl);
        rv = findViewById(R.id.rv);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.直播中国));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
        // The very large cache keeps bound item views off screen, so scrolling back reuses them
        // without calling onBindViewHolder again.
        rv.setItemViewCacheSize(9999);
        UiUtils.showLoading(LiveChinaActivity.this);
        if (!UiUtils.isNetworkUp()) {
            HttpUploader request = HttpUploader.create(LiveChinaActivity.this, StringDecryptor.decrypt(""));
            request.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            request.listener = new FragmentAction() {
                @Override
                public void onResult(String body, Exception e) {
                    // Closed first, so both failure and success end the loading state.
                    UiUtils.loadingDialog.dismiss();
                    if (e != null) {
                        MessageBuilder builder = MessageBuilder.create(LiveChinaActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // The body is read as a generic map. A body that is not a JSON object
                        // throws, and the catch leaves the list empty.
                        HashMap<String, Object> allData = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The list value is written back to JSON and read again to get an
                        // ArrayList of HashMap entries the adapter can index by position.
                        listmap = new Gson().fromJson(new Gson().toJson(allData.get(StringDecryptor.decrypt(""))),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        // Started before the adapter is attached, so the list's appearance inside
                        // srl is animated.
                        TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                        // A new adapter is attached on each answer rather than updating an
                        // existing one.
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                        rv.getAdapter().notifyDataSetChanged();
                    } catch (Exception ex) {
                        // an answer that does not parse leaves the grid empty
                    }
                }
            };
            request.sendWithQuery();
        }
    }

    // Entry point used by the toolbar's click listener class.
    public static void goBack(LiveChinaActivity activity, View view) {
        activity.goBack(view);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        /**
         * Holds the same list object passed in, not a copy.
         */
        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent drops the item layout's own root parameters; the next
            // line supplies full-width, wrap-height ones instead.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            View v = holder.itemView;
            MaterialCardView card = v.findViewById(R.id.cardview1);
            ImageView logo = v.findViewById(R.id.imageview1);
            TextView name = v.findViewById(R.id.textview1);
            // A missing name field shows as the text "null" through String.valueOf.
            name.setText(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            // The image field is passed to Glide unchanged. The launcher icon shows while the
            // image loads and stays when the load fails.
            Glide.with(LiveChinaActivity.this)
                    .load(_data.get(position).get(StringDecryptor.decrypt("")))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.IMMEDIATE)
                    .into(logo);
            // The listener receives this adapter and the position this card was bound at.
            card.setOnClickListener(new ItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        // Entry point used by the item click listener class.
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.openPlayer(position, view);
        }

        // A live stream: no screenshot mode, no seeking.
        private void openPlayer(int position, View view) {
            Intent intent = new Intent();
            // Both strings go through String.valueOf, so an absent field reaches PlayerActivity as
            // the text "null" rather than null.
            intent.putExtra(StringDecryptor.decrypt(""), String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            intent.putExtra(StringDecryptor.decrypt(""), String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            intent.putExtra(StringDecryptor.decrypt(""), false);
            intent.putExtra(StringDecryptor.decrypt(""), true);
            // LiveChinaActivity.this is available because the adapter is an inner class, and it
            // serves as the context that starts the player.
            intent.setClass(LiveChinaActivity.this, PlayerActivity.class);
            startActivity(intent);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
