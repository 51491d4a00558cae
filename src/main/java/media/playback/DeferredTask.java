/*
 * Holds one deferred action as a kind number plus three values, so it can be posted as a Runnable
 * and run later. Each constructor fixes the kind from its parameter types, and run() casts the
 * values back and carries out that kind's step. The steps cover track and period setup,
 * load-completion and load-error callbacks, RTSP transport setup and socket writes, saving item
 * bitmaps to storage, two image screens, and loading lyrics into an LrcView. The casts in run()
 * only hold because target, first and second are always set together by the constructor that
 * matches the kind.
 */
package media.playback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ImageView;

import app.color.UiUtils;
import app.listeners.MediaScanListener;
import app.listeners.StringDecryptor;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannelShell;
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadableShell;
import com.google.android.exoplayer2.source.rtsp.RtspClientShell;
import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriodShell;
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannelShell;
import com.ralverel.app.AvatarItemHolder;
import com.ralverel.app.DeWatermarkHolder;
import com.ralverel.app.GifmakerItemHolder;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SgameItemHolder;
import com.ralverel.app.WallpaperItemHolder;
import com.ralverel.app.WebItemHolder;

import com.google.android.exoplayer2.source.LoadEventInfo;
import loader.MediaLoader;
import loading.LoadTask;
import periods.PeriodHolder;
import queue.SampleQueueHolder;
import source.SampleTable;
import source.SearchHolder;
import source.SearchResult;
import tracks.TrackGroupHolder;
import tracks.TrackList;
import util.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

public final class DeferredTask implements Runnable {
   /**
    * Selects the branch of run(). The constructors set 0 to 15, and 15, like any value without its
    * own case, reaches the lyrics branch.
    */
   public final int taskKind;

   /**
    * The object the action works on. Its type depends on taskKind, so it is kept as Object and
    * cast back in run().
    */
   public final Object target;

   /**
    * The first and second arguments of the action, typed per kind like target. For kinds 7, 8, 9,
    * 12, 13 and 14 they are the item view and the bitmap to save.
    */
   public final Object first;

   public final Object second;

