/*
 * Hosts four order tabs (support_record, wait_goods, already_goods, finish_goods) as child
 * fragments stacked in one FrameLayout, showing one at a time and marking its TextView selected.
 * initView either recovers the children from the child FragmentManager by tags "0" to "3" after
 * recreation, or creates them and adds them with only the first visible. onClick calls selectedTv
 * and seletedFragment together so the highlighted tab and the visible child change as a pair.
 * fragmentList and textViewList hold the tabs in the same order, and the hide loop and the
 * selection loop walk them.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;

public class MineFreshSaleOrderManageFragment extends Fragment {

    @BindView(R.id.support_record)
    TextView       supportRecord;
    @BindView(R.id.wait_goods)
    TextView       waitGoods;
    @BindView(R.id.already_goods)
    TextView       alreadyGoods;
    @BindView(R.id.frame_rongqi)
    FrameLayout    frameRongqi;
    @BindView(R.id.finish_goods)
    TextView       finishGoods;
    private MineFreshOrderWaitGoodsFragment     waitGoodsFragment;
    private MineFreshOrderAlreadyGoodsFragment  alreadyGoodsFragment;
    /**
     * Same class as alreadyGoodsFragment; only its getInstance argument, 3 rather than 2, tells
     * the two apart.
     */
    private MineFreshOrderAlreadyGoodsFragment  finishGoodsFragment;
    private MineFreshOrderSupportRecordFragment supportRecordFragment;
    private FragmentManager               fragmentManager;
    private List<Fragment>                fragmentList;
    private List<TextView>                textViewList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fresh_order_manage, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The child manager keeps the tab fragments tied to this fragment, so they are restored
        // along with it rather than with the activity.
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();
        textViewList = new ArrayList<>();
        textViewList.add(supportRecord);
        textViewList.add(waitGoods);
        textViewList.add(alreadyGoods);
        textViewList.add(finishGoods);
        // If tag "0" exists, the child manager has already restored the tabs; reusing them avoids
        // adding a second copy of each into frame_rongqi. The casts rely on each tag mapping to
        // the class it was added with.
        Fragment restored = fragmentManager.findFragmentByTag("0");
        if (restored != null) {
            supportRecordFragment = (MineFreshOrderSupportRecordFragment) restored;
            waitGoodsFragment = (MineFreshOrderWaitGoodsFragment) fragmentManager.findFragmentByTag("1");
            alreadyGoodsFragment = (MineFreshOrderAlreadyGoodsFragment) fragmentManager.findFragmentByTag("2");
            finishGoodsFragment = (MineFreshOrderAlreadyGoodsFragment) fragmentManager.findFragmentByTag("3");
        } else {
            // The getInstance arguments 0 to 3 match both the tags used below and the positions in
            // fragmentList.
            supportRecordFragment = MineFreshOrderSupportRecordFragment.getInstance(0);
            waitGoodsFragment = MineFreshOrderWaitGoodsFragment.getInstance(1);
            alreadyGoodsFragment = MineFreshOrderAlreadyGoodsFragment.getInstance(2);
            finishGoodsFragment = MineFreshOrderAlreadyGoodsFragment.getInstance(3);
        }
        fragmentList.add(supportRecordFragment);
        fragmentList.add(waitGoodsFragment);
        fragmentList.add(alreadyGoodsFragment);
        fragmentList.add(finishGoodsFragment);

        // On a fresh start all four are added to one container with every tab but support record
        // hidden, so later switches only need hide and show; the tags make them findable on
        // restore.
        if (restored == null) {
            fragmentManager.beginTransaction().add(R.id.frame_rongqi, supportRecordFragment, "0").commit();
            fragmentManager.beginTransaction().add(R.id.frame_rongqi, waitGoodsFragment, "1").hide(waitGoodsFragment).commit();
            fragmentManager.beginTransaction().add(R.id.frame_rongqi, alreadyGoodsFragment, "2").hide(alreadyGoodsFragment).commit();
            fragmentManager.beginTransaction().add(R.id.frame_rongqi, finishGoodsFragment, "3").hide(finishGoodsFragment).commit();
        } else {
            // After a restore, visibility is reset so support record is the one shown, matching
            // the tab selected below.
            seletedFragment(supportRecordFragment);
        }
        supportRecord.setSelected(true);
    }

    /**
     * A fragment that isn't added yet is added and shown. Otherwise every tab is hidden, the
     * target included, and the target is then shown in a later transaction.
     */
    private void seletedFragment(Fragment currentFragment) {
        if (!currentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.frame_rongqi, currentFragment).show(currentFragment).commit();
        } else {
            // Commits run in the order they were made, so the final show wins and only
            // currentFragment stays visible.
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentManager.beginTransaction().hide(fragmentList.get(i)).commit();
            }
            fragmentManager.beginTransaction().show(currentFragment).commit();
        }
    }

    @OnClick({R.id.support_record, R.id.wait_goods, R.id.already_goods, R.id.finish_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.support_record://支持记录
                selectedTv(supportRecord);
                seletedFragment(supportRecordFragment);
                break;
            case R.id.wait_goods://待发货
                selectedTv(waitGoods);
                seletedFragment(waitGoodsFragment);
                break;
            case R.id.already_goods://已发货
                selectedTv(alreadyGoods);
                seletedFragment(alreadyGoodsFragment);
                break;
            case R.id.finish_goods://已完成
                selectedTv(finishGoods);
                seletedFragment(finishGoodsFragment);
                break;
        }
    }

    /**
     * Tabs are compared by identity, so exactly one list entry ends selected; a view not in
     * textViewList would leave all four unselected.
     */
    private void selectedTv(TextView currentTv) {
        for (TextView tv : textViewList) {
            if (tv == currentTv) {
                currentTv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
