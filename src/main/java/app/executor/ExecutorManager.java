package app.executor;

public class ExecutorManager {
    public static ExecutorManager instance = null;
    public final ExecutorProvider executors = new ExecutorSet();

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }
}
