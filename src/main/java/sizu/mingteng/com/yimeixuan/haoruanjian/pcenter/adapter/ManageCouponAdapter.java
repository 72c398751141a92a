/*
 * Fills one row of a coupon-management list per record, showing how the coupon is obtained, how
 * many exist, its validity range, amount and minimum spend. The status switch picks the card art,
 * stamp and label colour the same way as the customer coupon list. The label text, however, is
 * always the delete action, greyed for used or expired coupons.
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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean.ManageConponListBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class ManageCouponAdapter extends AbsBaseAdapter<ManageConponListBean.DataBean.ListBean> {
    private Context context;
    public ManageCouponAdapter(Context context, int resId) {
        super(context, resId);
        this.context= context;
    }

    @Override
    public void bindData(ManageConponListBean.DataBean.ListBean data, ViewHolder viewHolder, int position) {
        ImageView yishiyong = (ImageView) viewHolder.findView(id.iv_yishiyong);
        ImageView yishixiao = (ImageView) viewHolder.findView(id.iv_yishixiao);
        TextView tiaojian = (TextView) viewHolder.findView(id.txt_lingqu_tioajian);
        TextView num = (TextView) viewHolder.findView(id.txt_num);
        TextView qixian = (TextView) viewHolder.findView(id.txt_qixian);
        FrameLayout layout = (FrameLayout) viewHolder.findView(id.fl_all);
        LinearLayout ll_kuang = (LinearLayout) viewHolder.findView(id.ll_kuang);
        TextView money = (TextView) viewHolder.findView(id.txt_money);
        TextView conditionsmoney = (TextView) viewHolder.findView(id.txt_conditionsmoney);
        ImageView img = (ImageView) viewHolder.findView(id.iv_yhj_bg);
        TextView btn = (TextView) viewHolder.findView(id.btn_lingqu);

        // A gift threshold of zero reads as free to claim. Any other value, e.g. 100, gives a line
        // saying the coupon can be claimed after spending 100 yuan.
        if(data.getConsumptionGift()==0){

            tiaojian.setText("领取条件：免费领取");
        }else {

            tiaojian.setText("领取条件：满"+data.getConsumptionGift()+"元可领取");
        }
        // The count is shown as a number of sheets, e.g. 5 gives "数量：5张".
        num.setText("数量："+data.getCouponCount()+"张");


        qixian.setText(data.getBeginDate()+" - "+data.getEndDate());
        money.setText(data.getMoney()+"");
        conditionsmoney.setText("(满"+data.getConditionsMoney()+"元使用)");

        // Only statuses 1 to 3 touch these views; other values leave a recycled row showing its
        // previous status.
        switch (data.getStatus()){
            case 1:
                img.setImageResource(R.mipmap.yhj);
                ll_kuang.setBackgroundResource(R.drawable.bg_card);
                // Unlike the customer list, status 1 offers deletion in red rather than use.
                btn.setText("立即删除");
                btn.setTextColor(Color.RED);
                yishiyong.setVisibility(View.GONE);
                yishixiao.setVisibility(View.GONE);
                break;
            case 2:
                img.setImageResource(R.mipmap.yhj_grave);
                ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
                btn.setText("立即删除");
                // The grey matches the other disabled labels and marks the coupon as used, while
                // the delete text stays the same.
                btn.setTextColor(0xffdbdada);
                yishiyong.setVisibility(View.VISIBLE);
                yishixiao.setVisibility(View.GONE);
                break;
            case 3:
                img.setImageResource(R.mipmap.yhj_grave);
                ll_kuang.setBackgroundResource(R.drawable.bg_card_grave);
                btn.setText("立即删除");
                btn.setTextColor(0xffdbdada);
                yishiyong.setVisibility(View.GONE);
                yishixiao.setVisibility(View.VISIBLE);
                break;
        }
    }
}
