package app.executor;

import com.downloader.Priority;

import java.util.concurrent.FutureTask;

import app.download.ProcessRunnable;

public class PrioritizedTask extends FutureTask<ProcessRunnable> implements Comparable {
    public final ProcessRunnable request;

    public PrioritizedTask(ProcessRunnable ProcessRunnable) {
        super(ProcessRunnable, null);
        this.request = ProcessRunnable;
    }

    @Override
    public int compareTo(Object obj) {
        PrioritizedTask futureTask = (PrioritizedTask) obj;
        ProcessRunnable ProcessRunnable1 = this.request;
        Priority priority1 = ProcessRunnable1.priority;
        ProcessRunnable ProcessRunnable2 = futureTask.request;
        Priority priority2 = ProcessRunnable2.priority;
        return priority1 == priority2 ? ProcessRunnable1.sequence - ProcessRunnable2.sequence : priority2.ordinal() - priority1.ordinal();
    }
}
