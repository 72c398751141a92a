/*
 * Binds one row with a small image and a name, both taken from a HelpCenterInfo item.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class RebateAdapter extends AbsBaseAdapter<HelpCenterInfo.DataBean> {
    public RebateAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void bindData(final HelpCenterInfo.DataBean data, ViewHolder viewHolder, final int position) {

        /**
         * 小图片
         */
        ImageView img = (ImageView) viewHolder.findView(R.id.iv_img);

        /**
         * 名称
         */

        TextView name = (TextView) viewHolder.findView(R.id.txt_name);


        // A null item leaves both views as they were, so they keep whatever image and text they
        // held before.
        if (data != null) {
            // The image URL is the shared image base URL plus the item's relative img path, loaded
            // through the disk-cached helper.
            GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + data.getImg(), img);
            name.setText("" + data.getName());
        }
    }
}
