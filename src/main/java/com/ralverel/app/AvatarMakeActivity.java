/*
 * Screen that lets the user build an avatar from two images: the first picked image fills
 * imageview1, and the second comes either from the image picker or from a list of files stored
 * under external storage. On creation it lists those stored files by modification time. If there
 * are none, it opens a download dialog whose DownloadTask fetches an archive, unzips it into that
 * folder and fills the RecyclerView. Picker results arrive in onActivityResult, keyed by the two
 * request codes. Static forwarders give listener objects entry points into private instance
 * methods, and saveScreenshotImpl writes the composed layout to a file and then starts a media
 * scan.
 */
package com.ralverel.app;

import app.download.DownloadProgress;
import app.download.ResultListener;
import app.download.Token;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.DialogClickListener;
import app.listeners.DownloadButtonHolder;
import app.listeners.IntentUriCollector;
import app.listeners.ItemClickListener;
import app.listeners.MediaScanCompletedListener;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import app.color.FileUtils;
import app.color.UiUtils;
import app.color.ZipExtractor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.core.state.IgnoreCancel;
import androidx.constraintlayout.core.state.IgnoreCompletion;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import task.DownloadTask;
import task.ImageSaver;

import statusbar.StatusBarConfigurator;

import message.MessageBuilder;

/**
 * Holds the views bound by ButterKnife and the shared row list that both initialize and the
 * download callback append to.
 */
