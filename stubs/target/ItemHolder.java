package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ResourceTransition;

/**
 * Stands for Glide's {@link CustomTarget} (glide 4.16.0), reached by the app as target.ItemHolder.
 * Glide hands the loaded resource to onResourceReady(Object, Transition); this passes it on to the
 * callback that the app's subclasses override, under whichever name they use: onResourceReady,
 * onLoaded or onBitmapLoaded (each one hands on to the next).
 */
public abstract class ItemHolder extends CustomTarget<Object> {

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        onResourceReady(resource, transition == null ? null : new ResourceTransition(transition));
    }

    public void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition) {
        onLoaded(resource, transition);
    }

    public void onLoaded(@NonNull Object resource, @Nullable ResourceTransition transition) {
        onBitmapLoaded(resource, transition);
    }

    public void onBitmapLoaded(@NonNull Object resource, @Nullable ResourceTransition transition) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
