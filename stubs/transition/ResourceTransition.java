package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * Stands for Glide's {@link Transition} (glide 4.16.0) as the app's image targets receive it
 * (target.ItemHolder): it wraps the transition Glide passed and hands every call on to it.
 */
public class ResourceTransition implements Transition<Object> {
    public final Transition<? super Object> transition;

    public ResourceTransition(Transition<? super Object> transition) {
        this.transition = transition;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        return transition.transition(current, adapter);
    }
}
