/*
 * Hosts an embedded web view that shows image-search results and lets the user save images from
 * that page. The floating button opens a picker, and onActivityResult uploads the first chosen
 * file through HttpUploader. On success the root is revealed and a URL built from the returned
 * string is loaded. Long-pressing an image opens a preview dialog whose save button runs saveImage
 * on a new thread: Glide downloads the file, copyFile writes it to external storage, and a media
 * scan ends in onImageSaved. The shared UiUtils loading dialog is shown before each upload or
 * save, and it is dismissed in the upload callback, after a failed copy, or in onImageSaved.
 */
package com.ralverel.app;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.Transitions;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.just.agentweb.AgentWeb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import statusbar.StatusBarConfigurator;

import callback.FragmentAction;

import app.listeners.ClipItemUriCollector;
import app.listeners.IntentUriCollector;
import app.listeners.StringDecryptor;
import app.listeners.StringLookupHelper;

import app.color.FileUtils;
import app.color.UiUtils;

import app.upload.HttpUploader;

import webagent.WebAgentHolder;

import message.MessageBuilder;

public class SearchImageActivity extends AppCompatActivity {

	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	/**
	 * Request code that ties the picker launched by pickImage to the branch in onActivityResult;
	 * results with any other code only reach super.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * Created in onCreate inside root; its webCreator is cast to WebAgentHolder to reach the
	 * WebView for overscroll, long-press handling and loading results.
	 */
	private AgentWeb mAgentWeb;
	/**
	 * Destination of the latest save: saveImage writes it on its worker thread before
	 * scanMediaFile and onImageSaved read it.
	 */
	private String imagePath1;
	/**
	 * Picker intent whose action is a decrypted string; onCreate adds its type and a boolean extra
	 * before the floating button can launch it.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));

	private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * Blocks until Glide has downloaded the URL into its cache and returns that file's absolute
	 * path; Integer.MIN_VALUE on both sides requests the original size. Because get() waits, this
	 * runs on the worker thread started by searchImage. An interrupt or failed load returns null.
	 */
	private String getImagePath(String imagePath) {
		String str;
		FutureTarget<File> pendingResult = Glide.with(this)
				.downloadOnly().load(imagePath)
				.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
		try {
			File file = (File) ((RequestFutureTarget) pendingResult).get();
			str = file.getAbsolutePath();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
			str = null;
		}
		return str;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQ_CD_IMAGE) {
			if (resultCode == RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				// A result without data returns before the loading dialog is shown, so nothing is
				// left to dismiss.
				if (data == null) {
					return;
				}
				if (data.getClipData() != null) {
					// the helper adds the item's path and returns the next index
					for (int _index = 0; _index < data.getClipData().getItemCount(); _index = ClipItemUriCollector.addClipItemUri(data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1)) {
					}
				} else {
					IntentUriCollector.addUriFromIntent(data, getApplicationContext(), _filePath);
				}

				UiUtils.showLoading(this);

				final HttpUploader uploader = HttpUploader.create(this,
						StringDecryptor.decrypt(""));

				// Only the first collected path is uploaded, as a multipart file under the key
				// returned by StringLookupHelper.decodeAndStore.
				uploader.addMultipartParam(StringLookupHelper.decodeAndStore("", uploader, StringDecryptor.decrypt(""), ""), new File(_filePath.get((int) 0)));

				// The loading dialog is dismissed first on both outcomes; an error shows a message
				// and stops, while success animates root into view and loads the decrypted prefix
				// followed by url.
				uploader.listener = new FragmentAction() {
					@Override
					public void onResult(String url, Exception e) {
						UiUtils.loadingDialog.dismiss();
						if (e != null) {
							MessageBuilder builder = MessageBuilder.create(SearchImageActivity.this);
							builder.setTitle(R.string.温馨提示);
							builder.setMessage(R.string.加载失败);
							builder.setBackgroundColor(getResources().getColor(R.color.error));
							builder.show();
							return;
						}
						Transitions.animateNextChange(SearchImageActivity.this.root);
						SearchImageActivity.this.root.setVisibility(View.VISIBLE);
						((WebAgentHolder) mAgentWeb.webCreator).webView.loadUrl(StringDecryptor.decrypt("")
								+ url);
					}
				};

				uploader.send();
			}
		}
	}


	private void closeActivity(View view) {
		finish();
	}

	/**
	 * Returns whether the source exists: a missing source gives false with nothing written. Any
	 * exception also gives false, including the one new File throws for a null oldPath when
	 * getImagePath failed.
	 */
	public boolean copyFile(String oldPath, String newPath) {
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { //文件存在时
				InputStream inStream = new FileInputStream(oldPath); //读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1) {
					// Running total printed per chunk: a 3000-byte file read in full chunks prints
					// 1444, 2888, then 3000.
					bytesum += byteread; //字节数 文件大小
					System.out.println(bytesum);
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
				fs.close();
			}
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
				}
			});
			return oldfile.exists();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search_image);
		ButterKnife.bind(this);

		StatusBarConfigurator configurator = StatusBarConfigurator.of(this);
		configurator.setTransparent(true);
		configurator.setStatusBarColor(R.color.appbarColor);
		configurator.setNavigationBarColor(R.color.backgroundColor);
		configurator.setLightStatusBar(true);
		configurator.apply();


		toolbar.setTitle(getString(R.string.以图搜图));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(v -> closeActivity(v));
		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		fab.setOnClickListener(v -> pickImage(v));
		// The web view fills root with match-parent size (-1, -1) and shows a progress indicator
		// in a decrypted color; pages reach it later through the upload listener.
		mAgentWeb = AgentWeb
				.with(this)
				.setAgentWebParent(root, new LinearLayout.LayoutParams(-1, -1))
				.useDefaultIndicator(Color.parseColor(StringDecryptor.decrypt("")))

				.createAgentWeb()
				.ready()
				.go(null);

		((WebAgentHolder) mAgentWeb.webCreator).webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		((WebAgentHolder) mAgentWeb.webCreator).webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// Only plain images and images inside links open the dialog; returning true
				// consumes the long press, while false leaves default handling.
				WebView.HitTestResult result = ((WebAgentHolder) mAgentWeb.webCreator).webView.getHitTestResult();
				int type = result.getType();
				if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
					String imagePath = result.getExtra();
					final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(SearchImageActivity.this).create();
					View layout1 = View.inflate(SearchImageActivity.this, R.layout.dialog_tp, null);
					dialog.setView(layout1);
					dialog.show();
					ImageView imageView = layout1.findViewById(R.id.imageView);
					MaterialButton button1 = layout1.findViewById(R.id.button1);
					MaterialButton button2 = layout1.findViewById(R.id.button2);
					button1.setText(R.string.取消);


					button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
					button1.setTextColor(getResources().getColor(R.color.editTextColor));

					button2.setText(R.string.保存);

					button2.setBackgroundColor(getResources().getColor(R.color.zts));
					button2.setTextColor(getResources().getColor(R.color.white));
					// Load image with Glide

					Glide.with(SearchImageActivity.this)
							.load(imagePath)
							.thumbnail(0.1f)
							.centerCrop()
							.priority(Priority.IMMEDIATE)
							.into(imageView);

					button1.setOnClickListener(v -> dismissDialog(dialog, v));
					button2.setOnClickListener(v -> searchImage(dialog, imageView, imagePath, v));

					WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
					// Integer division runs first, so the width is a multiple of 9: a 1080 px
					// screen gives 108 * 9 = 972, and 1085 px gives the same.
					params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
					dialog.getWindow().setAttributes(params);
					return true;
				} else {
					return false;
				}
			}
		});


	}

	@Override
	public void onBackPressed() {
		// The activity closes only when back() reports that the web view did not handle the press.
		if (!mAgentWeb.back()) {
			finish();
		}
	}

	private void pickImage(View _view) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}


	/**
	 * Last step of a save, called from the scan callback: it broadcasts an intent with a decrypted
	 * action for the scanned uri, dismisses the loading dialog and shows imagePath1 in the success
	 * message.
	 */
	private void onImageSaved(String imagePath, Uri contentUri) {
		Intent mediaScanIntent = new Intent(StringDecryptor.decrypt(""));
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);


		UiUtils.loadingDialog.dismiss();
		MessageBuilder builder = MessageBuilder.create(this);
		builder.setTitle(R.string.保存成功);
		builder.setMessage(this.getString(R.string.已保存到) + imagePath1);
		builder.setBackgroundColor(getResources().getColor(R.color.success));
		builder.show();
	}

	/**
	 * No MIME type is given, so the scanner infers it; its callback hands the scanned path and
	 * content uri to onImageSaved.
	 */
	private void scanMediaFile() {
		MediaScannerConnection.scanFile(
				this,
				new String[]{imagePath1},
				null,
				(path, uri) -> onImageSaved(path, uri));
	}

	/**
	 * Ensures a folder exists under the storage root, sets imagePath1, downloads the source with
	 * getImagePath and copies it; success starts the media scan, failure dismisses the loading
	 * dialog.
	 */
	private void saveImage(ImageView imageView, String imagePath) {
		if (!FileUtils.exists(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")))) {
			FileUtils.createDir(FileUtils.getRootPath().concat(StringDecryptor.decrypt("")));
		}
		// Each destination is the storage directory, a decrypted part, the current time in
		// milliseconds and a decrypted suffix, picked by whether the preview decoded as a
		// GifDrawable.
		if (imageView.getDrawable() instanceof GifDrawable) {
			imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath()
					.concat(StringDecryptor.decrypt(""))
					.concat((String.valueOf(System.currentTimeMillis())
							.concat((StringDecryptor.decrypt("")))));
		} else {
			imagePath1 = Environment.getExternalStorageDirectory().getAbsolutePath()
					.concat(StringDecryptor.decrypt(""))
					.concat((String.valueOf(System.currentTimeMillis())
							.concat((StringDecryptor.decrypt("")))));
		}


		if (copyFile((getImagePath(imagePath)), imagePath1)) {
			// The Thread only serves as a Runnable here: the UI thread calls its run, which calls
			// scanMediaFile directly.
			runOnUiThread(new Thread(() -> scanMediaFile()));
		} else {
			UiUtils.loadingDialog.dismiss();
		}
	}


	/**
	 * The blocking download and copy run on a new thread so the UI thread stays free while the
	 * loading dialog shows.
	 */
	private void searchImage(androidx.appcompat.app.AlertDialog dialog, ImageView imageView, String link, View view2) {
		dialog.dismiss();
		try {
			UiUtils.showLoading(SearchImageActivity.this);

			new Thread(() -> saveImage(imageView, link)).start();
		} catch (Exception ignored) {
		}
	}

	// Entry points used by the listener and task classes.
	public static void pickImage(SearchImageActivity activity, View view) {
		activity.pickImage(view);
	}

	public static void closeActivity(SearchImageActivity activity, View view) {
		activity.closeActivity(view);
	}

	public static void searchImage(SearchImageActivity activity, androidx.appcompat.app.AlertDialog dialog, ImageView imageView, String link, View view) {
		activity.searchImage(dialog, imageView, link, view);
	}

	public static void onImageSaved(SearchImageActivity activity, String imagePath, Uri contentUri) {
		activity.onImageSaved(imagePath, contentUri);
	}

	/**
	 * Forwards to saveImage, which downloads and stores the image.
	 */
	public static void loadImage(SearchImageActivity activity, ImageView imageView, String imagePath) {
		activity.saveImage(imageView, imagePath);
	}
}
