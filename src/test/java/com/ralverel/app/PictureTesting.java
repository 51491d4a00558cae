package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.color.UiUtils;

/** What the picture tool tests share: pictures to pick, the picker's answer, the banner shown. */
final class PictureTesting {
    static final int REQ = 101;

    private PictureTesting() {
    }

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** A PNG of one colour, as a user's picture on the device. */
    static File png(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** What an image picker hands back for one picture. */
    static Intent picked(File file) {
        return new Intent().setData(Uri.fromFile(file));
    }

    /** What a picker that allows several pictures hands back. */
    static Intent pickedAll(File... files) {
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent intent = new Intent();
        intent.setClipData(clip);
        return intent;
    }

    static String bannerTitle(Activity activity) {
        return text(activity, R.id.banner_title);
    }

    static String bannerText(Activity activity) {
        return text(activity, R.id.banner_text);
    }

    private static String text(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        TextView view = activity.getWindow().getDecorView().findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** A loading dialog as UiUtils.showLoading leaves it, for the steps that close it. */
    static void loading(Activity activity) {
        UiUtils.loadingDialog = new AlertDialog.Builder(activity).create();
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
