/*
 * Hosts the shopping cart as two tabs over a ViewPager: WanDianSpFragment and
 * DouShoppingCartFragment, titled from mTitles in the same order. onCreateView inflates and binds
 * the layout, sets the status bar style, then builds the pages. The tab selection callbacks do
 * nothing.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class ShoppingCartFragment extends Fragment implements OnTabSelectListener{
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.details_foot_vp)
    ViewPager vp;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Paired by index with mFragments, so both arrays must keep the same order and length.
     */
    private final String[] mTitles = {"万店商品", "兑换专区"};

    public ShoppingCartFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        ButterKnife.bind(this, view);
        StatusBarUtil.StatusBarLightMode(getActivity(), StatusBarUtil.StatusBarLightMode(getActivity()));
        StatusBarUtil.MIUISetStatusBarLightMode(getActivity().getWindow(), true);
        initview();
        return view;
    }

    private void initview() {

        WanDianSpFragment Fragment1 = new WanDianSpFragment();
        DouShoppingCartFragment Fragment2 = new DouShoppingCartFragment();
        // mFragments outlives the view, so without the clear a recreated view would append a
        // second pair of pages.
        mFragments.clear();
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        // Links the tabs to the pager using the activity and the two fragments.
        tl2.setViewPager(vp, mTitles, getActivity(), mFragments);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
