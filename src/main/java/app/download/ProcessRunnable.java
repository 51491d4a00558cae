package app.download;

import android.os.Handler;

import com.downloader.Priority;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.executor.ExecutorManager;
import app.executor.ExecutorSet;
import app.net.NetUtils;
import connection.HttpConnection;
import connection.HttpClient;
import loader.ComponentHolder;
import request.Request;

/**
 * One download on the worker pool (PRDownloader's DownloadRunnable and its DownloadTask). It fetches the request's
 * location, following redirects, into the temporary file beside the target, posting the byte counts after each
 * block to the progress handler (what 1, a DownloadProgress), and then moves the file into place. On the main
 * thread the listener then hears onStart() (after the completion listener's onFinished()) when the file is in
 * place, or onResult(Token) when the download failed.
 */
public class ProcessRunnable implements Runnable {
    public static final int PROGRESS = 1;
    private static final int BUFFER_SIZE = 4096;
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public final Priority priority;
    /** Order of submission; PrioritizedTask runs the earlier of two equal priorities first. */
    public final int sequence;
    public final Request request;
    public final String dirPath;
    public final String fileName;
    public final Handler progressHandler;
    public final CompletionListener completionListener;
    public final ResultListener resultListener;

    public ProcessRunnable(Priority priority, Request request, String dirPath, String fileName, Handler progressHandler,
                           CompletionListener completionListener, ResultListener resultListener) {
        this.priority = priority;
        this.sequence = SEQUENCE.incrementAndGet();
        this.request = request;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.progressHandler = progressHandler;
        this.completionListener = completionListener;
        this.resultListener = resultListener;
    }

    @Override
    public void run() {
        boolean done = download();
        Executor mainThread = ((ExecutorSet) ExecutorManager.getInstance().executors).mainExecutor;
        mainThread.execute(() -> {
            if (done) {
                if (completionListener != null) {
                    completionListener.onFinished();
                }
                resultListener.onStart();
            } else {
                resultListener.onResult(new Token());
            }
        });
    }

    private boolean download() {
        HttpClient client = ComponentHolder.connectionFactory.create();
        HttpConnection connection = (HttpConnection) client;
        try {
            connection.connect(request);
            client = NetUtils.followRedirects(client, request);
            connection = (HttpConnection) client;
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode > 299) {
                return false;
            }
            long total = connection.getContentLength();
            String tempPath = NetUtils.joinPath(dirPath, fileName);
            String path = NetUtils.joinWithSeparator(dirPath, fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(tempPath))) {
                byte[] buffer = new byte[BUFFER_SIZE];
                long downloaded = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    downloaded += count;
                    if (progressHandler != null) {
                        progressHandler.obtainMessage(PROGRESS, new DownloadProgress(downloaded, total)).sendToTarget();
                    }
                }
            }
            NetUtils.renameFile(tempPath, path);
            return true;
        } catch (IOException | IllegalAccessException e) {
            return false;
        } finally {
            connection.close();
        }
    }
}
