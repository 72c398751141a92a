/*
 * View holder for one message list entry. The constructor inflates msg_feilei_item and looks up
 * its views once. setData fills those views from a MsgInfo item and shows a red dot for entries
 * whose status is 0.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MsgInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class MsgViewHolder extends BaseViewHolder<MsgInfo.DataBean> {
    /**
     * Found once in the constructor and reused by every setData call on this holder.
     */
    private ImageView img,
            red;
    private TextView title,
            time,
            content;


    public MsgViewHolder(ViewGroup parent) {
        super(parent, R.layout.msg_feilei_item);
        img = $(R.id.iv_img);
        red = $(R.id.iv_red_dian);

        title = $(R.id.txt_title);
        time = $(R.id.txt_time);
        content = $(R.id.txt_content);
    }

    @Override
    public void setData(MsgInfo.DataBean data) {
        super.setData(data);

        // Only status 0 shows the red dot; any other value hides it, so a reused holder never
        // keeps the dot from an earlier item.
        if (data.getStatus() == 0) {
            red.setVisibility(View.VISIBLE);
        } else {
            red.setVisibility(View.GONE);
        }

        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + data.getImg(), img);

        // Prepending "" turns each value into a String, so a null value shows as "null".
        title.setText("" + data.getTypeString());
        time.setText("" + data.getTime());
        content.setText("" + data.getMessage());


    }
}
