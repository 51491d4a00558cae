/*
 * Lets the user narrow a fixed list of tool names by typing and open one with a tap. onCreate
 * fills listmap with one single-entry map per name, splitting a decrypted string on a decrypted
 * separator, and gives the shown list to the adapter. Every edit runs filter, which refills shown
 * in place from listmap and tells the adapter to redraw. The adapter keeps that same list object,
 * so it never needs to be replaced. A chip tap goes through ItemClickListener back to the adapter,
 * which asks AppLauncher to open the tool by its name.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener4;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;

import app.ui.AppLauncher;

/** Finds a tool by name: the tool list narrows to the names holding the typed text; a tap opens it. */
public class SearchActivity extends AppCompatActivity {

    /**
     * Reassigned for each tool in onCreate, so every list entry is a separate map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Every tool, in the order of the decrypted list; filled once in onCreate and only read after
     * that.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The visible subset of listmap, in the same order; the adapter reads this exact list object.
     */
    private final ArrayList<HashMap<String, Object>> shown = new ArrayList<>();

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputEditText textInputEditText;
    public RecyclerView rv;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_search);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        textInputEditText = findViewById(R.id.textInputEditText);
        rv = findViewById(R.id.rv);
        final StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setFitsSystemWindows(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.init();

        toolbar.setTitle(getString(R.string.搜索));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener4(this));

        // the same tool list as CollectActivity's
        String[] funs = StringDecryptor.decrypt("").split(StringDecryptor.decrypt(""));
        for (String fun : funs) {
            map = new HashMap<>();
            map.put(StringDecryptor.decrypt(""), fun);
            listmap.add(map);
        }
        // Two columns of chips, scrolling vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Must be set before the watcher and the filter call below, because filter calls
        // rv.getAdapter() and would fail on a null adapter.
        rv.setAdapter(new CompanyInfoAdapter(shown));
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // An empty query matches every name, since any string contains "", so the screen opens
        // with the full list.
        filter("");
    }

    private void filter(String text) {
        shown.clear();
        for (HashMap<String, Object> item : listmap) {
            // A plain case-sensitive substring match on the name. String.valueOf turns a missing
            // name into "null", which can itself match.
            if (String.valueOf(item.get(StringDecryptor.decrypt(""))).contains(text)) {
                shown.add(item);
            }
        }
        // Redraws every cell, which rebinds the chips so that their click positions match the new
        // contents.
        rv.getAdapter().notifyDataSetChanged();
    }

    public static void onNavigationClick(SearchActivity activity, View view) {
        // The toolbar back arrow leaves the screen.
        activity.goBack(view);
    }

    private void goBack(View view) {
        onBackPressed();
    }

    /** The tools found, one chip each; a tap opens the tool through AppLauncher. */
    public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public CompanyInfoAdapter(ArrayList<HashMap<String, Object>> _arr) {
            // Keeps the caller's list itself, not a copy, so filter's changes to shown are what
            // this adapter displays.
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
            chip.setText(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
            // The position is fixed when the chip is bound; the notifyDataSetChanged call in
            // filter rebinds every chip, keeping it in step with _data.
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
            // AppLauncher receives the same tool name that the chip shows.
            AppLauncher.openFirstGroupEntry(view.getContext(), String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))));
        }
    }
}
