/*
 * Installs CrashHandler as the process-wide uncaught exception handler at startup, keeping the
 * previous handler in defaultHandler.
 */
package com.ralverel.app;

import app.listeners.CrashHandler;

public class Application extends android.app.Application {

    public static int mode;

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }
}
