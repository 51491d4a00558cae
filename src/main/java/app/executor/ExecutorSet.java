package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorSet implements ExecutorProvider {

  public static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
  public final Executor mainExecutor;
  public final PriorityExecutor workerPool;

  public ExecutorSet()
  {
    PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(10);
    PriorityExecutor priorityExecutor = new PriorityExecutor(POOL_SIZE, priorityThreadFactory);
    workerPool = priorityExecutor;
    Executors.newSingleThreadExecutor();
    mainExecutor = new MainThreadExecutor();
  }
}
