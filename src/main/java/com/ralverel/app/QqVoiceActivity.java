/*
 * Records microphone audio into AMR files in the app's private voice folder, lists them newest
 * first, and acts on the one picked by a long press: playing it, copying it into the public music
 * folder, or copying it over a file chosen from QQ's folder for the entered account. Clicks reach
 * the private methods through listener classes and the static entry points near the end. Shared
 * fields carry state between the dialogs: selected is set when a recording's dialog opens and is
 * read by play, save and replace, while a non-null recorder marks a recording in progress. Three
 * cards, one for each permission held in its button's tag, stay visible until that permission is
 * granted.
 */
package com.ralverel.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import statusbar.StatusBarConfigurator;

import app.listeners.AdapterLongClickListener;
import app.listeners.DialogButtonListener;
import app.listeners.DialogDismissClickListener;
import app.listeners.InputDialogConfirmListener;
import app.listeners.ItemClickListener;
import app.listeners.QqVoiceCardClickListener;
import app.listeners.QqVoiceClickListener;
import app.listeners.QqVoiceSecondClickListener;
import app.listeners.StringDecryptor;
import app.listeners.TextInputUtils;
import app.listeners.VoiceClickListener;

import app.color.FileUtils;

import message.MessageBuilder;

/**
 * QQ voice: records voice messages, lists them (newest first) and, from a long press on one,
 * plays it, saves it to the music folder or puts it in place of a voice message that QQ keeps
 * for the account entered, so that QQ can forward it.
 */
public class QqVoiceActivity extends AppCompatActivity {

