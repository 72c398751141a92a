/*
 * Hosts the cart screen's two tabs by pairing WanDianSpFragment and DouShoppingCartFragment with
 * the two titles in a sliding tab layout over a ViewPager. It closes the hosting activity when the
 * back icon is tapped.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;

public class WdShoppingCartFragment extends Fragment implements OnTabSelectListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair with mFragments by index, so their order must match the order in which initview
     * adds the fragments.
     */
    private final String[] mTitles = {"万店商品", "兑换专区"};
    @BindView(R.id.details_foot_vp)
    ViewPager vp;
    @BindView(R.id.iv_shop_cart_back)
    ImageView ivShopCartBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        ivShopCartBack.setVisibility(View.VISIBLE);
        Fragment WanDianSpFragment = new WanDianSpFragment();
        Fragment DouShoppingCartFragment = new DouShoppingCartFragment();

        // New child fragments are created each time the view is created; clearing first keeps the
        // list at exactly two entries.
        mFragments.clear();
        mFragments.add(WanDianSpFragment);
        mFragments.add(DouShoppingCartFragment);


        // Attaches the pager to the tabs and sets up the pages from these fragments and titles,
        // using the activity passed in.
        tl2.setViewPager(vp, mTitles, getActivity(), mFragments);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    @OnClick(R.id.iv_shop_cart_back)
    public void onViewClicked() {
        // getActivity is non-null only while the fragment is attached; finishing it closes the
        // whole cart screen.
        getActivity().finish();
    }
}
