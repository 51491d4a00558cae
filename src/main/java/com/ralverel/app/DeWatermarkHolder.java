package com.ralverel.app;

import target.ItemHolder;

/**
 * The image target of DeWatermarkActivity's cover button: the parsed video's cover is loaded into it.
 * media.playback.DeferredTask saves the loaded picture for it, and
 * app.listeners.MediaScanListener reports the saved file through its activity.
 */
public abstract class DeWatermarkHolder extends ItemHolder {
    public final DeWatermarkActivity activity;

    public DeWatermarkHolder(DeWatermarkActivity activity) {
        this.activity = activity;
    }
}
