/*
 * Runs a whole DownloadTask against a JDK HttpServer on the loopback interface. The server sends a
 * 10,000-byte file at /file.zip and a 302 at /moved. Each test calls download, which wires a
 * DownloadButtonHolder as the progress target and a ResultListener that sets the counters. It then
 * pumps Robolectric's main looper until the listener answers. Assertions then read the progress
 * bar, the button text, the counters and the download folder. The fields are per instance, so
 * every test starts with a fresh bar, button and counters.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.DownloadButtonHolder;
import cn.zyl.lyzyl.R;
import task.DownloadTask;
import task.ImageSaver;

/** One download against a server on the loopback interface, started as the save dialogs start it. */
@RunWith(RobolectricTestRunner.class)
public class ProcessRunnableTest {
    /**
     * Gives each test an empty download folder that is deleted afterwards, so a file left by
     * another test can't satisfy or spoil the existence checks.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only the length of the body matters here: it is sent as the Content-Length and is the total
     * that progress is measured against.
     */
    private final byte[] body = new byte[10_000];
    private HttpServer server;
    /**
     * The button is built under the app's theme because MaterialButton checks the theme of its
     * context when it is created.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final MaterialButton button = new MaterialButton(context);
    private final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    /**
     * Set by either listener method; it ends the polling loop in download.
     */
    private boolean answered;
    /**
     * Counts completionListener calls; completed counts onStart calls, and failure keeps the token
     * passed to onResult.
     */
    private int finished;
    private int completed;
    private Token failure;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which download reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "/file.zip");
            // A length of -1 sends no body. The Location value is relative, so the client has to
            // resolve it against /moved.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private void download(String path) throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // The bar starts out indeterminate, so a later check can tell whether any progress reached
        // it.
        bar.setIndeterminate(true);
        DownloadTask task = new DownloadTask(new ImageSaver(url, folder.getRoot().getPath(), "file.zip"));
        task.completionListener = () -> finished++;
        task.progressListener = new DownloadButtonHolder(button, bar, 1);
        task.start(new ResultListener() {
            @Override
            public void onStart() {
                completed++;
                answered = true;
            }

            @Override
            public void onResult(Token token) {
                failure = token;
                answered = true;
            }
        });
        // The download runs on the worker pool, but progress and the result are delivered on the
        // main looper, which Robolectric only runs when it is idled here; the loop gives up after
        // 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; !answered && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A download that never answers fails here with a clear message, rather than in the later
        // asserts.
        assertTrue("the download answered", answered);
    }

    @Test
    public void aServedFileArrivesWithProgressButTheHiddenTemporaryNameMakesItsMoveFail() throws Exception {
        download("/file.zip");

        // every block moved the bar, the last one to the whole file
        assertFalse(bar.isIndeterminate());
        // 100 shows that the last progress update covered all 10,000 bytes.
        assertEquals(100, bar.getProgress());
        assertEquals(context.getString(R.string.下载中), button.getText().toString());
        // NetUtils.joinPath's suffix is a hidden string, so the temporary file is the target itself and
        // NetUtils.renameFile deletes it before the move: the download ends as a failure, leaving no file.
        assertNotNull(failure);
        // Neither onStart nor the completionListener ran, and the asserted failure token carries
        // the outcome instead.
        assertEquals(0, completed);
        assertEquals(0, finished);
        assertFalse(new File(folder.getRoot(), "file.zip").exists());
    }

    @Test
    public void aMissingFileFailsWithoutProgress() throws Exception {
        // The server has no context for /missing.zip, so the JDK server answers 404.
        download("/missing.zip");

        assertNotNull(failure);
        assertEquals(0, completed);
        // No byte counts reached the bar, so it is still in the indeterminate state set in
        // download.
        assertTrue("no progress shown", bar.isIndeterminate());
        assertFalse(new File(folder.getRoot(), "file.zip").exists());
    }

    @Test
    public void aRedirectEndsAtTheHiddenNameOfItsLocationHeader() throws Exception {
        download("/moved");

        assertNotNull(failure);
        // The redirect produced no progress either, even though /moved leads to a path that serves
        // the file.
        assertTrue("no progress shown", bar.isIndeterminate());
    }
}
