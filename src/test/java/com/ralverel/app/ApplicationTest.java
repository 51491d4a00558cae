package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.CrashHandler;
import app.listeners.StringDecoder;

/** The crash path: Application installs CrashHandler, which hands the trace on to DebugActivity. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void anUncaughtExceptionReachesCrashHandlerAndStopsAtTheHiddenAlarmService() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        assertSame(app, ((CrashHandler) handler).app);
        // CrashHandler asks for the alarm service under a hidden name: no such service, so it
        // stops there with a NullPointerException, before it kills the process (or exits).
        assertNull(app.getSystemService(StringDecoder.decode("DQUAHBQ=")));

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom", new IllegalArgumentException("cause"));
        });
        crashing.start();
        crashing.join();
        assertThrows(NullPointerException.class,
                () -> handler.uncaughtException(Thread.currentThread(), new RuntimeException()));

        // What it had prepared: the restart into DebugActivity, carrying the whole cause chain
        PendingIntent restart = PendingIntent.getActivity(app, 11111,
                new Intent(app, DebugActivity.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT);
        assertNotNull(restart);
        Intent intent = shadowOf(restart).getSavedIntent();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        Bundle extras = intent.getExtras();
        String trace = extras.getString(extras.keySet().iterator().next());
        assertTrue(trace.contains("IllegalStateException: boom"));
        assertTrue(trace.contains("Caused by: java.lang.IllegalArgumentException: cause"));

        // DebugActivity reads the trace under its own hidden key, which is not CrashHandler's
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals(debug.getString(R.string.程序出错), debug.toolbar.getTitle().toString());
        assertEquals("", debug.text.getText().toString());
    }
}
