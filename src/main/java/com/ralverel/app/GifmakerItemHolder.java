package com.ralverel.app;

/**
 * Names the frame being saved from the GIF frames grid, so that the save task and the scan
 * listener can reach the screen through its adapter.
 */
public class GifmakerItemHolder {
	public final GifmakerPictureActivity.Recyclerview1Adapter adapter;

	public GifmakerItemHolder(GifmakerPictureActivity.Recyclerview1Adapter adapter) {
		this.adapter = adapter;
	}
}
