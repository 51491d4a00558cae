/*
 * Checks the order PrioritizedTask gives queued downloads: compareTo puts the higher Priority
 * first, and between equal priorities it puts the task made first. The wrapped ProcessRunnables
 * are never run, so only their priority and creation order count.
 */
package app.executor;

import static org.junit.Assert.assertTrue;

import com.downloader.Priority;

import org.junit.Test;

import app.download.ProcessRunnable;
import request.Request;

/** The order in which the worker pool takes queued downloads. */
public class PrioritizedTaskTest {
    private static PrioritizedTask task(Priority priority) {
        // The address is never fetched, and the folder, name, handler and listeners are left empty
        // or null because nothing starts these runnables.
        return new PrioritizedTask(new ProcessRunnable(priority, new Request("http://127.0.0.1/"), "", "", null, null, null));
    }

    @Test
    public void aHigherPriorityGoesFirstAndEqualOnesKeepTheirOrder() {
        PrioritizedTask low = task(Priority.LOW);
        PrioritizedTask high = task(Priority.HIGH);
        PrioritizedTask firstMedium = task(Priority.MEDIUM);
        PrioritizedTask secondMedium = task(Priority.MEDIUM);

        assertTrue(high.compareTo(low) < 0);
        assertTrue(low.compareTo(high) > 0);
        // With equal priorities, the task created first sorts first.
        assertTrue(firstMedium.compareTo(secondMedium) < 0);
    }
}
