/*
 * Lets the user pick a GIF, splits it into frames with GifDecoder and shows them in a three-column
 * grid. pickGif sends the picker intent, and onActivityResult collects the returned path, decodes
 * it and installs a new adapter. The adapter holds the frame bitmaps, opens a dialog for a tapped
 * frame and starts each save on its own thread while the loading dialog is up. A decoding failure
 * shows an error message instead of a grid.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.color.UiUtils;
import app.gif.GifDecoder;
import app.listeners.ActivityClickRouter;
import app.listeners.ClipItemUriCollector;
import app.listeners.DialogButtonListener;
import app.listeners.IntentUriCollector;
import app.listeners.ItemClickListener;
import app.listeners.StringDecryptor;
import app.listeners.ToolClickListener;

import media.playback.DeferredTask;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * GIF分解: the picked GIF is split into its frames (GifDecoder), shown as a grid; a frame can be
 * looked at and saved to the gallery.
 */
public class GifmakerPictureActivity extends AppCompatActivity {

	/**
	 * Request code that ties startActivityForResult in pickGif to the check in onActivityResult.
	 */
	public final int REQ_CD_IMAGE = 101;
	/**
	 * The same picker intent is reused for every pick. Its type is set in onCreate, before the
	 * button can send it.
	 */
	private Intent image = new Intent(StringDecryptor.decrypt(""));

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.button1)
	public MaterialButton button1;
	@BindView(R.id.rv)
	public RecyclerView rv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifmaker_picture);
		// Must follow setContentView so the annotated fields find their views in the inflated
		// layout.
		ButterKnife.bind(this);
		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.fitsSystemWindows(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.autoDarkModeEnable(true);
		statusBar.init();
		toolbar.setTitle(getString(R.string.GIF分解));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickRouter(this));

		image.setType(StringDecryptor.decrypt(""));
		button1.setOnClickListener(new ToolClickListener(this));
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		// With GAP_HANDLING_NONE, the grid does not move items between columns to close gaps after
		// layout.
		layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		rv.setLayoutManager(layoutManager);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, a different request code or a missing result Intent leaves the screen
		// unchanged.
		if (requestCode == REQ_CD_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
			ArrayList<String> filePath = new ArrayList<>();
			if (data.getClipData() != null) {
				// The index advances by the collector's return value rather than by i++, so the
				// collector decides which item comes next.
				for (int i = 0; i < data.getClipData().getItemCount(); ) {
					ClipData.Item item = data.getClipData().getItemAt(i);
					i = ClipItemUriCollector.addClipItemUri(item, getApplicationContext(), filePath, i, 1);
				}
			} else {
				// A single pick arrives as the Intent's own data rather than as ClipData.
				IntentUriCollector.addUriFromIntent(data, getApplicationContext(), filePath);
			}
			try {
				// Only the first collected path is decoded. If nothing was collected, get(0)
				// throws and the catch shows the failure message.
				List<Bitmap> frames = new GifDecoder().decode(new FileInputStream(filePath.get(0)));
				TransitionManager.beginDelayedTransition(root, new AutoTransition());
				// The frames are copied into a new ArrayList because the adapter's constructor
				// takes that type.
				rv.setAdapter(new Recyclerview1Adapter(new ArrayList<>(frames)));
			} catch (Exception e) {
				MessageBuilder mb = MessageBuilder.create(this);
				mb.setTitle(R.string.温馨提示);
				mb.setMessage(R.string.转换失败);
				mb.setColor(getResources().getColor(R.color.error));
				mb.show();
			}
		}
	}

	/**
	 * Reached through the static goBack below.
	 */
	private void goBack(View v) {
		onBackPressed();
	}

	private void pickGif(View v) {
		startActivityForResult(image, REQ_CD_IMAGE);
	}

	// Entry points used by the listener classes.
	public static void goBack(GifmakerPictureActivity a, View v) { a.goBack(v); }
	public static void pickGif(GifmakerPictureActivity a, View v) { a.pickGif(v); }

	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
		public final GifmakerPictureActivity activity = GifmakerPictureActivity.this;
		public ArrayList<Bitmap> _data;

		public Recyclerview1Adapter(ArrayList<Bitmap> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The row is inflated without a parent, so its layout params are set by hand to fill
			// the column width.
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz1, null);
			v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new ViewHolder(v);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {
			View view = holder.itemView;
			MaterialCardView cardview1 = view.findViewById(R.id.cardview1);
			ImageView tp1 = view.findViewById(R.id.tp1);
			tp1.setImageBitmap(_data.get(position));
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

		private void showFrame(int position, View clicked) {
			final AlertDialog dialog = new MaterialAlertDialogBuilder(GifmakerPictureActivity.this).create();
			View dialogView = View.inflate(GifmakerPictureActivity.this, R.layout.dialog_tp, null);
			dialog.setView(dialogView);
			// The dialog is shown before its views are looked up. This works because the views
			// come from dialogView, which was inflated above.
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
			imageView.setImageBitmap(_data.get(position));
			button1.setOnClickListener(new DialogButtonListener(dialog, 0));
			button2.setOnClickListener(v -> saveFrame(dialog, position, v));
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Widens the dialog to nine tenths of the screen width. The division happens first, so
			// a 1080 px screen gives 108 * 9 = 972 px.
			params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
			dialog.getWindow().setAttributes(params);
		}

		private void saveFrame(AlertDialog dialog, int position, View v) {
			// The frame dialog closes and the loading dialog opens before the thread starts, so
			// the loading dialog is already showing when the save ends.
			dialog.dismiss();
			UiUtils.showLoading(GifmakerPictureActivity.this);
			// The save runs on a new thread so it does not block the UI thread. The adapter goes
			// along wrapped in a GifmakerItemHolder, together with the chosen frame.
			new Thread(new DeferredTask(new GifmakerItemHolder(this), v, _data.get(position))).start();
		}

		public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showFrame(position, view);
		}

		/**
		 * The clicked view is not used; the method only dismisses the dialog.
		 */
		public static void dismissDialog(AlertDialog dialog, View view) {
			dialog.dismiss();
		}
	}
}
