/*
 * Hosts three child fragments in one container and switches among them with show/hide transactions
 * when a tab TextView is clicked or a StorerEvent arrives on the main thread. Each switch sets the
 * static btnName, swaps the visible fragment through selectedFragment and marks the matching
 * TextView through selectedTv. fragmentList and textViewList share the index order 0, 1, 2, and
 * currentFragmentNum records which index is showing. onViewCreated fills both lists before any
 * switch can index into them.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.StorerEvent;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineProductManageSellerHandHomeStorerFragment extends Fragment {

    @BindView(R.id.wait_bargain)
    TextView waitBargain;
    @BindView(R.id.wait_evaluate)
    TextView waitEvaluate;
    @BindView(R.id.already_bargain)
    TextView alreadyBargain;
    private FragmentManager fragmentManager;
    /**
     * Indexed by tab position; the index as text is also the fragment's tag in the child
     * FragmentManager, which is how initFragment finds it again after recreation.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance; it is set to the label for the tab being
     * shown, and is empty for index 2.
     */
    public static String btnName;
    private int currentFragmentNum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_product_manage_sellerhandhome_storer, container, false);
        ButterKnife.bind(this, view);

        // The guard keeps a recreated view from registering the still-registered instance a second
        // time, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnName = "确定成交";
        initFragment();
        initTextView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StorerEvent event) {
        // Only positions 1 and 2 are handled; any other value, including 0, leaves the current tab
        // unchanged.
        switch (event.getPosition()) {
            case 1:
                btnName = "立即评价";
                selectedFragment(1);
                selectedTv(waitEvaluate);
                break;
            case 2:
                btnName = "";
                selectedFragment(2);
                selectedTv(alreadyBargain);
                break;
        }
    }

    /**
     * 初始化TextView集合
     */
    private void initTextView() {
        // Cleared first so a recreated view does not append a second set of TextViews after those
        // from the old layout.
        textViewList.clear();
        textViewList.add(waitBargain);
        textViewList.add(waitEvaluate);
        textViewList.add(alreadyBargain);
        waitBargain.setSelected(true);
    }

    /**
     * 创建Fragment
     */
    private void initFragment() {
        fragmentManager = getChildFragmentManager();

        // Looking up by tag reuses fragments the child FragmentManager restored, instead of adding
        // duplicates to the container.
        Fragment waitBargain = fragmentManager.findFragmentByTag("0");
        if (waitBargain == null) {
            waitBargain = new MineProductManageSellerHandHomeStorerWaitBargain();
        }
        Fragment waitEvaluate = fragmentManager.findFragmentByTag("1");
        if (waitEvaluate == null) {
            waitEvaluate = new MineProductManageSellerHandHomeStorerWaitEvaluate();
        }
        Fragment alreadyBargain = fragmentManager.findFragmentByTag("2");
        if (alreadyBargain == null) {
            alreadyBargain = new MineProductManageSellerHandHomeStorerAlreadyBargain();
        }

        fragmentList.clear();
        fragmentList.add(waitBargain);
        fragmentList.add(waitEvaluate);
        fragmentList.add(alreadyBargain);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the first fragment is added here; the others are added by selectedFragment the
        // first time they are chosen, and if they were restored they are hidden so only index 0
        // shows.
        if (waitBargain.isAdded()) {
            transaction.show(waitBargain);
        } else {
            transaction.add(R.id.seller_fragment_layout, waitBargain, "0");
        }
        if (waitEvaluate.isAdded()) {
            transaction.hide(waitEvaluate);
        }
        if (alreadyBargain.isAdded()) {
            transaction.hide(alreadyBargain);
        }
        transaction.commit();
        // For example, a click on the second tab then calls selectedFragment(1), which adds or
        // shows index 1 and hides index 0.
        currentFragmentNum = 0;
    }

    @OnClick({R.id.wait_bargain, R.id.wait_evaluate, R.id.already_bargain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wait_bargain:
                btnName = "确定成交";
                selectedFragment(0);
                selectedTv(waitBargain);
                break;
            case R.id.wait_evaluate:
                btnName = "立即评价";
                selectedFragment(1);
                selectedTv(waitEvaluate);
                break;
            case R.id.already_bargain:
                btnName = "";
                selectedFragment(2);
                selectedTv(alreadyBargain);
                break;
        }
    }

    /**
     * 点击切换TextView状态
     *
     * @param currentTv 当前被点击TextView
     */
    private void selectedTv(TextView currentTv) {
        for (TextView textView : textViewList) {
            if (textView == currentTv) {
                currentTv.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
    }

    /**
     * Fragment切换
     *
     * @param fragmentNum 切换到的Fragment
     */
    private void selectedFragment(int fragmentNum) {
        // Choosing the tab that is already showing commits no transaction.
        if (fragmentNum != currentFragmentNum) {//判断点击的不是当前Fragment
            Fragment targetFragment = fragmentList.get(fragmentNum);
            Fragment currentFragment = fragmentList.get(currentFragmentNum);
            if (!targetFragment.isAdded()) {//判断是否添加过Fragment
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, but a change made then may not be restored.
                fragmentManager
                        .beginTransaction()
                        .add(R.id.seller_fragment_layout, targetFragment, String.valueOf(fragmentNum))
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            } else {
                fragmentManager
                        .beginTransaction()
                        .show(targetFragment)
                        .hide(currentFragment)
                        .commitAllowingStateLoss();
            }
            // Updated only after the transaction is built, because currentFragment above needed
            // the old index.
            currentFragmentNum = fragmentNum;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView and ends event delivery when the fragment itself
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
