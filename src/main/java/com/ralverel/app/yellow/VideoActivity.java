/*
 * Sets up the status bar and toolbar. When UiUtils.isNetworkUp() returns false, it sends one
 * request to an address taken from the intent. On error, the callback shows a message. Otherwise
 * it starts an ActivityTask: prepare() parses the JSON, rewrites blocked words to a marker and
 * copies entries without the marker into listmap1 as three-field maps. finish() hands listmap1 to
 * a Recyclerview1Adapter and dismisses the loading dialog. Tapping a card opens a three-button
 * dialog whose buttons reach playInApp, openInBrowser or copyLink through the adapter's static
 * entry points.
 */
package com.ralverel.app.yellow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.listeners.ActivityClickListener3;
import app.listeners.StringDecryptor;

import app.color.ActivityTask;
import app.color.UiUtils;

import listener.DialogClickListener;
import listener.ViewClickListener;
import com.ralverel.app.PlayerActivity;

import app.upload.HttpUploader;

import message.MessageBuilder;

/**
 * A video list of the yellow section (ZhiboActivity's twin): the toolbar title and the list address come with
 * the intent from YellowActivity; the list is fetched, cleared of blocked words (YellowActivity.blockedWords) and shown
 * as a grid; a video opens a dialog to play it in the app, open it in the browser or copy its link.
 */
public class VideoActivity extends AppCompatActivity {

    /**
     * Parsed entries before filtering. Reassigned on each parse.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Filtered entries shown in the grid. The adapter keeps this same list object, not a copy.
     */
    private final ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Reassigned for each kept entry, so every item in listmap1 is its own map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The answer written back out by Gson, then with blocked words replaced. Used only inside
     * prepare().
     */
    private String json = "";

