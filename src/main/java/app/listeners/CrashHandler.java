/*
 * Turns an uncaught exception into a relaunch of DebugActivity. The stack trace of the throwable
 * and of each of its causes is written into one string and put on the launch intent as an extra.
 * The intent is scheduled through AlarmManager with a one-shot PendingIntent, and then the current
 * process is killed.
 */
package app.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.ralverel.app.Application;
import com.ralverel.app.DebugActivity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Application app;

    public CrashHandler(Application app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {


        Application application = app;
        int application1 = Application.mode;

        Objects.requireNonNull(application);


        Intent intent = new Intent(application.getApplicationContext(), DebugActivity.class);


        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so the debug screen opens in place of the
        // task's existing activities.
        intent.setFlags(32768);


        // The trace is stored under this decoded key, so any reader of the extra needs the same
        // key.
        String string = StringDecoder.decode("CRsTAQs=");


        StringWriter stringwriter = new StringWriter();


        PrintWriter printwriter = new PrintWriter(stringwriter);


        Throwable cause = throwable;

        // write the whole cause chain
        while (cause != null) {
            cause.printStackTrace(printwriter);

            cause = cause.getCause();

        }

        String string1 = stringwriter.toString();


        printwriter.close();

        intent.putExtra(string, string1);


        // 1073741824 is PendingIntent.FLAG_ONE_SHOT. The intent and its trace extra must already
        // be complete here.
        PendingIntent pendingintent = PendingIntent.getActivity(application.getApplicationContext(), 11111, intent, 1073741824);

        // restart into the debug screen a second after the process dies
        ((AlarmManager) application.getSystemService(StringDecoder.decode("DQUAHBQ="))).set(2, 1000, pendingintent);
        // After this the crashed process no longer runs; only the alarm set above brings the app
        // back.
        android.os.Process.killProcess(android.os.Process.myPid());

        System.exit(2);
        application.defaultHandler.uncaughtException(thread, throwable);
    }
}
