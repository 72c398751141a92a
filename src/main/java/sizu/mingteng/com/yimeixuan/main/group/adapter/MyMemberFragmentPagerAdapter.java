/*
 * Gives a ViewPager exactly two pages, building each page's fragment from its position and
 * labelling it with a count fixed when the adapter is built.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import sizu.mingteng.com.yimeixuan.main.group.fragment.MyMembersFragment;

/**
 * 我的成员的两页：一级成员（type 0）与二级成员（type 1），标题带各自人数。
 */
public class MyMemberFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Set only in the constructor and never updated, so new totals need a new adapter.
     */
    private int oneCount;
    private int twoCount;

    public MyMemberFragmentPagerAdapter(FragmentManager fm, int oneCount, int twoCount) {
        super(fm);
        this.oneCount = oneCount;
        this.twoCount = twoCount;
    }

    @Override
    public Fragment getItem(int position) {
        return MyMembersFragment.getInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the second-level title; with twoCount 5 it reads 二级成员(5).
        return position == 0 ? "一级成员(" + oneCount + ")" : "二级成员(" + twoCount + ")";
    }
}
