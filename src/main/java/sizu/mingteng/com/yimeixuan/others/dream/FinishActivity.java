/*
 * Keeps strong references to every listed Activity until finishall() runs. A duplicate entry is
 * skipped because isFinishing() is already true after the first finish().
 */
package sizu.mingteng.com.yimeixuan.others.dream;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多步填写的流程（申请梦想、申请尝鲜等）：每一步把自己加进 activityList，最后一步完成时 finishall() 一起关掉。
 */
public class FinishActivity {

    public static List<Activity> activityList = new ArrayList<>();

    public static void finishall() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
