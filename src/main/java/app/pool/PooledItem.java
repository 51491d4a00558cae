package app.pool;

/** An object kept in a pool for reuse; its Owner takes it back when it is released. */
public interface PooledItem {
    interface Owner {
        void addItem(PooledItem item);
    }
}
