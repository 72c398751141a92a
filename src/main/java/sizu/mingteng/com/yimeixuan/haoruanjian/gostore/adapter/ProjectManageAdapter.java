/*
 * Fills each row of a quick adapter by setting one text view to the item's project name.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean.ProjectManageBean;

/**
 * 店铺的项目列表：一行一个项目名称
 */
public class ProjectManageAdapter extends BaseQuickAdapter<ProjectManageBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * The caller passes in the row layout, which must contain R.id.txt_name because convert writes
     * to it.
     */
    public ProjectManageAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectManageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectManageBean.DataBean.ListBean item) {
        // Runs for each row being bound, and only the project name is written.
        helper.setText(R.id.txt_name, item.getProjectName());
    }
}
