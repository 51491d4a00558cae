package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import callback.FragmentAction;

/** HttpUploader against a server on this machine's loopback: what it sends, and what it answers on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpUploaderTest {

    private HttpServer server;
    private String base;
    private String body;
    private Exception error;
    /**
     * answer leaves this true, so a test that sends a second request resets it first.
     */
    private boolean answered;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes the request: method, query, the X-Test header, content type and body
        server.createContext("/echo", exchange -> reply(exchange, 200, exchange.getRequestMethod()
                + "|" + exchange.getRequestURI().getRawQuery()
                + "|" + exchange.getRequestHeaders().getFirst("X-Test")
                + "|" + exchange.getRequestHeaders().getFirst("Content-Type")
                + "|" + read(exchange.getRequestBody())));
        // The body "broken" is sent, yet the failure test expects a null body next to the error.
        server.createContext("/fail", exchange -> reply(exchange, 500, "broken"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsTheHeadersAndTheQuery() {
        // Worked case: addParam becomes the X-Test header, and addMultipartParam is added to the
        // GET query after page=2, with its space form-encoded as "+". With no Content-Type and an
        // empty body, the echo reads "GET|page=2&key=a+b|agent|null|".
        HttpUploader request = HttpUploader.create(context(), base + "/echo?page=2");
        request.addParam("X-Test", "agent");
        request.addMultipartParam("key", "a b");
        request.listener = this::answer;
        request.sendWithQuery();

        await();
        assertNull(error);
        assertEquals("GET|page=2&key=a+b|agent|null|", body);
    }

    @Test
    public void postSendsTheFieldsAsMultipartOrTheCachedBodyAsIs() {
        HttpUploader form = HttpUploader.create(context(), base + "/echo");
        form.addMultipartParam("word", "text");
        form.callback = this::answer;
        form.send();

        await();
        // The limit of 5 keeps any "|" inside the multipart body in echo[4].
        String[] echo = body.split("\\|", 5);
        assertEquals("POST", echo[0]);
        assertTrue(echo[3].startsWith("multipart/form-data; boundary="));
        // Each part has its header, a blank line, the value and a closing CRLF.
        assertTrue(echo[4].contains("Content-Disposition: form-data; name=\"word\"\r\n\r\ntext\r\n"));

        HttpUploader raw = HttpUploader.create(context(), base + "/echo");
        // A cached body is sent unchanged, with no query or X-Test header, which gives the
        // "POST|null|null|" prefix.
        raw.cachedBody = "{\"url\":\"x\"}";
        raw.responseCallback = this::answer;
        // Without this reset, await would return at once with the first answer still stored.
        answered = false;
        raw.send();

        await();
        assertTrue(body.startsWith("POST|null|null|"));
        assertTrue(body.endsWith("|{\"url\":\"x\"}"));
    }

    @Test
    public void aFailedRequestAnswersWithTheErrorAndNoBody() {
        HttpUploader request = HttpUploader.create(context(), base + "/fail");
        // The same answer is reached through an explicit onComplete instead of a lambda.
        request.listener = new FragmentAction() {
            @Override
            public void onComplete(String b, Exception e) {
                answer(b, e);
            }
        };
        request.sendWithQuery();

        await();
        assertNull(body);
        // The 500 status arrives as an error with no body, not as a successful answer.
        assertNotNull(error);

        // a hidden address ("") never reaches a server
        HttpUploader hidden = HttpUploader.create(context(), "");
        hidden.listener = this::answer;
        answered = false;
        // The malformed address is reported to the listener as a MalformedURLException instead of
        // being thrown by send.
        hidden.send();

        await();
        assertNull(body);
        assertTrue(error instanceof MalformedURLException);
    }

    private void answer(String b, Exception e) {
        // If answer ran on another thread, this assertion would throw there before answered is
        // set, so await would fail with "the request answered".
        assertSame("answers on the main thread", Looper.getMainLooper(), Looper.myLooper());
        body = b;
        error = e;
        answered = true;
    }

    /**
     * Idles the main looper every 10 ms, so posted callbacks run, for up to 10 seconds; if it is
     * interrupted, it restores the thread's interrupt flag.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (!answered && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the request answered", answered);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the whole request body, so the echo holds everything the client sent.
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        // The exact byte length is sent as the Content-Length, and closing the response stream
        // ends the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
