/*
 * Shows a grid of live entries loaded from a URL that comes in as an intent extra, with the
 * toolbar title taken from another extra. initialize() shows a loading dialog and sends an
 * HttpUploader request. Its callback runs an ActivityTask: prepare() replaces
 * YellowActivity.blockedWords in the serialized JSON with a marker, re-parses it, and copies three
 * fields of each unmarked entry into listmap1. finish() installs Recyclerview1Adapter and closes
 * the loading dialog. Tapping a square card opens PlayerActivity with the entry's URL and two
 * other fields.
 */
package com.ralverel.app.yellow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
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
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.listeners.ActivityClickListener2;
import app.listeners.StringDecryptor;

import app.color.ActivityTask;
import app.color.UiUtils;

import listener.ViewClickListener;
import com.ralverel.app.PlayerActivity;

import app.upload.HttpUploader;

import message.MessageBuilder;

public class ZhiboActivity extends AppCompatActivity {

    private Timer _timer = new Timer();
    /**
     * Holds the raw list parsed in prepare(); it is replaced on each parse rather than appended
     * to.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();

    private RecyclerView rv;
    private SmartRefreshLayout srl;

    /**
     * Reassigned for every kept entry, so each element of listmap1 is a distinct map.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private TimerTask timer;

    /**
     * Filtered entries shown by the adapter. It is never cleared, so every prepare() run appends
     * to it.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList();

    /**
     * Serialized response text, kept so blocked words can be replaced as plain text before it is
     * parsed again.
     */
    private String json = "";

