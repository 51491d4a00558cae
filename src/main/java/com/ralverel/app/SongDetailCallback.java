/*
 * Second step of the detail chain. It parses the details reply and digs into nested objects
 * through Gson round trips. It writes the name and singer into the dialog's views, then requests
 * the playback address with a track field and passes itself to MusicUrlCallback. An exception on
 * any step, such as bad JSON, a missing key or a wrong cast, dismisses the shared loading dialog
 * and sends no address request.
 */
package com.ralverel.app;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

import app.upload.HttpUploader;

public class SongDetailCallback extends FragmentAction {
        /**
         * The adapter gives the later steps access to the activity and its shared player fields.
         */
        public final MusicActivity.Recyclerview1Adapter adapter;
        public final TextView nameView;
        public final TextView singerView;
        public final AlertDialog dialog;

        public SongDetailCallback(MusicActivity.Recyclerview1Adapter adapter, TextView nameView, TextView singerView, AlertDialog dialog) {
            this.adapter = adapter;
            this.nameView = nameView;
            this.singerView = singerView;
            this.dialog = dialog;
        }

        @Override
        public void onResult(String json, Exception e) {
            try {
                HashMap<String, Object> songInfo = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                // Each toJson/fromJson pair turns the generic value Gson produced into a typed
                // map, so nested keys can be read.
                HashMap<String, Object> data = new Gson().fromJson(new Gson().toJson(songInfo.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
                ArrayList<HashMap<String, Object>> trackArr = new Gson().fromJson(new Gson().toJson(data.get(StringDecryptor.decrypt(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                HashMap<String, Object> track0 = new Gson().fromJson(new Gson().toJson(data.get(StringDecryptor.decrypt(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
                // The name and singer come from the first-track map and go into the dialog built
                // by showSongDialog.
                nameView.setText((CharSequence) track0.get(StringDecryptor.decrypt("")));
                singerView.setText((CharSequence) track0.get(StringDecryptor.decrypt("")));
                HttpUploader upload = HttpUploader.create(adapter.getActivity(), StringDecryptor.decrypt("")
                                + track0.get(StringDecryptor.decrypt(""))
                                + StringDecryptor.decrypt("")
                );
                // Passing this lets MusicUrlCallback reach the adapter, the activity and the
                // dialog through its owner field.
                upload.listener = new MusicUrlCallback(this);
                upload.sendWithQuery();
            } catch (Exception error) {
                UiUtils.loadingDialog.dismiss();
            }
        }
}
