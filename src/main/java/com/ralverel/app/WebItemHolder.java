package com.ralverel.app;

import target.ItemHolder;

/**
 * The image target of WebPictureActivity's preview: its Save button loads the full picture of the page into it.
 * media.playback.DeferredTask saves the loaded picture for it, and
 * app.listeners.MediaScanListener reports the saved file through its adapter.
 */
public abstract class WebItemHolder extends ItemHolder {
    public final WebPictureActivity.Recyclerview1Adapter adapter;

    public WebItemHolder(WebPictureActivity.Recyclerview1Adapter adapter) {
        this.adapter = adapter;
    }
}
