package task;

import android.os.Handler;

import com.downloader.Priority;

import app.download.CancelListener;
import app.download.CompletionListener;
import app.download.ProcessRunnable;
import app.download.ResultListener;
import app.download.Target;
import app.executor.ExecutorManager;
import app.executor.ExecutorSet;
import app.progress.ProgressHandler;
import request.Request;

/**
 * A download to start (PRDownloader's DownloadRequest), made from an ImageSaver. start() queues it on the
 * worker pool; the progress listener's views follow the byte counts through a ProgressHandler, and the
 * ResultListener hears the outcome on the main thread. completionListener is told when the file is in place,
 * cancelListener when the download is cancelled (nothing here cancels one).
 */
public class DownloadTask {
    public final ImageSaver source;
    public CompletionListener completionListener;
    public CancelListener cancelListener;
    public Target progressListener;

    public DownloadTask(ImageSaver source) {
        this.source = source;
    }

    public void start(ResultListener listener) {
        Handler progressHandler = progressListener != null ? new ProgressHandler(progressListener) : null;
        ProcessRunnable runnable = new ProcessRunnable(Priority.MEDIUM, new Request(source.url), source.dirPath,
                source.fileName, progressHandler, completionListener, listener);
        ((ExecutorSet) ExecutorManager.getInstance().executors).workerPool.submit(runnable);
    }
}
