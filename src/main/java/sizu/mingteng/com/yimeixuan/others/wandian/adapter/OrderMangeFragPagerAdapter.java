/*
 * Supplies the three fixed pages of the seller's shop management screen; they are built once when
 * the adapter is created and returned by index, with titles from a parallel array.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianCommodityManageFragment;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianCouponFragment;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianOrderManageFrament;

/**
 * 卖家店铺管理的三页：商品管理、订单管理、优惠券管理
 */
public class OrderMangeFragPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments = {new WandianCommodityManageFragment(), new WandianOrderManageFrament(), new WandianCouponFragment()};
    /**
     * Matched to the fragments by index; getCount reads the fragment array, so both arrays must
     * keep the same length.
     */
    private String[] titles = {"商品管理", "订单管理", "优惠券管理"};

    public OrderMangeFragPagerAdapter(FragmentManager fm) {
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
