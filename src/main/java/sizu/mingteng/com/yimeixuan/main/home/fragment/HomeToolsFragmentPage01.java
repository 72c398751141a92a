/*
 * A page of home tool icons in which each handled icon id opens its own screen through
 * startActivity. The host activity is stored in onCreate, and ButterKnife connects the icon clicks
 * to onClick when onCreateView binds the inflated view.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.oneyuan.activity.OneYuanActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellHandHomeAcitivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;

public class HomeToolsFragmentPage01 extends Fragment {
    private FragmentActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored once at creation. Some cases use this field and others call getActivity() at
        // click time; both refer to the host activity while the fragment is attached.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tools_page_01, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife routes clicks on these ids to this method once bind has run in onCreateView.
     */
    @OnClick({
            R.id.iv_sign, R.id.iv_god_lamp, R.id.iv_group_purchase, R.id.iv_trial_center,
            R.id.iv_one_yuan_buy, R.id.iv_seller,
            R.id.iv_nice_goods, R.id.iv_milan
    })
    public void onClick(View view) {
        // The switch dispatches on the clicked view's id, and each case starts one screen with an
        // explicit Intent.
        switch (view.getId()) {
            case R.id.iv_sign:
                startActivity(new Intent(mActivity, SignTwoActivity.class));
                break;

            case R.id.iv_god_lamp:
                startActivity(new Intent(getActivity(), DreamActivity.class));
                break;

            case R.id.iv_group_purchase:
                startActivity(new Intent(getActivity(), GroupPurchaseActivity.class));
                break;

            case R.id.iv_trial_center:
                startActivity(new Intent(getActivity(), TrailCenterActivity.class));
                break;

            case R.id.iv_one_yuan_buy:
                startActivity(new Intent(mActivity, OneYuanActivity.class));
                break;

            case R.id.iv_seller:
                startActivity(new Intent(getActivity(), SellHandHomeAcitivity.class));
                break;

            case R.id.iv_nice_goods:
                startActivity(new Intent(mActivity, WandianHomeActivity.class));
                break;
        }
    }
}
