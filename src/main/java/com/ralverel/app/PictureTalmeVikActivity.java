package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.PictureSaver;
import androidx.activity.ProcessRunnable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import talmevik.ImageSizeConfig;
import talmevik.TalmeVikThread;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.TalmeVikClickListener;
import app.listeners.StringDecryptor;
import app.listeners.MediaScanCompletedListener;

import app.color.FileUtils;
import app.color.UiUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureTalmeVikActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.button3)
    public MaterialButton button3;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    public final int REQ_CD_IMAGE = 101;
    private Intent image = new Intent(StringDecryptor.decrypt(""));
    private boolean isDone;
    private Bitmap bitmap = null;

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_picture_talmevik);
        ButterKnife.bind(this);
        StatusBarConfigurator params =
                StatusBarConfigurator.with(this);
        params.setTransparentStatusBar(true);
        params.setStatusBarColor(R.color.appbarColor);
        params.setNavigationBarColor(R.color.backgroundColor);
        params.setLightMode(true);
        params.apply();

        toolbar.setTitle(getString(R.string.LowPoly图片生成));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new TalmeVikClickListener(this, 0));
        initialize(_savedInstanceState);
    }

    private void initialize(Bundle _savedInstanceState) {

        button1.setOnClickListener(new ActivityClickListener(this));

        button2.setOnClickListener(new ActivityClickRouter(this));
        ImageSizeConfig.maxSize = 1200;
        button3.setOnClickListener(new TalmeVikClickListener(this, 1));

        image.setType(app.listeners.StringDecryptor.decrypt(""));
        image.putExtra(app.listeners.StringDecryptor.decrypt(""), true);
        seekbar1.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                ImageSizeConfig.maxSize = value;
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    public void onBackClicked(View _view) {
        onBackPressed();
    }

    public void onPickImageClicked(View _view) {
        startActivityForResult(image, REQ_CD_IMAGE);
    }

    public void onGenerateClicked(View _view) {
        if (bitmap == null) {
            MessageBuilder dialog = MessageBuilder.create(this);
            dialog.setTitle(R.string.温馨提示);
            dialog.setMessage(R.string.请先选择图片);
            dialog.setColor(Color.parseColor(app.listeners.StringDecryptor.decrypt("")));
            dialog.show();
        } else {
            if (!isDone) {
                UiUtils.showLoading(PictureTalmeVikActivity.this);
                new TalmeVikThread(PictureTalmeVikActivity.this).start();
            } else {
                MessageBuilder dialog = MessageBuilder.create(this);
                dialog.setTitle(R.string.温馨提示);
                dialog.setMessage(R.string.请重新选择图片);
                dialog.setColor(Color.parseColor(app.listeners.StringDecryptor.decrypt("")));
                dialog.show();
            }
            isDone = true;
        }
    }

    @Override
    public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        switch (_requestCode) {
            case REQ_CD_IMAGE:
                if (_resultCode == Activity.RESULT_OK) {
                    final ArrayList<String> _filePath = new ArrayList<>();
                    if (_data != null) {
                        if (_data.getClipData() != null) {
                            // the collector returns the index of the next item
                            for (int _index = 0; _index < _data.getClipData().getItemCount(); ) {
                                ClipData.Item _item = _data.getClipData().getItemAt(_index);
                                _index = app.listeners.ClipItemUriCollector.addClipItemUri(_item, getApplicationContext(), _filePath, _index, 1);
                            }
                        } else {
                            app.listeners.IntentUriCollector.addUriFromIntent(_data, getApplicationContext(), _filePath);
                        }
                        androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
                        img.setVisibility(View.VISIBLE);
                        bitmap = app.color.FileUtils.decodeSampled(_filePath.get((int)(0)), 1024, 1024);
                        img.setImageBitmap(bitmap);
                        isDone = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onSaveComplete(String filename, String name, Uri uri) {
        Intent mediaScanIntent = new Intent(app.listeners.StringDecryptor.decrypt(""));
        mediaScanIntent.setData(uri);
        sendBroadcast(mediaScanIntent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder dialog = MessageBuilder.create(PictureTalmeVikActivity.this);
        dialog.setTitle(R.string.保存成功);
        dialog.setMessageText(getString(R.string.已保存到) + filename);
        dialog.setColor(getResources().getColor(R.color.success));
        dialog.show();
    }


    public void onSaveBitmap() {
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        String folder = app.listeners.StringDecryptor.decrypt("");
        StringBuilder fileName = new StringBuilder().append(app.listeners.StringDecryptor.decrypt(""));
        final String savedImagePath = PictureSaver.saveTimestamped(new SimpleDateFormat(app.listeners.StringDecryptor.decrypt(""))
                , fileName
                , "QhkPCQ==", bitmap, folder);

        if (savedImagePath != null) {
            MediaScannerConnection.scanFile(PictureTalmeVikActivity.this, new String[]{savedImagePath}, null, new app.listeners.MediaScanCompletedListener(PictureTalmeVikActivity.this, savedImagePath));
        } else {
            UiUtils.loadingDialog.dismiss();
        }
    }

    public void onProcessImage(View _view) {
        if (bitmap == null) {
            MessageBuilder dialog = MessageBuilder.create(this);
            dialog.setTitle(R.string.温馨提示);
            dialog.setMessage(R.string.请先选择或者生成图片);
            dialog.setColor(getResources().getColor(R.color.error));
            dialog.show();
        } else {
            UiUtils.showLoading(this);
            new Thread(new ProcessRunnable(this)).start();
        }
    }

    // Entry points used by the listener classes.
    public static void invokePickImage(PictureTalmeVikActivity a, View v) { a.onPickImageClicked(v); }
    public static void invokeGenerateTalmeVik(PictureTalmeVikActivity a, View v) { a.onGenerateClicked(v); }
    public static void invokeBackPressed(PictureTalmeVikActivity a, View v) { a.onBackClicked(v); }
    public static void invokeProcessImage(PictureTalmeVikActivity a, View v) { a.onProcessImage(v); }
    public static void invokeSaveComplete(PictureTalmeVikActivity a, String path, String name, Uri uri) { a.onSaveComplete(path, name, uri); }
}
