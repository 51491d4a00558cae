/*
 * Static UI helpers: launching uCrop with a fixed aspect ratio, Material dialogs for copying text,
 * choosing a download file name and showing a loading spinner, plus substring slicing, dp-to-pixel
 * conversion, PNG saving, a network-interface check and a rounded ripple background. The loading
 * dialog lives in the shared static field loadingDialog, so it stays reachable after showLoading
 * returns, and each call replaces it. The download dialog passes its views to
 * TranslateClickListener for the save step. setRoundedRippleBackground converts its corner radii
 * through dpToPx.
 */
package app.color;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.listeners.DialogShowListener;
import app.listeners.DialogClickListener;
import app.listeners.StringDecryptor;

public class UiUtils {

    /**
     * Holds only the dialog from the latest showLoading call; an earlier dialog that is still
     * showing is no longer referenced here.
     */
    public static AlertDialog loadingDialog;

    /**
     * Fills uCrop's option bundle directly, copies it into the crop intent and starts
     * UCropActivity with request code 69, so the caller's onActivityResult must check for 69. The
     * output path is returned right away, before cropping runs. The context must be an Activity.
     */
    @SuppressLint("WrongConstant")
    public static String cropImage(Context context, String imagePath, float aspectRatioX, float aspectRatioY) {
        Uri sourceUri = Uri.fromFile(new File(imagePath));
        // 设置输出文件名
        File destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the public Pictures directory when it is missing, so the destination file has a
        // parent directory.
        if (!destinationDir.exists()) {
            destinationDir.mkdirs();
        }
        File destinationFile = new File(destinationDir, StringDecryptor.decrypt(""));
        String imageCropPath=destinationFile.getAbsolutePath();
        // 创建Uri
        Uri destinationUri = Uri.fromFile(destinationFile);
        UCrop uCrop=new UCrop(sourceUri,destinationUri);
        UCrop.Options opt=new UCrop.Options();
        // 设置允许的手势：缩放、旋转、全部
        opt.mOptionBundle.putIntArray(UCrop.Options.EXTRA_ALLOWED_GESTURES, new int[]{1, 2, 3});
        // With free-style crop off, the crop frame stays locked to the ratio set below.
        opt.mOptionBundle.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false);
        // Options go into the crop bundle before the ratio keys. The whole bundle reaches the
        // intent only through putExtras below, which copies it, so later bundle changes would not
        // reach the intent.
        uCrop.mCropOptionsBundle.putAll(opt.mOptionBundle);//将选项添加到UCrop对象中
        // 设置矩形比例
        uCrop.mCropOptionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatioX);
        uCrop.mCropOptionsBundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        uCrop.mCropIntent.setClass((Activity) context, UCropActivity.class);
        uCrop.mCropIntent.putExtras(uCrop.mCropOptionsBundle);
        ((Activity) context).startActivityForResult(uCrop.mCropIntent, 69);
        return imageCropPath;
    }

    /**
     * Both buttons get null listeners at build time. Button handling is left to
     * DialogShowListener, which receives the dialog, context and message when the dialog is shown.
     */
    public static void showCopyDialog(Context context, String title, String message) {
        // 创建Dialog对象
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(R.string.复制, null)
                .setNegativeButton(R.string.取消, null)
                .create();

        dialog.setTitle(title);
        dialog.setMessage(message);

        // Dialog显示监听器
        dialog.setOnShowListener(new DialogShowListener(dialog, context, message));

        // 显示Dialog
        dialog.show();

        // 设置Dialog的宽度
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The division runs before the multiplication: widthPixels 1080 gives 108 × 9 = 972, and
        // 1085 also gives 972, so the width is rounded down to a multiple of 9.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Inflates dialog_download, prefills the name field with fileName, and wires the buttons. Back
     * uses DialogClickListener with code 8. Save gets the field, its layout, the button, progress
     * bar, path, suffix and dialog through TranslateClickListener.
     */
    public static void showDownloadDialog(Context context, String title, String msg, String suffix, String path, String fileName) {
        AlertDialog BDialog = new MaterialAlertDialogBuilder(context).create();
        View view = View.inflate(context, R.layout.dialog_download, null);
        BDialog.setTitle(title);
        BDialog.setMessage(msg);
        BDialog.setView(view);
        BDialog.show();
        MaterialButton back = view.findViewById(R.id.button1);
        MaterialButton save = view.findViewById(R.id.button2);
        ProgressBar jdt = view.findViewById(R.id.jdt);
        TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
        TextInputLayout textInputLayout = view.findViewById(R.id.textInputLayout);
        textInputEditText.setText(fileName);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any error shown on the layout is cleared as soon as the text starts to change.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        back.setText(R.string.取消);
        back.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
        save.setText(R.string.保存);
        save.setBackgroundColor(context.getResources().getColor(R.color.zts));
        back.setOnClickListener(new DialogClickListener(BDialog, 8));

        save.setOnClickListener(new TranslateClickListener(textInputEditText, textInputLayout, context, save, jdt, path, suffix, BDialog));
        WindowManager.LayoutParams layoutParams = BDialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        BDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Takes the text after the first start marker, then cuts it at the first end marker found
     * after that point. Example: "a[b]c[d]" with "[" and "]" gives startIndex 2, temp "b]c[d]",
     * endIndex 1, result "b". For "]x[" the temp is empty and endIndex is -1, so the result is "".
     * If either marker is absent the result is also "". A null text throws.
     */
    public static String substringBetween(String text, String start, String end) {
        if (text.contains(start) && text.contains(end)) {
            int startIndex = text.indexOf(start) + start.length();
            String temp = text.substring(startIndex);
            int endIndex = temp.indexOf(end);
            if (endIndex < 0) {
                // 结束标记只出现在起始标记之前
                return "";
            }
            return temp.substring(0, endIndex);
        } else {
            // 处理起始标记或结束标记未找到的情况
            return "";
        }
    }

    /**
     * 显示加载Dialog
     */
    public static void showLoading(Context context) {
        // getCurrentFocus() returns null when nothing has focus, and a non-Activity context fails
        // the cast. The catch swallows both, so the loading dialog still appears.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecryptor.decrypt(""));
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            // ignore
        }
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View view = View.inflate(context, R.layout.loading, null);

        loadingDialog.setView(view);

        loadingDialog.show();
        // The background drawable is set only after show() has created the window.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecryptor.decrypt(""))));
        WindowManager.LayoutParams layoutParams = loadingDialog.getWindow().getAttributes();
        // Height and width both use widthPixels, so the window is square: 1080 / 5 × 4 = 864 px
        // per side.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        layoutParams.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        // 设置属性回到窗口
        loadingDialog.getWindow().setAttributes(layoutParams);
    }

    public static int dpToPx(Context context, float dp) {
        // 将单位转换为px
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // applyDimension scales dp by the display density, and the cast truncates: 10 dp at
        // density 2.75 is 27.5, which becomes 27.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * 保存图片到文件
     */
    public static String saveBitmap(Bitmap bmp, String path, String fileName) {
        if (bmp == null) return null;
        String format = new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date());
        // 判断是否存在该目录
        if (!FileUtils.exists(FileUtils.getRootPath().concat(path))) {
            FileUtils.createDirs(FileUtils.getRootPath().concat(path));
        }
        File dir = new File(FileUtils.getRootPath().concat(path));
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            // Opening the stream this way replaces any existing file with the same name.
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on both the success and the failure path, so the stream is
            // closed before the return at 266 completes.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Collects the names of every interface that reports itself up, then returns true only if
     * either of two names from StringDecryptor is among them. If listing interfaces throws, the
     * catch leaves the list empty or partial, and names not yet collected count as down.
     */
    public static boolean isNetworkUp() {
        ArrayList<String> arrList = new ArrayList<>();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.isUp()) {
                    arrList.add(nif.getName());
                }
            }
        } catch (Exception ex) {
            // ignore
        }
        return (arrList.contains(StringDecryptor.decrypt("")) || arrList.contains(StringDecryptor.decrypt("")));
    }

    public static void setRoundedRippleBackground(Context context, View view, int bgColor, int rippleColor, int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // 创建 GradientDrawable 并设置背景颜色和圆角
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(bgColor); // 设置背景颜色
        // setCornerRadii takes eight values, an x and y pair per corner, in the order top-left,
        // top-right, bottom-right, bottom-left. This order differs from the parameter order, so
        // bottomRight comes before bottomLeft here. Each radius is converted from dp, so 8 dp at
        // density 3 becomes 24 px.
        backgroundDrawable.setCornerRadii(new float[]{
                dpToPx(context, topLeftRadius), dpToPx(context, topLeftRadius),     // 左上角圆角
                dpToPx(context, topRightRadius), dpToPx(context, topRightRadius),    // 右上角圆角
                dpToPx(context, bottomRightRadius), dpToPx(context, bottomRightRadius),  // 右下角圆角
                dpToPx(context, bottomLeftRadius), dpToPx(context, bottomLeftRadius)    // 左下角圆角
        });

        // 创建 RippleDrawable 并将 GradientDrawable 设置为基础背景
        RippleDrawable rippleDrawable = new RippleDrawable(
                ColorStateList.valueOf(rippleColor), // 设置点击涟漪颜色
                backgroundDrawable,                  // 基础背景
                null                                 // 遮罩，默认为null
        );

        // 设置视图的背景为 RippleDrawable
        view.setBackground(rippleDrawable);
    }


}
