/*
 * Skill-management tab: it uses the same layout as the order tab, with the no-skills text written
 * into yue_order_empty; no data is loaded, so nothing else ever appears.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 我的预约单里的技能管理页：还没有技能时显示空页的提示。
 */
public class MineYueOrderManageSkillFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the order tab's layout; only the text set below differs between the two tabs.
        View view = inflater.inflate(R.layout.fragment_mine_yue_order_manage, container, false);
        ((TextView) view.findViewById(R.id.yue_order_empty)).setText("暂无技能");
        return view;
    }
}
