package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.downloader.Priority;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.Request;

/** One download against a server on the loopback interface, run as the worker pool runs it. */
@RunWith(RobolectricTestRunner.class)
public class ProcessRunnableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] body = new byte[10_000];
    private HttpServer server;
    private final List<DownloadProgress> progress = new ArrayList<>();
    private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            progress.add((DownloadProgress) msg.obj);
        }
    };
    private int finished;
    private int completed;
    private Token failure;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "/file.zip");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        new ProcessRunnable(Priority.MEDIUM, new Request(url), folder.getRoot().getPath(), "file.zip", progressHandler,
                () -> finished++, new ResultListener() {
                    @Override
                    public void onStart() {
                        completed++;
                    }

                    @Override
                    public void onResult(Token token) {
                        failure = token;
                    }
                }).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aServedFileArrivesWithProgressButTheHiddenTemporaryNameMakesItsMoveFail() {
        download("/file.zip");

        assertTrue(progress.size() > 1);
        DownloadProgress last = progress.get(progress.size() - 1);
        assertEquals(10_000, last.downloaded);
        assertEquals(10_000, last.total);
        assertTrue(progress.get(0).downloaded < last.downloaded);
        // NetUtils.joinPath's suffix is a hidden string, so the temporary file is the target itself and
        // NetUtils.renameFile deletes it before the move: the download ends as a failure, leaving no file.
        assertNotNull(failure);
        assertEquals(0, completed);
        assertEquals(0, finished);
        assertFalse(new File(folder.getRoot(), "file.zip").exists());
    }

    @Test
    public void aMissingFileFailsWithoutProgress() {
        download("/missing.zip");

        assertNotNull(failure);
        assertEquals(0, completed);
        assertTrue(progress.isEmpty());
        assertFalse(new File(folder.getRoot(), "file.zip").exists());
    }

    @Test
    public void aRedirectEndsAtTheHiddenNameOfItsLocationHeader() {
        download("/moved");

        assertNotNull(failure);
        assertTrue(progress.isEmpty());
    }
}
