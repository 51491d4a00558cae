/*
 * Lets the user pick favourite functions from a fixed list and stores the picks in private shared
 * preferences. onCreate splits a decrypted string into function names, gives each one a row map in
 * listmap and a checked flag in checkStates at the same index, and shows them as checkboxes in a
 * two-column grid. The adapter writes checkbox changes back into checkStates, and the menu can set
 * all flags at once. Saving serialises the checked names to JSON and closes the screen. listmap
 * and checkStates must stay the same length and index-aligned, since both binding and saving read
 * them by position.
 */
package com.ralverel.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import listeners.ScreenTapListener;
import app.listeners.ToolClickListener;
import app.listeners.StringDecryptor;

public class CollectActivity extends AppCompatActivity {
   
    private SharedPreferences collect;
    /**
     * Keys are positions 0..n-1 inserted in order, so valueAt(i) is the flag of row i.
     */
    private SparseArray<Boolean> checkStates;
    /**
     * Reassigned to a fresh map for each function in onCreate so that rows do not share one map.
     */
    private HashMap<String, Object> map = new HashMap<>();
		private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    
    @Override
    @SuppressLint("UseSparseArrays")
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        final StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
        statusBarConfigurator.setFitsSystemWindows(true);
        statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
        statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
        statusBarConfigurator.setDarkStatusIcons(true);
        statusBarConfigurator.init();
        
        toolbar.setTitle(getString(R.string.功能收藏));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        
        collect = getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        // The large cache keeps bound rows instead of recycling them when they scroll off screen.
        rv.setItemViewCacheSize(9999);
        // The order of names here fixes the row order and the indices used in checkStates.
        String[] funs = StringDecryptor.decrypt("").split(StringDecryptor.decrypt(""));
        checkStates = new SparseArray<>();
        int count = 0;
        for (String fun : funs) {
            // A new map on each pass; reusing one would make every entry in listmap show the last
            // name.
            map = new HashMap<>();
            map.put(StringDecryptor.decrypt(""), fun);
						listmap.add(map);
            // A name starts checked when the saved string contains it anywhere, which also matches
            // the JSON written by saveSelection; with nothing saved yet, the decrypted default is
            // searched instead.
            checkStates.put(count++, collect.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).contains(fun));
        }
        Transitions.animateNextChange(root);
        // Two columns, scrolling vertically.
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
				CompanyInfoAdapter adapter = new CompanyInfoAdapter(this, listmap);
        rv.setAdapter(adapter);
        rv.getAdapter().notifyDataSetChanged();
        fab.setOnClickListener(new ScreenTapListener(this));
    }

    public static void onSaveClick(CollectActivity activity, View view) {
        activity.saveSelection(view);
    }
	
    private void saveSelection(View view) {
        ArrayList<HashMap<String, String>> selectedItems = new ArrayList<>();
        // Walks the rows by index and relies on checkStates holding a flag at the same index; an
        // empty selection stores an empty JSON array.
        for (int i = 0; i < listmap.size(); i++) {
            if (checkStates.valueAt(i)) {
                HashMap<String, String> item = new HashMap<>();
                // Each selected row is saved as a one-entry map of its name, so the stored value
                // is a JSON array of objects.
                item.put(StringDecryptor.decrypt(""), String.valueOf(listmap.get(i).get(StringDecryptor.decrypt(""))));
                selectedItems.add(item);
            }
        }
        // apply() writes asynchronously, and the screen then closes without waiting for it.
        collect.edit().putString(StringDecryptor.decrypt(""), new Gson().toJson(selectedItems)).apply();
        finish();
    }

    public static void onBackClick(CollectActivity activity, View view) {
        activity.handleBack(view);
    }
	
    private void handleBack(View view) {
        // Handled the same as the system back button, leaving the saved preferences unchanged.
        onBackPressed();
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_collect, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Items are told apart by title text rather than by id; once all flags change,
        // notifyDataSetChanged rebinds the visible checkboxes to show them.
        if(item.getTitle().equals(getString(R.string.全部选择))){
            for (int i = 0;  i < checkStates.size(); i++) {
                checkStates.setValueAt(i, true);
            }
            rv.getAdapter().notifyDataSetChanged();
        }
        if(item.getTitle().equals(getString(R.string.取消全选))){
            for (int i = 0;  i < checkStates.size(); i++) {
                checkStates.setValueAt(i, false);
            }
            rv.getAdapter().notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }
	
    /**
     * Binds each row map to a checkbox whose state lives in the outer checkStates rather than in
     * the data list.
     */
    public class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.CheckBoxHolder> {
        public Context mContext;
        public ArrayList<HashMap<String, Object>> mDatas;
        public LayoutInflater inflater;
        
        public CompanyInfoAdapter(final Context context, final ArrayList<HashMap<String, Object>> datas) {
						this.mContext = context;
            this.mDatas = datas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
        
        @Override
        public void onBindViewHolder(final CheckBoxHolder holder, final int position) {
            holder.checkBox.setText((CharSequence) mDatas.get(position).get(StringDecryptor.decrypt("")));
            // The checked state is read from checkStates so it survives rebinding; the listener
            // then records every tap at this row's position.
            holder.checkBox.setChecked(checkStates.valueAt(position));
            holder.checkBox.setOnCheckedChangeListener((check, isChecked) -> {
                checkStates.setValueAt(position, isChecked);
            });
        }
        
        @Override
        public CheckBoxHolder onCreateViewHolder(final ViewGroup parent, final int position) {
            // Inflated without a parent; the RecyclerView attaches the view later.
            View view = inflater.inflate(R.layout.item_collect, null);
            return new CheckBoxHolder(view);
        }

        /**
         * Holds the row's checkbox so binding does not search the view each time.
         */
        public class CheckBoxHolder extends RecyclerView.ViewHolder {
            public AppCompatCheckBox checkBox;
            public CheckBoxHolder(final View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }
    }
}
