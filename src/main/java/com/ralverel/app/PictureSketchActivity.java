package com.ralverel.app;



import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ScreenJob;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StringDecryptor;

import app.color.FileUtils;
import app.color.UiUtils;

import sketch.SketchTransformation;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

public class PictureSketchActivity extends AppCompatActivity {

    public final int REQ_CD_IMAGE = 101;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.img)
    public ImageView img;
    private Intent image;
    private Bitmap bitmap = null;

    public PictureSketchActivity() {
        this.image = new Intent(StringDecryptor.decrypt(""));
    }

    public static void onPickClick(PictureSketchActivity activity, View view) {
        activity.handlePick(view);
    }

    public static void saveSketchToGallery(PictureSketchActivity activity) {
        activity.handleSave();
    }

    public static void onSaveComplete(PictureSketchActivity activity, String str, String str2, Uri uri) {
        activity.handleSaveComplete(str, str2, uri);
    }

    public static void onBackClick(PictureSketchActivity activity, View view) {
        activity.handleBack(view);
    }

    public static void onSketchClick(PictureSketchActivity activity, View view) {
        activity.handleSketch(view);
    }

    private void handleBack(View view) {
        onBackPressed();
    }

    private void handlePick(View view) {
        startActivityForResult(this.image, 101);
    }

    private void handleSaveComplete(String filePath, String fileName, Uri fileUri) {
        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(fileUri);
        sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        MessageBuilder newBuilder = MessageBuilder.create(this);
        StringBuilder sb = new StringBuilder();
        newBuilder.setTitle(R.string.保存成功);
        sb.append(getString(R.string.已保存到));
        sb.append(filePath);
        newBuilder.setMessage(sb.toString());
        newBuilder.setColor(getResources().getColor(R.color.success));
        newBuilder.show();
    }

    private void handleSave() {
        Bitmap currentBitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        String baseName = StringDecryptor.decrypt("");
        String savedPath = androidx.activity.PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")), new StringBuilder().append(StringDecryptor.decrypt("")), "QhkPCQ==", currentBitmap, baseName);
        if (savedPath != null) {
            MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, new MediaScanCompletedListener(this, savedPath));
        } else {
            UiUtils.loadingDialog.dismiss();
        }
    }

    private void handleSketch(View view) {
        if (bitmap == null) {
            MessageBuilder newBuilder = MessageBuilder.create(this);
            newBuilder.setTitle(R.string.温馨提示);
            newBuilder.setMessage(R.string.请先选择图片);
            newBuilder.setColor(getResources().getColor(R.color.error));
            newBuilder.show();
            return;
        }
        UiUtils.showLoading(this);
        new Thread(new ScreenJob(this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == -1) {
            ArrayList<String> pathList = new ArrayList<>();
            if (data == null) {
                return;
            }
            if (data.getClipData() != null) {
                int i2 = 0;
                while (i2 < data.getClipData().getItemCount()) {
                    i2 = ClipItemUriCollector.addClipItemUri(data.getClipData().getItemAt(i2), getApplicationContext(), pathList, i2, 1);
                }
            } else {
                IntentUriCollector.addUriFromIntent(data, getApplicationContext(), pathList);
            }
            Transitions.animateNextChange(this.root);
            this.img.setVisibility(View.VISIBLE);
            this.bitmap = FileUtils.decodeSampledBitmap(pathList.get(0), 1024, 1024);
            RequestBuilder<Bitmap> with = Glide.with(this).asBitmap().load(this.bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
            SketchTransformation sketchTransformation = new SketchTransformation();
            with.apply(new RequestOptions().transform(sketchTransformation)).into(this.img);
        }
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        ButterKnife.bind(this);
        //zh:修改statusbar和navigationbar的代码 statusbar是顶部通知栏，navigationbar是底部导航栏
        StatusBarConfigurator configurator = StatusBarConfigurator.getInstance(this);
        configurator.setLightStatusBar(true);
        configurator.setStatusBarColor(R.color.appbarColor);
        configurator.setNavigationBarColor(R.color.backgroundColor);
        configurator.setLightNavigationBar(true);
        configurator.apply();
        this.toolbar.setTitle(getString(R.string.图片转素描图));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));
        this.image.setType(StringDecryptor.decrypt(""));
        this.image.putExtra(StringDecryptor.decrypt(""), true);
        this.button1.setOnClickListener(new ActivityClickListener4(this));
        this.button2.setOnClickListener(new ActivityClickListener3(this));
    }
}
