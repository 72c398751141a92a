/*
 * Hosts seven order tabs, each a TextView paired with a child list fragment whose status is the
 * tab index plus one. A tap on a tab, or a WandianOrderEvent carrying an index, goes through
 * sortTypeSelected to recolour the tabs. It then goes through replaceFragment to swap the matching
 * child into the frame layout. textViewList and fragments are kept index-aligned, so both calls
 * must get the same index, from 0 to 6.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.WandianOrderEvent;

public class WandianOrderManageFrament extends Fragment{
    @BindView(R.id.wandian_order_manage_text1)
    TextView text1;
    @BindView(R.id.wandian_order_manage_text2)
    TextView text2;
    @BindView(R.id.wandian_order_manage_text3)
    TextView text3;
    @BindView(R.id.wandian_order_manage_text4)
    TextView text4;
    @BindView(R.id.wandian_order_manage_text5)
    TextView text5;
    @BindView(R.id.wandian_order_manage_text6)
    TextView text6;
    @BindView(R.id.wandian_order_manage_text7)
    TextView text7;
    @BindView(R.id.wandian_order_manage_framelayout)
    FrameLayout framelayout;
    private FragmentTransaction transaction;
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * -1 matches no tab, so the first sortTypeSelected call always repaints.
     */
    private int lastSelected = -1;
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.wandian_fragment_order_manage,null);
        ButterKnife.bind(this,view);
        // The guard avoids a second registration, which EventBus rejects; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    private void initView() {
        // Both lists are cleared and lastSelected reset because onCreateView can run again on this
        // instance. Appending again would push the lists past seven entries, and the new tab views
        // would keep their default colours.
        textViewList.clear();
        fragments.clear();
        lastSelected = -1;
        textViewList.add(text1);
        textViewList.add(text2);
        textViewList.add(text3);
        textViewList.add(text4);
        textViewList.add(text5);
        textViewList.add(text6);
        textViewList.add(text7);
        // Index i holds the child for status i + 1, so the first tab shows status 1.
        fragments.add(WandianOrderManageChildFragment.getInstance(1));
        fragments.add(WandianOrderManageChildFragment.getInstance(2));
        fragments.add(WandianOrderManageChildFragment.getInstance(3));
        fragments.add(WandianOrderManageChildFragment.getInstance(4));
        fragments.add(WandianOrderManageChildFragment.getInstance(5));
        fragments.add(WandianOrderManageChildFragment.getInstance(6));
        fragments.add(WandianOrderManageChildFragment.getInstance(7));
        sortTypeSelected(0);
        replaceFragment(0);
    }

    /****
     * 收到订单状态更改的指令
     * **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WandianOrderEvent event) {
        Log.e("dd", "收到指令"+event.getPosition());
        // The event position is a tab index, not a status: 1 selects the second tab and the
        // status-2 child. Values outside 0 to 6 make the list lookups throw.
        sortTypeSelected(event.getPosition());
        replaceFragment(event.getPosition());
        Log.e("dd", "选择完毕");
    }

    public void sortTypeSelected(int current) {
        // When the tab is already current the loop is skipped. Otherwise the chosen tab is set
        // selected in orange and every other tab unselected in gray.
        if (current != lastSelected) {
            for (int i = 0; i < textViewList.size(); i++) {
                if (i == current) {
                    Log.e("WandianCommodityt: ", "select" + i);
                    textViewList.get(i).setSelected(true);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.orange));
                } else {
                    textViewList.get(i).setSelected(false);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.gray));
                }
            }
            lastSelected = current;
        }
    }

    @OnClick({R.id.wandian_order_manage_text1, R.id.wandian_order_manage_text2, R.id.wandian_order_manage_text3, R.id.wandian_order_manage_text4,
            R.id.wandian_order_manage_text5, R.id.wandian_order_manage_text6, R.id.wandian_order_manage_text7})
    public void onClick(View view) {
        // Each tab id maps to its zero-based index, matching the order in textViewList.
        switch (view.getId()) {
            case R.id.wandian_order_manage_text1:
                sortTypeSelected(0);
                replaceFragment(0);
                break;
            case R.id.wandian_order_manage_text2:
                sortTypeSelected(1);
                replaceFragment(1);
                break;
            case R.id.wandian_order_manage_text3:
                sortTypeSelected(2);
                replaceFragment(2);
                break;
            case R.id.wandian_order_manage_text4:
                sortTypeSelected(3);
                replaceFragment(3);
                break;
            case R.id.wandian_order_manage_text5:
                sortTypeSelected(4);
                replaceFragment(4);
                break;
            case R.id.wandian_order_manage_text6:
                sortTypeSelected(5);
                replaceFragment(5);
                break;
            case R.id.wandian_order_manage_text7:
                sortTypeSelected(6);
                replaceFragment(6);
                break;
            default:
                break;
        }
    }
    private void replaceFragment(int position) {
        // Each swap needs a new transaction because a committed one cannot be reused.
        // commitAllowingStateLoss lets a swap triggered after the state is saved go through
        // instead of throwing.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.wandian_order_manage_framelayout, fragments.get(position));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
