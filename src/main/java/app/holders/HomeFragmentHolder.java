package app.holders;

import java.util.List;

import com.ralverel.app.fragment.Home3Fragment;

/**
 * Chip adapter of a home fragment's flow layout that keeps the fragment it serves, so that a chip's
 * click listener can read the fragment's labels.
 */
public abstract class HomeFragmentHolder extends widget.HomeFragmentHolder<String> {

    public Home3Fragment fragment;

    public HomeFragmentHolder(List<String> items) {
        super(items);
    }
}