   // Runs the action selected by taskKind on the three stored values.
   @Override
   public final void run() {
        switch (this.taskKind) {
           // Kind 0 fills the period entry of the track holder. It stores the group's tracks and
           // the sample bounds, builds the period once, and marks the entry loaded with the
           // source's duration.
           case 0: {
                TrackHolder trackHolder = (TrackHolder)this.target;
                TrackGroupHolder.TrackGroupEntry groupEntry = (TrackGroupHolder.TrackGroupEntry)this.first;
                SampleTable.SampleEntry sampleEntry = (SampleTable.SampleEntry)this.second;
                PeriodHolder periodHolder = trackHolder.periodHolder;
                AbstractCollection trackCollection = groupEntry.getTracks();
                PeriodHolder.PeriodEntry entry = periodHolder.entry;
                SourceLoader sourceLoader = periodHolder.source;
                // Both the source and the entry must exist before the tracks arrive.
                // requireNonNull throws NullPointerException here instead of letting getPeriod
                // fail later.
                Objects.requireNonNull(sourceLoader);
                Objects.requireNonNull(entry);
                entry.tracks = TrackGroupHolder.copyOf(trackCollection);
                // With no tracks, firstSample and lastSample keep what they held before. With,
                // say, three tracks, firstSample becomes element 0 of the track list and
                // lastSample the sample entry passed in.
                if(!trackCollection.isEmpty()) {
                    entry.firstSample = (SampleTable.SampleEntry)((TrackList)trackCollection).get(0);
                    // getClass() is called only so that a null sampleEntry throws
                    // NullPointerException before it is stored.
                    sampleEntry.getClass();
                    entry.lastSample = sampleEntry;
                }

                // The period is built only on the first run. Later runs reuse it and just refresh
                // the tracks, the samples and the loaded duration.
                if(entry.period == null) {
                    entry.period = PeriodHolder.PeriodEntry.getPeriod(sourceLoader, entry.tracks, entry.firstSample, entry.id);
                }

                entry.setLoaded(sourceLoader.getDuration());
                return;
            }
            // Kind 1 first calls moveTasks on the entry's LoadTask with the listener, then tells
            // the same task the load completed with the event info. Kind 6 does the same on a
            // SampleQueueHolder.
            case 1: {
                LoadTask.LoadEntry loadEntry = (LoadTask.LoadEntry)this.target;
                InputClickListener clickListener = (InputClickListener)this.first;
                LoadEventInfo eventInfo = (LoadEventInfo)this.second;
                LoadTask loadTask = loadEntry.task;
                int count = ObjectUtil.count;
                loadTask.moveTasks(clickListener);
                loadEntry.task.onLoadCompleted(clickListener, eventInfo);
                return;
            }
            case 2: {
                // Kind 2 passes the exception to the loader, together with the request and
                // sequence number that the entry recorded.
                MediaLoader.LoadRequestEntry requestEntry = (MediaLoader.LoadRequestEntry)this.target;
                MediaLoader mediaLoader = (MediaLoader)this.first;
                Exception exception = (Exception)this.second;
                mediaLoader.onLoadError(requestEntry.request, requestEntry.sequence, exception);
                return;
            }
            case 3: {
                // Kind 3 hands the result to the search holder, together with the request and
                // sequence number that the entry recorded.
                SearchHolder.SearchEntry searchEntry = (SearchHolder.SearchEntry)this.target;
                SearchHolder searchHolder = (SearchHolder)this.first;
                SearchResult searchResult = (SearchResult)this.second;
                searchHolder.onSearchResult(searchEntry.request, searchEntry.sequence, searchResult);
                return;
            }
            // Kind 4 finishes transport setup for one RTP loadable. The label goes into its load
            // info, the channel is registered when it is interleaved, and track setup is
            // attempted.
            case 4: {
                RtpDataLoadableShell dataLoadable = (RtpDataLoadableShell)this.target;
                String label = (String)this.first;
                RtpDataChannelShell dataChannel = (RtpDataChannelShell)this.second;
                // The loadable's event listener must be a TransportCallback whose owner is an
                // RtpLoadInfo, or the casts throw ClassCastException.
                RtspMediaPeriodShell.RtpLoadInfo loadInfo = (RtspMediaPeriodShell.RtpLoadInfo)((TransportCallback)dataLoadable.eventListener).owner;
                loadInfo.transport = label;
                RtspMessageChannelShell.InterleavedBinaryDataListener dataListener = dataChannel.getInterleavedBinaryDataListener();
                // A non-null listener means the channel's data arrives interleaved on the RTSP
                // connection. The listener is registered with the client's message channel under
                // the channel's local port, and the period is marked as using RTP over TCP.
                if(dataListener != null) {
                    RtspClientShell client = loadInfo.period.rtspClient;
                    int key = dataChannel.getLocalPort();
                    client.messageChannel.interleavedBinaryDataListeners.put(key, dataListener);
                    loadInfo.period.isUsingRtpTcp = true;
                }

                // Track setup is attempted after every transport, whether it is interleaved or
                // not.
                loadInfo.period.maybeSetupTracks();
                return;
            }
            // Kind 5 writes the bytes to the sender's output stream. Any exception is caught here.
            // While the channel is still open, the catch block throws NullPointerException only if
            // the channel has no message listener.
            case 5: {
                RtspMessageChannelShell.Sender writeTask = (RtspMessageChannelShell.Sender)this.target;
                byte[] data = (byte[])this.first;
                List messages = (List)this.second;
                try {
                    writeTask.outputStream.write(data);
                } catch(Exception e) {
                    if(!writeTask.channel.closed) {
                        Objects.requireNonNull(writeTask.channel.messageListener);
                    }
                }

                return;
            }
            case 6: {
                SampleQueueHolder.SampleQueueEntry queueEntry = (SampleQueueHolder.SampleQueueEntry)this.target;
                InputClickListener clickListener = (InputClickListener)this.first;
                LoadEventInfo eventInfo = (LoadEventInfo)this.second;
                SampleQueueHolder queueHolder = queueEntry.queue;
                int count = ObjectUtil.count;
                queueHolder.moveTasks(clickListener);
                queueEntry.queue.onLoadCompleted(clickListener, eventInfo);
                return;
            }
            // Kinds 7, 8, 9, 12, 13 and 14 share one flow. The bitmap is saved into a directory
            // under a file name made of a prefix, the current time in a SimpleDateFormat pattern,
            // and a suffix, all taken from StringDecryptor.decrypt. With a saved path, the media
            // scanner is asked to index the file. With a null path, UiUtils.loadingDialog is
            // dismissed.
            case 7: {
               AvatarItemHolder avatarItemHolder = (AvatarItemHolder)this.target;
                View itemView = (View)this.first;
                Bitmap bitmap = (Bitmap)this.second;
                // getClass() makes a null holder throw NullPointerException before any file is
                // written. The result of getContext() on the next line is discarded.
                avatarItemHolder.getClass();
                itemView.getContext();
                String savedPath = StringDecryptor.decrypt("");
                // The time in the file name is the moment run() executes, not the moment the task
                // was built.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                StringBuilder stringBuilder = new StringBuilder();
                savedPath = UiUtils.saveBitmap(bitmap, savedPath, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                if(savedPath != null) {
                    // The view's context must be an Activity, or the cast throws
                    // ClassCastException. The MediaScanListener gets the holder, the view and the
                    // path. This branch does not dismiss the loading dialog itself.
                    MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[]{savedPath}, null, new MediaScanListener(avatarItemHolder, itemView, savedPath));
                    return;
                }

                // A null path leaves no file to scan, so the only step left is closing the loading
                // dialog.
                UiUtils.loadingDialog.dismiss();
                return;
            }
            case 8: {
               // Kind 8 follows the same save-and-scan flow as kind 7, for a DeWatermarkHolder.
               DeWatermarkHolder deWatermarkHolder = (DeWatermarkHolder)this.target;
                View itemView = (View)this.first;
                Bitmap bitmap = (Bitmap)this.second;
                deWatermarkHolder.getClass();
                itemView.getContext();
                String picSdcardPath = StringDecryptor.decrypt("");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                StringBuilder stringBuilder = new StringBuilder();
                picSdcardPath = UiUtils.saveBitmap(bitmap, picSdcardPath, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                if(picSdcardPath != null) {
                    MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[]{picSdcardPath}, null, new MediaScanListener(deWatermarkHolder, itemView, picSdcardPath));
                    return;
                }

                UiUtils.loadingDialog.dismiss();
                return;
            }
            case 9: {
                // Kind 9 follows the same save-and-scan flow as kind 7, for a GifmakerItemHolder.
                GifmakerItemHolder gifmakerItemHolder = (GifmakerItemHolder)this.target;
                    View itemView = (View)this.first;
                    Bitmap bitmap = (Bitmap)this.second;
                    gifmakerItemHolder.getClass();
                    itemView.getContext();
                    String directory = StringDecryptor.decrypt("");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                    StringBuilder stringBuilder = new StringBuilder();
                    String bitmapPath = UiUtils.saveBitmap(bitmap, directory, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                    if (bitmapPath != null) {

                        MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[]{bitmapPath}, null, new MediaScanListener(gifmakerItemHolder, itemView, bitmapPath));
                        return;
                    } else {
                        UiUtils.loadingDialog.dismiss();
                        return;
                    }
            }
            // Kinds 10 and 11 only forward the stored views, and for kind 11 the string, to the
            // activities' static handlers.
            case 10:
                QRCodeActivity.applyImage((QRCodeActivity)this.target, (View)this.first, (ImageView)this.second);
                return;
            case 11:
               SearchImageActivity.loadImage((SearchImageActivity)this.target, (ImageView)this.first, (String)this.second);
                return;
            case 12: {
                // Kind 12 follows the same save-and-scan flow as kind 7, for an SgameItemHolder.
                SgameItemHolder sgameItemHolder = (SgameItemHolder)this.target;
                    View itemView = (View)this.first;
                    Bitmap bitmap = (Bitmap)this.second;
                    sgameItemHolder.getClass();
                    itemView.getContext();
                    String directory = StringDecryptor.decrypt("");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                    StringBuilder stringBuilder = new StringBuilder();
                    String savedPath = UiUtils.saveBitmap(bitmap, directory, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                if (savedPath != null) {

                    MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[]{savedPath}, null, new MediaScanListener(sgameItemHolder, itemView, savedPath));
                    return;
                } else {
                    UiUtils.loadingDialog.dismiss();
                    return;
                }
            }

            case 13: {
                // Kind 13 follows the same save-and-scan flow as kind 7, for a
                // WallpaperItemHolder.
                WallpaperItemHolder wallpaperItemHolder = (WallpaperItemHolder)this.target;
                View itemView = (View)this.first;
                Bitmap bitmap = (Bitmap)this.second;
                wallpaperItemHolder.getClass();
                itemView.getContext();
                String string = StringDecryptor.decrypt("");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                StringBuilder stringBuilder = new StringBuilder();
                string = UiUtils.saveBitmap(bitmap, string, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                if(string != null) {

                    MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[]{string}, null, new MediaScanListener(wallpaperItemHolder, itemView, string));
                    return;
                }

                UiUtils.loadingDialog.dismiss();
                return;
            }
            case 14: {
                // Kind 14 follows the same save-and-scan flow as kind 7, for a WebItemHolder.
                WebItemHolder webItemHolder = (WebItemHolder)this.target;
                    View itemView = (View)this.first;
                    Bitmap bitmap = (Bitmap)this.second;
                    webItemHolder.getClass();
                    itemView.getContext();
                    String savedPath = StringDecryptor.decrypt("");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
                    StringBuilder stringBuilder = new StringBuilder();
                    savedPath = UiUtils.saveBitmap(bitmap, savedPath, stringBuilder.append(StringDecryptor.decrypt("")).append(simpleDateFormat.format(new Date())).append(StringDecryptor.decrypt("")).toString());
                    if(savedPath != null) {

                        MediaScannerConnection.scanFile((Activity)itemView.getContext(), new String[] {savedPath}, null, new MediaScanListener(webItemHolder, itemView, savedPath));
                        return;
                    } else {
                        UiUtils.loadingDialog.dismiss();
                        return;
                    }
            }
            // Kind 15, and any other taskKind without a case, hands both strings to loadLrc on the
            // stored LrcView.
            default:
                ((LrcView)this.target).loadLrc((String)this.first, (String)this.second);
                return;
        }
    }

