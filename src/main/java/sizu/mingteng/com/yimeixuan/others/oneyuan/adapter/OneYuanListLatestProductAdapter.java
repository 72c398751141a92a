/*
 * Lists one-yuan time-limited products with name, money, image and a countdown per row, driven by
 * an OneYuanTimeCount that ticks every 100 ms toward each item's time. When a row is recycled, the
 * previous timer stored in its time TextView's tag is cancelled and dropped before a new one is
 * started and recorded. The page must call cancelTimers when it is destroyed.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanListLatestProductInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.OneYuanTimeCount;

/**
 * 一元时时购显示类表适配器
 */

public class OneYuanListLatestProductAdapter extends BaseQuickAdapter<OneYuanListLatestProductInfo.DataBean.ListBean, BaseViewHolder> {
    //各行正在走的倒计时，页面销毁时取消
    private List<OneYuanTimeCount> timers = new ArrayList<>();

    public OneYuanListLatestProductAdapter(List<OneYuanListLatestProductInfo.DataBean.ListBean> data) {
        super(R.layout.item_one_yuan_list_latest_product, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanListLatestProductInfo.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.list_latest_product_name,listBean.getName())
        .setText(R.id.list_latest_product_money,listBean.getMoney()+"");
        SimpleDraweeView img = baseViewHolder.getView(R.id.list_latest_product_img);
        img.setImageURI(HttpUrl.getImag_Url()+"/"+listBean.getImg());
        // Milliseconds left until the item's time; OneYuanTimeCount gets this value unchanged, so
        // how a past time shows is up to that class.
        long time = listBean.getTime()-System.currentTimeMillis();
        TextView timeTv = baseViewHolder.getView(R.id.list_latest_product_time);
        if (timeTv.getTag() instanceof OneYuanTimeCount) {
            ((OneYuanTimeCount) timeTv.getTag()).cancel();
            timers.remove(timeTv.getTag());
        }
        // The 100 ms interval matches OneYuanLatestProductAdapter, so both countdown lists update
        // at the same rate.
        OneYuanTimeCount timeCount = new OneYuanTimeCount(time,100,timeTv);
        timeTv.setTag(timeCount);
        timers.add(timeCount);
        timeCount.start();
    }

    /**
     * 取消所有倒计时（页面 onDestroy 时调用）
     */
    public void cancelTimers() {
        // Stops each recorded timer; the list itself is not cleared.
        for (OneYuanTimeCount timeCount : timers) {
            timeCount.cancel();
        }
    }
}
