package com.ralverel.app;

import callback.FragmentAction;

/**
 * The answer to an episode request of VideoDetailsActivity: its direct-link dialog hands it to
 * app.listeners.AdapterDialogClickListener and app.listeners.DialogButtonListener2, which reach the
 * episode list and the screen through its adapter.
 */
public abstract class VideoDetailsItemHolder extends FragmentAction {
    public final VideoDetailsActivity.Recyclerview1Adapter adapter;

    public VideoDetailsItemHolder(VideoDetailsActivity.Recyclerview1Adapter adapter) {
        this.adapter = adapter;
    }
}
