package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.HiddenEnd;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import static app.listeners.DialogHelper.createDialog;
import static app.listeners.StringDecryptor.decrypt;
import static app.listeners.TextInputUtils.isTextEmpty;

public class SplitWordActivity
        extends AppCompatActivity {

    private final String KEY = decrypt("");
    private SharedPreferences sharedPreferences;
    public static final String DB_NAME = decrypt("");
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + decrypt(""); // 拷贝到sd卡位置
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    private Thread thread;
    private SharedPreferences preferences;

    public static class WordDatabaseHelper extends SQLiteOpenHelper {

        public WordDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    private void splitWordsInBackground(char[] characters) {
        SQLiteOpenHelper dbHelper = new WordDatabaseHelper(this, SD_PATH + "CAs+ChgYCE8KGw==", null, 1);
        StringBuilder stringBuilder = new StringBuilder();

        // 获取偏好设定中的符号数量
        int symbolCount = Integer.parseInt(preferences.getString(decrypt(""), decrypt("")));

        for (int i = 0; i < characters.length; i++) {
            String current = String.valueOf(characters[i]);
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(decrypt(""), new String[]{current.toString()});
            String word = null;
            if (cursor.moveToFirst()) {
                word = cursor.getString(cursor.getColumnIndex(decrypt("")));
            }
            cursor.close();
            database.close();
            if (word != null) {
                current = word;
            }

            stringBuilder.append(current);

            // 使用可设定数量的空格分隔符
            for (int j = 0; j < symbolCount; j++) {
                stringBuilder.append(" ");
            }
        }


        runOnUiThread(() -> showSplitResult(stringBuilder));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_word);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.setTranslucent(true);
        statusBar.setStatusBarColor(R.color.appbarColor);
        statusBar.setNavigationBarColor(R.color.backgroundColor);
        statusBar.setLightStatusBar(true);
        statusBar.init();

        toolbar.setTitle(getString(R.string.拆字));
        setSupportActionBar(toolbar);//显示toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//添加默认的返回图标
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);

        // 获取SharedPreferences对象
        sharedPreferences = getSharedPreferences(decrypt(""), Context.MODE_PRIVATE);
        // 获取默认的SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // 检查是否已经执行过拷贝操作
        boolean copied = sharedPreferences.getBoolean(KEY, false);
        // 判断是否已经拷贝
        if (!copied || !new File(SD_PATH + DB_NAME).exists()) {
            if (!(new File(SD_PATH)).exists()) {
                // 创建文件夹
                (new File(SD_PATH)).mkdirs();
            }
            // 创建一个文件
            File file = new File(HiddenEnd.join("CAs+ChgYCE8KGw==", androidx.appcompat.widget.BuilderStart.of(SD_PATH)));
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                // 获取资源管理器
                AssetManager assetManager = getAssets();
                // 打开资源
                bis = new BufferedInputStream(assetManager.open(DB_NAME));
                // 获取文件流
                bos = new BufferedOutputStream(new FileOutputStream(file));
                byte[] bytes = new byte[1024];
                int length;
                while ((length = bis.read(bytes)) != -1) {
                    bos.write(bytes, 0, length);
                    bos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }


            // 将拷贝操作标记为已完成
            sharedPreferences.edit().putBoolean(KEY, true).apply();
        }

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fab.setOnClickListener(this::onSplitClicked);

        copy.setOnClickListener(this::copyResultToClipboard);

    }

    // Entry points used by the click listener classes
    public static void onNavigateUpClicked(SplitWordActivity activity, View view) {
        activity.onNavigateUpClicked(view);
    }

    public static void onSplitClicked(SplitWordActivity activity, View view) {
        activity.onSplitClicked(view);
    }

    public static void copyResultToClipboard(SplitWordActivity activity, View view) {
        activity.copyResultToClipboard(view);
    }

    //返回键
    private void onNavigateUpClicked(View view) {
        onBackPressed();
    }

    /*分割结果写入组件*/
    private void showSplitResult(StringBuilder stringBuilder) {
        textView.setText(stringBuilder.toString());
    }

    /*触发事件-开始拆字*/
    private void onSplitClicked(View view) {
        if (isTextEmpty(textInputEditText)) {
            textInputLayout.setError(getString(R.string.请输入文本内容));
            textInputLayout.setErrorEnabled(true);
        } else {
            Transitions.animateNextChange(root);
            card.setVisibility(View.VISIBLE);
            //首先通过toCharArray()方法将字符串转换为字符数组
            char[] characters;
            try {
                characters = textInputEditText.getText().toString().toCharArray();
                //开始后台线程进行拆字操作
                thread = new Thread(() -> splitWordsInBackground(characters));
                thread.start();
            } catch (Exception e) {
            }
        }
    }

    private void copyResultToClipboard(View view) {
        // 获取剪贴板
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(decrypt(""));

        // 创建一个 ClipData
        ClipData clip = ClipData.newPlainText(decrypt(""), textView.getText().toString());

        // 将 ClipData 拷贝至剪贴板
        clipboard.setPrimaryClip(clip);
        MessageBuilder messageBuilder = createDialog((Activity) view.getContext(), R.string.复制成功, R.string.已成功将内容复制到剪切板);
        messageBuilder.setBackgroundColor(getResources().getColor(R.color.success));
        messageBuilder.show();
    }
}
