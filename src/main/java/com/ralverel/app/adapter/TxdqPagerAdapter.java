/*
 * Supplies ViewPager2 pages from a list of fragments: page n shows the fragment at index n, and
 * the page count is the list size.
 */
package com.ralverel.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pages of a ViewPager2: one fragment of the given list per page. */
public class TxdqPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept as the list given, not copied, and createFragment returns these same instances.
     */
    private final ArrayList<Fragment> fragments;

    public TxdqPagerAdapter(@NonNull FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
