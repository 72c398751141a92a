/*
 * Serves fragments from a list to a ViewPager and titles each tab from the array entry at the same
 * index, so the array needs at least as many entries as the list.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments, titled by the array entry at the same index.
 */
public class GroupPurchaseMyOrderFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTabs;

    public GroupPurchaseMyOrderFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabs) {
        super(fm);
        // Both are kept by reference, so a caller can fill them in place and then call
        // notifyDataSetChanged.
        mFragments = fragments;
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs[position];
    }
}