public class AvatarMakeActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.layout)
	public ConstraintLayout layout;
	@BindView(R.id.image)
	public RelativeLayout relativeLayout;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.button2)
	public MaterialButton button2;
	@BindView(R.id.imageview1)
	public ImageView imageview1;
	@BindView(R.id.imageview2)
	public ImageView imageview2;
	@BindView(R.id.rv)
	public RecyclerView rv;
	
	/**
	 * Scratch map that is reassigned for each file row, so every row in listmap keeps its own
	 * instance.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Backing rows, shared by reference with every Recyclerview1Adapter created here; rows are
	 * only appended, so a reload after a download adds to the earlier entries rather than
	 * replacing them.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * Holds the last decoded first image; only REQ_CD_IMAGE results set it.
	 */
	private Bitmap bitmap = null;
	
	/**
	 * Request codes that tell onActivityResult which ImageView receives the picked image; both
	 * launches use the same image intent.
	 */
	public final int REQ_CD_IMAGE = 101;
	public final int REQ_CD_IMAGE1 = 102;
	/**
	 * Picker intent shared by both request codes; its type and extra are set in initialize, so
	 * initialize must run before either picker is launched.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));
	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_avatar_make);
		initialize();
	}
	
	/**
	 * ButterKnife.bind must run before any bound field such as toolbar or rv is touched, and the
	 * picker intent is configured before the listeners that launch it are installed.
	 */
	private void initialize() {
		ButterKnife.bind(this);
		StatusBarConfigurator statusBarConfigurator = StatusBarConfigurator.with(this);
				statusBarConfigurator.setTranslucent(true);
				statusBarConfigurator.setStatusBarColor(R.color.appbarColor);
				statusBarConfigurator.setNavigationBarColor(R.color.backgroundColor);
				statusBarConfigurator.setLightStatusBar(true);
				statusBarConfigurator.apply();
		
		toolbar.setTitle(getString(R.string.头像制作));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
		
		image.setType(StringDecryptor.decrypt(""));
		image.putExtra(StringDecryptor.decrypt(""), true);
		// Lists the files in the avatar folder, ordered by modification time through
		// QqVoiceActivity's helper; an empty result means nothing has been downloaded yet.
		List<File> all = QqVoiceActivity.listFileSortByModifyTime(FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt("")));
		if (all.size() == 0) {
			// With no local files, offers the download; its callback refills the list.
			showDownloadDialog(AvatarMakeActivity.this, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		} else {
			
			for (File f : all) {
				map = new HashMap<>();
				map.put(StringDecryptor.decrypt(""), f.toString());
				listmap.add(map);
				// Each pass installs a fresh adapter over the growing list, so after the loop the
				// adapter shows every file.
				rv.setAdapter(new Recyclerview1Adapter(listmap));
				rv.getAdapter().notifyDataSetChanged();
			}
		}
		button1.setOnClickListener(new ActivityClickRouter(this));
		button2.setOnClickListener(new ToolClickListener(this));
		
	}
	
	
	/**
	 * Builds a Material dialog with a file-name field, cancel and save buttons and a progress bar;
	 * saving downloads url into the external-storage folder path under the entered name. The local
	 * button1 and button2 shadow the activity's bound buttons and refer to the dialog's own views.
	 */
	public void showDownloadDialog(final Context context, String title, String message, final String url, final String path, String name) {
		final AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
		View inflate = View.inflate(context, R.layout.dialog_download, null);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setView(inflate);
		dialog.show();
		final MaterialButton button1 = (MaterialButton) inflate.findViewById(R.id.button1);
		final MaterialButton button2 = (MaterialButton) inflate.findViewById(R.id.button2);
		final ProgressBar bar = (ProgressBar) inflate.findViewById(R.id.jdt);
		final TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.textInputEditText);
		final TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.textInputLayout);
		textInputEditText.setText(name);
		// Clears an earlier empty-name error as soon as the user starts editing.
		textInputEditText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				textInputLayout.setErrorEnabled(false);
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void afterTextChanged(Editable s) {
			}
		});
		button1.setText(R.string.取消);
		button1.setBackgroundColor(context.getResources().getColor(R.color.itemBackColor));
		button2.setText(R.string.保存);
		button2.setBackgroundColor(context.getResources().getColor(R.color.zts));
		button1.setOnClickListener(new DialogClickListener(dialog, 0));
		button2.setOnClickListener(v-> {
		
			// An empty name stops the save and shows an error under the field instead of
			// downloading.
			if (TextUtils.isEmpty(textInputEditText.getText())) {
				textInputLayout.setError(context.getString(R.string.请输入文件名称));
				textInputLayout.setErrorEnabled(true);
			} else {
				button2.setText(R.string.请稍等);
				bar.setVisibility(View.VISIBLE);
				// Creates the target folder first, so the directory exists before the task starts.
				if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(path))) {
					FileUtils.createDirectory(FileUtils.getExternalStoragePath().concat(path));
				}
				ImageSaver saver = new ImageSaver(url, FileUtils.getExternalStoragePath().concat(path), String.valueOf(textInputEditText.getText()));
				DownloadTask downloadTask = new DownloadTask(saver);
				// Completion and cancel events are ignored; only progress, routed to
				// DownloadButtonHolder with the save button and the bar, updates the UI.
				downloadTask.completionListener = IgnoreCompletion.INSTANCE;
				downloadTask.cancelListener = IgnoreCancel.INSTANCE;
				downloadTask.progressListener = new DownloadButtonHolder(button2, bar, 0);
				downloadTask.start(new ResultListener() {
					// When the task calls onStart, the dialog closes and the downloaded file is
					// unzipped into the avatar folder, which is then listed again. If the folder
					// is still empty, the download dialog is offered again; otherwise rows are
					// appended and shown with an AutoTransition. Any extraction error is only
					// printed.
					@Override
					public void onStart() {
						bar.setVisibility(View.GONE);
						dialog.dismiss();
						try {
							// The archive path is the folder joined directly to the entered name,
							// so path has to end with a separator.
							ZipExtractor.unzip(FileUtils.getExternalStoragePath().concat(path) + textInputEditText.getText(), FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt("")));
							List<File> all = QqVoiceActivity.listFileSortByModifyTime(FileUtils.getExternalStoragePath().concat(StringDecryptor.decrypt("")));
							if (all.size() == 0) {
								showDownloadDialog(AvatarMakeActivity.this, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
							} else {
								
								for (File f : all) {
									map = new HashMap<>();
									map.put(StringDecryptor.decrypt(""), f.toString());
									listmap.add(map);
									TransitionManager.beginDelayedTransition(root, new AutoTransition());
									rv.setAdapter(new Recyclerview1Adapter(listmap));
									rv.getAdapter().notifyDataSetChanged();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// Result tokens are not used.
					@Override
					public void onResult(Token data) {
					}
				});
			}});
		
		// Sizes the dialog to nine tenths of the screen width in integer steps: 1080 px gives 1080
		// / 10 = 108, then 108 * 9 = 972. The division truncates first, so 1085 px also gives 972.
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
				layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
				dialog.getWindow().setAttributes(layoutParams);
	}
	
	
	
	@Override
	public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		// Both cases collect the picked paths the same way and differ only in the target:
		// REQ_CD_IMAGE fills imageview1 and keeps the bitmap, while REQ_CD_IMAGE1 fills
		// imageview2.
		switch (_requestCode) {
			case REQ_CD_IMAGE:
				if (_resultCode == Activity.RESULT_OK) {
					ArrayList<String> _filePath = new ArrayList<>();
					if (_data != null) {
						// A multiple selection arrives as ClipData; a single pick comes as the
						// intent's data and goes through IntentUriCollector.
						if (_data.getClipData() != null) {
							// The loop has no body: addClipItemUri is given _filePath to fill, and
							// its return value becomes the next index, so the loop ends only when
							// that value reaches the item count.
							for (int _index = 0; _index < _data.getClipData().getItemCount(); _index = ClipItemUriCollector.addClipItemUri(_data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1)) {
							}
						} else {
							IntentUriCollector.addUriFromIntent(_data, getApplicationContext(), _filePath);
						}
						// Animates the reveal of the editing layout; only the first collected path
						// is decoded, at a requested size of 1024 by 1024.
						androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
						layout.setVisibility(View.VISIBLE);
						bitmap = FileUtils.decodeSampledBitmap(_filePath.get(0), 1024, 1024);
						imageview1.setImageBitmap(bitmap);
					}
				}
				break;
			case REQ_CD_IMAGE1:
				if (_resultCode == Activity.RESULT_OK) {
					ArrayList<String> _filePath = new ArrayList<>();
					if (_data != null) {
						if (_data.getClipData() != null) {
							for (int _index = 0; _index < _data.getClipData().getItemCount(); _index = ClipItemUriCollector.addClipItemUri(_data.getClipData().getItemAt(_index), getApplicationContext(), _filePath, _index, 1)) {
							}
						} else {
							IntentUriCollector.addUriFromIntent(_data, getApplicationContext(), _filePath);
						}
						androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
						layout.setVisibility(View.VISIBLE);
						imageview2.setImageBitmap(FileUtils.decodeSampledBitmap(_filePath.get(0), 1024, 1024));
					}
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_picture_water, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Matches the item by comparing its title text with the save-picture string, not by its
		// id.
		String title = (String) item.getTitle();
		if (title.equals(getString(R.string.保存图片))) {
			// Shows the shared loading dialog before the background thread starts; in this class
			// it is dismissed only by saveScreenshotImpl on failure or by notifyImageSavedImpl.
			UiUtils.showLoading(AvatarMakeActivity.this);
			new Thread(new androidx.activity.ScreenJob(this)).start();
			
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	/**
	 * Static forwarders such as this one let listener objects holding the activity reach private
	 * instance methods; the view is passed along, but the implementations here ignore it.
	 */
	public static void pickFirstImage(AvatarMakeActivity activity, View view) {
		activity.pickFirstImageImpl(view);
	}
	
	private void pickFirstImageImpl(View view) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}
	
	public static void pickSecondImage(AvatarMakeActivity activity, View view) {
		activity.pickSecondImageImpl(view);
	}
	
	private void pickSecondImageImpl(View view) {
		startActivityForResult(image, REQ_CD_IMAGE1);
	}
	
	public static void goBack(AvatarMakeActivity activity, View view) {
		activity.goBackImpl(view);
	}
	
	private void goBackImpl(View view) {
		onBackPressed();
	}
	
	/**
	 * Lets a click listener close the given dialog without holding an activity.
	 */
	public static void dismissDialog(AlertDialog dialog, View v) {
		dismissDialogImpl(dialog, v);
	}
	
	private static void dismissDialogImpl(AlertDialog dialog, View v) {
		dialog.dismiss();
	}
	
	/**
	 * Turns a download progress report into a whole percent on the bar and switches the button
	 * label to the downloading text.
	 */
	public static void updateDownloadProgress(MaterialButton button, ProgressBar progress, DownloadProgress progress1) {
		updateDownloadProgressImpl(button, progress, progress1);
	}
	
	private static void updateDownloadProgressImpl(MaterialButton button,
			ProgressBar progress,
			DownloadProgress progress1) {
		long downloaded = progress1.downloaded; // 已下载进度
		long total = progress1.total; // 总进度
		// Multiplies before dividing so integer division keeps precision: 512 of 2048 gives 51200
		// / 2048 = 25. The result truncates, so 2047 of 2048 shows 99; total must be above zero.
		long progressPercentage = (downloaded * 100L) / total;
		button.setText(R.string.下载中);
		// Leaves indeterminate mode so that the percent is drawn.
		progress.setIndeterminate(false);
		progress.setProgress((int) progressPercentage);
	}
	
	/**
	 * Empty hooks: calling them has no effect.
	 */
	public static void doNothing() {
		doNothingImpl();
	}
	
	private static void doNothingImpl() {
	}
	
	public static void doNothingElse() {
		doNothingElseImpl();
	}
	
	private static void doNothingElseImpl() {
	}
	
	private static void doNothingUnusedImpl() {
	}
	
	/**
	 * Receives the saved file's path, name and content URI; the implementation does not use name.
	 */
	public static void notifyImageSaved(AvatarMakeActivity activity, String path, String name, Uri uri) {
		activity.notifyImageSavedImpl(path, name, uri);
	}
	
	private void notifyImageSavedImpl(String path, String name, Uri uri) {
		// Broadcasts an intent carrying the URI, then closes the loading dialog and shows a
		// success message that names path.
		final Intent intent = new Intent(StringDecryptor.decrypt(""));
		intent.setData(uri);
		sendBroadcast(intent);
		UiUtils.loadingDialog.dismiss();
		MessageBuilder messageBuilder = MessageBuilder.create(AvatarMakeActivity.this);
		messageBuilder.setTitle(R.string.保存成功);
		messageBuilder.setMessage(getString(R.string.已保存到) + path);
		messageBuilder.setColor(getResources().getColor(R.color.success));
		messageBuilder.show();
	}
	
	public static void saveScreenshot(AvatarMakeActivity activity) {
		activity.saveScreenshotImpl();
	}
	
	/**
	 * Captures relativeLayout through its drawing cache, which is enabled and rebuilt first, so
	 * the saved image is whatever that layout currently shows. The file name joins a prefix, the
	 * current time formatted by SimpleDateFormat, and a suffix.
	 */
	private void saveScreenshotImpl() {
		try {
			relativeLayout.setDrawingCacheEnabled(true);
			relativeLayout.buildDrawingCache(true);
			Bitmap bitmap = relativeLayout.getDrawingCache();
			String path = UiUtils.saveBitmap(bitmap, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date()) + StringDecryptor.decrypt(""));
			// A null path means saveBitmap produced no file, and the loading dialog closes here;
			// on success it stays open while the media scan runs with MediaScanCompletedListener.
			if (path != null) {
				MediaScannerConnection.scanFile(AvatarMakeActivity.this, new String[]{path}, null, new MediaScanCompletedListener(AvatarMakeActivity.this, path));
				
			} else {
				UiUtils.loadingDialog.dismiss();
			}
			
		} catch (Exception e) {
			UiUtils.loadingDialog.dismiss();
		}
	}
	
	
	/**
	 * Shows one image per row; each row is a map whose single entry holds a file path, and the
	 * list is shared by reference with listmap.
	 */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		
		
		public ArrayList<HashMap<String, Object>> _data;
		
		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			// Inflates the row without a parent, so its layout params are set by hand to full
			// width and content height.
			LayoutInflater _inflater = (LayoutInflater) _parent.getContext().getSystemService(StringDecryptor.decrypt(""));
			View _v = _inflater.inflate(R.layout.item_bz1, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final MaterialCardView cardview1 = (MaterialCardView) _view.findViewById(R.id.cardview1);
			// tp1 receives the row's file through Glide below: a 10% thumbnail first,
			// center-cropped, at immediate priority.
			final ImageView tp1 = (ImageView) _view.findViewById(R.id.tp1);
			
			((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(AvatarMakeActivity.this).asDrawable().load(String.valueOf(_data.get(_position).get(StringDecryptor.decrypt("")))).thumbnail(0.1f).centerCrop()).priority(com.bumptech.glide.Priority.IMMEDIATE)).into(tp1);
			
			// Clicks go through ItemClickListener, which is given this adapter and the bound
			// position.
			cardview1.setOnClickListener(new ItemClickListener(this, _position));
		}
		
		@Override
		public int getItemCount() {
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
		
		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.onItemClickImpl(position, view);
		}
		
		/**
		 * Decodes the clicked row's file into imageview2 at a requested 1024 by 1024 and reveals
		 * the editing layout, the same result as picking a second image.
		 */
		private void onItemClickImpl(int position, View view) {
			imageview2.setImageBitmap(FileUtils.decodeSampledBitmap(String.valueOf(_data.get(position).get(StringDecryptor.decrypt(""))), 1024, 1024));
			androidx.constraintlayout.motion.widget.Transitions.animateNextChange(root);
			layout.setVisibility(View.VISIBLE);
		}
	}
}
