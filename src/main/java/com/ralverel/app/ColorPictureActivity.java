/*
 * Lets the user make a solid-colour picture: two discrete seek bars set its width and height in
 * pixels, a colour-wheel dialog sets the fill colour, and the result is previewed in an image view
 * and can be saved to the gallery. The fields bitmap and color hold the state; every change to
 * size or colour builds a new bitmap from both bars' current progress and fills it with color.
 * Listener classes outside the activity reach its private handlers through the public static entry
 * points at the end, which take the activity as an argument. Saving starts a background job behind
 * a loading dialog, which this class dismisses when saving fails or when the saved message is
 * shown.
 */
package com.ralverel.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ScreenJob;
import androidx.activity.PictureSaver;
import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.DialogClickRouter;
import app.listeners.StringDecryptor;
import app.listeners.MediaScanCompletedListener;

import app.color.ColorPickerDialog;
import app.color.UiUtils;

import com.flask.colorpicker.OnColorChangedListener;

import media.playback.PositiveClickListener;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

@SuppressLint("SimpleDateFormat")
public class ColorPictureActivity extends AppCompatActivity {

  /**
   * Card whose background is set to each picked colour.
   */
  @BindView(R.id.ys1) public MaterialCardView ys1;
  @BindView(R.id.img) public ImageView img;
  @BindView(R.id.ys) public MaterialCardView ys;
  @BindView(R.id.root) public ViewGroup root;
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.seekbar1) public DiscreteSeekBar seekbar1;
  @BindView(R.id.seekbar2) public DiscreteSeekBar seekbar2;

  /**
   * Current picture; it is replaced, never resized, whenever size or colour changes, and the image
   * view is set to each new one.
   */
  private Bitmap bitmap = null;
  /**
   * Fill colour as ARGB; it starts as opaque black and only applyColor changes it.
   */
  private @ColorInt int color = 0xff000000;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_color_picture);

    // Binding must come before any use of the view fields below, which are null until then.
    ButterKnife.bind(this);

    final StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
    statusBar.setDarkStatusBarText(true);
    statusBar.setStatusBarColor(R.color.appbarColor);
    statusBar.setNavigationBarColor(R.color.backgroundColor);
    statusBar.setAutoDarkMode(true);
    statusBar.apply();

    toolbar.setTitle(getString(R.string.纯色图制作));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(new ToolClickListener(this));

    // The first picture takes the bars' starting progress as width and height, and
    // Bitmap.createBitmap needs both above zero; for example, progress 1080 and 1920 gives a
    // 1080x1920 ARGB_8888 bitmap of 1080*1920*4 = 8,294,400 bytes.
    this.bitmap =
        Bitmap.createBitmap(
            this.seekbar1.getProgress(), this.seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
    this.bitmap.eraseColor(this.color);
    this.img.setImageBitmap(bitmap);

    ys.setOnClickListener(new ActivityClickListener(this));

    seekbar1.setOnProgressChangeListener(
        new DiscreteSeekBar.OnProgressChangeListener() {
          @Override
          public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}

          @Override
          public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // The bitmap is rebuilt from both bars' progress, not from value alone, so moving the
            // width bar keeps the current height and colour.
            bitmap =
                Bitmap.createBitmap(
                    seekbar1.getProgress(), seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            img.setImageBitmap(bitmap);
          }

          @Override
          public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}
        });

    seekbar2.setOnProgressChangeListener(
        new DiscreteSeekBar.OnProgressChangeListener() {
          @Override
          public void onStopTrackingTouch(DiscreteSeekBar seekBar) {}

          @Override
          public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
            // This is the same rebuild as for the width bar, so moving the height bar keeps the
            // current width and colour.
            bitmap =
                Bitmap.createBitmap(
                    seekbar1.getProgress(), seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            img.setImageBitmap(bitmap);
          }

          @Override
          public void onStartTrackingTouch(DiscreteSeekBar seekBar) {}
        });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_picture_water, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The item is recognised by its title matching the save-string resource, so any other item
    // only reaches the superclass.
    if (((String) item.getTitle()).equals(getString(R.string.保存图片))) {
      // The dialog is shown before the job thread starts; this class dismisses it only in
      // saveImageToGallery on failure and in presentSavedMessage.
      UiUtils.showLoading(this);
      try {
        new Thread(new ScreenJob(this)).start();
      } catch (Exception e) {
      }
    }
    return super.onOptionsItemSelected(item);
  }

  private void goBack(View v) {
    onBackPressed();
  }

  private void showColorPicker(View v) {
    Context context = v.getContext();

    ColorPickerDialog dialog = new ColorPickerDialog(context);
    String title = getString(R.string.图片颜色);
    dialog.builder.setTitle(title);
    // Starting from the current colour makes the wheel open on the last pick.
    dialog.setInitialColor(this.color);
    dialog.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
    dialog.colorPicker.setDensity(12);
    // Colour changes made while dragging go to onColorChanged, whose body is empty, so the preview
    // does not change as the wheel moves.
    OnColorChangedListener callback = (color) -> onColorChanged(color);
    dialog.colorPicker.colorChangedListeners.add(callback);
    dialog.setPositiveButton(getString(R.string.确定), new PositiveClickListener(this));
    String cancelText = getString(R.string.取消);
    // The cancel button uses a shared static router instead of a listener that holds this
    // activity.
    DialogClickRouter cancelListener = DialogClickRouter.colorPictureListener;
    dialog.builder.setNegativeButton(cancelText, cancelListener);
    dialog.showHex = true;
    dialog.showAlpha = false;
    int editTextColor = this.getResources().getColor(R.color.editTextColor);
    dialog.colorPicker.setColorEditTextColor(editTextColor);
    dialog.buildDialog().show();
  }

  private static void onColorChanged(int color) {}

  /**
   * Stores the pick, tints the swatch card and rebuilds the bitmap at the bars' current size, so
   * the preview matches the new colour.
   */
  private void applyColor(DialogInterface dialog, @ColorInt int pickedColor, Integer[] colors) {
    this.color = pickedColor;
    this.ys1.setCardBackgroundColor(pickedColor);
    this.bitmap =
        Bitmap.createBitmap(
            seekbar1.getProgress(), seekbar2.getProgress(), Bitmap.Config.ARGB_8888);
    this.bitmap.eraseColor(this.color);
    this.img.setImageBitmap(bitmap);
  }

  private static void ignoreDialog(DialogInterface dialog, int which) {}

  /**
   * Sends a broadcast carrying the saved file's uri, closes the loading dialog and shows a success
   * message whose text is the saved-to label followed by path.
   */
  private void presentSavedMessage(String path, String fileName, Uri uri) {
    Intent intent = new Intent(StringDecryptor.decrypt(""));
    intent.setData(uri);
    this.sendBroadcast(intent);
    UiUtils.loadingDialog.dismiss();
    MessageBuilder message = MessageBuilder.create(this);
    message.setTitle(R.string.保存成功);
    String savedTo = getString(R.string.已保存到);
    message.setText(savedTo + path);
    int successColor = this.getResources().getColor(R.color.success);
    message.setBackgroundColor(successColor);
    message.show();
  }

  private void saveImageToGallery() {
    // The image saved is whatever the image view shows, which is the latest bitmap set on it.
    Bitmap image = ((BitmapDrawable) this.img.getDrawable()).getBitmap();
    String folderName = StringDecryptor.decrypt("");
    String namePrefix = StringDecryptor.decrypt("");
    StringBuilder nameBuilder = new StringBuilder().append(namePrefix);
    SimpleDateFormat df = new SimpleDateFormat(StringDecryptor.decrypt(""));
    // The name is built from the prefix and the date format, and a null return means the save
    // failed.
    String savedPath = PictureSaver.saveTimestamped(df, nameBuilder, "", image, folderName);
    if (savedPath != null) {
      // On success the file is passed to the media scanner with a listener that keeps savedPath;
      // the loading dialog stays open at this point.
      MediaScannerConnection.scanFile(
          this, new String[] {savedPath}, null, new MediaScanCompletedListener(this, savedPath));
    } else {
      // Without this dismissal the loading dialog would remain after a failed save.
      UiUtils.loadingDialog.dismiss();
    }
  }

  // Entry points used by the listener classes.
  public static void showColorPickerDialog(ColorPictureActivity a, View v) {
    a.showColorPicker(v);
  }

  public static void ignoreDialogClick(DialogInterface dialog, int which) {
    ignoreDialog(dialog, which);
  }

  public static void showSavedMessage(ColorPictureActivity a, String path, String fileName, Uri uri) {
    a.presentSavedMessage(path, fileName, uri);
  }

  public static void onBackClick(ColorPictureActivity a, View v) {
    a.goBack(v);
  }

  public static void applyPickedColor(
      ColorPictureActivity a, DialogInterface dialog, @ColorInt int pickedColor, Integer[] colors) {
    a.applyColor(dialog, pickedColor, colors);
  }

  public static void saveImage(ColorPictureActivity a) {
    a.saveImageToGallery();
  }
}
