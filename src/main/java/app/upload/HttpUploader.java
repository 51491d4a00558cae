/*
 * Collects headers and form parts on an instance, then runs one blocking HttpURLConnection request
 * on a shared pool of daemon threads. It posts the outcome back to the Context's main looper.
 * Building the request, writing a multipart or raw body, and decoding the reply with the charset
 * from Content-Type all happen in request on the worker. headers, parts, cachedBody and canceled
 * are read there, so they should be set before send or sendWithQuery is called.
 */
package app.upload;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import app.listeners.DefaultHostnameVerifier;
import app.listeners.TrustAllCertsManager;
import callback.ResponseCallback;

/**
 * The app's small HTTP client. addParam sets a request header, addMultipartParam a form field (text or
 * file); send() POSTs (the raw cachedBody when set, else the form as multipart/form-data), sendWithQuery()
 * GETs with the text fields appended to the URL's query. The request runs on a worker thread; the answer
 * (body, null) or the failure (null, error) reaches every callback set, on the main thread.
 */
public class HttpUploader {

    /**
     * One pool for all instances: threads are made on demand and reused when idle, and as daemons
     * they never keep the process from exiting.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpUploader");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Milliseconds, applied to both connecting and reading.
     */
    private static final int TIMEOUT = 15000;

    private final Handler mainHandler;
    private final String url;
    /**
     * A LinkedHashMap keeps the order headers were added; adding a name twice keeps only the last
     * value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * Each part is {name, String or File}; parts with duplicate names are all sent.
     */
    private final List<Object[]> parts = new ArrayList<>();

    public ResponseCallback listener;
    public ResponseCallback callback;
    public ResponseCallback responseCallback;
    /** Set by the video screens before sending: an HTTPS connection then checks through the app's own
     * TrustAllCertsManager and DefaultHostnameVerifier. */
    public boolean canceled;
    /** Raw body of a POST; when null the form fields are sent. */
    public String cachedBody;

    private HttpUploader(Context context, String url) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.url = url;
    }

    public static HttpUploader create(Context context, String url) {
        return new HttpUploader(context, url);
    }

    /**
     * Stores a request header, not a form field.
     */
    public void addParam(String name, String value) {
        headers.put(name, value);
    }

    public void addMultipartParam(String name, String value) {
        parts.add(new Object[]{name, value});
    }

    /**
     * Only the File is kept; its bytes are read when the request is built, so the file must still
     * exist then.
     */
    public void addMultipartParam(String name, File file) {
        parts.add(new Object[]{name, file});
    }

    public void send() {
        execute("POST");
    }

    /**
     * GET sends only the text parts; File parts are skipped.
     */
    public void sendWithQuery() {
        execute("GET");
    }

    private void execute(String method) {
        // Any Exception from request is caught and passed on, so the callbacks see either a body
        // or an error.
        WORKERS.execute(() -> {
            String body = null;
            Exception error = null;
            try {
                body = request(method);
            } catch (Exception e) {
                error = e;
            }
            deliver(body, error);
        });
    }

    private void deliver(String body, Exception error) {
        // The callback fields are read when the posted task runs, so a callback assigned after
        // sending but before the reply still receives it.
        mainHandler.post(() -> {
            if (listener != null) listener.onResponse(body, error);
            if (callback != null) callback.onResponse(body, error);
            if (responseCallback != null) responseCallback.onResponse(body, error);
        });
    }

    private String request(String method) throws IOException, GeneralSecurityException {
        String target = url;
        if ("GET".equals(method)) {
            StringBuilder query = new StringBuilder();
            for (Object[] part : parts) {
                if (part[1] instanceof String) {
                    query.append(query.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode((String) part[0], "UTF-8")).append('=')
                            .append(URLEncoder.encode((String) part[1], "UTF-8"));
                }
            }
            if (query.length() > 0) {
                target = target + (target.contains("?") ? "&" : "?") + query;
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            if (canceled && connection instanceof HttpsURLConnection) {
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{new TrustAllCertsManager()}, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(new DefaultHostnameVerifier());
            }
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Custom headers are set first, so in the multipart case the Content-Type set below
            // replaces any one given through addParam.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if ("POST".equals(method)) {
                byte[] payload;
                // A raw body gets no Content-Type from this class; one must come through addParam.
                if (cachedBody != null) {
                    payload = cachedBody.getBytes(StandardCharsets.UTF_8);
                } else {
                    // The boundary is a fixed prefix plus the current time, so it differs between
                    // requests.
                    String boundary = "----HttpUploader" + System.currentTimeMillis();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    payload = multipart(boundary);
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload);
                }
            }
            // getInputStream throws for error status codes, so a 4xx or 5xx reply reaches the
            // callbacks as an error with no body.
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), charsetOf(connection.getContentType()));
            }
        } finally {
            // disconnect runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    private byte[] multipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] part : parts) {
            // Each part is a --boundary line, a Content-Disposition header, a blank line, the
            // value, then CRLF; the body ends with --boundary--.
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
            if (part[1] instanceof File) {
                File file = (File) part[1];
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: application/octet-stream\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(file)) {
                    out.write(readAll(in));
                }
            } else {
                // A text value is written as UTF-8 right after the blank line.
                head.append("\r\n\r\n").append(part[1]);
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    /**
     * Reads the stream to its end in 8 KB chunks.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            // Example: "text/html; Charset=\"GBK\"" gives the field Charset="GBK", which passes
            // the lower-case test; substring(8) and quote removal then leave GBK.
            for (String field : contentType.split(";")) {
                field = field.trim();
                if (field.toLowerCase().startsWith("charset=")) {
                    try {
                        // IllegalArgumentException covers both a malformed and an unsupported
                        // charset name.
                        return Charset.forName(field.substring(8).replace("\"", ""));
                    } catch (IllegalArgumentException ignored) {
                        // an unknown charset falls back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }
}
