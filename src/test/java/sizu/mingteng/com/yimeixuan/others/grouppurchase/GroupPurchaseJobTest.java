package sizu.mingteng.com.yimeixuan.others.grouppurchase;

import android.view.View;

import org.junit.Before;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 团购（issue 11）各项工作的测试：起停替身后端，以已登录的用户（token tk11）进入页面 */
public abstract class GroupPurchaseJobTest extends JobTest {
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk11");
        CachePreferences.setData("userCode", "c11");
    }

    /** 排好版后，视图里显示着这段文字的那个 type 的视图（没有则为 null） */
    protected static View shown(View root, Class<?> type, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, type, text);
    }

    /** 点一下，再让主线程把点击的后续跑完，等它发出的请求都有了回答 */
    protected static void click(View view) throws InterruptedException {
        view.performClick();
        StandIn.idle();
    }
}
