/*
 * Supplies a tabbed pager with seven order-list fragments, each created with a status number from
 * 1 to 7, and one title per tab. Fragments and titles are paired by index, so both lists must keep
 * the same length and order.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianUserOrderFragment;

public class OrderFragPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> list = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public OrderFragPagerAdapter(FragmentManager fm) {
        super(fm);
        // All seven fragments are built up front here, and getItem returns these same instances on
        // every call.
        list.add(WandianUserOrderFragment.getInstance(1));
        list.add(WandianUserOrderFragment.getInstance(2));
        list.add(WandianUserOrderFragment.getInstance(3));
        list.add(WandianUserOrderFragment.getInstance(4));
        list.add(WandianUserOrderFragment.getInstance(5));
        list.add(WandianUserOrderFragment.getInstance(6));
        list.add(WandianUserOrderFragment.getInstance(7));
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        titles.add("已成交");
        titles.add("待退款");
        titles.add("已退款");
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list; a position past the end of the titles
        // list would throw in getPageTitle.
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
