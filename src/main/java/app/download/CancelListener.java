/*
 * Declares one no-argument, no-result callback method for reporting cancellation.
 */
package app.download;

public interface CancelListener {
    void onCancelled();
}
