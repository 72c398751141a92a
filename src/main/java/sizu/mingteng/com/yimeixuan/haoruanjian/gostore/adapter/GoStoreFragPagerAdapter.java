/*
 * Supplies two fixed pages to a pager, each titled from a parallel array at the same index.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.fragment.GoStCommodityManageFragment;

/**
 * 到店管理的两页：店铺（商品）管理、订单管理
 */
public class GoStoreFragPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both fragments are created along with the adapter, so getItem returns the same instance for
     * a position each time, and getCount comes from this array's length.
     */
    private Fragment[] fragments = {new GoStCommodityManageFragment(), new GoStOrderManageFrament()};
    /**
     * Must keep the same length and order as fragments, or getPageTitle mislabels a page or goes
     * out of range.
     */
    private String[] titles = {"商品管理", "订单管理"};

    public GoStoreFragPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
