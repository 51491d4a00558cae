package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.color.UiUtils;
import cn.zyl.lyzyl.R;
import message.ToolbarHolder;

/** Shared steps of the web and media screen tests. */
public final class WebScreens {

    private WebScreens() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Asserts that the step throws, directly or as the cause of what it throws, the given error. */
    public static void stopsAt(Class<? extends Throwable> type, ThrowingRunnable step) {
        Throwable thrown = assertThrows(Throwable.class, step);
        Throwable t = thrown;
        while (t != null && !type.isInstance(t)) {
            t = t.getCause();
        }
        if (t == null) {
            throw new AssertionError("expected " + type.getSimpleName(), thrown);
        }
    }

    /** The screen shows UiUtils' loading dialog, then fails at its hidden background colour. */
    public static void stopsAtTheLoadingDialog(ThrowingRunnable step) {
        UiUtils.loadingDialog = null;
        stopsAt(StringIndexOutOfBoundsException.class, step);
        assertNotNull(UiUtils.loadingDialog);
        assertTrue(UiUtils.loadingDialog.isShowing());
        UiUtils.loadingDialog.dismiss();
    }

    /**
     * The search field job: an empty field is refused with its hint, typing clears the error, and
     * each input then goes on to the loading dialog, where the hidden colour stops the request.
     */
    public static void refusesEmptyThenStopsAtTheLoadingDialog(Activity activity, int hint, View action, String... inputs) {
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        TextInputEditText field = activity.findViewById(R.id.textInputEditText);
        action.performClick();
        assertTrue(layout.isErrorEnabled());
        assertEquals(activity.getString(hint), String.valueOf(layout.getError()));
        for (String input : inputs) {
            field.setText(input);
            assertFalse(layout.isErrorEnabled());
            stopsAtTheLoadingDialog(action::performClick);
        }
    }

    /** Lets the HTTP worker threads answer and runs what they post to the main thread (and its frames). */
    public static void awaitAnswers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A one-answer HTTP server on the loopback address (plain sockets: the app sends a header with the
     * hidden, empty name, which a strict server would refuse). It records the request line it got.
     */
    public static final class Loopback implements AutoCloseable {
        private final ServerSocket socket;
        public volatile String requestLine;

        public Loopback(String body) throws java.io.IOException {
            socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(() -> {
                try (Socket client = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                    String line = in.readLine();
                    while (line != null && !line.isEmpty()) {
                        if (requestLine == null) {
                            requestLine = line;
                        }
                        line = in.readLine();
                    }
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = client.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + bytes.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(bytes);
                    out.flush();
                } catch (java.io.IOException ignored) {
                    // closed before a request came
                }
            });
            thread.setDaemon(true);
            thread.start();
        }

        public String address(String path) {
            return "http://127.0.0.1:" + socket.getLocalPort() + path;
        }

        @Override
        public void close() throws java.io.IOException {
            socket.close();
        }
    }

    /** The banner that MessageBuilder shows over the activity, or null. */
    public static ToolbarHolder banner(Activity activity) {
        ShadowLooper.idleMainLooper();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ToolbarHolder) {
                return (ToolbarHolder) decor.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
