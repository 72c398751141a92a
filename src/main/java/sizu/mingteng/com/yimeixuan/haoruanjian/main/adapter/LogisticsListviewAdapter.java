/*
 * Binds one logistics tracking step, showing its description and time, and styles the row at
 * position 0 differently from the rest. On the first binding of a row's views, the inflated dot
 * drawable and text colors are saved in view tags, so later bindings can restore them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.WuliuBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class LogisticsListviewAdapter extends AbsBaseAdapter<WuliuBean.DataBean> {

    public LogisticsListviewAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void bindData(final WuliuBean.DataBean data, ViewHolder viewHolder, final int position) {

        /**
         * 物流
         */
        final ImageView img = (ImageView) viewHolder.findView(R.id.tv_step_dot);
        TextView content = (TextView) viewHolder.findView(R.id.tv_item_logistics_content);
        TextView time = (TextView) viewHolder.findView(R.id.tv_item_logistics_time);

        content.setText(data.getContext());
        time.setText(data.getTime());


        // Only the row at position 0 gets the highlighted dot and the opaque ARGB color
        // 0xffd42d00. Other positions get back the dot and colors the row was inflated with.
        if (content.getTag() == null) {
            // The tags are filled only while content has no tag. They therefore hold the inflated
            // drawable and colors, not the highlighted state that position 0 applies.
            img.setTag(img.getDrawable());
            content.setTag(content.getTextColors());
            time.setTag(time.getTextColors());
        }
        if (position == 0) {
            img.setImageResource(R.mipmap.y2);
            content.setTextColor(0xffd42d00);
            time.setTextColor(0xffd42d00);
        } else {
            // Restoring from the tags undoes the highlight if these views last showed position 0.
            img.setImageDrawable((Drawable) img.getTag());
            content.setTextColor((ColorStateList) content.getTag());
            time.setTextColor((ColorStateList) time.getTag());
        }
    }
}
