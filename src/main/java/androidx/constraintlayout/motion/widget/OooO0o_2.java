package androidx.constraintlayout.motion.widget;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * The app's transition helper: the next layout change under the root is animated.
 */
public final class OooO0o_2 {
    private OooO0o_2() {
    }

    public static void OooO00o(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
