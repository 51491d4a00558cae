package com.ralverel.app;

import target.ItemHolder;

/**
 * The image target of Wallpaper1Activity's preview: its Save button loads the full wallpaper into it.
 * media.playback.DeferredTask saves the loaded picture for it, and
 * app.listeners.MediaScanListener reports the saved file through its adapter.
 */
public abstract class WallpaperItemHolder extends ItemHolder {
    public final Wallpaper1Activity.Recyclerview1Adapter adapter;

    public WallpaperItemHolder(Wallpaper1Activity.Recyclerview1Adapter adapter) {
        this.adapter = adapter;
    }
}
