package app.clips;

/** Whose Callback the bag androidx.core.view.inputmethod.OooO00o_2 is (nothing calls it). */
public class PreparedListener {
    public interface Callback {
    }
}
