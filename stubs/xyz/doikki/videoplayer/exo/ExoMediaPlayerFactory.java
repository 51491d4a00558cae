package xyz.doikki.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Stands for dkplayer's player-exo module (xyz.doikki.android.dkplayer:player-exo 3.3.7, the ExoPlayer bridge),
 * rebuilt for the served ExoPlayer 2.14.2: the served module was built against ExoPlayer 2.18.1, which no registry
 * here serves, and fails at run time. Makes an {@link ExoMediaPlayer} for a VideoView.
 */
public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
