package androidx.constraintlayout.motion.widget;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

/**
 * The app's transition helper: the next layout change under the root is animated.
 */
public final class Transitions {
    private Transitions() {
    }

    public static void animateNextChange(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
