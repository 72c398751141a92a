/*
 * Binds one system notice row, filling its title, time and message text from a SystemMsgBean list
 * item.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.msg.SystemMsgBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class NoticeAdapter extends AbsBaseAdapter<SystemMsgBean.DataBean.ListBean> {
    public NoticeAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void bindData(SystemMsgBean.DataBean.ListBean data, ViewHolder viewHolder, int position) {

        TextView time = (TextView) viewHolder.findView(R.id.txt_time);
        TextView content = (TextView) viewHolder.findView(R.id.txt_content);
        TextView title = (TextView) viewHolder.findView(R.id.txt_title);

        // A null or empty title falls back to the fixed heading "美蕉公告", so the title view never
        // shows "null" or stays blank.
        if (TextUtils.isEmpty(data.getTitle())) {
            title.setText("美蕉公告");
        } else {
            title.setText(data.getTitle() + "");
        }

        // Time and message get no fallback; a null value shows as "null".
        time.setText("" + data.getTime());
        content.setText("" + data.getMessage());

    }
}
