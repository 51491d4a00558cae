/*
 * Ends the hide flow once the media scanner reports the saved file. Through the worker's activity,
 * it broadcasts an intent with the scanned uri, closes the shared loading dialog and reports the
 * file location. The message uses the path given to the constructor, not scannedPath from the
 * scanner.
 */
package com.ralverel.app;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import cn.zyl.lyzyl.R;

import app.color.UiUtils;
import app.listeners.StringDecryptor;

import message.MessageBuilder;

/**
 * Called when the media scanner has indexed the saved hidden picture: tells the gallery and shows
 * where it was saved.
 */
public class PictureHideScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final PictureHideWorker worker;
	public final String path;

	public PictureHideScanListener(PictureHideWorker worker, String path) {
		this.worker = worker;
		this.path = path;
	}

	@Override
	public void onScanCompleted(String scannedPath, Uri uri) {
		// The activity is reached through the worker, so this listener needs the worker that built
		// the picture.
		PictureHideActivity activity = worker.activity;
		Intent intent = new Intent(StringDecryptor.decrypt(""));
		intent.setData(uri);
		activity.sendBroadcast(intent);
		UiUtils.loadingDialog.dismiss();
		MessageBuilder mb = MessageBuilder.create(activity);
		mb.setTitle(R.string.保存成功);
		mb.setMessage(activity.getString(R.string.已保存到) + path);
		mb.setColor(activity.getResources().getColor(R.color.success));
		mb.show();
	}
}
