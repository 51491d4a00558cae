package app.buffer;

import java.util.ArrayDeque;

import app.pool.PooledItem;

/** A pool of reusable entries; released entries wait in available (only the unused bag kind 3 reaches it). */
public class BufferQueue {
    public final ArrayDeque<Entry> available = new ArrayDeque<>();

    public static class Entry implements PooledItem {
        public int state;
        public Object data;
    }
}
