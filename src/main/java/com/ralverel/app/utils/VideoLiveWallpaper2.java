package com.ralverel.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

import app.listeners.StringDecryptor;

public class VideoLiveWallpaper2 extends WallpaperService {

    public static final int state = 0;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine2();
    }

    public class WallpaperEngine2 extends Engine {

        public MediaPlayer mediaPlayer;
        public SharedPreferences preferences;
        public BroadcastReceiver volumeReceiver;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            preferences = getApplicationContext ().getSharedPreferences (StringDecryptor.decrypt(""), Context.MODE_MULTI_PROCESS);


            IntentFilter filter = new IntentFilter(StringDecryptor.decrypt(""));
            volumeReceiver = new BroadcastReceiver () {
                @Override
                public void onReceive(Context p1, Intent p2) {
                    int action = p2.getIntExtra(StringDecryptor.decrypt(""),-1);
                    switch (action) {
                        case 110:
                            mediaPlayer.setVolume(0,0);
                            break;
                        case 111:
                            mediaPlayer.setVolume(1,1);
                            break;
                    }                }
            };
            registerReceiver (volumeReceiver,filter);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver (volumeReceiver);
            super.onDestroy();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());

            try {
                String videoPath = preferences.getString(StringDecryptor.decrypt(""),"");
                boolean withSound = preferences.getBoolean(StringDecryptor.decrypt(""),false);
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setLooping(true);
                if (withSound) {
                    mediaPlayer.setVolume(1,1);
                } else {
                    mediaPlayer.setVolume(0,0);
                }
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            Log.e(StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
            mediaPlayer.release();
            mediaPlayer = null;

        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }


    }
}
