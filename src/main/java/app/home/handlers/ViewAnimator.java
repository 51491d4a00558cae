/*
 * Builds an ObjectAnimator that drives the named float property of the image view through the
 * given values over duration milliseconds, then starts it at once. Given a single value, it
 * animates from the property's current value.
 */
package app.home.handlers;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

public final class ViewAnimator {
    public static void animateProperty(ImageView imageView, String propertyName, float[] values,
                                       long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, propertyName, values);
        animator.setDuration(duration);
        animator.start();
    }
}
