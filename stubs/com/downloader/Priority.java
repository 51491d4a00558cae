package com.downloader;

/**
 * Stand-in for PRDownloader's Priority (com.mindorks.android:prdownloader, not served): the order of a download
 * in the queue; app.executor.PrioritizedTask runs a higher ordinal first. Constants in the library's order.
 */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
