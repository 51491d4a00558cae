package com.ralverel.app;

import target.ItemHolder;

/**
 * The image target of SgameActivity's skin preview: its Save button loads the full skin picture into it.
 * media.playback.DeferredTask saves the loaded picture for it, and
 * app.listeners.MediaScanListener reports the saved file through its adapter.
 */
public abstract class SgameItemHolder extends ItemHolder {
    public final SgameActivity.Recyclerview2Adapter adapter;

    public SgameItemHolder(SgameActivity.Recyclerview2Adapter adapter) {
        this.adapter = adapter;
    }
}