    /**
     * Each constructor fixes the kind from its parameter types. This one gives kind 4: the
     * loadable, the transport label and the data channel.
     */
    public DeferredTask(RtpDataLoadableShell dataLoadable, String str, RtpDataChannelShell dataChannel) {
        this.taskKind = 4;
        this.target = dataLoadable;
        this.first = str;
        this.second = dataChannel;
    }
    /**
     * Kind 5 takes the sender, the bytes to write and a list of messages.
     */
    public DeferredTask(RtspMessageChannelShell.Sender writeTask, byte[] bArr, List list) {
        this.taskKind = 5;
        this.target = writeTask;
        this.first = bArr;
        this.second = list;
    }
    /**
     * Kind 7 takes an avatar item holder with its view and bitmap. Kinds 8, 9, 12, 13 and 14 below
     * take the same view-and-bitmap pair for their own holders.
     */
    public DeferredTask(AvatarItemHolder avatarItemHolder, View view, Bitmap bitmap) {
        this.taskKind = 7;
        this.target = avatarItemHolder;
        this.first = view;
        this.second = bitmap;
    }
    public DeferredTask(DeWatermarkHolder deWatermarkHolder, View view, Bitmap bitmap) {
        this.taskKind = 8;
        this.target = deWatermarkHolder;
        this.first = view;
        this.second = bitmap;
    }
    public DeferredTask(GifmakerItemHolder gifmakerItemHolder, View view, Bitmap bitmap) {
        this.taskKind = 9;
        this.target = gifmakerItemHolder;
        this.first = view;
        this.second = bitmap;
    }
    /**
     * Kind 10 takes the QR code screen, a view and the image view to fill.
     */
    public DeferredTask(QRCodeActivity qRCodeActivity, View view, ImageView imageView) {
        this.taskKind = 10;
        this.target = qRCodeActivity;
        this.first = view;
        this.second = imageView;
    }
    /**
     * Kind 11 takes the search screen, the image view and a string.
     */
    public DeferredTask(SearchImageActivity searchImageActivity, ImageView imageView, String str) {
        this.taskKind = 11;
        this.target = searchImageActivity;
        this.first = imageView;
        this.second = str;
    }
    public DeferredTask(SgameItemHolder sgameItemHolder, View view, Bitmap bitmap) {
        this.taskKind = 12;
        this.target = sgameItemHolder;
        this.first = view;
        this.second = bitmap;
    }
    public DeferredTask(WallpaperItemHolder wallpaperItemHolder, View view, Bitmap bitmap) {
        this.taskKind = 13;
        this.target = wallpaperItemHolder;
        this.first = view;
        this.second = bitmap;
    }
    public DeferredTask(WebItemHolder webItemHolder, View view, Bitmap bitmap) {
        this.taskKind = 14;
        this.target = webItemHolder;
        this.first = view;
        this.second = bitmap;
    }
    /**
     * Kind 15 has no case of its own in run() and goes through default.
     */
    public DeferredTask(LrcView lrcView, String str, String str2) {
        this.taskKind = 15;
        this.target = lrcView;
        this.first = str;
        this.second = str2;
    }
    /**
     * Kind 3 carries the search entry, its holder and the result to deliver.
     */
    public DeferredTask(SearchHolder.SearchEntry searchEntry, SearchHolder searchHolder, SearchResult searchResult) {
        this.taskKind = 3;
        this.target = searchEntry;
        this.first = searchHolder;
        this.second = searchResult;
    }
    /**
     * Kind 6 pairs a sample queue entry with the listener and the event info of the completed
     * load.
     */
    public DeferredTask(SampleQueueHolder.SampleQueueEntry sampleQueueEntry, InputClickListener mediaChunk, LoadEventInfo mediaLoadData) {
        this.taskKind = 6;
        this.target = sampleQueueEntry;
        this.first = mediaChunk;
        this.second = mediaLoadData;
    }
    /**
     * Kind 1 pairs a load entry with the listener and the event info of the completed load.
     */
    public DeferredTask(LoadTask.LoadEntry loadEntry, InputClickListener clickListener, LoadEventInfo eventInfo) {
        this.taskKind = 1;
        this.target = loadEntry;
        this.first = clickListener;
        this.second = eventInfo;
    }
    /**
     * Kind 2 carries the request entry, its loader and the exception that ended the load.
     */
    public DeferredTask(MediaLoader.LoadRequestEntry requestEntry, MediaLoader mediaLoader, Exception exception) {
        this.taskKind = 2;
        this.target = requestEntry;
        this.first = mediaLoader;
        this.second = exception;
    }
    /**
     * Kind 0 carries the track holder, the group whose tracks fill the period entry, and the
     * sample used as its last sample.
     */
    public DeferredTask(TrackHolder trackHolder, TrackGroupHolder.TrackGroupEntry groupEntry, SampleTable.SampleEntry sampleEntry) {
        this.taskKind = 0;
        this.target = trackHolder;
        this.first = groupEntry;
        this.second = sampleEntry;
    }

}