	/**
	 * Request code sent with each permission request from a card button;
	 * onRequestPermissionsResult refreshes the cards whatever code comes back.
	 */
	public static final int REQUEST_PERMISSION = 1;

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.qx_card)
	public MaterialCardView qx_card;
	@BindView(R.id.qx)
	public MaterialButton qx;
	@BindView(R.id.qx_card1)
	public MaterialCardView qx_card1;
	@BindView(R.id.qx1)
	public MaterialButton qx1;
	@BindView(R.id.qx_card2)
	public MaterialCardView qx_card2;
	@BindView(R.id.qx2)
	public MaterialButton qx2;
	@BindView(R.id.fab)
	public ExtendedFloatingActionButton fab;
	@BindView(R.id.rv)
	public RecyclerView rv;
	@BindView(R.id.qqzh)
	public TextView qqzh;

	/**
	 * The QQ account typed in the account dialog, stored trimmed; it stays empty until one is
	 * confirmed, and sendToQq refuses to run while it is empty.
	 */
	public String account = "";
	/**
	 * Recording picked by the last long press; showItemDialog sets it before its buttons can be
	 * pressed, and play, saveToMusic and replaceQqVoice read it.
	 */
	public File selected;
	/**
	 * File the current or last recording writes to; startRecording names it, and it is deleted
	 * when a recording is cancelled or stops with nothing recorded.
	 */
	public File recordFile;
	/**
	 * Non-null only while a recording runs: startRecording ignores a second press, and
	 * stopRecording and cancelRecording only report or return while it is null.
	 */
	public MediaRecorder recorder;
	/**
	 * At most one player exists: play releases the old one before making the next, and onDestroy
	 * releases the last.
	 */
	public MediaPlayer player;
	/**
	 * Closed by stopRecording once a recording has been kept.
	 */
	public AlertDialog voiceDialog;
	/**
	 * itemDialog and listDialog are kept so that replaceQqVoice and saveToMusic can close them
	 * after a successful copy.
	 */
	public AlertDialog itemDialog;
	public AlertDialog listDialog;
	/**
	 * Status line inside the recording dialog, set by showVoiceDialog; startRecording and
	 * stopRecording write to it, so they may only run after that dialog has been shown.
	 */
	private TextView voiceState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qq_voice);
		ButterKnife.bind(this);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.setStatusBarDarkFont(true);
		statusBar.setStatusBarColor(R.color.appbarColor);
		statusBar.setNavigationBarColor(R.color.backgroundColor);
		statusBar.setFitsSystemWindows(true);
		statusBar.apply();

		toolbar.setTitle(getString(R.string.QQ语音));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new QqVoiceClickListener(this, 0));

		// Each button's tag holds the permission its card stands for; refreshCards, onCardClick
		// and onCardButtonClick read it back from the tag.
		qx.setTag(Manifest.permission.RECORD_AUDIO);
		qx1.setTag(Manifest.permission.READ_EXTERNAL_STORAGE);
		qx2.setTag(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		qx_card.setOnClickListener(new QqVoiceCardClickListener(qx_card, qx, 0));
		qx.setOnClickListener(new QqVoiceCardClickListener(qx_card, qx, 1));
		qx_card1.setOnClickListener(new QqVoiceCardClickListener(qx_card1, qx1, 0));
		qx1.setOnClickListener(new QqVoiceCardClickListener(qx_card1, qx1, 1));
		qx_card2.setOnClickListener(new QqVoiceCardClickListener(qx_card2, qx2, 0));
		qx2.setOnClickListener(new QqVoiceCardClickListener(qx_card2, qx2, 1));
		// Hides at start the cards whose permission is already granted.
		refreshCards();

		qqzh.setOnClickListener(v -> showAccountDialog());
		fab.setOnClickListener(new QqVoiceClickListener(this, 1));
		rv.setLayoutManager(new LinearLayoutManager(this));
		// Fills the list from the voice folder; a folder that does not exist yet gives an empty
		// list.
		loadRecordings();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Checks all three permissions again, not only the one asked for, so any card whose
		// permission is now granted hides.
		refreshCards();
	}

	@Override
	public void onDestroy() {
		// A recording still running when the screen closes is stopped and its file deleted, so
		// only finished recordings stay in the voice folder.
		cancelRecording();
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	/** The files under dirPath and its folders, oldest first; an empty list when there is none. */
	public static List<File> listFileSortByModifyTime(String dirPath) {
		List<File> files = new ArrayList<>();
		// Walks every nested folder; a path that is missing or is not a folder adds nothing.
		collectFiles(new File(dirPath), files);
		// Collections.sort is stable, so files with the same modification time keep the order in
		// which listFiles gave them.
		Collections.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		return files;
	}

	/**
	 * Adds every plain file below dir to files, going depth first into each subfolder.
	 */
	private static void collectFiles(File dir, List<File> files) {
		File[] children = dir.listFiles();
		// listFiles returns null for a missing or unreadable folder, which ends that branch
		// without an error.
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				collectFiles(child, files);
			} else {
				files.add(child);
			}
		}
	}

	/**
	 * Copies byte for byte through an 8 KB buffer; FileOutputStream creates the target or
	 * truncates an existing one, so the copy replaces whatever it held.
	 */
	private static void copyFile(File from, File to) throws IOException {
		// try-with-resources closes both streams, also when a read or a write throws, and the
		// IOException goes on to the caller.
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buffer = new byte[8192];
			int read;
			// read returns -1 at end of file, and only the count it returns is written, so the
			// last partial buffer adds no extra bytes.
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		}
	}

	/**
	 * A view's context may wrap its Activity, so ContextWrapper layers are unwrapped until an
	 * Activity is found; the view must belong to an Activity, or the final cast fails.
	 */
	private static Activity activityOf(View view) {
		Context context = view.getContext();
		while (!(context instanceof Activity) && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return (Activity) context;
	}

	private boolean isGranted(String permission) {
		return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	// A card stays on screen while its permission is missing.
	private void refreshCards() {
		// Animates the cards appearing or disappearing as their visibility changes below.
		TransitionManager.beginDelayedTransition(root, new AutoTransition());
		qx_card.setVisibility(isGranted((String) qx.getTag()) ? View.GONE : View.VISIBLE);
		qx_card1.setVisibility(isGranted((String) qx1.getTag()) ? View.GONE : View.VISIBLE);
		qx_card2.setVisibility(isGranted((String) qx2.getTag()) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Folder in app-private storage that holds the recordings; startRecording creates it and
	 * loadRecordings reads it.
	 */
	public File voiceDir() {
		return new File(getFilesDir(), "voice");
	}

	private void loadRecordings() {
		List<File> files = listFileSortByModifyTime(voiceDir().getPath());
		// The list comes oldest first, so reversing it puts the newest recording at the top.
		Collections.reverse(files);
		// A new adapter each time, so the list shows the folder as it is now.
		rv.setAdapter(new Recyclerview1Adapter(files));
	}

	private void showMessage(int title, String text, int color) {
		MessageBuilder message = MessageBuilder.create(this);
		message.setTitle(title);
		message.setMessage(text);
		message.setBackgroundColor(getResources().getColor(color));
		message.show();
	}

	private void goBack(View view) {
		onBackPressed();
	}

	private void showAccountDialog() {
		final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
		View inflate = View.inflate(this, R.layout.dialog_qq_input, null);
		dialog.setView(inflate);
		TextInputLayout textInputLayout = inflate.findViewById(R.id.textInputLayout);
		TextInputEditText textInputEditText = inflate.findViewById(R.id.textInputEditText);
		MaterialButton cancel = inflate.findViewById(R.id.button1);
		MaterialButton confirm = inflate.findViewById(R.id.button2);
		textInputEditText.setText(account);
		cancel.setOnClickListener(new DialogButtonListener(dialog, 3));
		confirm.setOnClickListener(new InputDialogConfirmListener(this, textInputEditText, textInputLayout, dialog));
		dialog.show();
	}

	/**
	 * While the field is empty the dialog stays open with an error; otherwise the trimmed text
	 * becomes account, qqzh shows it and the dialog closes.
	 */
	private void confirmAccount(TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog) {
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入QQ号));
			textInputLayout.setErrorEnabled(true);
			return;
		}
		account = String.valueOf(textInputEditText.getText()).trim();
		qqzh.setText(account);
		dialog.dismiss();
	}

	private void showVoiceDialog() {
		// Recording needs the microphone permission; without it only a message is shown and no
		// dialog opens.
		if (!isGranted(Manifest.permission.RECORD_AUDIO)) {
			showMessage(R.string.温馨提示, getString(R.string.请授予相关权限后才能够使用), R.color.error);
			return;
		}
		final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
		View inflate = View.inflate(this, R.layout.dialog_voice, null);
		dialog.setView(inflate);
		// Must be set before the start and stop buttons can reach startRecording or stopRecording,
		// which both write to it.
		voiceState = inflate.findViewById(R.id.textView);
		MaterialButton start = inflate.findViewById(R.id.button1);
		MaterialButton stop = inflate.findViewById(R.id.button2);
		MaterialButton close = inflate.findViewById(R.id.button3);
		start.setOnClickListener(new VoiceClickListener(this, 0));
		stop.setOnClickListener(new VoiceClickListener(this, 1));
		close.setOnClickListener(new DialogDismissClickListener(dialog, 3));
		// Closing the dialog while recording throws the unfinished recording away.
		dialog.setOnDismissListener(d -> cancelRecording());
		// Kept so that stopRecording can close this dialog once the recording is kept.
		voiceDialog = dialog;
		dialog.show();
	}

	private void startRecording() {
		// A second start press during a recording is ignored, so the running recorder is never
		// replaced.
		if (recorder != null) {
			return;
		}
		voiceDir().mkdirs();
		// The name is the current time to the second in the form yyyyMMdd_HHmmss plus .amr, so
		// names sort in time order.
		recordFile = new File(voiceDir(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".amr");
		recorder = new MediaRecorder();
		// MediaRecorder needs these calls in this order: source, output format, encoder, output
		// file, then prepare and start.
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordFile.getPath());
			recorder.prepare();
			recorder.start();
			voiceState.setText(R.string.正在录音);
		} catch (IOException | RuntimeException e) {
			// After a failed setup no recording runs; recorder goes back to null so a later press
			// can try again.
			recorder.release();
			recorder = null;
			voiceState.setText(R.string.录音失败);
		}
	}

	private void stopRecording() {
		// Stop pressed before any start only updates the status line.
		if (recorder == null) {
			voiceState.setText(R.string.请先开始录音);
			return;
		}
		try {
			// MediaRecorder.stop throws a RuntimeException when no audio was captured; that file
			// is deleted and the cleanup below still runs.
			recorder.stop();
		} catch (RuntimeException e) {
			// stopped right after the start: nothing was recorded
			recordFile.delete();
		}
		recorder.release();
		// recorder is cleared before the dialog is dismissed, so the dismiss listener's
		// cancelRecording finds null and leaves the finished file in place.
		recorder = null;
		voiceDialog.dismiss();
		// Reloads the list so the new recording appears at the top.
		loadRecordings();
	}

	/**
	 * Stops a running recording and deletes its file; onDestroy and the recording dialog's dismiss
	 * listener call it, and it does nothing when no recording runs.
	 */
	private void cancelRecording() {
		if (recorder == null) {
			return;
		}
		try {
			// A stop that throws, as right after a start, is ignored because the file is deleted
			// anyway.
			recorder.stop();
		} catch (RuntimeException ignored) {
		}
		recorder.release();
		recorder = null;
		recordFile.delete();
	}

	/**
	 * Plays selected from the start; any earlier player is released first, so two recordings never
	 * play at once.
	 */
	private void play() {
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(selected.getPath());
			// prepare is the blocking form, so the file is read on the calling thread before
			// start.
			player.prepare();
			player.start();
		} catch (IOException | RuntimeException e) {
			// On failure the player is released and set to null, so onDestroy and the next play
			// find nothing left to release.
			player.release();
			player = null;
			showMessage(R.string.温馨提示, getString(R.string.播放失败), R.color.error);
		}
	}

	// QQ keeps the voice messages of an account under a folder named after it.
	private void sendToQq() {
		// Without an account there is no QQ folder to look in.
		if (account.length() == 0) {
			showMessage(R.string.温馨提示, getString(R.string.请先设置QQ号), R.color.error);
			return;
		}
		// Lists every file under the account's folder in QQ's storage, a path built from the
		// external storage root, the decrypted path parts and the account; a missing folder gives
		// an empty list.
		List<File> voices = listFileSortByModifyTime(FileUtils.getExternalStoragePath() + StringDecryptor.decrypt("") + account + StringDecryptor.decrypt(""));
		if (voices.size() == 0) {
			showMessage(R.string.温馨提示, getString(R.string.未找到QQ语音), R.color.error);
			return;
		}
		// Newest first, so the most recent QQ voice message is at the top.
		Collections.reverse(voices);
		final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
		View inflate = View.inflate(this, R.layout.dialog_voice_list, null);
		dialog.setView(inflate);
		RecyclerView list = inflate.findViewById(R.id.rv);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(new Recyclerview2Adapter(voices));
		// Kept so that replaceQqVoice can close it after a successful copy.
		listDialog = dialog;
		dialog.show();
	}

	/**
	 * Copies the selected recording over target, replacing the voice file that QQ keeps; on
	 * failure both dialogs stay open so another file can be chosen.
	 */
	private void replaceQqVoice(File target) {
		try {
			copyFile(selected, target);
		} catch (IOException e) {
			showMessage(R.string.温馨提示, getString(R.string.替换失败), R.color.error);
			return;
		}
		// The list dialog and the recording's dialog close only after the copy has succeeded.
		listDialog.dismiss();
		itemDialog.dismiss();
		showMessage(R.string.替换成功, getString(R.string.请在QQ中转发这条语音), R.color.success);
	}

	/**
	 * Copies selected into the shared music folder under its own name, overwriting any file of
	 * that name there.
	 */
	private void saveToMusic() {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
		dir.mkdirs();
		File target = new File(dir, selected.getName());
		try {
			copyFile(selected, target);
		} catch (IOException e) {
			showMessage(R.string.温馨提示, getString(R.string.保存失败), R.color.error);
			return;
		}
		// Asks the media scanner to index the new file so that music apps find it; no callback is
		// needed.
		MediaScannerConnection.scanFile(this, new String[]{target.getPath()}, null, null);
		itemDialog.dismiss();
		showMessage(R.string.保存成功, getString(R.string.已保存到) + target.getPath(), R.color.success);
	}

	// Entry points used by the listener classes.
	public static void onNavigationClick(QqVoiceActivity activity, View view) {
		activity.goBack(view);
	}

	/**
	 * Opens the recording dialog, which checks the microphone permission itself.
	 */
	public static void onRecordClick(QqVoiceActivity activity, View view) {
		activity.showVoiceDialog();
	}

	public static void onPlayClick(QqVoiceActivity activity, View view) {
		activity.play();
	}

	public static void onSendClick(QqVoiceActivity activity, View view) {
		activity.sendToQq();
	}

	public static void onSaveClick(QqVoiceActivity activity, View view) {
		activity.saveToMusic();
	}

	public static void onStartClicked(QqVoiceActivity activity, View view) {
		activity.startRecording();
	}

	public static void onStopClicked(QqVoiceActivity activity, View view) {
		activity.stopRecording();
	}

	// The card opens the app's settings page while its permission is missing; its button asks for it.
	public static void onCardClick(MaterialCardView card, MaterialButton button, View view) {
		Activity activity = activityOf(view);
		// Checks again at click time, since the permission may have been granted on the settings
		// page after the cards were last refreshed.
		if (ContextCompat.checkSelfPermission(activity, (String) button.getTag()) == PackageManager.PERMISSION_GRANTED) {
			card.setVisibility(View.GONE);
		} else {
			// Opens this app's page in the system settings, named by a package URI built from the
			// package name.
			activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
		}
	}

	public static void onCardButtonClick(MaterialCardView card, MaterialButton button, View view) {
		// The answer comes back to onRequestPermissionsResult, which refreshes the cards.
		ActivityCompat.requestPermissions(activityOf(view), new String[]{(String) button.getTag()}, REQUEST_PERMISSION);
	}

	public static void onInputConfirm(QqVoiceActivity activity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog, View view) {
		activity.confirmAccount(textInputEditText, textInputLayout, dialog);
	}

	public static void dismissDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	public static void dismissVoiceDialog(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	/** The recordings; a long press opens the dialog to play, send or save one. */
	public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

		/**
		 * The list passed in, held as is; loadRecordings builds a new adapter rather than changing
		 * this one.
		 */
		public List<File> _data;

		public Recyclerview1Adapter(List<File> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			// Inflated with attachToRoot false, because RecyclerView adds the row itself.
			View _view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.item_voice, _viewGroup, false);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView name = _view.findViewById(R.id.name);
			TextView info = _view.findViewById(R.id.info);
			File file = _data.get(_position);
			name.setText(file.getName());
			info.setText(describe(file));
			// The listener is given the row's position at bind time.
			cardview1.setOnLongClickListener(new AdapterLongClickListener(this, _position));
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

		/**
		 * Returns true, the value that marks a long press as handled.
		 */
		public static boolean onItemLongClick(Recyclerview1Adapter adapter, int position, View view) {
			adapter.showItemDialog(position);
			return true;
		}

		public static void dismissAdapterDialog(AlertDialog dialog, View view) {
			dialog.dismiss();
		}

		private void showItemDialog(int position) {
			// Must be set before the dialog's buttons run, because play, the later replace and
			// saveToMusic all read selected.
			selected = _data.get(position);
			final AlertDialog dialog = new MaterialAlertDialogBuilder(QqVoiceActivity.this).create();
			View inflate = View.inflate(QqVoiceActivity.this, R.layout.dialog_voice_item, null);
			dialog.setView(inflate);
			TextView title = inflate.findViewById(R.id.textView);
			title.setText(selected.getName());
			inflate.findViewById(R.id.button1).setOnClickListener(new QqVoiceClickListener(QqVoiceActivity.this, 2));
			inflate.findViewById(R.id.button2).setOnClickListener(new QqVoiceSecondClickListener(QqVoiceActivity.this, 0));
			inflate.findViewById(R.id.button3).setOnClickListener(new QqVoiceSecondClickListener(QqVoiceActivity.this, 1));
			inflate.findViewById(R.id.button4).setOnClickListener(new DialogDismissClickListener(dialog, 4));
			// Kept so that saveToMusic and replaceQqVoice can close it after a successful copy.
			itemDialog = dialog;
			dialog.show();
		}
	}

	/** QQ's voice messages of the account, newest first; a tap puts the chosen recording in its place. */
	public class Recyclerview2Adapter extends RecyclerView.Adapter<Recyclerview2Adapter.ViewHolder> {

		/**
		 * Files from QQ's folder for the account, in the order sendToQq sorted them.
		 */
		public List<File> _data;

		public Recyclerview2Adapter(List<File> _arr) {
			_data = _arr;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _viewGroup, int _i) {
			View _view = LayoutInflater.from(_viewGroup.getContext()).inflate(R.layout.item_voice, _viewGroup, false);
			return new ViewHolder(_view);
		}

		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			MaterialCardView cardview1 = _view.findViewById(R.id.cardview1);
			TextView name = _view.findViewById(R.id.name);
			TextView info = _view.findViewById(R.id.info);
			File file = _data.get(_position);
			name.setText(file.getName());
			info.setText(describe(file));
			// Here a plain tap, not a long press as on the recordings, starts the replacement.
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

		public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
			adapter.replace(position);
		}

		/**
		 * The row's file is the target that the selected recording is copied over.
		 */
		private void replace(int position) {
			replaceQqVoice(_data.get(position));
		}
	}

	/**
	 * Row detail: the modification time, then the size in whole kilobytes, at least 1; 3000 bytes
	 * gives 3000 / 1024 = 2 KB, and 500 bytes gives 0, which is raised to 1 KB.
	 */
	private static String describe(File file) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(file.lastModified()))
				+ "  " + Math.max(1, file.length() / 1024) + " KB";
	}
}
