/*
 * A song search screen. onCreate binds the views with ButterKnife, styles the status bar and
 * toolbar, and wires the floating button to searchSongs. searchSongs sends the query through
 * HttpUploader, parses the JSON reply with Gson into listmap, and shows it in a two-column grid
 * through Recyclerview1Adapter. Tapping a card runs showSongDialog, which sends a details request
 * handled by SongDetailCallback, which in turn chains to MusicUrlCallback to load mediaPlayer,
 * plus a lyrics request that feeds lrcView. The adapter and the callback classes all share the
 * activity's mediaPlayer, handler, runnable, seekBar, lrcView and music fields.
 */
package com.ralverel.app;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.TextAndHidden;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import me.wcy.lrcview.LrcView;

import statusbar.StatusBarConfigurator;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import media.playback.DeferredTask;

import app.upload.HttpUploader;

public class MusicActivity extends AppCompatActivity {
    /**
     * UI组件
     */
    @BindView(R.id.root)
    public ViewGroup root;
    /**
     * 输入框
     */
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * 搜歌搜到的数据
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 获取到的歌曲url
     */
    HashMap<String, Object> music = new HashMap<>();
    /**
     * The rows of the current result. Each row map feeds one card. A successful reply replaces
     * this reference, but the adapter built from an earlier reply keeps the old list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * 播放器
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created with no looper argument, so it uses the thread that constructs the activity. Work
     * posted through it, such as runnable, runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * 进度条
     */
    public SeekBar seekBar;
    /**
     * Set only in showSongDialog, from the dialog layout. It stays null until the first dialog is
     * built, yet runnable, onDialogDismissed and SeekBarListener dereference it.
     */
    LrcView lrcView;
    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_music);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setDarkIcons(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.backgroundColor(R.color.backgroundColor);
        statusBar.setTransparent( true);
        statusBar.apply();
        toolbar.setTitle(getString(R.string.音乐搜索器));
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true);
        getSupportActionBar().setHomeButtonEnabled( true);
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        // This one player is reused for every song. MusicUrlCallback resets it before each new
        // source, and onDialogDismissed resets it when the dialog closes.
        mediaPlayer = new MediaPlayer();
        // The very large cache keeps bound item views instead of rebinding them as they scroll
        // back in.
        rv.setItemViewCacheSize(9999);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Any edit clears an earlier empty-query error at once.
                textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {}
        });
        fab.setOnClickListener(view -> searchSongs(view));
    }
    /**
     * 点击搜索按钮时执行的方法
     */
    private void searchSongs(View view) {
        // TextUtils.isEmpty treats null and zero-length text alike. Either case shows the error
        // and sends nothing.
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.请输入歌曲或者歌手名称));
            textInputLayout.setErrorEnabled(true);
        } else {
            // The request is built and sent only when UiUtils.isNetworkUp() returns false. When it
            // returns true, the click does nothing further.
            if (!UiUtils.isNetworkUp()) {
                UiUtils.showLoading(this);
                // The request address is the raw query text placed between two decrypted
                // fragments.
                HttpUploader upload = HttpUploader.create(this,StringDecryptor.decrypt("") + textInputEditText.getText() + StringDecryptor.decrypt(""));
                upload.addParam(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                upload.listener =new FragmentAction(){@Override
                public void onResult(String json, Exception e){
                    // The loading dialog is dismissed before parsing, so it closes whether the
                    // parse below succeeds or throws.
                    UiUtils.loadingDialog.dismiss();try {
                        // Clearing listmap also empties the list held by the adapter currently on
                        // screen.
                        map.clear();listmap.clear();
                        // Parsing into HashMap<String, Object> makes Gson turn nested objects into
                        // maps, arrays into lists and numbers into Double.
                        map= new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
                        // The nested value is re-serialized and then parsed again. This round trip
                        // turns Gson's generic value into a typed ArrayList of maps.
                        listmap= new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                        TransitionManager.beginDelayedTransition(root,new AutoTransition());
                        // Every reply gets a new staggered layout manager with two vertical
                        // columns and a new adapter.
                        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        rv.setAdapter(new Recyclerview1Adapter(listmap));
                        rv.getAdapter().notifyDataSetChanged();
                    }catch (Exception error){
                        // the list the shown adapter holds was cleared above
                        if (rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
                    }
                }
                };
                upload.sendWithQuery();
            }
        }
    }
    /**
     * 进度条
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Position is read only while playing. When paused, the lyric and bar keep their last
            // values, but the loop still reposts itself.
            if (mediaPlayer.isPlaying()) {
                long time = mediaPlayer.getCurrentPosition();
                lrcView.updateTime(time);
                // Progress is in milliseconds, the same unit SeekBarListener passes to
                // mediaPlayer.seekTo.
                seekBar.setProgress((int) time);
            }
            // Reposting itself keeps the loop alive, about 10 ticks per 3 seconds, until
            // onDialogDismissed removes it.
            handler.postDelayed(this, 300);
        }
    };

    /**
     * Shows one card per row of _data. A tap on a card opens the song dialog.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> _data;
        /**
         * 显示歌曲
         */
        private void showSongDialog(final int position,View view) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(MusicActivity.this).create();
            View dView = View.inflate(MusicActivity.this,R.layout.dialog_music, null);
            dialog.setView(dView);
            // Closing the dialog by any route runs onDialogDismissed, which stops playback and the
            // progress loop.
            dialog.setOnDismissListener(this::onDialogDismissed);
            MaterialButton button1 = (MaterialButton) dView.findViewById(R.id.button1);
            MaterialButton button2 = (MaterialButton) dView.findViewById(R.id.button2);
            TextView name=dView.findViewById(R.id.name);
            TextView singer=dView.findViewById(R.id.singer);
            // These overwrite the activity-level fields, so runnable and SeekBarListener act on
            // the views of the latest dialog.
            seekBar=dView.findViewById(R.id.seekbar);
            lrcView=dView.findViewById(R.id.lrcview);
            // First request: song details. SongDetailCallback fills name and singer, then asks for
            // the playback address.
            if(!UiUtils.isNetworkUp()){
                UiUtils.showLoading(MusicActivity.this);
                // The address embeds a piece that UiUtils.substringBetween cuts from a string.
                // TextAndHidden.join builds that string from this row's value and the literal
                // "Tg==".
                HttpUploader upload = HttpUploader.create( MusicActivity.this,
                        StringDecryptor.decrypt((""))
                +UiUtils.substringBetween(TextAndHidden.join(new StringBuilder(), (String) _data.get((int)position).get(StringDecryptor.decrypt((""))), "Tg=="),StringDecryptor.decrypt(("")),StringDecryptor.decrypt(("")))+StringDecryptor.decrypt(("")));
                upload.addParam(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                upload.listener = new SongDetailCallback(this, name, singer, dialog);
                upload.sendWithQuery();
            }
            // Second request: lyrics, using the same piece of the row value. This one shows no
            // loading dialog, but its failure path dismisses the shared one.
            if(!UiUtils.isNetworkUp()){
                HttpUploader upload = HttpUploader.create( MusicActivity.this,
                        StringDecryptor.decrypt("")
                +UiUtils.substringBetween(TextAndHidden.join(new StringBuilder(), (String) _data.get((int)position).get(StringDecryptor.decrypt((""))), "Tg=="),StringDecryptor.decrypt(("")),StringDecryptor.decrypt((""))));
                upload.addParam(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
                upload.listener =new FragmentAction(){@Override
                public void onResult(String json, Exception e){
                    try {
                        HashMap<String, Object> map1 = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>(){}.getType());
                        // Hands the lyric text from the reply to lrcView through DeferredTask via
                        // lrcView.runOnUi.
                        lrcView.runOnUi(new DeferredTask(lrcView,(String) map1.get(StringDecryptor.decrypt("")),null));
                    }catch (Exception error){
                        UiUtils.loadingDialog.dismiss(); }}
                };
                upload.sendWithQuery();
            }
            button1.setText(R.string.取消);
            button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
            button2.setText(R.string.下载);
            button2.setBackgroundColor(getResources().getColor(R.color.zts));
            button1.setOnClickListener(v -> dismissDialog(dialog, v));
            // Both buttons go through methods of this adapter, which reach the activity's fields.
            button2.setOnClickListener(v -> downloadSong(name, singer, v));
            // The division runs first, so the height is a whole tenth times 8. For example, 2340
            // px gives 234*8 = 1872, and 2345 px also gives 1872.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();wmlp.height = (MusicActivity.this.getResources().getDisplayMetrics().heightPixels  / 10*8);
            dialog.getWindow().setAttributes(wmlp);
        }
                /**
                 * Keeps the caller's list itself, so changes made to that list show in this
                 * adapter.
                 */
                public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
            _data = _arr;
        }
        public MusicActivity getActivity() {
            return MusicActivity.this;
        }
        public final MusicActivity activity = MusicActivity.this;
        // Entry points used by the listener classes.
        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            adapter.showSongDialog(position, view);
        }
        public static void forwardDownloadClick(Recyclerview1Adapter adapter, TextView text1, TextView text2, View view) {
            adapter.downloadSong(text1, text2, view);
        }
        /**
         * Dialog消失回调
         */
        private void onDialogDismissed(DialogInterface dialog1) {
            // Order matters: rewind the lyrics, reset the player so it drops its source and stops,
            // then stop the loop so it no longer polls the reset player.
            lrcView.updateTime(0L);mediaPlayer.reset();handler.removeCallbacks(runnable);
                }
        private void dismissDialog(AlertDialog dialog, View bu) {
            dialog.dismiss();
        }
        private void downloadSong(TextView text1,TextView text2,View view) {
            // The address comes from the music map that MusicUrlCallback fills. Before that reply
            // arrives, the map holds the previous song's data, or it is empty on first use, and
            // the lookup's null is passed on as the text "null". The file name is built from the
            // dialog's name and singer texts joined with decrypted pieces.
            UiUtils.showDownloadDialog(MusicActivity.this, getString(R.string.保存歌曲), getString(R.string.音乐保存路径),String.valueOf(music.get(StringDecryptor.decrypt(""))),StringDecryptor.decrypt("") , text1.getText() +StringDecryptor.decrypt("") + text2.getText() +StringDecryptor.decrypt(""));
        }
        @Override
        public int getItemCount() {
            return _data.size();
        }
        @Override
        public void onBindViewHolder(ViewHolder _holder, final int _position) {
            View _view = _holder.itemView;
            MaterialCardView card=_view.findViewById(R.id.cardview1);
            TextView songText=_view.findViewById(R.id.song);
            TextView singerText=_view.findViewById(R.id.singer);
            // The row values are cast to CharSequence, so a non-string JSON value throws
            // ClassCastException here.
            songText.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt((""))));
            singerText.setText((CharSequence) _data.get(_position).get(StringDecryptor.decrypt((""))));
            // The listener captures the position at bind time, and each rebind installs a new
            // listener.
            card.setOnClickListener(p2 -> showSongDialog(_position,p2));
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _viewType) {
            // The system service is looked up by a decrypted name, and the returned Object is cast
            // to LayoutInflater.
            LayoutInflater _inflater = (LayoutInflater)_viewGroup.getContext().getSystemService(StringDecryptor.decrypt(""));
            // Inflating with no parent gives no layout params, so full width and wrapped height
            // are set explicitly below.
            View _v = _inflater.inflate(R.layout.item_music, null);
            RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            _v.setLayoutParams(_lp);
            return new ViewHolder(_v);
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }
    private void onNavigationClick(View view) {onBackPressed();}
    // Entry points used by the listener classes.
    public static void forwardSearchClick(MusicActivity activity, View view) {
        activity.searchSongs(view);
    }
    public static void forwardBackClick(MusicActivity activity, View view) {
        activity.onNavigationClick(view);
    }
}
