/*
 * Supplies the three fixed pages of the shop home to a ViewPager. The fragments are created once
 * in the constructor and returned by index, with titles from a parallel array.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.others.wandian.Constants;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WanDianGdFragment;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianP1Fragment;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianP3Fragment;

/**
 * The three pages of the shop home: recommended, monopoly (joint) goods, more categories.
 */
public class FragPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list = new ArrayList<>();
    /**
     * Must keep the same order and length as the fragments added in the constructor, since both
     * are read by page index.
     */
    private String[] titles = {"热门推荐", "联营", "更多"};

    public FragPagerAdapter(FragmentManager fm) {
        super(fm);
        list.add(new WandianP1Fragment());
        // The middle page is the list fragment opened with the monopoly shop type.
        list.add(WandianP3Fragment.getInstance(Constants.TYPE_MONOPOLY_WANDIAN));
        list.add(new WanDianGdFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
