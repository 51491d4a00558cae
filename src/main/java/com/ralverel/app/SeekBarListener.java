/*
 * Seeks on release only. When the user lets go of the bar, the lyrics and the player jump to its
 * progress in milliseconds. During the drag, nothing is updated.
 */
package com.ralverel.app;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public final MusicUrlCallback urlCallback;

        public SeekBarListener(MusicUrlCallback urlCallback) {
            this.urlCallback = urlCallback;
        }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
    /**
     * 开始拖拽时
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    /**
     * 结束拖动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        urlCallback.owner.adapter.getActivity().lrcView.updateTime(seekBar.getProgress());
        urlCallback.owner.adapter.getActivity().mediaPlayer.seekTo(seekBar.getProgress());
    }
}
