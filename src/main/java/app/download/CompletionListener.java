/*
 * Declares one no-argument, no-result callback method for reporting completion.
 */
package app.download;

public interface CompletionListener {
    void onFinished();
}
