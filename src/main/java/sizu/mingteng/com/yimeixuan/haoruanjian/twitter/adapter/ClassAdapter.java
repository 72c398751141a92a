/*
 * Renders category names in a list, coloring the checked entry with the twitter color and every
 * other entry with gray333.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

public class ClassAdapter extends BaseQuickAdapter<HelpCenterInfo.DataBean, BaseViewHolder> {
    /**
     * Kept only to reach resources for the text colors, since the base adapter is given just the
     * layout and data.
     */
    private Context context;

    public ClassAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HelpCenterInfo.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterInfo.DataBean item) {
        TextView name = helper.getView(R.id.txt_class_name);
        helper.setText(R.id.txt_class_name, item.getName());
        // Both branches set a color so a recycled row never keeps the highlight of an earlier
        // checked item.
        if (item.isCheck()) {
            name.setTextColor(context.getResources().getColor(R.color.twitter));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.gray333));
        }

    }
}
