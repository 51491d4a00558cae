/*
 * Last step of the detail chain. It takes the reply with the song address and stores it as the
 * activity's music map, which downloadSong later reads. It then points the shared mediaPlayer at
 * the address under a decrypted key and starts asynchronous preparation. The prepared and
 * completion listeners it attaches both hold the owner's dialog. Any failure only dismisses the
 * shared loading dialog.
 */
package com.ralverel.app;

import java.util.HashMap;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import callback.FragmentAction;

import app.listeners.PlayerPreparedListener;
import app.listeners.DismissOnCompletionListener;
import app.listeners.StringDecryptor;

import app.color.UiUtils;

public class MusicUrlCallback extends FragmentAction {
        /**
         * Both names refer to the same SongDetailCallback.
         */
        public final SongDetailCallback owner, holder;

        public MusicUrlCallback(SongDetailCallback owner) {
            this.owner = this.holder = owner;
        }

        @Override
        public void onResult(String json, Exception e) {
            try {
                owner.adapter.getActivity().music = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
                // MediaPlayer accepts a data source only in the idle state. Without this reset, a
                // player that held the previous song would throw on setDataSource.
                owner.adapter.getActivity().mediaPlayer.reset();
                owner.adapter.getActivity().mediaPlayer.setDataSource((String) owner.adapter.getActivity().music.get(StringDecryptor.decrypt("GRsN")));
                owner.adapter.getActivity().mediaPlayer.prepareAsync();
                owner.adapter.getActivity().mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this,owner.dialog));
                owner.adapter.getActivity().mediaPlayer.setOnCompletionListener(new DismissOnCompletionListener(owner.dialog));
            } catch (Exception error) {
                UiUtils.loadingDialog.dismiss();
            }
        }
    }
