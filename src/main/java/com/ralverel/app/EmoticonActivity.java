/*
 * A picture search screen. search sends the keyword in an HttpUploader request, and the callback
 * puts the results in a two-column staggered grid of cards. A tapped card opens showImage, a
 * dialog with the large picture; its save button reaches saveImage through DialogActionListener
 * and onImageClick. saveImage takes the dialog's bitmap and, on a new thread, saves it with
 * UiUtils.saveBitmap. It then has the media scanner index the file and reports success once the
 * scan hands back the file's uri.
 */
package com.ralverel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.color.UiUtils;
import app.listeners.ActivityClickListener;
import app.listeners.DialogActionListener;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.ToolClickListener;
import app.upload.HttpUploader;

import callback.FragmentAction;

import com.google.gson.Gson;

import message.MessageBuilder;

import com.google.gson.reflect.TypeToken;

import statusbar.StatusBarConfigurator;

/**
 * 表情包搜索: searches the emoticon service (its address is hidden) for the keyword, shows the
 * pictures found as a grid; a picture can be looked at and saved to the gallery.
 */
public class EmoticonActivity extends AppCompatActivity {

	/**
	 * The rows of the latest answer; each successful parse replaces the list.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.textInputLayout)
	public TextInputLayout textInputLayout;
	@BindView(R.id.textInputEditText)
	public TextInputEditText textInputEditText;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.rv)
	public RecyclerView rv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_emoticon);
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitsSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkModeEnable(true);
		statusBar.init();
		toolbar.setTitle(getString(R.string.表情包搜索));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Clears the input error before every edit, so it lasts only until the next
				// keystroke.
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		fab.setOnClickListener(new ToolClickListener(this));
	}

	private void goBack(View v) {
		onBackPressed();
	}

	private void search(View v) {
		// An empty keyword only shows the error on the input layout.
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入关键字));
			textInputLayout.setErrorEnabled(true);
		} else if (!UiUtils.isNetworkUp()) {
			UiUtils.showLoading(this);
			// The keyword is appended directly to a decrypted address, with no parameters added.
			HttpUploader request = HttpUploader.create(this, StringDecryptor.decrypt("") + textInputEditText.getText());
			request.listener = new FragmentAction() {
				@Override
				public void onResult(String response, Exception e) {
					UiUtils.loadingDialog.dismiss();
					// The exception argument is not checked. A failed request gives a null
					// response, Gson returns null for it, and map.get then throws inside this try,
					// which shows the 搜索失败 message.
					try {
						HashMap<String, Object> map = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
						// The value is written back to JSON and read again so that Gson's generic
						// nested objects become the ArrayList of HashMap the adapter takes.
						listmap = new Gson().fromJson(new Gson().toJson(map.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
						TransitionManager.beginDelayedTransition(root, new AutoTransition());
						// Two vertical columns. With GAP_HANDLING_NONE the grid does not rearrange
						// items to close gaps between pictures of different heights.
						StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
						layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
						rv.setLayoutManager(layoutManager);
						rv.setAdapter(new Recyclerview1Adapter(listmap));
					} catch (Exception error) {
						MessageBuilder mb = MessageBuilder.create(EmoticonActivity.this);
						mb.setTitle(R.string.温馨提示);
						mb.setMessage(R.string.搜索失败);
						mb.setColor(getResources().getColor(R.color.error));
						mb.show();
					}
				}
			};
			request.sendWithQuery();
		}
	}

	// Entry points used by the listener classes.
	public static void goBack(EmoticonActivity a, View v) { a.goBack(v); }
	public static void search(EmoticonActivity a, View v) { a.search(v); }

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public ArrayList<HashMap<String, Object>> _data;

		public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz1, null);
			v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {
			View view = holder.itemView;
			MaterialCardView cardview1 = view.findViewById(R.id.cardview1);
			ImageView tp1 = view.findViewById(R.id.tp1);
			// Glide loads the picture from a decrypted field of the row, turned into a string with
			// String.valueOf.
			Glide.with(EmoticonActivity.this).load(String.valueOf(_data.get(position).get(StringDecryptor.decrypt("")))).into(tp1);
			// The listener carries this adapter and the current position, and onItemClick passes
			// them to showImage.
			cardview1.setOnClickListener(new ItemClickListener(this, position));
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

		private void showImage(int position, View clicked) {
			// The dialog is shown before its views are looked up; they belong to the inflated
			// layout and do not depend on the dialog being shown.
			final AlertDialog dialog = new MaterialAlertDialogBuilder(EmoticonActivity.this).create();
			View dialogView = View.inflate(EmoticonActivity.this, R.layout.dialog_tp, null);
			dialog.setView(dialogView);
			dialog.show();
			ImageView imageView = dialogView.findViewById(R.id.imageView);
			MaterialButton button1 = dialogView.findViewById(R.id.button1);
			MaterialButton button2 = dialogView.findViewById(R.id.button2);
			button1.setText(R.string.取消);
			button1.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
			button1.setTextColor(getResources().getColor(R.color.editTextColor));
			button2.setText(R.string.保存);
			button2.setBackgroundColor(getResources().getColor(R.color.zts));
			button2.setTextColor(getResources().getColor(R.color.white));
			// The preview loads the same field as the grid card, so Glide can serve the picture
			// the grid already loaded.
			Glide.with(EmoticonActivity.this).load(String.valueOf(_data.get(position).get(StringDecryptor.decrypt("")))).into(imageView);
			button1.setOnClickListener(v -> dialog.dismiss());
			// DialogActionListener gets the dialog, the preview and the position, the same values
			// onImageClick passes to saveImage.
			button2.setOnClickListener(new DialogActionListener(this, dialog, imageView, position));
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Integer division runs first: a width of 1085 pixels gives 1085 / 10 = 108, then 108
			// * 9 = 972 pixels, so the result is at most nine tenths of the screen.
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(params);
		}

		private void saveImage(AlertDialog dialog, ImageView preview, int position, View clicked) {
			dialog.dismiss();
			// Only a BitmapDrawable is saved; with any other drawable, or none, the dialog closes
			// and nothing is saved or shown.
			if (preview.getDrawable() instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
				UiUtils.showLoading(EmoticonActivity.this);
				// Saving runs on a new thread, so the file write does not block the screen while
				// the loading dialog shows.
				new Thread(() -> saveAndScan(bitmap)).start();
			}
		}

		private void saveAndScan(Bitmap bitmap) {
			// The file name is a decrypted prefix, the current time in a decrypted date pattern
			// and a decrypted suffix, stored under a decrypted folder.
			String path = UiUtils.saveBitmap(bitmap, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date()) + StringDecryptor.decrypt(""));
			if (path != null) {
				// saveComplete is called only after the scanner reports the file, so the uri it
				// receives is the one the scanner assigned.
				MediaScannerConnection.scanFile(EmoticonActivity.this, new String[]{path}, null, (scanned, uri) -> saveComplete(path, uri));
			} else {
				// A null path from saveBitmap only closes the loading dialog; no message is shown.
				UiUtils.loadingDialog.dismiss();
			}
		}

		private void saveComplete(String savedPath, Uri uri) {
			// Broadcasts an intent whose action is a decrypted string, with the scanned uri as its
			// data, before the success message is shown.
			Intent intent = new Intent(StringDecryptor.decrypt(""));
			intent.setData(uri);
			sendBroadcast(intent);
			UiUtils.loadingDialog.dismiss();
			MessageBuilder mb = MessageBuilder.create(EmoticonActivity.this);
			mb.setTitle(R.string.保存成功);
			mb.setMessage(getString(R.string.已保存到) + savedPath);
			mb.setColor(getResources().getColor(R.color.success));
			mb.show();
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showImage(position, view);
		}

		public static void onImageClick(Recyclerview1Adapter adapter, AlertDialog dialog, ImageView preview, int position, View clicked) {
			adapter.saveImage(dialog, preview, position, clicked);
		}
	}
}
