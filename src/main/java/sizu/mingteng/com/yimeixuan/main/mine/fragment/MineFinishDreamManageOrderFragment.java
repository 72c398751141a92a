/*
 * Puts four tab fragments in one container, with four TextView tabs above them; tapping a tab
 * marks it selected and shows its fragment. initView builds two lists that match by index (tab i
 * goes with fragment i), gives each fragment a status from 0 to 3, and adds all four with only the
 * first one visible. onClick passes the chosen tab and fragment to selectedTv and seletedFragment,
 * which update the tab highlight and switch which fragment is shown. The fourth tab uses the same
 * class as the third, with status 3.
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

import sizu.mingteng.com.yimeixuan.R;

public class MineFinishDreamManageOrderFragment extends Fragment {

    @BindView(R.id.support_record)
    TextView supportRecord;
    @BindView(R.id.wait_goods)
    TextView waitGoods;
    @BindView(R.id.already_goods)
    TextView alreadyGoods;
    @BindView(R.id.finish_goods)
    TextView finishGoods;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList ;
    private List<TextView> textViewList;
    private MineFinishDreamSupportRecordFragment supportRecordFragment;
    private MineFinishDreamWaitGoodsFragment waitGoodsFragment;
    private MineFinishDreamAlreadyGoodsFragment alreadyGoodsFragment;
    /**
     * Has the same type as alreadyGoodsFragment; only its status argument of 3 sets it apart.
     */
    private MineFinishDreamAlreadyGoodsFragment finishGoodsFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_dream_manage_order, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        fragmentManager = getChildFragmentManager();
        fragmentList = new ArrayList<>();
        textViewList = new ArrayList<>();
        textViewList.add(supportRecord);
        textViewList.add(waitGoods);
        textViewList.add(alreadyGoods);
        textViewList.add(finishGoods);
        supportRecordFragment = MineFinishDreamSupportRecordFragment.getInstance(0);
        waitGoodsFragment = MineFinishDreamWaitGoodsFragment.getInstance(1);
        alreadyGoodsFragment = MineFinishDreamAlreadyGoodsFragment.getInstance(2);
        finishGoodsFragment = MineFinishDreamAlreadyGoodsFragment.getInstance(3);
        fragmentList.add(supportRecordFragment);
        fragmentList.add(waitGoodsFragment);
        fragmentList.add(alreadyGoodsFragment);
        fragmentList.add(finishGoodsFragment);
        // Removes any fragments already tagged "tab0" to "tab3" in the child manager, such as ones
        // restored after the view is recreated, so the add calls below do not stack a second copy
        // in frame_rongqi.
        FragmentTransaction restored = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment old = fragmentManager.findFragmentByTag("tab" + i);
            if (old != null) {
                restored.remove(old);
            }
        }
        restored.commit();
        // Each fragment is added in its own transaction under a "tab"+i tag that matches the
        // cleanup loop; only tab0 is left visible, and the other three are added hidden.
        fragmentManager.beginTransaction().add(R.id.frame_rongqi, supportRecordFragment, "tab0").commit();
        fragmentManager.beginTransaction().add(R.id.frame_rongqi, waitGoodsFragment, "tab1").hide(waitGoodsFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame_rongqi, alreadyGoodsFragment, "tab2").hide(alreadyGoodsFragment).commit();
        fragmentManager.beginTransaction().add(R.id.frame_rongqi, finishGoodsFragment, "tab3").hide(finishGoodsFragment).commit();
        // Highlights the first tab so it matches tab0, the fragment that starts visible.
        supportRecord.setSelected(true);
    }

    /**
     * Switches the container to currentFragment; if the fragment is not yet added, it is added and
     * shown without hiding the others.
     */
    private void seletedFragment(Fragment currentFragment) {
        if (!currentFragment.isAdded()) {
            // This add has no tag, so the "tab"+i cleanup in initView would not find a fragment
            // added here.
            fragmentManager.beginTransaction().add(R.id.frame_rongqi,currentFragment).show(currentFragment).commit();
        } else {
            // Hides all four fragments, including the one about to be shown, each in its own
            // transaction; the show commit that follows is queued after them, so only
            // currentFragment ends up visible.
            for (int i = 0;i<fragmentList.size();i++) {
                fragmentManager.beginTransaction().hide(fragmentList.get(i)).commit();
            }
            fragmentManager.beginTransaction().show(currentFragment).commit();
        }
    }
    @OnClick({R.id.support_record, R.id.wait_goods, R.id.already_goods, R.id.finish_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.support_record:
                selectedTv(supportRecord);
                seletedFragment(supportRecordFragment);
                break;
            case R.id.wait_goods:
                selectedTv(waitGoods);
                seletedFragment(waitGoodsFragment);
                break;
            case R.id.already_goods:
                selectedTv(alreadyGoods);
                seletedFragment(alreadyGoodsFragment);
                break;
            case R.id.finish_goods:
                selectedTv(finishGoods);
                seletedFragment(finishGoodsFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Compares by reference, so exactly the tapped TextView is selected and the other three are
     * cleared.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
