package app.executor;

public interface ExecutorProvider {
}
