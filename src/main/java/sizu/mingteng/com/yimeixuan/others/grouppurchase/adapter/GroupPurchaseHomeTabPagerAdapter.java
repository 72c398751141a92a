package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The group-purchase home tabs. The list and the titles are filled in place once the menus
 * arrive, then notifyDataSetChanged shows them.
 */
public class GroupPurchaseHomeTabPagerAdapter extends GroupPurchaseMyOrderFragmentPagerAdapter {

    public GroupPurchaseHomeTabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabs) {
        super(fm, fragments, tabs);
    }
}
