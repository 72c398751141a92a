/*
 * Feeds a ViewPager from two lists passed in by the caller: page i shows fragment i of
 * fragmentList with title i of titleList.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页：第 i 页是 fragmentList 的第 i 个，标题是 titleList 的第 i 个。
 */
public class SellHandHomeViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public SellHandHomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragmentList alone. titleList must hold at least as many
        // entries, or getPageTitle throws IndexOutOfBoundsException for the extra pages.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
