package com.ralverel.app;

import target.ItemHolder;

/**
 * The image target of Avatar1Activity's preview dialog: its Save button loads the full picture into it.
 * media.playback.DeferredTask saves the loaded picture for it, and
 * app.listeners.MediaScanListener reports the saved file through its adapter.
 */
public abstract class AvatarItemHolder extends ItemHolder {
    public final Avatar1Activity.Recyclerview1Adapter adapter;

    public AvatarItemHolder(Avatar1Activity.Recyclerview1Adapter adapter) {
        this.adapter = adapter;
    }
}
