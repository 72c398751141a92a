/*
 * Shows the latest one-yuan products, each with a live countdown toward the item's time field.
 * convert works out the remaining milliseconds, cancels any timer still held in the tag of a
 * recycled row's TextView, then starts a new MyTime that ticks every 100 ms and records it in
 * timers. The hosting page must call cancelTimers when it is destroyed so that no timer keeps
 * writing to views that are gone.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class OneYuanLatestProductAdapter extends BaseQuickAdapter<OneYuanInfo.DataBean.OneBean, BaseViewHolder> {
    //各行正在走的倒计时，页面销毁时取消
    private List<MyTime> timers = new ArrayList<>();

    public OneYuanLatestProductAdapter(List<OneYuanInfo.DataBean.OneBean> data) {
        super(R.layout.item_one_yuan_latest_product, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanInfo.DataBean.OneBean oneBean) {
        baseViewHolder.setText(R.id.one_yuan_latest_product_name, oneBean.getName());

        SimpleDraweeView img = baseViewHolder.getView(R.id.one_yuan_latest_product_img);
        img.setImageURI(HttpUrl.getImag_Url() + "/" + oneBean.getImg());
        // Remaining time is the item's epoch time minus now; a time already past gives zero or
        // less, and CountDownTimer then calls onFinish at once.
        long time = oneBean.getTime() - System.currentTimeMillis();
        TextView timeTv = baseViewHolder.getView(R.id.one_yuan_latest_product_time);
        // A recycled row's TextView still holds the previous item's timer in its tag; it is
        // cancelled and removed from the list so that two timers never write to the same view.
        if (timeTv.getTag() instanceof MyTime) {
            ((MyTime) timeTv.getTag()).cancel();
            timers.remove(timeTv.getTag());
        }
        // With a 100 ms interval, onTick runs about ten times a second, which keeps the last field
        // of the display moving.
        MyTime myTime = new MyTime(time, 100, timeTv);
        timeTv.setTag(myTime);
        timers.add(myTime);
        myTime.start();
    }

    /**
     * 取消所有倒计时（页面 onDestroy 时调用）
     */
    public void cancelTimers() {
        // Cancels each recorded timer but leaves the list filled, so the cancelled timers stay
        // referenced for as long as the adapter is.
        for (MyTime myTime : timers) {
            myTime.cancel();
        }
    }

    /**
     * CountDownTimer bound to one TextView; onTick formats the milliseconds left and onFinish
     * writes the end text.
     */
    private class MyTime extends CountDownTimer {
        private TextView timeTv;
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private MyTime(long millisInFuture, long countDownInterval, TextView timeTv) {
            super(millisInFuture, countDownInterval);
            this.timeTv = timeTv;
        }

        @Override
        public void onFinish() {
            // Runs when the span runs out, and also right away when convert started the timer with
            // a span of zero or less.
            timeTv.setText("倒计时结束");
        }

        @Override
        public void onTick(long l) {
            int ms = 1000;                      //每秒钟毫秒值
            int mss = ms * 60;                  //每分钟毫秒值
            int mht = mss * 60;                 //每小时毫秒值

            // Splits l into hours, minutes, seconds and leftover milliseconds; for l = 3,723,456
            // this gives hour 1, minute 2, second 3 and ten 456.
            long hour = l / mht;                       //时钟
            long minute = (l - hour * mht) / (mss);   //分钟
            long second = (l - hour * mht - minute * mss) / ms;   //秒
            long ten = (l - hour * mht - minute * mss - second * ms);   //毫秒

            String strHour;
            String strMinute;
            String strSecond;
            String strTen;

            // Hours, minutes and seconds are padded to two digits, and hours of 100 or more print
            // in full.
            if (hour < 10) {
                strHour = "0" + hour;
            } else {
                strHour = "" + hour;
            }
            if (minute < 10) {
                strMinute = "0" + minute;
            } else {
                strMinute = "" + minute;
            }
            if (second < 10) {
                strSecond = "0" + second;
            } else {
                strSecond = "" + second;
            }
            // Leftover milliseconds under 100 are divided by 10 and given a leading 0, so 45 shows
            // as 04 and 7 shows as 00.
            if (ten < 100) {
                strTen = "0" + ten / 10;
            } else {
                strTen = "" + ten;
            }

            // Values of 100 or more lose their last digit and keep two digits, so 456 shows as 45.
            if (ten>=100){
                strTen = strTen.substring(0,strTen.length()-1);
            }else {
                strTen = "" + strTen;
            }

            // For the example above, the text reads 01:02:03:45.
            timeTv.setText(strHour + ":" + strMinute + ":" + strSecond+":"+strTen);

        }
    }
}
