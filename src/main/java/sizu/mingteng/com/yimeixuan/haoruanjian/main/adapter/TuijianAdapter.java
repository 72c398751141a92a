/*
 * Shows recommended goods in a list: image, name, price, rebate amount and sales count, plus a
 * rebate-coupon button shown only when the item enables it. Tapping the whole row opens the
 * commodity detail screen for that item.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.FlqBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class TuijianAdapter extends AbsBaseAdapter<FlqBean.DataBean.PageBean.ListBean> {
    /**
     * Kept so that both image loading and the click handler can start work from the adapter's
     * host.
     */
    private Context context;

    public TuijianAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }


    @Override
    public void bindData(final FlqBean.DataBean.PageBean.ListBean data, ViewHolder viewHolder, int position) {
        ImageView img = (ImageView) viewHolder.findView(R.id.iv_img);
        TextView name = (TextView) viewHolder.findView(R.id.txt_name);
        TextView money = (TextView) viewHolder.findView(R.id.txt_money);
        TextView fanli = (TextView) viewHolder.findView(R.id.txt_fanli);
        TextView mai = (TextView) viewHolder.findView(R.id.txt_num_mai);
        LinearLayout ll_all = (LinearLayout) viewHolder.findView(R.id.ll_all);
        Button btn = (Button) viewHolder.findView(R.id.btn_fanli_fanjuan);


        // The server returns only a relative image path, which is appended to the shared image
        // base URL.
        GlideUtils.loadImageViewDiskCache(context, HttpUrl.getImag_Url() + data.getImgUrl(), img);
        // Concatenating with "" turns numbers into text; a bare int passed to setText would be
        // read as a string resource id.
        name.setText("" + data.getName());
        money.setText("" + data.getMoney());
        fanli.setText("" + data.getRebateMoney());
        mai.setText("已有" + data.getSales() + "人购买");

        // GONE rather than INVISIBLE, so the row takes no space for the button when coupons are
        // off.
        if (data.getIsShowRebateCoupons()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The commodity id and a fromType of 1 go to the detail screen, which reads both
                // as extras under these keys.
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                intent.putExtra("commodityId", data.getCommodityId());
                intent.putExtra("fromType", 1);
                context.startActivity(intent);

            }
        });

    }
}
