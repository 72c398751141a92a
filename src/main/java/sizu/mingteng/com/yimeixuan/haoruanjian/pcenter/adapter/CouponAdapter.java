/*
 * Fills one coupon list row per record with the shop logo, shop name, validity range, amount and
 * minimum-spend line, then styles it by status. The logo is loaded through GlideUtils. Status 1
 * shows the coloured card with a red use label, while 2 and 3 grey the card and show the used or
 * expired stamp.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.R.id;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.CouponpageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class CouponAdapter extends AbsBaseAdapter<CouponpageBean.DataBean.ListBean> {
    private Context context;
    public CouponAdapter(Context context, int resId) {
        super(context, resId);
        this.context=context;
    }

    @Override
    public void bindData(CouponpageBean.DataBean.ListBean data, ViewHolder viewHolder, int position) {
        ImageView headimg = (ImageView) viewHolder.findView(id.iv_headimg);
        ImageView yishiyong = (ImageView) viewHolder.findView(id.iv_yishiyong);
        ImageView yishixiao = (ImageView) viewHolder.findView(id.iv_yishixiao);
        TextView shop_name = (TextView) viewHolder.findView(id.txt_shop_name);
        TextView qixian = (TextView) viewHolder.findView(id.txt_qixian);
        FrameLayout layout = (FrameLayout) viewHolder.findView(id.fl_all);
        LinearLayout ll_kuang = (LinearLayout) viewHolder.findView(id.ll_kuang);
        TextView money = (TextView) viewHolder.findView(id.txt_money);
        TextView conditionsmoney = (TextView) viewHolder.findView(id.txt_conditionsmoney);
        ImageView img = (ImageView) viewHolder.findView(id.iv_yhj_bg);
        TextView btn = (TextView) viewHolder.findView(id.btn_lingqu);

        // The full logo address is HttpUrl.getImag_Url() followed directly by getShopImg(); no
        // separator is added here.
        GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url()+data.getShopImg(),headimg);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        shop_name.setText(data.getShopName()+"");
        qixian.setText(data.getBeginDate()+" - "+data.getEndDate());
        money.setText(data.getMoney()+"");
        conditionsmoney.setText("(满"+data.getConditionsMoney()+"元使用)");

        // Status 1 hides both stamps, and 2 or 3 shows exactly one. Any other value changes none
        // of these views, so a reused row keeps the look it last had.
        switch (data.getStatus()){
            case 1:
                img.setImageResource(R.mipmap.yhj);
                ll_kuang.setBackgroundResource(R.drawable.bg_card);
                btn.setText("立即使用");
                btn.setTextColor(Color.RED);
                yishiyong.setVisibility(View.GONE);
                yishixiao.setVisibility(View.GONE);
                break;
            case 2:
                img.setImageResource(R.mipmap.yhj_grave);
                ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
                btn.setText("已使用");
                // 0xffdbdada is an opaque light grey in ARGB. It marks the label of cards that can
                // no longer be used.
                btn.setTextColor(0xffdbdada);
                yishiyong.setVisibility(View.VISIBLE);
                yishixiao.setVisibility(View.GONE);
                break;
            case 3:
                img.setImageResource(R.mipmap.yhj_grave);
                ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
                btn.setText("已过期");
                btn.setTextColor(0xffdbdada);
                yishiyong.setVisibility(View.GONE);
                yishixiao.setVisibility(View.VISIBLE);
                break;
        }
    }
}
