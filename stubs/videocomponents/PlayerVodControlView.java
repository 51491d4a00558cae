package videocomponents;

import android.content.Context;

import cn.zyl.lyzyl.R;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * dkplayer-ui 3.3.7's {@link VodControlView} (the control bar of a video on demand: play, times, seek bar, full
 * screen) with the app's layout, which adds the two buttons the player screen looks up: R.id.speed and
 * R.id.proportion.
 */
public class PlayerVodControlView extends VodControlView {
    public PlayerVodControlView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_control_view;
    }
}
