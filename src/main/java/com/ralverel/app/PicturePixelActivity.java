package com.ralverel.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.ToolbarTitleUtil;
import app.listeners.StringDecryptor;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;

import app.color.FileUtils;
import color.PixelProcessor;
import app.color.MediaScanner;
import app.color.UiUtils;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PicturePixelActivity extends AppCompatActivity {
    public final int REQ_CD_IMAGE = 101;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private int color = 0xFF000000;
    private Intent image;
    private Bitmap bitmap = null;
    private File imgPath;
    private String SDCARD;
    private boolean isFinish = false;
    @BindView(R.id.seekbar1)
    public DiscreteSeekBar seekbar1;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.img)
    public ImageView img;
    private PixelConvertThread convertThread;//转换像素化线程
    private MediaScanner mediaScanner;

    public PicturePixelActivity() {
        this.image = new Intent(StringDecryptor.decrypt(""));
        this.SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static void onConvertClick(PicturePixelActivity activity, View view) {
        activity.handleConvert(view);
    }

    public static void onPickClick(PicturePixelActivity activity, View view) {
        activity.handlePick(view);
    }

    public static void onBackClick(PicturePixelActivity activity, View view) {
        activity.handleBack(view);
    }

    private File getOutputFile() {
        String pathname = this.SDCARD + File.separator + StringDecryptor.decrypt("")
                + File.separator + StringDecryptor.decrypt("");
        File pictureDir = new File(pathname);
        if (!pictureDir.exists() && !pictureDir.mkdirs()) {
            return null;
        }
        String fileName = this.imgPath.getName();
        return new File(pictureDir, fileName);
    }

    private void handleBack(View view) {
        onBackPressed();
    }

    private void handlePick(View view) {
        startActivityForResult(this.image, 101);
    }

    private void handleConvert(View view) {
        if (this.bitmap == null) {
            MessageBuilder newBuilder = MessageBuilder.create(this);
            newBuilder.setTitle(R.string.温馨提示);
            newBuilder.setMessage(R.string.请先选择图片);
            newBuilder.setColor(getResources().getColor(R.color.error));
            newBuilder.show();
            return;
        }
        UiUtils.showLoading(this);
        File outputFile = getOutputFile();
        this.convertThread = new PixelConvertThread(this.handler, this.imgPath, outputFile, this.seekbar1.getProgress());
        this.convertThread.start();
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
                int i = 0;
                while (i < data.getClipData().getItemCount()) {
                    i = ClipItemUriCollector.addClipItemUri(data.getClipData().getItemAt(i), getApplicationContext(), pathList, i, 1);
                }
            } else {
                IntentUriCollector.addUriFromIntent(data, getApplicationContext(), pathList);
            }
            Transitions.animateNextChange(this.root);
            this.img.setVisibility(View.VISIBLE);
            this.imgPath = new File(pathList.get(0));
            this.bitmap = FileUtils.decodeSampledBitmap(pathList.get(0), 1024, 1024);
            this.img.setImageBitmap(this.bitmap);
        }
    }

    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        ButterKnife.bind(this);
        //zh:修改statusbar和navigationbar的代码 statusbar是顶部通知栏，navigationbar是底部导航栏
        StatusBarConfigurator configurator = StatusBarConfigurator.getInstance(this);
        configurator.setLightStatusBar(true);
        configurator.setStatusBarColor(R.color.appbarColor);
        configurator.setNavigationBarColor(R.color.backgroundColor);
        configurator.setLightNavigationBar(true);
        configurator.apply();
        this.toolbar.setTitle(getString(R.string.图片像素化));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        //zh:顶部导航栏返回键
        this.toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));

        this.image.setType(StringDecryptor.decrypt(""));
        this.image.putExtra(StringDecryptor.decrypt(""), true);
        //zh:从相册选择图片
        this.button1.setOnClickListener(new ActivityClickListener4(this));
        //zh:开始转换
        this.button2.setOnClickListener(new ActivityClickListener3(this));

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                byte[] bs = (byte[]) msg.obj;
                if (bs == null) {
                    UiUtils.loadingDialog.dismiss();
                    MessageBuilder newBuilder = MessageBuilder.create(PicturePixelActivity.this);
                    newBuilder.setTitle(R.string.温馨提示);
                    newBuilder.setMessage(R.string.转换失败);
                    newBuilder.setColor(getResources().getColor(R.color.error));
                    newBuilder.show();
                    return;
                }
                isFinish = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                img.setImageBitmap(bitmap);

                //zh:显示图片转换成功消息
                MessageBuilder newBuilder2 = MessageBuilder.create(PicturePixelActivity.this);
                StringBuilder sb = ToolbarTitleUtil.applyTitleResource(newBuilder2, R.string.转换成功);
                sb.append(getString(R.string.已保存到));
                sb.append(getOutputFile().getAbsolutePath());
                newBuilder2.setMessage(sb.toString());
                newBuilder2.setColor(getResources().getColor(R.color.success));
                newBuilder2.show();

                //zh:"通知"操作系统去刷新该文件，从而使图片保存在图库中
                UiUtils.loadingDialog.dismiss();
                if (mediaScanner == null) {
                    mediaScanner = new MediaScanner(PicturePixelActivity.this);
                }
                mediaScanner.scan(getOutputFile().getAbsolutePath(), StringDecryptor.decrypt(""));
            }
        }
    };

    // 处理图片-像素化类
    public class PixelConvertThread extends Thread {

        public Handler resultHandler;
        public File sourceFile;
        public File outputFile;
        public int progress;

        /**
         * 像素化的类型 0:像素化 1:马赛克
         */
        public int mode = 0;

        public PixelConvertThread(Handler msgHandler, File mSourceFile,
                                  File mOutputFile, int progress) {
            this.resultHandler = msgHandler;
            this.sourceFile = mSourceFile;
            this.outputFile = mOutputFile;
            this.progress = progress;
            this.mode = 1;
        }

        @Override
        public void run() {

            Bitmap bitmap = BitmapFactory.decodeFile(sourceFile
                    .getAbsolutePath());

            Bitmap resultBit = mode == 0 ? PixelProcessor.pixelate(bitmap, 0, null, progress)
                    : PixelProcessor.mosaic(bitmap, progress);
            byte[] data = null;
            FileOutputStream fos = null;
            ByteArrayOutputStream baos = null;
            try {
                fos = new FileOutputStream(outputFile);
                baos = new ByteArrayOutputStream();
                resultBit.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                fos.write(bytes, 0, bytes.length);
                fos.flush();
                // Only report the bytes once they were written completely
                data = bytes;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            resultHandler.sendMessage(resultHandler.obtainMessage(1, data));
        }

    }
}
