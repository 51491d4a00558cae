/*
 * Fetches an encrypted list from a server and shows it in a RecyclerView, sometimes after a notice
 * dialog. onCreate sets up the status bar, builds an HttpUploader request and assigns its callback
 * before sending it. The callback decrypts and parses the response, stores one field in the static
 * blockedWords for ZhiboActivity, and hands the list to Recyclerview2Adapter. Each row's button
 * calls openItem, which compares a field of the entry with fixed values and starts VideoActivity,
 * ZhiboActivity or a view intent built from a URI.
 */
package com.ralverel.app.yellow;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.RC4Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.listeners.DialogButtonListener;
import app.listeners.DialogClickListener;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

// 定义YellowActivity类，继承自AppCompatActivity
public class YellowActivity extends AppCompatActivity {

    // 注解：绑定ButterKnife到根视图
    @BindView(R.id.root)
    public ViewGroup root;

    // 注解：绑定ButterKnife到RecyclerView
    @BindView(R.id.rv2)
    public RecyclerView rv2;

    // 内部类：Recyclerview2Adapter，继承自RecyclerView.Adapter
    public class Recyclerview2Adapter
        extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {

        // 成员变量
        public ArrayList<HashMap<String, Object>> _data;

        // 构造函数，初始化成员变量
        public Recyclerview2Adapter(ArrayList<HashMap<String, Object>> _arr) {
            // Keeps the list reference as given. The callback creates this adapter once with the
            // parsed list, and every position indexes straight into it.
            _data = _arr;
        }

        // 返回数据条数
        @Override
        public int getItemCount() {
            return _data.size();
        }

        // 创建并返回ViewHolder对象
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 创建并返回ViewHolder对象
            View view = ((LayoutInflater) parent.getContext().getSystemService(
                StringDecryptor.RC4decode("")))
                .inflate(R.layout.item_y1, null);
            // Inflating with a null parent drops the layout params of the XML root, so full width
            // and wrap-content height are set explicitly here.
            view.setLayoutParams(
                new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        // 绑定数据到ViewHolder
        @Override
        @SuppressLint("SimpleDateFormat")
        public void onBindViewHolder(ViewHolder _vh, int _position) {
            // 局部变量
            View _v = _vh.itemView;
            int seed, min, max, range;
            // 查找并获取视图对象
            TextView textview1 = (TextView) _v.findViewById(R.id.textview1);
            TextView textview2 = (TextView) _v.findViewById(R.id.textview2);
            TextView textview3 = (TextView) _v.findViewById(R.id.textview3);
            ImageView imageview1 = (ImageView) _v.findViewById(R.id.imageview1);
            Button button1 = (Button) _v.findViewById(R.id.button1);
            // A new Random is made on each bind, so the number in textview3 changes whenever the
            // row is rebound and is never taken from _data.
            Random rand = new Random();
            seed = 10000;
            min = 1000;
            max = 9001; // 根据max和min值算出一个随机数
            // nextInt(10000) gives 0..9999, % 9001 folds that to 0..9000, and + 1000 shifts it to
            // 1000..10000; for example 9500 % 9001 = 499, which shows 1499.
            range = rand.nextInt(seed) % max + min;
            textview3.setText(StringDecryptor.RC4decode("") + range);

            // 设置TextView的文本内容
            textview1.setText((CharSequence) _data.get(_position).get(StringDecryptor.RC4decode("")));
            textview2.setText((CharSequence) _data.get(_position).get(StringDecryptor.RC4decode("")));
            // 使用Glide库加载图片并显示
            ((RequestBuilder) ((RequestBuilder) Glide.with(YellowActivity.this)
                .load(_data.get(_position).get(StringDecryptor.RC4decode("")))
                .thumbnail(0.1F)
                .centerCrop())
                .priority(com.bumptech.glide.Priority.IMMEDIATE))
                .into(imageview1);
            // 为Button设置点击事件监听器
            button1.setOnClickListener(new View.OnClickListener() {
                // The listener captures the position from bind time, so openItem reads the entry
                // that was bound into this row.
                @Override
                public void onClick(View _view) {
                    // 打开对应的条目
                    openItem(_position, _view);
                }
            });
        }

        // 打开item的逻辑
    private void openItem(int _position, View _view) {
        // 注释：异常处理
        try {

            // The three checks are separate ifs rather than else-if, so each one is tested on
            // every click. String.valueOf turns a missing value into "null" instead of throwing.
            if (String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))).equals(StringDecryptor.RC4decode(""))) {
                // 注释：创建意图对象并添加额外数据，启动另一个Activity
                Intent intent = new Intent();
                // The casts throw ClassCastException when a value is not a String, and the catch
                // below absorbs it.
                intent.putExtra(StringDecryptor.RC4decode(""), (String) _data.get(_position).get(StringDecryptor.RC4decode("")));
                intent.putExtra(StringDecryptor.RC4decode(""), (String) _data.get(_position).get(StringDecryptor.RC4decode("")));
                intent.setClass(YellowActivity.this, VideoActivity.class);
                
                startActivity(intent);
            }

            // ZhiboActivity reads two string extras, one for its toolbar title and one for the URL
            // it requests.
            if (String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))).equals(StringDecryptor.RC4decode(""))) {
                // 注释：创建意图对象并添加额外数据，启动另一个Activity
                Intent intent = new Intent();
                intent.putExtra(StringDecryptor.RC4decode(""), (String) _data.get(_position).get(StringDecryptor.RC4decode("")));
                intent.putExtra(StringDecryptor.RC4decode(""), (String) _data.get(_position).get(StringDecryptor.RC4decode("")));
                intent.setClass(YellowActivity.this, ZhiboActivity.class);
                
                startActivity(intent);
            }

            if (String.valueOf(_data.get(_position).get(StringDecryptor.RC4decode(""))).equals(StringDecryptor.RC4decode(""))) {
                // 注释：创建Uri对象并创建意图对象，启动系统浏览器
                Uri uri = Uri.parse((String) _data.get(_position).get(StringDecryptor.RC4decode("")));
                Intent intent = new Intent();
                intent.setAction(
                    StringDecryptor.RC4decode(""));
                intent.setData(uri);
                startActivity(intent);
            }

        } catch (Exception e) {
            // 注释：异常通常不需要处理，这里留空
        }
    }
        // 供列表项的点击监听器调用
        public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
            // Static entry point that lets code outside the adapter trigger the same navigation as
            // the row button.
            adapter.openItem(position, view);
        }
        // ViewHolder内部类，继承自RecyclerView.ViewHolder
        public class ViewHolder extends RecyclerView.ViewHolder {

            // 构造函数
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    /**
     * Written by this activity's network callback and split by ZhiboActivity when it filters its
     * list, so this response is expected to arrive before a ZhiboActivity loads. A missing key
     * stores the text "null".
     */
    public static String blockedWords;

    // 创建活动时执行的方法
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState); // 调用父类的onCreate方法
        setContentView(R.layout.activity_yellow); // 设置活动的布局文件
        ButterKnife.bind(this); // 初始化ButterKnife
        // The configurator collects settings and applies them only in init(), so init() has to
        // stay last.
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init(); // 应用配置

        // A cache this large keeps bound item views instead of recycling them, so rows are rarely
        // rebound.
        rv2.setItemViewCacheSize(9999); // 设置RecyclerView的缓存大小

        // 向服务器发送请求并处理返回的数据
        HttpUploader request = HttpUploader.create(
            YellowActivity.this,
            StringDecryptor.RC4decode(
                ""));
        request.addParam(StringDecryptor.RC4decode(""), StringDecryptor.RC4decode(""));
        // The callback is assigned before sendWithQuery() is called, so it is in place when the
        // response is delivered.
        request.callback = (response, error) -> { // 处理服务器返回数据的回调方法
            // The response is decrypted with two fixed arguments before Gson parses it into a map.
            // Untyped Gson parsing turns nested objects into maps and numbers into Double.
            try {
                // 解密服务器返回的数据并转换为HashMap类型的数据
                HashMap<String, Object> allData =
                    (HashMap<String, Object>) new Gson().fromJson(
                        RC4Activity.RC4.RC4decode(
                            response,
                            StringDecryptor.RC4decode(""),
                            StringDecryptor.RC4decode("")),
                        new TypeToken<HashMap<String, Object>>() {}.getType());
                // 获取RecyclerView数据列表
                ArrayList<HashMap<String, Object>> listmap =
                    (ArrayList<HashMap<String, Object>>) new Gson()
                        .fromJson(
                            new Gson()
                                .toJson(allData.get(StringDecryptor.RC4decode(""))),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                // Each sub-value is serialized back to JSON and parsed again with a TypeToken to
                // give it the declared map or list type. A missing key serializes to null, so the
                // next get throws and the catch shows its text.
                HashMap<String, Object> Advertising =
                    (HashMap<String, Object>) new Gson()
                        .fromJson(
                            new Gson().toJson(allData.get(StringDecryptor.RC4decode(""))),
                            new TypeToken<HashMap<String, Object>>() {}.getType());
                blockedWords = String.valueOf(Advertising.get(StringDecryptor.RC4decode("")));
                // The dialog appears only when this field is not empty. A missing key becomes
                // "null", which is not empty.
                if (!String.valueOf(Advertising.get(StringDecryptor.RC4decode(""))).equals("")) {
                    AlertDialog dialog = new MaterialAlertDialogBuilder(YellowActivity.this).create();
                    dialog.setTitle(StringDecryptor.RC4decode(""));
                    dialog.setMessage(String.valueOf(Advertising.get(StringDecryptor.RC4decode(""))));
                    // Back presses and taps outside do not close the dialog, so only the two
                    // buttons' listeners act on it.
                    dialog.setCancelable(false);
                    View mdview =
                    View.inflate(YellowActivity.this, R.layout.dialog_text, null);
                    // The custom view supplies the two MaterialButtons that are looked up and
                    // styled below.
                    dialog.setView(mdview);
                    MaterialButton button1 = (MaterialButton) mdview.findViewById(R.id.button1);
                    MaterialButton button2 = (MaterialButton) mdview.findViewById(R.id.button2);
                    button1.setText(StringDecryptor.RC4decode(""));
                    button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
                    button2.setText(StringDecryptor.RC4decode(""));
                    button2.setBackgroundColor(getResources().getColor(R.color.zts));
                    button1.setOnClickListener(new DialogClickListener(dialog, 9));
                    button2.setOnClickListener(new DialogButtonListener(dialog, 7));
                    dialog.show();

                    // The window width is changed after show(), once the dialog window exists.
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    int displayWidth = getResources().getDisplayMetrics().widthPixels;
                    // Integer division runs first: a 1080 px screen gives 108 * 9 = 972, and 1085
                    // px also gives 972.
                    int dialogWidth = displayWidth / 10 * 9;
                    attributes.width = dialogWidth;
                    // 获取窗口对象并设置属性
                    Window window = dialog.getWindow();
                    // Writing the attributes back to the window is what applies the new width.
                    window.setAttributes(attributes);
                }
                // 开始延迟开始动画
                TransitionManager.beginDelayedTransition(
                    root, new AutoTransition());

                // 设置RecyclerView2的适配器并刷新数据
                rv2.setAdapter(
                    new Recyclerview2Adapter(listmap));
                // 获取RecyclerView2适配器
                (rv2.getAdapter()).notifyDataSetChanged();

            } catch (Exception e) {
                // 注释：异常处理，此处使用UiUtils工具类显示错误对话框
                UiUtils.showCopyDialog(YellowActivity.this, "", e.toString());
            }

        };
        // 发送请求并处理回调
        request.sendWithQuery();
    }

}
