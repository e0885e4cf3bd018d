/*
 * Supplies a pager with pages from the list it is given: page i is the fragment at index i, and
 * the count is the list size. The list is held by reference, so later changes to it change the
 * pages.
 */
package movie.lj.newlinkin.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments.
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
