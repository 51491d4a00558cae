package app.clips;

/** Whose Callback the bag androidx.core.view.inputmethod.SharedCallbacks is (nothing calls it). */
public class PreparedListener {
    public interface Callback {
    }
}
