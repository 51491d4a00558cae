package player.overlay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class TitleView extends FrameLayout implements IControlComponent {

    public ControlWrapper wrapper;

    public TextView titleText;
    public LinearLayout container;
    public TextView timeText;
    public BatteryReceiver batteryReceiver;
    public boolean registered;

    public TitleView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        container = findViewById(R.id.title_container);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && wrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    wrapper.stopFullScreen();
                }
            }
        });
        titleText = findViewById(R.id.title);
        timeText = findViewById(R.id.sys_time);
        ImageView batteryIcon = findViewById(R.id.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryIcon);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        wrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            getContext().registerReceiver(batteryReceiver, new IntentFilter(StringDecryptor.decrypt("")));
            registered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (registered) {
            getContext().unregisterReceiver(batteryReceiver);
            registered = false;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (wrapper.isFullScreen()) {
            if (isVisible) {
                if (getVisibility() == GONE) {
                    timeText.setText(PlayerUtils.getCurrentSystemTime());
                    setVisibility(VISIBLE);
                    if (anim != null) {
                        startAnimation(anim);
                    }
                }
            } else {
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    if (anim != null) {
                        startAnimation(anim);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_FULL_SCREEN:
                if (wrapper.isShowing() && !wrapper.isLocked()) {
                    setVisibility(VISIBLE);
                    timeText.setText(PlayerUtils.getCurrentSystemTime());
                }
                titleText.setSelected(true);
                break;
            default:
                setVisibility(GONE);
                titleText.setSelected(false);
                break;
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && wrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = wrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                container.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                container.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                container.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            timeText.setText(PlayerUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // do nothing
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public static class BatteryReceiver extends BroadcastReceiver {

        public ImageView batteryLevel;

        public BatteryReceiver(ImageView batteryLevel) {
            this.batteryLevel = batteryLevel;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b == null) return;

            int level = b.getInt(StringDecryptor.decrypt(""));
            int scale = b.getInt(StringDecryptor.decrypt(""));
            int curPower = level * 100 / scale;
            Drawable drawable = batteryLevel.getDrawable();
            drawable.setLevel(curPower);
        }
    }

}
