/*
 * Shows four tab labels above a frame and puts the child fragment for the tapped label into that
 * frame. onCreateView inflates and binds the layout. initView then fills two parallel lists, the
 * labels and four child fragments built with arguments 1 to 4, and selects index 0. Each click
 * passes one index both to sortTypeSelected, which recolors the labels, and to replaceFragment,
 * which shows the fragment at that index, so both lists must keep the same order and size.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter;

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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianOrderManageChildFragment;

public class GoStOrderManageFrament extends Fragment {
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.framelayout)
    FrameLayout wandianOrderManageFramelayout;
    private List<TextView> textViewList = new ArrayList<>();
    /**
     * Index of the highlighted label; -1 means none, so the first sortTypeSelected call always
     * paints the labels.
     */
    private int lastSelected = -1;
    private FragmentTransaction transaction;
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gost_fragment_order_manage, null);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        // The lists and the selection are reset because the view can be created again for the same
        // fragment; without this the labels would be appended a second time, and indexes 0 to 3
        // would keep the stale views from the earlier binding.
        textViewList.clear();
        fragments.clear();
        lastSelected = -1;
        textViewList.add(text1);
        textViewList.add(text2);
        textViewList.add(text3);
        textViewList.add(text4);

        fragments.add(WandianOrderManageChildFragment.getInstance(1));
        fragments.add(WandianOrderManageChildFragment.getInstance(2));
        fragments.add(WandianOrderManageChildFragment.getInstance(3));
        fragments.add(WandianOrderManageChildFragment.getInstance(4));

        sortTypeSelected(0);
        replaceFragment(0);

    }

    public void sortTypeSelected(int position) {
        // A repeat tap on the current label skips recoloring: with lastSelected 2 and position 2
        // nothing changes, while position 1 makes text2 orange and the other three gray.
        if (position != lastSelected) {
            for (int i = 0; i < textViewList.size(); i++) {
                if (i == position) {
                    Log.e("WandianCommodityt: ", "select" + i);
                    textViewList.get(i).setSelected(true);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.orange));
                } else {
                    textViewList.get(i).setSelected(false);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.gray));
                }
            }
            lastSelected = position;
        }
    }

    private void replaceFragment(int position) {
        // This runs even when the index did not change, so tapping the current tab commits a
        // replace with the same fragment; commitAllowingStateLoss lets the commit go through after
        // state is saved instead of throwing, but then the change may not be restored.
        transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.framelayout, fragments.get(position));
        transaction.commitAllowingStateLoss();
    }


    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                sortTypeSelected(0);
                replaceFragment(0);
                break;
            case R.id.text2:
                sortTypeSelected(1);
                replaceFragment(1);
                break;
            case R.id.text3:
                sortTypeSelected(2);
                replaceFragment(2);
                break;
            case R.id.text4:
                sortTypeSelected(3);
                replaceFragment(3);
                break;

        }
    }
}