    // 在onCreate方法中设置布局，并初始化各个UI组件
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_zhibo);
        initialize();
    }

    // 在initialize方法中设置状态栏颜色和布局，初始化各个控件
    private void initialize() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init(); // 应用配置
        // The title extra comes from the entry the user clicked in YellowActivity.
        toolbar.setTitle(getIntent().getStringExtra(StringDecryptor.RC4decode("")));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The listener receives this activity to handle the toolbar's up arrow.
        toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));
        rv = (RecyclerView) findViewById(R.id.rv);
        // A cache this large keeps bound cards instead of rebinding them, which also keeps their
        // random numbers fixed while scrolling.
        rv.setItemViewCacheSize(9999);
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        // The loading dialog stays up until the error branch or finish() dismisses it.
        UiUtils.showLoading(ZhiboActivity.this);
        if (UiUtils.isNetworkUp()) {
        } else {
        HttpUploader request = HttpUploader.create(
            ZhiboActivity.this,
            getIntent().getStringExtra(StringDecryptor.RC4decode("")));
        request.addParam(StringDecryptor.RC4decode(""), StringDecryptor.RC4decode(""));
        request.callback = (response, error) -> {
            // On a transport error the dialog is closed and a failure message is shown, and the
            // list is left unchanged.
            if (error != null) {
                UiUtils.loadingDialog.dismiss();
                MessageBuilder builder = MessageBuilder.create(ZhiboActivity.this);
                builder.setTitle(R.string.温馨提示);
                builder.setMessage(R.string.加载失败);
                builder.setColor(getResources().getColor(R.color.error));
                builder.show();
                return;
            }
            try {
                // 创建一个新的活动任务
                ActivityTask activityTask = new ActivityTask(this) {
                    @Override
                    public void prepare() {
                        // 解析返回的数据
                        HashMap<String, Object> allData =
                            (HashMap<String, Object>) new Gson()
                                .fromJson(
                                    response,
                                    new TypeToken<HashMap<String, Object>>() {}.getType());
                        json = new Gson().toJson(allData);
                        // The stored words are split on a fixed separator into the individual
                        // words to mask.
                        String[] blockedWordsArray = YellowActivity.blockedWords.split(StringDecryptor.RC4decode("")); // 屏蔽词数组

                        for (String word : blockedWordsArray) {
                            // replaceAll treats each word as a regular expression, so characters
                            // such as . or * act as patterns rather than literals.
                            json = json.replaceAll(word, StringDecryptor.RC4decode("")); // 用标记替换屏蔽词
                }
                        // Parsing the rewritten JSON again gives a map whose strings now carry the
                        // marker wherever a blocked word was.
                        HashMap<String, Object> allData2 =
                            (HashMap<String, Object>) new Gson()
                                .fromJson(
                                    json,
                                    new TypeToken<HashMap<String, Object>>() {}.getType());
                        // The round trip through toJson gives the list its declared type, in the
                        // same way as in YellowActivity.
                        listmap =
                            (ArrayList<HashMap<String, Object>>) new Gson()
                                .fromJson(
                                    new Gson()
                                        .toJson(
                                            allData2.get(StringDecryptor.RC4decode(""))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                        // 跳过带有屏蔽标记的条目
                        for (int i = 0; i < listmap.size(); i++) {
                            // An entry is kept only when neither of the two checked fields
                            // contains the marker. String.valueOf turns a missing field into
                            // "null", which does not contain the marker.
                            if (!String.valueOf(listmap.get(i).get(StringDecryptor.RC4decode(""))).contains(StringDecryptor.RC4decode("")) && !String.valueOf(listmap.get(i).get(StringDecryptor.RC4decode(""))).contains(StringDecryptor.RC4decode(""))) {
                            // A fresh map is needed here; reusing one map would make every list
                            // element point to the last entry's values.
                            map = new HashMap<>(); // 初始化新的map
                            map.put(
                                StringDecryptor.RC4decode(""),
                                listmap.get(i).get(StringDecryptor.RC4decode("")));
                            map.put(
                                StringDecryptor.RC4decode(""),
                                listmap.get(i).get(StringDecryptor.RC4decode("")));
                            map.put(
                                StringDecryptor.RC4decode(""),
                                listmap.get(i)
                                    .get(StringDecryptor.RC4decode("")));
                            // Only the three copied fields reach the adapter, and the rest of the
                            // entry is dropped.
                            listmap1.add(map);
                    }
                        }}
                    // 在这个方法中显示获取到的数据
                    @Override
                    public void finish() {
                        // 处理获取到的数据
                        TransitionManager.beginDelayedTransition(
                        srl, new AutoTransition());
                        // The transition started just above animates the layout change caused by
                        // the new adapter.
                        rv.setAdapter(
                        new Recyclerview1Adapter(listmap1));
                        (rv.getAdapter()).notifyDataSetChanged();
                        UiUtils.loadingDialog.dismiss();}
                    
                    };
                // An exception thrown while building or starting the task is swallowed, and the
                // loading dialog then stays open.
                activityTask.start();

            } catch (Exception e) {
                // 忽略异常
            }
        };
         
        request.sendWithQuery();
        }

}

/**
 * Static entry point that forwards a navigation click to the private goBack.
 */
public static void onNavigationClick(ZhiboActivity activity, View v) {
    activity.goBack(v);
    }

// Decode data using BASE64 algorithm
private String base64Decode(String str, String charset) {
    String result = "";
    // An empty or null charset falls back to a fixed default name.
    if (TextUtils.isEmpty(charset)) {
        charset = StringDecryptor.RC4decode("");
    }
    // Base64.decode throws IllegalArgumentException on malformed input; that exception is not
    // caught here.
    byte[] encode = Base64.decode(str, Base64.DEFAULT);
    try {
        result = new String(encode, charset);

    } catch (UnsupportedEncodingException e) {
        // An unknown charset name is only logged, and the method returns the empty string.
        e.printStackTrace();
    }
    return result;
}

    // 处理“返回”按钮点击事件
private void goBack(View v) {
    // Leaving the screen goes through onBackPressed, so the normal back handling applies.
    onBackPressed();
}

    // 直播流的视频列表
    public class Recyclerview1Adapter
    extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

    // 数据源
    public ArrayList<HashMap<String, Object>> _data;

    // 构造函数
    public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
    // Keeps the same listmap1 reference that prepare() filled.
    _data = _arr;
    }

    // 创建 ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ((LayoutInflater) parent.getContext().getSystemService(
        StringDecryptor.RC4decode("")))
        .inflate(R.layout.item_zhibo, null);
    // Each card is a square half of the width left after 20 dp: with a 1080 px screen and dpToPx
    // returning 60, the side is (1080 - 60) / 2 = 510 px.
    view.setLayoutParams(
        new RecyclerView.LayoutParams(
            (int)
                ((getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(ZhiboActivity.this, 20.0f)) / 2),
            (int)
                ((getResources().getDisplayMetrics().widthPixels - UiUtils.dpToPx(ZhiboActivity.this, 20.0f)) / 2)));
    return new ViewHolder(view);
    }

    // 绑定数据
    @Override
    public void onBindViewHolder(ViewHolder _vh, int _position) {
    View _v = _vh.itemView;
    TextView title = (TextView) _v.findViewById(R.id.textview1);
    ImageView thumb = (ImageView) _v.findViewById(R.id.imageview1);
    TextView viewNum = (TextView) _v.findViewById(R.id.textview2);
    MaterialCardView cv = (MaterialCardView) _v.findViewById(R.id.cardview1);
    // 使用 Random 类生成随机数
    Random rand = new Random();
    int seed = 10000;
    int min = 1000;
    int max = 9001;
    // Same range as in YellowActivity: 1000..10000, picked again on each bind and not taken from
    // _data.
    int range = rand.nextInt(seed) % max + min;
    viewNum.setText(StringDecryptor.RC4decode("") + range);
    title.setText((CharSequence) _data.get(_position).get(StringDecryptor.RC4decode("")));
    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(ZhiboActivity.this)
        .load(_data.get(_position).get(StringDecryptor.RC4decode("")))
        .placeholder(R.mipmap.ic_launcher))
        .error(R.mipmap.ic_launcher))
        .thumbnail(0.1F)
        .centerCrop())
        .priority(com.bumptech.glide.Priority.IMMEDIATE))
        .into(thumb);
    // The listener receives this adapter and the bound position.
    cv.setOnClickListener(
        new ViewClickListener(this, _position));
    }

    // 获取数据源的大小
    @Override
    public int getItemCount() {
    return _data.size();
    }
    
    public static void onItemClick(Recyclerview1Adapter view, int position, View v) {
    // Static entry point that lets a click listener reach the private openPlayer.
    view.openPlayer(position, v);
    }
    
    private void openPlayer(int _position, View _view) {
    // String.valueOf gives the text "null" when the URL field is missing, so the player still
    // starts.
    String yellowurl =
        String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode("")));
    Intent intent = new Intent();
    // PlayerActivity receives the URL and two more entry fields as string extras.
    intent.putExtra(StringDecryptor.RC4decode(""), yellowurl);
    intent.putExtra(StringDecryptor.RC4decode(""), String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))));
    intent.putExtra(StringDecryptor.RC4decode(""), String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))));
    intent.setClass(ZhiboActivity.this, PlayerActivity.class);
    startActivity(intent);}

    // ViewHolder 类
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
        super(v);
        }
    }
    }
}
