package app.pool;

/** Empties a pooled object before it is reused (app.net.ListClearer empties lists). */
public interface Clearer {
    void clear(Object object);
}
