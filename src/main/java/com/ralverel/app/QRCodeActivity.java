package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.PictureSaver;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.SharedCallbacks;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityIntCallback;
import app.listeners.ActivityIntDispatcher;
import app.listeners.ClipItemUriCollector;
import app.listeners.DialogButtonRouter;
import app.listeners.DialogDismissClickListener;
import app.listeners.IntentUriCollector;
import app.listeners.MediaScanListener;
import app.listeners.MultiActionClickListener;
import app.listeners.QrClickListener;
import app.listeners.QrCodeClickListener;
import app.listeners.StaticDialogClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.ToggleGroupListener2;
import app.listeners.ToolbarTitleUtil;

import app.color.ColorPickerDialog;
import app.color.FileUtils;
import app.color.QrCodeBuilder;
import app.color.UiUtils;

import message.MessageBuilder;

import media.playback.DeferredTask;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivity extends AppCompatActivity {
	
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.bj)
	public MaterialCardView bj;
	@BindView(R.id.bj1)
	public MaterialCardView bj1;
	@BindView(R.id.qj)
	public MaterialCardView qj;
	@BindView(R.id.qj1)
	public MaterialCardView qj1;
	@BindView(R.id.logo_card)
	public MaterialCardView logo_card;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.xztp)
	public MaterialButton xztp;
	@BindView(R.id.toggle)
	public MaterialButtonToggleGroup toggle;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.seekbar1)
	public DiscreteSeekBar seekbar1;
	
	@BindView(R.id.tplj)
	public TextView tplj;
	
	private String qjcolor = StringDecryptor.decrypt("");
	private String bjcolor = StringDecryptor.decrypt("");
	private Bitmap logo = null;
	private Bitmap bitmap = null;
	
	public final int REQ_CD_IMAGE = 101;
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_qr_code);
		ButterKnife.bind(this);
		
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.keyboardEnable(true);
		statusBar.options.softInputMode = 32;
		statusBar.init();
		toolbar.setTitle(getString(R.string.二维码生成));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new QrCodeClickListener(this,0));
		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		
		xztp.setOnClickListener(new QrClickListener(this,0));
		toggle.addOnButtonCheckedListener(new ToggleGroupListener2(this));
		bj.setOnClickListener(new QrCodeClickListener(this,1));
		qj.setOnClickListener(new QrClickListener(this,1));
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		
		fab.setOnClickListener(new ActivityClickListener2(this));
	}
	
	private void pickImage(View view) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// 69 is the crop request, 96 the crop error result
		if (_resultCode == RESULT_OK && _requestCode == 69) {
			Uri resultUri = (Uri) _data.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
			bitmap = FileUtils.decodeBitmap(resultUri.getPath(), 1024, 1024);
			logo=bitmap;
		} else if (_resultCode == 96) {
			Throwable cropError = (Throwable) _data.getSerializableExtra(com.yalantis.ucrop.UCrop.EXTRA_ERROR);
		}
		if (_requestCode == REQ_CD_IMAGE && _resultCode == RESULT_OK) {
			_onActivityResultImagePicker(_requestCode, _resultCode, _data);
		}
	}
	
	private void _onActivityResultImagePicker(int _requestCode, int _resultCode, Intent _data) {
		ArrayList<String> _filePath = new ArrayList<>();
		if (_resultCode == RESULT_OK) {
			if (_data != null) {
				if (_data.getClipData() != null) {
					// the collector returns the next index
					for (int i = 0; i < _data.getClipData().getItemCount(); ) {
						ClipData.Item _item = _data.getClipData().getItemAt(i);
						int index = i;
						i=ClipItemUriCollector.addClipItemUri(_item,getApplicationContext(),_filePath,index,1);
					}
				} else {
					IntentUriCollector.addUriFromIntent(_data,getApplicationContext(),_filePath);
				}
			}
		}
		UiUtils.cropImage(QRCodeActivity.this, _filePath.get((int) 0), (float) 1, (float) 1);
		tplj.setText(new File(_filePath.get((int) 0)).getName());
	}
	
	private void showForegroundColorDialog(View view) {
		ColorPickerDialog builder = new ColorPickerDialog(view.getContext());
		builder.builder
				.setTitle(getString(R.string.前景颜色));
		builder.setInitialColor(Color.parseColor(qjcolor));
		builder.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
		builder.colorPicker.setDensity(12);
		builder.colorPicker.colorChangedListeners.add(ActivityIntDispatcher.QR_CODE);
		builder
				.setPositiveButton(getString(R.string.确定), new SharedCallbacks(this));
		builder.builder
				.setNegativeButton(getString(R.string.取消),DialogButtonRouter.qrListener);
		builder.showHex = true;
		builder.showAlpha = false;
		builder.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
		builder.buildDialog().show();
	}
	
	private void showBackgroundColorDialog(View view) {
		ColorPickerDialog builder = new ColorPickerDialog(view.getContext());
		builder.builder
				.setTitle(getString(R.string.背景颜色));
		builder.setInitialColor(Color.parseColor(bjcolor));
		builder.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
		builder.colorPicker.setDensity(12);
		builder.colorPicker.colorChangedListeners.add(ActivityIntCallback.QR_CODE_CALLBACK);
		builder
				.setPositiveButton(getString(R.string.确定), new androidx.constraintlayout.core.state.ScreenCallbacks(this));
		builder.builder
				.setNegativeButton(getString(R.string.取消),StaticDialogClickListener.QR_CODE);
		builder.showHex = true;
		builder.showAlpha = false;
		builder.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
		builder.buildDialog().show();
	}
	
	private void generateQr(View view) {
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入二维码内容));
			textInputLayout.setErrorEnabled(true);
		} else {
			final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
			View inflate = View.inflate(this, R.layout.dialog_tp, null);
			dialog.setView(inflate);
			dialog.show();
			ImageView imageView = inflate.findViewById(R.id.imageView);
			MaterialButton btnCancel = inflate.findViewById(R.id.button1);
			MaterialButton btnSave = inflate.findViewById(R.id.button2);
			btnCancel.setText(R.string.取消);
			btnCancel.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
			btnSave.setText(R.string.保存);
			btnSave.setBackgroundColor(getResources().getColor(R.color.zts));
			Bitmap coverBitmap = null;
			if (logo == null) {
				coverBitmap = QrCodeBuilder.createQrBitmap(String.valueOf(textInputEditText.getText()), seekbar1.getProgress(), seekbar1.getProgress(), qjcolor, bjcolor, null);
			} else {
				coverBitmap = QrCodeBuilder.createQrBitmap(String.valueOf(textInputEditText.getText()), seekbar1.getProgress(), seekbar1.getProgress(), qjcolor, bjcolor, logo);
			}
			imageView.setImageBitmap(coverBitmap);
			btnCancel.setOnClickListener(new DialogDismissClickListener(dialog,2));
			btnSave.setOnClickListener(new MultiActionClickListener(this,dialog,imageView));
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			params.width = getResources()
					.getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(params);
		}
	}
	
	public static void ignoreColorChange(int selectedColor) {
	
	}
	
	private void applyBackgroundColor(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		bjcolor = StringDecryptor.decrypt("") + Integer.toHexString(selectedColor);
		try {
			bj1.setCardBackgroundColor(selectedColor);
		} catch (Exception ignored) {
		}
	}
	
	public static void ignoreSeekChange(int selectedValue) {
		
	}
	
	private void applyForegroundColor(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		qjcolor = StringDecryptor.decrypt("") + Integer.toHexString(selectedColor);
		try {
			qj1.setCardBackgroundColor(selectedColor);
		} catch (Exception ignored) {
		}
	}
	
	public static void ignoreDialogAction(DialogInterface dialogInterface, int selectedValue) {
	}
	
	private void saveQrAndDismiss(AlertDialog alertDialog, ImageView qcview, View saveButton) {
		alertDialog.dismiss();
		try {
			UiUtils.showLoading(QRCodeActivity.this);
			new Thread(new DeferredTask(this, saveButton, qcview)).start();
		} catch (Exception ignored) {
		}
	}
	
	public static void ignoreDialogClick(DialogInterface dialogInterface, int selectedValue) {
	}
	
	public static void onPickImageClicked(QRCodeActivity activity, View clickedView) {
		activity.pickImage(clickedView);
	}
	
	public static void onForegroundColorPicked(QRCodeActivity activity, DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		activity.applyForegroundColor(dialogInterface, selectedColor, allColors);
	}
	
	public static void onForegroundColorClicked(QRCodeActivity activity, View clickedView) {
		activity.showForegroundColorDialog(clickedView);
	}
	
	public static void onBackgroundColorPicked(QRCodeActivity activity, DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		activity.applyBackgroundColor(dialogInterface, selectedColor, allColors);
	}
	
	public static void onBackgroundColorClicked(QRCodeActivity activity, View clickedView) {
		activity.showBackgroundColorDialog(clickedView);
	}
	
	public static void onGenerateClicked(QRCodeActivity activity, View clickedView) {
		activity.generateQr(clickedView);
	}
	
	public static void dismissDialog(AlertDialog dialog, View clickedView) {
		dialog.dismiss();
	}
	
	public static void onSaveQrClicked(QRCodeActivity activity, AlertDialog dialog, ImageView qcview, View clickedView) {
		activity.saveQrAndDismiss(dialog, qcview, clickedView);
	}
	
	public static void applyImage(QRCodeActivity activity, View clickedView, ImageView qcview) {
		activity.performSaveQr(clickedView, qcview);
	}
	
	public static void onBackClicked(QRCodeActivity activity, View clickedView) {
		activity.goBack(clickedView);
	}
	
	private void goBack(View view) {
		onBackPressed();
	}
	
	public static void onLogoToggleChanged(QRCodeActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		activity.handleLogoToggle(group, checkedId, isChecked);
	}
	
	private void handleLogoToggle(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (checkedId == R.id.b1 && isChecked) {
			TransitionManager.beginDelayedTransition(root, new Slide(Gravity.END));
			logo_card.setVisibility(View.GONE);
			logo = null;
		}
		if (checkedId == R.id.b2 && isChecked) {
			TransitionManager.beginDelayedTransition(root, new Slide(Gravity.START));
			logo_card.setVisibility(View.VISIBLE);
			logo = bitmap;
		}
	}
	
	private void performSaveQr(View view, ImageView qcview) {
		Context context = view.getContext();
		Bitmap image = ((BitmapDrawable) qcview.getDrawable()).getBitmap();
		String subDir = StringDecryptor.decrypt("");
		StringBuilder fileName = new StringBuilder().append(StringDecryptor.decrypt(""));
		String savedPath = PictureSaver.saveTimestamped(new SimpleDateFormat(StringDecryptor.decrypt("")), fileName, "QhkPCQ==", image, subDir);
		if (savedPath != null) {
			String[] strings = new String[]{savedPath};
			MediaScannerConnection.scanFile((Activity) view.getContext(), strings, null, new MediaScanListener(this,view,savedPath));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}
	
	public static void onSaveSucceeded(QRCodeActivity activity, View view, String savedPath, String fileName, Uri fileUri) {
		activity.showSaveSucceeded(view, savedPath, fileName, fileUri);
	}
	
	private void showSaveSucceeded(View view, String savedPath, String fileName, Uri fileUri) {
		Intent imageSaveIntent = new Intent(StringDecryptor.decrypt(""));
		imageSaveIntent.setData(fileUri);
		((Activity) view.getContext()).sendBroadcast(imageSaveIntent);
		UiUtils.loadingDialog.dismiss();
		MessageBuilder message = MessageBuilder.make((Activity) view.getContext());
		message.setText(ToolbarTitleUtil.applyTitleResource(message, R.string.保存成功)
				.append(getString(R.string.已保存到)).append(savedPath).toString());
		message.setBackgroundColor(getResources().getColor(R.color.success));
		message.show();
	}
}
