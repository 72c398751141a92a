/*
 * Hosts three child list fragments behind three tab labels and shows one at a time inside
 * seller_fragment_layout. initFragment creates all three but adds only the first. selectedFragment
 * adds each of the others on its first selection, and after that only shows and hides them. Each
 * switch also sets the public static btnName label and marks the matching tab label as selected. A
 * SellerEvent received on the main thread through EventBus jumps straight to the third tab.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.SellerEvent;

public class MineProductManageSellerHandHomeSellerFragment extends Fragment {
  @BindView(R.id.wait_bargain)
  TextView waitBargain;
  @BindView(R.id.wait_evaluate)
  TextView waitEvaluate;
  @BindView(R.id.already_bargain)
  TextView alreadyBargain;
  /**
   * Index into fragmentList of the child now shown. Its default of 0 matches the first child,
   * which initFragment adds.
   */
  private int currentFragmentNum;
  /**
   * Holds the three children in tab order: wait-bargain, wait-evaluate, already-bargained.
   * selectedFragment indexes this list.
   */
  private List<Fragment> fragmentList = new ArrayList<>();
  private List<TextView> textViewList = new ArrayList<>();
  private FragmentManager fragmentManager;
  /**
   * Static label replaced on every tab switch. The last value set is shared by any code that reads
   * it, across all instances.
   */
  public static  String btnName;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine_product_manage_sellerhandhome_seller, container, false);
    ButterKnife.bind(this, view);
    //注册EventBus事件订阅
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    btnName="提醒成交";
    initFragment();
    initTextView();
  }
//eventbus信息订阅

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SellerEvent event) {
    Log.e("dd", "eventBus:"+event.getPosition() );
    btnName="完成交易";
    selectedFragment(2);
    selectedTv(alreadyBargain);
  }


  /**
   * The list order matches fragmentList, and the first label starts selected because the first
   * child is the one shown.
   */
  private void initTextView() {
    textViewList.add(waitBargain);
    textViewList.add(waitEvaluate);
    textViewList.add(alreadyBargain);
    waitBargain.setSelected(true);
  }

  /**
   * Before adding new children, removes any child fragments the manager restored after recreation.
   * Otherwise old instances would sit in the container alongside the new first child.
   */
  private void initFragment() {

    fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    List<Fragment> restoredFragments = fragmentManager.getFragments();
    if (restoredFragments != null) {
      for (Fragment restored : restoredFragments) {
        if (restored != null) {
          transaction.remove(restored);
        }
      }
    }

    MineProductManageSellerHandHomeSellerWaitBargain waitBargain
        = new MineProductManageSellerHandHomeSellerWaitBargain();
    MineProductManageSellerHandHomeSellerWaitEvaluate waitEvaluate
        = new MineProductManageSellerHandHomeSellerWaitEvaluate();
    MineProductManageSellerHandHomeSellerAlreadyBargain alreadyBargain = new MineProductManageSellerHandHomeSellerAlreadyBargain();

    fragmentList.add(waitBargain);
    fragmentList.add(waitEvaluate);
    fragmentList.add(alreadyBargain);
    transaction.add(R.id.seller_fragment_layout, waitBargain).commit();
  }


  @OnClick({R.id.wait_bargain, R.id.wait_evaluate, R.id.already_bargain})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.wait_bargain:
        btnName="提醒成交";
        selectedFragment(0);
        selectedTv(waitBargain);

        break;
      case R.id.wait_evaluate:
        btnName="立即评价";
        selectedFragment(1);
        selectedTv(waitEvaluate);

        break;
      case R.id.already_bargain:
        btnName="完成交易";
        selectedFragment(2);
        selectedTv(alreadyBargain);

        break;
    }
  }

  /**
   * Marks only the given label as selected and clears the other two, so exactly one tab looks
   * active.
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
   * Switching to the index already shown does nothing. For example, going from 0 to 2 the first
   * time adds the third child and hides the first; a later switch from 2 back to 0 only shows the
   * first and hides the third, and currentFragmentNum follows each switch.
   */
  private void selectedFragment(int fragmentNum) {
    // Both transaction branches use commitAllowingStateLoss, so a switch triggered by an event
    // after state has been saved does not throw, though the change may not be kept on restore.
    if (fragmentNum != currentFragmentNum) {
      // 获取目标fragment
      Fragment targetFragment = fragmentList.get(fragmentNum);

      // 获取当前显示


      Fragment currentFragment = fragmentList.get(currentFragmentNum);

      // 判断目标fragment是否被添加过
      if (!targetFragment.isAdded()) {
        // 若没有被添加则添加
        fragmentManager.beginTransaction()
            .add(R.id.seller_fragment_layout, targetFragment)
            .hide(currentFragment)
            .commitAllowingStateLoss();
      } else {
        // 若已被添加则显示
        fragmentManager.beginTransaction()
            .show(targetFragment)
            .hide(currentFragment)
            .commitAllowingStateLoss();
      }
      // 将目标fragment设置为当前显示fragment
      currentFragmentNum = fragmentNum;
    }
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering here ends event delivery to this fragment once it is destroyed.
    EventBus.getDefault().unregister(this);
  }
}
