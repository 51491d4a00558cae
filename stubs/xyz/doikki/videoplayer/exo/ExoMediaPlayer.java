/*
 * Drives a SimpleExoPlayer as a dkplayer AbstractPlayer. initPlayer builds the player with the
 * shared bandwidth meter and registers this object as its listener. setDataSource then builds a
 * MediaSource, either from a URL with optional headers and cross-protocol redirects or from an
 * asset descriptor read through the private data source. prepareAsync hands that source over only
 * if both the player and the source exist. While preparing, the first READY state sends onPrepared
 * and starts playback, and media with no video format reports rendering start at once. After that,
 * BUFFERING/READY pairs become buffering start/end info and ENDED becomes completion. The
 * preparing flag also holds back first-frame info, and errors clear it. After release, control
 * calls do nothing and getters return 0, or a speed of 1.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * Stands for dkplayer's player-exo module (xyz.doikki.android.dkplayer:player-exo 3.3.7, the ExoPlayer bridge),
 * rebuilt for the served ExoPlayer 2.14.2: the served module was built against ExoPlayer 2.18.1, which no registry
 * here serves, and fails at run time. A dkplayer {@link AbstractPlayer} over a {@link SimpleExoPlayer}: progressive
 * files, HLS, DASH and RTSP through {@link DefaultMediaSourceFactory}; it reports prepared, info (buffering, first
 * frame, rotation), video size, completion and errors to the VideoView, and starts itself once prepared, as
 * dkplayer's own players do.
 */
public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    protected final Context mAppContext;
    protected SimpleExoPlayer mInternalPlayer;
    protected MediaSource mMediaSource;
    private DefaultBandwidthMeter mBandwidthMeter;
    private boolean mIsPreparing;
    private boolean mIsBuffering;

    public ExoMediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        mBandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(mAppContext);
        mInternalPlayer = new SimpleExoPlayer.Builder(mAppContext).setBandwidthMeter(mBandwidthMeter).build();
        mInternalPlayer.addListener((Player.Listener) this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null && !headers.isEmpty()) {
            http.setDefaultRequestProperties(headers);
        }
        DefaultDataSourceFactory data = new DefaultDataSourceFactory(mAppContext, mBandwidthMeter, http);
        mMediaSource = new DefaultMediaSourceFactory(data).createMediaSource(MediaItem.fromUri(Uri.parse(path)));
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        mMediaSource = new ProgressiveMediaSource.Factory(() -> new DescriptorDataSource(fd))
                .createMediaSource(MediaItem.fromUri(Uri.EMPTY));
    }

    @Override
    public void start() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
        }
    }

    @Override
    public void prepareAsync() {
        if (mInternalPlayer == null || mMediaSource == null) {
            return;
        }
        mIsPreparing = true;
        mIsBuffering = false;
        mInternalPlayer.setMediaSource(mMediaSource);
        mInternalPlayer.prepare();
    }

    @Override
    public void reset() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
            mInternalPlayer.clearMediaItems();
            mIsPreparing = false;
            mIsBuffering = false;
        }
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) {
            return false;
        }
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (mInternalPlayer != null) {
            mInternalPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (mInternalPlayer != null) {
            mInternalPlayer.removeListener((Player.Listener) this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mIsPreparing = false;
        mIsBuffering = false;
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        if (mInternalPlayer == null) {
            return 0;
        }
        long duration = mInternalPlayer.getDuration();
        return duration < 0 ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setOptions() {
        // ExoPlayer needs no options before it is prepared.
    }

    @Override
    public void setSpeed(float speed) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public float getSpeed() {
        return mInternalPlayer == null ? 1f : mInternalPlayer.getPlaybackParameters().speed;
    }

    @Override
    public long getTcpSpeed() {
        // bytes per second, from the bandwidth meter's bit rate estimate
        return mBandwidthMeter == null ? 0 : mBandwidthMeter.getBitrateEstimate() / 8;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (mPlayerEventListener == null) {
            return;
        }
        if (mIsPreparing) {
            if (state == Player.STATE_READY) {
                mIsPreparing = false;
                mPlayerEventListener.onPrepared();
                start();
                if (mInternalPlayer != null && mInternalPlayer.getVideoFormat() == null) {
                    // nothing to render: playback of sound alone starts now
                    mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
                }
            }
            return;
        }
        if (state == Player.STATE_BUFFERING) {
            mIsBuffering = true;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == Player.STATE_READY) {
            if (mIsBuffering) {
                mIsBuffering = false;
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
            }
        } else if (state == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        mIsPreparing = false;
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener == null) {
            return;
        }
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (mPlayerEventListener != null && !mIsPreparing) {
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        }
    }

    /** Reads the part of a file that an {@link AssetFileDescriptor} spans, through a copy of its descriptor. */
    private static final class DescriptorDataSource extends BaseDataSource {
        private final AssetFileDescriptor mDescriptor;
        private Uri mUri;
        private FileInputStream mStream;
        private long mBytesRemaining;

        DescriptorDataSource(AssetFileDescriptor descriptor) {
            super(false);
            mDescriptor = descriptor;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            mUri = dataSpec.uri;
            transferInitializing(dataSpec);
            try {
                mStream = new FileInputStream(Os.dup(mDescriptor.getFileDescriptor()));
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            long start = mDescriptor.getStartOffset() + dataSpec.position;
            mStream.getChannel().position(start);
            long length = mDescriptor.getLength() == AssetFileDescriptor.UNKNOWN_LENGTH
                    ? mStream.getChannel().size() - start : mDescriptor.getLength() - dataSpec.position;
            mBytesRemaining = dataSpec.length == C.LENGTH_UNSET ? length : Math.min(length, dataSpec.length);
            transferStarted(dataSpec);
            return mBytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (mBytesRemaining <= 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int read = mStream.read(buffer, offset, (int) Math.min(length, mBytesRemaining));
            if (read < 0) {
                return C.RESULT_END_OF_INPUT;
            }
            mBytesRemaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return mUri;
        }

        @Override
        public void close() throws IOException {
            mUri = null;
            if (mStream != null) {
                mStream.close();
                mStream = null;
                transferEnded();
            }
        }
    }
}
