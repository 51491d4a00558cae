package app.executor;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.download.ProcessRunnable;

public class PriorityExecutor extends ThreadPoolExecutor {

  public PriorityExecutor(int str, ThreadFactory threadFactory) {
    super(str, str, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(),
        threadFactory);
  }

  @Override
  public Future<?> submit(Runnable runnable) {
    PrioritizedTask priorityFuture = new PrioritizedTask((ProcessRunnable) runnable);
    execute(priorityFuture);
    return priorityFuture;
  }
}
