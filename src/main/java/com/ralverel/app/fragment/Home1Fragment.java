/*
 * Builds the home tab in onViewCreated. It sets up a two-column staggered grid of favourites read
 * from SharedPreferences, two buttons handled by ActivityClickListener2 and
 * ActivityClickListener4, and a second list filled from an HttpUploader request. Favourites are
 * stored as a JSON array of maps and read again on each onResume into listmap, the list the grid
 * adapter shares, so a refresh clears and refills that list in place. The request's answer goes to
 * Home1Handler, which parses the same JSON shape and puts a new adapter on rv1; each row's clicks
 * go to DialogActionListener.
 */
package com.ralverel.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.chip.Chip;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener4;
import app.listeners.DialogActionListener;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.ui.AppLauncher;

import app.upload.HttpUploader;

/**
 * The home tab: the favourite tools chosen in CollectActivity (a tap opens the tool), buttons to
 * edit the favourites and to search, and a list of links fetched from the app's server.
 */
public class Home1Fragment extends Fragment {

    /**
     * The same list object is passed to CompanyInfoAdapter, so loadCollect must change it in
     * place; assigning a new list would not reach the adapter.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Assigned in onViewCreated, which runs before onResume, so loadCollect always finds it set.
     */
    private SharedPreferences collect;
    public RecyclerView rv;
    public RecyclerView rv1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_home1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collect = getContext().getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        view.findViewById(R.id.button1).setOnClickListener(new ActivityClickListener2(this));
        view.findViewById(R.id.button2).setOnClickListener(new ActivityClickListener4(this));
        rv = view.findViewById(R.id.rv);
        // Two columns, laid out vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with the empty list; items arrive when onResume runs loadCollect.
        rv.setAdapter(new CompanyInfoAdapter(listmap));
        rv1 = view.findViewById(R.id.rv1);
        rv1.setLayoutManager(new LinearLayoutManager(getContext()));
        if (!UiUtils.isNetworkUp()) {
            HttpUploader request = HttpUploader.create(getContext(), StringDecryptor.decrypt(""));
            // The handler is attached before the request is sent.
            request.listener = new Home1Handler(this);
            request.sendWithQuery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // CollectActivity only finishes after saving, so the favourites are read again here.
        loadCollect();
    }

    private void loadCollect() {
        listmap.clear();
        // The second decrypted string is the default used when nothing is saved. Gson returns null
        // when there is nothing to parse, and the check below handles that.
        ArrayList<HashMap<String, Object>> saved = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(
                collect.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
        if (saved != null) {
            listmap.addAll(saved);
        }
        // The whole list was replaced, so the adapter is told its data set changed rather than
        // given item positions.
        rv.getAdapter().notifyDataSetChanged();
    }

    public static void onViewClick(Home1Fragment fragment, View view) {
        fragment.openCollect(view);
    }

    private void openCollect(View view) {
        startActivity(new Intent(getContext(), CollectActivity.class));
    }

    public static void onButtonClick(Home1Fragment fragment, View view) {
        fragment.openSearch(view);
    }

    private void openSearch(View view) {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    /** The favourite tools, one chip each; a tap opens the tool through AppLauncher. */
    public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public CompanyInfoAdapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gn, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Chip chip = holder.itemView.findViewById(R.id.chip);
            // Gson parses plain JSON numbers into Double, so a stored 2 reads as "2.0"; a missing
            // key gives null, which String.valueOf turns into "null".
            chip.setText(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            // The listener carries the position bound at that moment.
            chip.setOnClickListener(new ItemClickListener(this, position));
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

        public static void onItemClick(CompanyInfoAdapter adapter, int position, View view) {
            adapter.openFunction(position, view);
        }

        private void openFunction(int position, View view) {
            AppLauncher.openFirstGroupEntry(view.getContext(), String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
        }
    }

    /** Answer of the link-list request: one row per link; a row with text opens its link. */
    public static class Home1Handler extends FragmentAction {

        /**
         * Holds the fragment for as long as the request can answer.
         */
        public final Home1Fragment fragment;

        public Home1Handler(Home1Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(String s, Exception e) {
            try {
                // data is final because the anonymous adapter below reads it after onResult
                // returns.
                final ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) new Gson().fromJson(s,
                        new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                // With no parsed list, rv1 keeps whatever adapter it already had.
                if (data == null) {
                    return;
                }
                // Each answer installs a new adapter, which replaces any earlier one.
                fragment.rv1.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
                    @NonNull
                    @Override
                    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        // android.R.layout.simple_list_item_1 holds a TextView with id
                        // android.R.id.text1, the view ItemHolder looks up.
                        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
                    }

                    @Override
                    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                        holder.text.setText(String.valueOf(data.get(position).get(StringDecryptor.decrypt(""))));
                        // The listener gets the handler, the holder, the whole list and the bound
                        // position.
                        holder.itemView.setOnClickListener(new DialogActionListener(Home1Handler.this, holder, data, position));
                    }

                    @Override
                    public int getItemCount() {
                        return data.size();
                    }
                });
            } catch (Exception error) {
                // an answer that cannot be parsed leaves the list empty
            }
        }
    }

    /**
     * Static, so the static Home1Handler can create it without a fragment instance.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView text;

        public ItemHolder(View v) {
            super(v);
            // Looked up once when the holder is created and reused for every later bind.
            text = v.findViewById(android.R.id.text1);
        }
    }
}