    public Toolbar toolbar;
    public RecyclerView rv;
    public SmartRefreshLayout srl;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_video);
        initialize();
    }

    private void initialize() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init();
        // The title comes from one intent extra. The request address comes from another extra read
        // below.
        toolbar.setTitle(getIntent().getStringExtra(StringDecryptor.RC4decode("")));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener3(this));
        rv = (RecyclerView) findViewById(R.id.rv);
        // A cache this large keeps nearly every bound card, so scrolling back to a card does not
        // bind it again.
        rv.setItemViewCacheSize(9999);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        // The loading dialog is dismissed both on a failed request and in finish().
        UiUtils.showLoading(VideoActivity.this);
        if (!UiUtils.isNetworkUp()) {
            HttpUploader request = HttpUploader.create(VideoActivity.this,
                    getIntent().getStringExtra(StringDecryptor.RC4decode("")));
            // Sends one fixed query parameter with the request.
            request.addParam(StringDecryptor.RC4decode(""), StringDecryptor.RC4decode(""));
            request.callback = (response, error) -> {
                if (error != null) {
                    // On a failed request the list stays empty and a message in the error color is
                    // shown. No retry is made.
                    UiUtils.loadingDialog.dismiss();
                    MessageBuilder builder = MessageBuilder.create(VideoActivity.this);
                    builder.setTitle(R.string.温馨提示);
                    builder.setMessage(R.string.加载失败);
                    builder.setColor(getResources().getColor(R.color.error));
                    builder.show();
                    return;
                }
                new ActivityTask(this) {
                    @Override
                    public void prepare() {
                        try {
                            // Parsing into a generic map and writing it back out normalizes the
                            // JSON text before the word replacement.
                            HashMap<String, Object> allData = new Gson().fromJson(response,
                                    new TypeToken<HashMap<String, Object>>() {}.getType());
                            json = new Gson().toJson(allData);
                            // the blocked words published by YellowActivity become a marker
                            for (String word : YellowActivity.blockedWords.split(StringDecryptor.RC4decode(""))) {
                                // replaceAll treats each word as a regular expression. A word with
                                // regex characters therefore matches as a pattern, and an invalid
                                // one throws, which the catch below turns into an empty list.
                                json = json.replaceAll(word, StringDecryptor.RC4decode(""));
                            }
                            // Parses the rewritten text again. A replacement that breaks the JSON
                            // syntax throws here and also ends in the catch.
                            HashMap<String, Object> allData2 = new Gson().fromJson(json,
                                    new TypeToken<HashMap<String, Object>>() {}.getType());
                            // Takes the list under one key and round-trips it through JSON to get
                            // a typed list of maps. A missing key gives toJson "null", and
                            // fromJson then returns null. The size() call below then throws, and
                            // listmap1 stays empty.
                            listmap = new Gson().fromJson(
                                    new Gson().toJson(allData2.get(StringDecryptor.RC4decode(""))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                            // entries whose title or link holds the marker are skipped
                            for (int i = 0; i < listmap.size(); i++) {
                                // String.valueOf turns a missing field into the text "null"
                                // instead of throwing, so such an entry passes this test.
                                if (!String.valueOf(listmap.get(i).get(StringDecryptor.RC4decode(""))).contains(StringDecryptor.RC4decode(""))
                                        && !String.valueOf(listmap.get(i).get(StringDecryptor.RC4decode(""))).contains(StringDecryptor.RC4decode(""))) {
                                    // Copies only three fields, so the adapter sees nothing else
                                    // of the entry.
                                    map = new HashMap<>();
                                    map.put(StringDecryptor.RC4decode(""), listmap.get(i).get(StringDecryptor.RC4decode("")));
                                    map.put(StringDecryptor.RC4decode(""), listmap.get(i).get(StringDecryptor.RC4decode("")));
                                    map.put(StringDecryptor.RC4decode(""), listmap.get(i).get(StringDecryptor.RC4decode("")));
                                    listmap1.add(map);
                                }
                            }
                        } catch (Exception e) {
                            // an answer that does not parse leaves the list empty
                        }
                    }

                    @Override
                    public void finish() {
                        // Animates the change in the refresh layout as the adapter is set.
                        TransitionManager.beginDelayedTransition(srl, new AutoTransition());
                        rv.setAdapter(new Recyclerview1Adapter(listmap1));
                        rv.getAdapter().notifyDataSetChanged();
                        UiUtils.loadingDialog.dismiss();
                    }
                }.start();
            };
            request.sendWithQuery();
        }
    }

    // Entry point used by the toolbar's click listener class.
    public static void onButtonClick(VideoActivity activity, View view) {
        // Forwards to goBack, which behaves like the back key.
        activity.goBack(view);
    }

    private void goBack(View v) {
        // Closes this screen unless something else handles the back press first.
        onBackPressed();
    }

    // 视频列表
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<HashMap<String, Object>> _data;

        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent. The explicit params set below give the cell its size.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yellow_video, null);
            // Each cell is square, with a side of half the screen width after taking off
            // dpToPx(20). Example: 1080 px wide with 20 dp as 60 px gives (1080 - 60) / 2 = 510
            // px.
            int side = (getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(VideoActivity.this, 20.0f)) / 2;
            view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder _vh, int _position) {
            View _v = _vh.itemView;
            TextView title = (TextView) _v.findViewById(R.id.textview1);
            ImageView thumb = (ImageView) _v.findViewById(R.id.imageview1);
            TextView viewNum = (TextView) _v.findViewById(R.id.textview2);
            MaterialCardView cv = (MaterialCardView) _v.findViewById(R.id.cardview1);
            // a random view count, as on the live list
            int viewCount = new Random().nextInt(10000) % 9001 + 1000;
            viewNum.setText(StringDecryptor.RC4decode("") + viewCount);
            title.setText(String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))));
            // Loads one field of the entry as the image source, first as a 10% size thumbnail. The
            // launcher icon shows while loading and on failure.
            Glide.with(VideoActivity.this)
                    .load(_data.get(_position).get(StringDecryptor.RC4decode("")))
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .thumbnail(0.1F)
                    .centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .into(thumb);
            // The position is fixed when the card is bound, and the listener carries it back with
            // the adapter.
            cv.setOnClickListener(new ViewClickListener(this, _position));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        // Entry points used by listener.ViewClickListener and listener.DialogClickListener.
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.showItemDialog(position, view);
        }

        public static void onPlaySelected(Recyclerview1Adapter adapter, int position, DialogInterface dialog, int which) {
            adapter.playInApp(position);
        }

        public static void onBrowserSelected(Recyclerview1Adapter adapter, int position, DialogInterface dialog, int which) {
            adapter.openInBrowser(position);
        }

        public static void onCopySelected(Recyclerview1Adapter adapter, int position, DialogInterface dialog, int which) {
            adapter.copyLink(position);
        }

        /**
         * One field of the entry as text. A missing field gives "null", which all three actions
         * then use as the link.
         */
        private String link(int position) {
            return String.valueOf(_data.get(position).get(StringDecryptor.RC4decode("")));
        }

        // The video's dialog: 内置播放 / 浏览器 / 复制, as on the video details screen.
        private void showItemDialog(int position, View view) {
            // Each button's listener gets the adapter, the position and its own index from 0 to 2.
            AlertDialog dialog = new MaterialAlertDialogBuilder(VideoActivity.this)
                    .setPositiveButton(R.string.内置播放, new DialogClickListener(this, position, 0))
                    .setNegativeButton(R.string.浏览器, new DialogClickListener(this, position, 1))
                    .setNeutralButton(R.string.复制, new DialogClickListener(this, position, 2))
                    .create();
            dialog.setTitle(String.valueOf(_data.get(position).get(StringDecryptor.RC4decode(""))));
            dialog.setMessage(link(position));
            dialog.show();
            // The width is set after show(), once the dialog has its window, to nine tenths of the
            // screen. Integer division comes first: 1080 px gives 1080 / 10 * 9 = 972, and so does
            // 1085.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        }

        private void playInApp(int position) {
            // Three extras: the link, another field of the entry and a false flag, each keyed by a
            // string from StringDecryptor.
            Intent intent = new Intent();
            intent.putExtra(StringDecryptor.RC4decode(""), link(position));
            intent.putExtra(StringDecryptor.RC4decode(""), String.valueOf(_data.get(position).get(StringDecryptor.RC4decode(""))));
            intent.putExtra(StringDecryptor.RC4decode(""), false);
            intent.setClass(VideoActivity.this, PlayerActivity.class);
            startActivity(intent);
        }

        private void openInBrowser(int position) {
            // Uri.parse accepts any text. If no app handles ACTION_VIEW for the result,
            // startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link(position))));
        }

        private void copyLink(int position) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the clipboard's primary clip with the link as plain text, then shows a
            // message in the success color.
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecryptor.RC4decode(""), link(position)));
            MessageBuilder message = MessageBuilder.create(VideoActivity.this);
            message.setTitle(R.string.复制成功);
            message.setText(R.string.链接已成功复制到剪切板);
            message.setBackgroundColor(getResources().getColor(R.color.success));
            message.show();
        }

        /**
         * Holds no view references, so onBindViewHolder looks up its views with findViewById on
         * every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
}
