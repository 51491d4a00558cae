package com.ralverel.app;

public class Application extends android.app.Application {

    public static int mode;

    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
}
