package app.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public PriorityThreadFactory(int i) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(10);
                } catch (Throwable th) {
                }
                runnable.run();
            }
        };
        return new Thread(wrapped);
    }
}
