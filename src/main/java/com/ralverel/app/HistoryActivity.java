/*
 * Lists historical events for one day: today when the screen opens, then any day picked in the
 * date dialog. loadDay records the month and day, updates the subtitle and sends one request. The
 * request's answer replaces the list and its adapter. onDateSet feeds picked dates back into
 * loadDay. The month is kept as 1-12 everywhere and converted only where Calendar or
 * DatePickerDialog need it 0-based.
 */
package com.ralverel.app;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.DatePickerListener;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import app.color.UiUtils;

import app.upload.HttpUploader;

import message.MessageBuilder;

/**
 * Today in history: the events of a day (today when the screen opens, then the day picked with the button)
 * are fetched and listed; an event opens its text to copy.
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Replaced whole by each parsed answer, never added to.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The last loaded month (1-12) and day, read back when the picker opens so it starts on that
     * date.
     */
    private int month;
    private int day;

    public ViewGroup root;
    public Toolbar toolbar;
    public RecyclerView rv;
    public ExtendedFloatingActionButton fab;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_history);
        root = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        rv = findViewById(R.id.rv);
        fab = findViewById(R.id.fab);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setBackgroundColor(R.color.backgroundColor);
        statusBar.setFitsSystemWindows(true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.历史上的今天));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        // Keeps up to 9999 off-screen row views bound instead of recycling them, so scrolling back
        // does not bind them again.
        rv.setItemViewCacheSize(9999);
        // DatePickerDialog counts months from 0, so a stored March (3) opens as 2. The year is
        // always the current one.
        fab.setOnClickListener(v -> new DatePickerDialog(HistoryActivity.this, new DatePickerListener(HistoryActivity.this),
                Calendar.getInstance().get(Calendar.YEAR), month - 1, day).show());
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is also 0-based, so adding 1 turns January's 0 into 1 before loadDay
        // stores it.
        loadDay(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    // Loads the events of the given day (month 1-12).
    private void loadDay(int month, int day) {
        this.month = month;
        this.day = day;
        // For example, month 3 and day 5 give the subtitle 3月5日.
        toolbar.setSubtitle(month + "月" + day + "日");
        if (!UiUtils.isNetworkUp()) {
            UiUtils.showLoading(HistoryActivity.this);
            HttpUploader _httpUploader = HttpUploader.create(HistoryActivity.this,
                    StringDecryptor.decrypt("") + month + StringDecryptor.decrypt("") + day);
            _httpUploader.addParam(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            _httpUploader.listener = new FragmentAction() {
                @Override
                public void onResult(String _tag, Exception _exception) {
                    // The loading dialog is closed first, so it goes away on failure and on
                    // success alike.
                    UiUtils.loadingDialog.dismiss();
                    if (_exception != null) {
                        MessageBuilder builder = MessageBuilder.create(HistoryActivity.this);
                        builder.setTitle(R.string.温馨提示);
                        builder.setMessage(R.string.加载失败);
                        builder.setColor(getResources().getColor(R.color.error));
                        builder.show();
                        return;
                    }
                    try {
                        // The answer is parsed into a map, then one entry is turned back into JSON
                        // and parsed again. This turns Gson's untyped list into the typed
                        // ArrayList<HashMap<String, Object>> that the adapter expects.
                        HashMap<String, Object> result = new Gson().fromJson(_tag, new TypeToken<HashMap<String, Object>>() {}.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(result.get(StringDecryptor.decrypt(""))),
                                new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                        TransitionManager.beginDelayedTransition(rv, new AutoTransition());
                        // A new adapter is built from the new list, so the old rows are dropped
                        // rather than merged.
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                        rv.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        // an answer that does not parse leaves the list as it was
                    }
                }
            };
            _httpUploader.sendWithQuery();
        }
    }

    // Entry points used by the toolbar's and the date picker's listener classes.
    public static void goBack(HistoryActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onDateSet(HistoryActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based, so month 11 and day 25 become loadDay(12, 25). The picked
        // year is ignored.
        activity.loadDay(month + 1, dayOfMonth);
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
            // The row is inflated without a parent, so it gets full width and wrapped height by
            // hand.
            View _view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.item_entry, null);
            _view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(_view);
        }

        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
            TextView year = _view.findViewById(R.id.textview1);
            TextView title = _view.findViewById(R.id.textview2);
            // String.valueOf shows a missing field as the text null instead of failing.
            year.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
            title.setText(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt(""))));
            cardview1.setOnClickListener(new ItemClickListener(this, _position));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        // Entry point used by the item click listener class.
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.showEvent(position, view);
        }

        private void showEvent(int position, View view) {
            // The copy dialog gets one field as its first text. Its second text joins fixed pieces
            // with two more fields, and a missing field is joined in as null.
            UiUtils.showCopyDialog(HistoryActivity.this, String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))),
                    StringDecryptor.decrypt("") + _data.get(position).get(StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + _data.get(position).get(StringDecryptor.decrypt("")));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
