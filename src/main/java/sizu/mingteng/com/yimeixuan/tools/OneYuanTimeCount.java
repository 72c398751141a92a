package sizu.mingteng.com.yimeixuan.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 一元夺宝开奖倒计时：在 TextView 上显示 时:分:秒:毫秒（两位），结束时显示“倒计时结束”
 */
public class OneYuanTimeCount extends CountDownTimer {

    private TextView timeTv;

    public OneYuanTimeCount(long millisInFuture, long countDownInterval, TextView timeTv) {
        super(millisInFuture, countDownInterval);
        this.timeTv = timeTv;
    }

    @Override
    public void onTick(long l) {
        long hour = l / 3600000;
        long minute = l % 3600000 / 60000;
        long second = l % 60000 / 1000;
        long ten = l % 1000 / 10;
        timeTv.setText(two(hour) + ":" + two(minute) + ":" + two(second) + ":" + two(ten));
    }

    @Override
    public void onFinish() {
        timeTv.setText("倒计时结束");
    }

    private static String two(long n) {
        return n < 10 ? "0" + n : "" + n;
    }
}
