/*
 * Serves as one callback object for many unrelated owners. Each constructor records a kind number
 * for the owner's type, along with the owner itself. Each callback method then switches on kind,
 * casts owner back to the expected type and either forwards to a static method on that type or
 * does the work inline. Several methods ignore kind and cast owner directly, so an instance may
 * only be handed to the interfaces its owner type is meant to serve.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriodShell;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.fragment.Txdq2Fragment;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.fragment.Txdq5Fragment;
import com.ralverel.app.widget.KWebView;

import java.io.File;
import java.util.ArrayList;

import app.buffer.BufferQueue;

import app.video.VideoFrameReleaseHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.listeners.StringDecryptor;

import app.color.TextFetcher;
import app.color.ImageHolder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.colorpicker.ColorSelectedListener;

import app.clips.ClipDataCollector;
import app.clips.PreparedListener;

import app.pool.PooledItem;

public final class SharedCallbacks implements
                                     InputConnectionCompat.OnCommitContentListener,
                                     PreparedListener.Callback,
                                     RtspMediaPeriodShell.Listener,
                                     PooledItem.Owner,
                                     VideoFrameReleaseHelper.DisplayMonitor.Listener,
                                     Function<Object, Object>,
                                     ColorSelectedListener,
                                     OnLoadMoreListener,
					                 Consumer<Object>,
                                     TextFetcher.FetchCallback,
                                     OnRefreshListener
{
    // Selects which owner type this instance dispatches to.
    public final int kind;
    /**
     * Holds the constructor argument unchanged as an Object; each method that uses it casts it
     * back to the type that kind implies.
     */
    public final Object owner;

    /**
     * Kind 0 pairs with onCommitContent, which casts owner to View without checking kind.
     */
    public SharedCallbacks(View owner){
        kind = 0x0;
        this.owner = owner;
    }

    public SharedCallbacks(ClipDataCollector owner) {
        kind = 0x1;
        this.owner = owner;
    }

    public SharedCallbacks(RtspMediaSource owner){
        kind = 0x2;
        this.owner = owner;
    }

    public SharedCallbacks(BufferQueue owner){
        kind = 0x3;
        this.owner = owner;
    }

    public  SharedCallbacks(VideoFrameReleaseHelper owner) {
        kind = 0x4;
        this.owner = owner;
    }

    public SharedCallbacks(DeWatermark1Activity owner){
        kind = 0x5;
        this.owner = owner;
    }

    
    public SharedCallbacks(DrawActivity owner){
        kind = 0x6;
        this.owner = owner;
    }
    
    
    // 图标
    public SharedCallbacks(IconSearchActivity owner){
        kind = 0x7;
        this.owner = owner;
    }


    // 九宫格拼图
    public SharedCallbacks(PictureNineActivity owner){
        kind = 0x8;
        this.owner = owner;
    }

    // 图片加文字
    public SharedCallbacks(PictureTextActivity owner){
        kind = 0x9;
        this.owner = owner;
    }

    // 图片加水印
    public SharedCallbacks(PictureWaterActivity owner){
        kind = 0xa;
        this.owner = owner;
    }

    // 二维码
    public SharedCallbacks(QRCodeActivity owner){
        kind = 0xb;
        this.owner = owner;
    }

    public SharedCallbacks(TransactionActivity owner){
        kind = 0xc;
        this.owner = owner;
    }

    public SharedCallbacks(Txdq1Fragment owner){
        kind = 0xd;
        this.owner = owner;
    }

    public SharedCallbacks(Txdq2Fragment owner){
        kind = 0xe;
        this.owner = owner;
    }

    public SharedCallbacks(Txdq4Fragment owner){
        kind = 0xf;
        this.owner = owner;
    }


    public SharedCallbacks(Txdq5Fragment owner){
        kind = 0x10;
        this.owner = owner;
    }

    public SharedCallbacks(ImageHolder owner){
        kind = 0x11;
        this.owner = owner;
    }

    public SharedCallbacks(KWebView owner){
        kind = 0x12;
        this.owner = owner;
    }


    /**
     * Wraps the committed content as a ContentInfoCompat and offers it to the owner view's
     * receiver, returning true only when the view consumes all of it.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Only meaningful for kind 0, where owner is a View: the content goes to the view's receiver
        // (the body of InputConnectionCompat's private perform-receive-content listener).
        Bundle extras = opts;
        // Permission is requested only when the input method asked for a read-URI grant; if the
        // request throws, the content is rejected with false before anything is delivered.
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
            // Copies opts rather than writing into the caller's bundle, and creates a fresh bundle
            // when opts is null.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            // The unwrapped platform object travels in the extras under this key, where a receiver
            // can reach it.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) inputContentInfo.unwrap());
        }
        // The clip holds exactly one item, the content URI, labelled with the content's
        // description.
        ClipData clip = new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri()).setExtras(extras).build();
        // performReceiveContent returns the portion left unhandled; null means everything was
        // consumed, so any leftover makes this return false.
        return ViewCompat.performReceiveContent((View) owner, payload) == null;
    }


    @Override
    public void onItemsChosen(DialogInterface dialog, int which, Integer[] items) {
        // Routes a color choice by kind: 9, 0xa and 6 go to their activities, and any other kind,
        // including 0xb, is treated as a QRCodeActivity owner.
        switch (kind) {
            case 0x9:{
                PictureTextActivity.onTextColorPicked((PictureTextActivity) owner, dialog, which, items);
            } break;
            
            case 0xa:{
            	PictureWaterActivity.onWatermarkColorPicked((PictureWaterActivity) owner, dialog, which, items);
            } break;
            
            case 0x6:{
            	DrawActivity.onPenColorPicked((DrawActivity) owner, dialog, which, items);
            } break;

            default: {
                QRCodeActivity.onForegroundColorPicked((QRCodeActivity) owner, dialog, which, items);
            } break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout event) {
        // Kinds 7 and 0xe have their own handlers; every other kind is cast to Txdq5Fragment.
        switch (kind) {
			case 0x7:{
                IconSearchActivity.onLoadMoreRequested((IconSearchActivity) owner, event);
            } break;
             
			case 0xe:{
                Txdq2Fragment.loadMoreList((Txdq2Fragment) owner, event);
            } break;
   
            default: {
                Txdq5Fragment.loadMore((Txdq5Fragment) owner, event);
            } break;
        }
    }


    @Override
    public void addItem(PooledItem item) {
        BufferQueue queue = (BufferQueue) owner;
        // The item must be the queue's own Entry type, since it is cast without a check.
        BufferQueue.Entry entry = (BufferQueue.Entry) item;
        // Reset the entry before returning it to the queue
        entry.state = 0;
        // Clearing data means an entry waiting in the pool keeps no payload alive.
        entry.data = null;
        queue.available.add(entry);
    }


	@Override
	public void onRefresh(RefreshLayout event) {
		// Kind 0xd refreshes Txdq1Fragment; any other kind is cast to Txdq4Fragment.
		switch(kind){
            case 0xd:
                Txdq1Fragment.onRefreshRequest((Txdq1Fragment) owner, event);
            break;

			default :
				Txdq4Fragment.onRefreshRequest((Txdq4Fragment) owner, event);
		}
	}


	/**
	 * Stores on the owning helper a frame interval from the display's refresh rate and an offset
	 * of 80 percent of it; a null display stores the same negative constant in both.
	 */
	public void updateFrameInterval(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) owner;
        long offset;
        if (display != null) {
            // The interval is assigned first and the offset is computed from the stored long. For
            // example, 60 Hz gives 1e9 / 60 = 16666666 ns after truncation and an offset of
            // 16666666 * 80 / 100 = 13333332 ns.
            offset = (helper.refreshIntervalNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w(VideoFrameReleaseHelper.TAG, StringDecryptor.decrypt("OQcADBUJSRUBWR0cBBwATA0IHQkACBhOCwkPEwsKBEkTDw0J"));
            offset = -9223372036854775807L;
            helper.refreshIntervalNs = -9223372036854775807L;
        }
        helper.refreshOffsetNs = offset;
    }


	@Override
	public void accept(Object value) {
		// Kind 5 passes the value, cast to String, to DeWatermark1Activity.loadWebPage. Any other
		// kind ignores the value and makes the KWebView owner load a fixed string from
		// StringDecryptor.
		switch(kind){
			case 0x5:{
				DeWatermark1Activity.loadWebPage((DeWatermark1Activity) owner, (String)value);
            } break;
            
			default:{
				((KWebView) owner).loadUrl(StringDecryptor.decrypt("BggXDwoPGwgeDVYeCAAdAx5PBBgaCD4BGwZHBgsNPwYUHBoJQUZSEQkIBVBeRw0ODQwBDA8aVwsMFSsVCQQEAA0fKxg6GAsnAAMcRE4JGhQATkg1STFHCAAXCRspOjQgQkZSVgQMAApHS0Ba"));
			} 
				break;
		}
	}


	@Override
	public Object apply(Object value) {
		// Java matches case 8 even though it is written after default, so only kind 8 loads from a
		// File; every other kind expects a Bitmap.
		switch(kind){
            
			default: {
                Bitmap bitmap = (Bitmap) value;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Tiles take 667/2049 of each side and gaps take 24/2049, so three tiles and two
                // gaps fill the side. A 2049-pixel side gives tiles at 0, 691 and 1382; 1000
                // pixels rounds down to 325-pixel tiles and 11-pixel gaps, ending at 997.
                int tileWidth = width * 667 / 2049;
                int tileHeight = height * 667 / 2049;
                int gapX = width * 24 / 2049;
                int gapY = height * 24 / 2049;
                ArrayList<Bitmap> tiles = new ArrayList<>();
                // Cut the image into a 3x3 grid of tiles separated by gaps
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < 3; col++) {
                        // Tiles are added row by row, left to right, so index row * 3 + col
                        // locates each one.
                        tiles.add(Bitmap.createBitmap(bitmap, (tileWidth + gapX) * col, (tileHeight + gapY) * row, tileWidth, tileHeight));
                    }
                }
                return tiles;
            }
            
             case 8:{
				return PictureNineActivity.loadImage((PictureNineActivity) owner, (File)value);
            }
		}

    }

}
