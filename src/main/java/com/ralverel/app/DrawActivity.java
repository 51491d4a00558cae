package com.ralverel.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.PictureSaver;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.widget.PaletteView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.listeners.StringDecryptor;

import app.color.ColorPickerDialog;
import app.color.UiUtils;

import message.MessageBuilder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DrawActivity extends AppCompatActivity {


    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.paletteView)
    public PaletteView paletteView;
    @BindView(R.id.card1)
    public com.google.android.material.card.MaterialCardView card1;
    @BindView(R.id.card2)
    public com.google.android.material.card.MaterialCardView card2;
    @BindView(R.id.card3)
    public com.google.android.material.card.MaterialCardView card3;
    @BindView(R.id.card4)
    public com.google.android.material.card.MaterialCardView card4;
    @BindView(R.id.card5)
    public com.google.android.material.card.MaterialCardView card5;
    private String penColor;
    private int penSize;

    public DrawActivity() {
        this.penColor = StringDecryptor.decrypt("");
        this.penSize = 6;
    }

    private void undoStroke(final View view) {
        final PaletteView paletteView = this.paletteView;
        int size;
        if (paletteView.drawingList == null) {
            size = 0;
        } else {
            size = paletteView.drawingList.size();
        }
        if (size > 0) {
            final PaletteView.DrawingInfo info = paletteView.drawingList.remove(size - 1);
            if (paletteView.removedList == null) {
                paletteView.removedList = new ArrayList<>(20);
            }
            if (size == 1) {
                paletteView.hasDrawing = false;
            }
            paletteView.removedList.add(info);
            paletteView.redraw();
            final PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onStateChanged();
            }
        }
    }

    private void redoStroke(final View view) {
        final PaletteView paletteView = this.paletteView;
        int size;
        if (paletteView.removedList == null) {
            size = 0;
        } else {
            size = paletteView.removedList.size();
        }
        if (size > 0) {
            final PaletteView.DrawingInfo info = paletteView.removedList.remove(size - 1);
            paletteView.drawingList.add(info);
            paletteView.hasDrawing = true;
            paletteView.redraw();
            final PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onStateChanged();
            }
        }
    }

    private void clearCanvas(final View view) {
        final PaletteView paletteView = this.paletteView;
        if (paletteView.bufferBitmap != null) {
            final List<PaletteView.DrawingInfo> drawingList = paletteView.drawingList;
            if (drawingList != null) {
                drawingList.clear();
            }
            final List<PaletteView.DrawingInfo> removedList = paletteView.removedList;
            if (removedList != null) {
                removedList.clear();
            }
            paletteView.hasDrawing = false;
            paletteView.bufferBitmap.eraseColor(Color.TRANSPARENT);
            paletteView.invalidate();
            final PaletteView.Callback callback = paletteView.callback;
            if (callback != null) {
                callback.onStateChanged();
            }
        }
    }

    private void saveBitmapAndScan() {
        final PaletteView paletteView = this.paletteView;
        Bitmap drawingCache = paletteView.getDrawingCache();
        final Bitmap bitmap = drawingCache = Bitmap.createBitmap(drawingCache);
        paletteView.destroyDrawingCache();
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        final String datePattern = StringDecryptor.decrypt("");
        final String suffix = "QhkPCQ==";
        final String directory = StringDecryptor.decrypt("");
        final String savedPath = PictureSaver.saveTimestamped(new SimpleDateFormat(datePattern), sb, suffix, bitmap, directory);
        if (savedPath != null) {
            MediaScannerConnection.scanFile(this, new String[] { savedPath }, null, (path, uri) -> notifyImageSaved(savedPath, path, uri));
        }
        else {
            UiUtils.loadingDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final String str = (String)menuItem.getTitle();
        if (str.equals(this.getString(R.string.画笔颜色))) {
            final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this);
            final String string = this.getString(R.string.画笔颜色);
            colorPickerDialog.builder.setTitle(string);
            colorPickerDialog.setInitialColor(Color.parseColor(this.penColor));
            colorPickerDialog.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
            colorPickerDialog.colorPicker.setDensity(12);
            colorPickerDialog.colorPicker.colorChangedListeners.add(DrawActivity::ignoreInt);
            colorPickerDialog.setPositiveButton(this.getString(R.string.确定), this::onPenColorPicked);
            final String string2 = this.getString(R.string.取消);
            final DialogInterface.OnClickListener cancelListener = DrawActivity::ignoreDialogClick;
            colorPickerDialog.builder.setNegativeButton(string2, cancelListener);
            colorPickerDialog.showHex = true;
            colorPickerDialog.showAlpha = false;
            final int color = this.getResources().getColor(R.color.editTextColor);
            colorPickerDialog.colorPicker.setColorEditTextColor(color);
            colorPickerDialog.buildDialog().show();
        }
        if (str.equals(this.getString(R.string.画笔大小))) {
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setPositiveButton(R.string.确定, null).setNegativeButton(R.string.取消, null);
            final AlertDialog dialog = builder.create();
            dialog.setTitle(this.getString(R.string.画笔大小));
            final View view = this.getLayoutInflater().inflate(R.layout.dialog_hbdx, null);
            dialog.setView(view);
            final DiscreteSeekBar discreteSeekBar = (DiscreteSeekBar)view.findViewById(R.id.discreteSeekBar);
            discreteSeekBar.setProgress(this.penSize);
            dialog.setOnShowListener(dialogInterface -> setupSizeDialogButtons(dialog, discreteSeekBar, dialogInterface));
            dialog.show();
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = this.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(attributes);
        }
        if (str.equals(this.getString(R.string.保存为图片))) {
            UiUtils.showLoading(this);
            new Thread(this::saveBitmapAndScan).start();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void notifyImageSaved(final String savedPath, final String scannedPath, final Uri uri) {
        final Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(uri);
        this.sendBroadcast(intent);
        UiUtils.loadingDialog.dismiss();
        final MessageBuilder message = MessageBuilder.create(this);
        message.setTitle(R.string.保存成功);
        message.setText(this.getString(R.string.已保存到) + savedPath);
        message.setBackgroundColor(this.getResources().getColor(R.color.success));
        message.show();
    }

    private void goBack(final View view) {
        this.onBackPressed();
    }

    private void selectDrawMode(final View view) {
        this.card3.setCardBackgroundColor(this.getResources().getColor(R.color.SelectedBackColor));
        this.card4.setCardBackgroundColor(this.getResources().getColor(R.color.appbarColor));
        this.paletteView.setMode(PaletteView.Mode.DRAW);
    }

    private void selectEraseMode(final View view) {
        this.card4.setCardBackgroundColor(this.getResources().getColor(R.color.SelectedBackColor));
        this.card3.setCardBackgroundColor(this.getResources().getColor(R.color.appbarColor));
        this.paletteView.setMode(PaletteView.Mode.ERASER);
    }

    public static void dismissDialog(final AlertDialog alertDialog, final View view) {
        alertDialog.dismiss();
    }

    private void setupSizeDialogButtons(final AlertDialog alertDialog, final DiscreteSeekBar discreteSeekBar, final DialogInterface dialogInterface) {
        final Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button button2 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setOnClickListener(v -> applyPenSize(alertDialog, discreteSeekBar, v));
        button2.setOnClickListener(v -> dismissDialog(alertDialog, v));
    }

    public static void ignoreInt(final int n) {
    }

    private void onPenColorPicked(final DialogInterface dialogInterface, final int pickedColor, final Integer[] array) {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(Integer.toHexString(pickedColor));
        this.penColor = sb.toString();
        this.paletteView.setPenColor(pickedColor);
    }

    public static void ignoreDialogClick(final DialogInterface dialogInterface, final int n) {
    }

    private void applyPenSize(final AlertDialog alertDialog, final DiscreteSeekBar discreteSeekBar, final View view) {
        alertDialog.dismiss();
        this.penSize = discreteSeekBar.getProgress();
        this.paletteView.setPenRawSize(this.penSize);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_draw);
        ButterKnife.bind(this);
        final statusbar.StatusBarConfigurator statusBar = statusbar.StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        this.toolbar.setTitle(this.getString(R.string.简易画板));
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(this::goBack);
        this.card3.setCardBackgroundColor(this.getResources().getColor(R.color.SelectedBackColor));
        this.card1.setOnClickListener(this::undoStroke);
        this.card2.setOnClickListener(this::redoStroke);
        this.card3.setOnClickListener(this::selectDrawMode);
        this.card4.setOnClickListener(this::selectEraseMode);
        this.card5.setOnClickListener(this::clearCanvas);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_draw, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Entry points used by the listener classes.
    public static void goBack(DrawActivity a, View v) { a.goBack(v); }
    public static void selectDrawMode(DrawActivity a, View v) { a.selectDrawMode(v); }
    public static void selectEraseMode(DrawActivity a, View v) { a.selectEraseMode(v); }
    public static void undoStroke(DrawActivity a, View v) { a.undoStroke(v); }
    public static void redoStroke(DrawActivity a, View v) { a.redoStroke(v); }
    public static void clearCanvas(DrawActivity a, View v) { a.clearCanvas(v); }
    public static void setupSizeDialogButtons(DrawActivity a, AlertDialog d, DiscreteSeekBar s, DialogInterface di) { a.setupSizeDialogButtons(d, s, di); }
    public static void applyPenSize(DrawActivity a, AlertDialog d, DiscreteSeekBar s, View v) { a.applyPenSize(d, s, v); }
    public static void onPenColorPicked(DrawActivity a, DialogInterface di, int color, Integer[] colors) { a.onPenColorPicked(di, color, colors); }
    public static void notifyImageSaved(DrawActivity a, String savedPath, String scannedPath, Uri uri) { a.notifyImageSaved(savedPath, scannedPath, uri); }
}
