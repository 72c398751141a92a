/*
 * Base class for tests of the my tab. Before each test it stores token tk8 as the logged-in user,
 * and it offers helpers to reach screens. mine and my reach the two versions of the my page,
 * products sets the answered user type before opening product management, and tap clicks a list
 * child by touch.
 */
package sizu.mingteng.com.yimeixuan.main.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 我的（main/mine）各项工作的测试：起停替身后端，以已登录的用户（token tk8）进入页面 */
public abstract class MineJobTest extends JobTest {
    /**
     * Runs before each test, so every subclass test starts logged in with tk8.
     */
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk8");
    }

    /** 从启动页进旧版我的（MineFragment）：点我的，再点一下已选中的我的 */
    public static TwoMainActivity mine() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        // Idle so the first click's switch to the my tab has finished before the second click on
        // the already-selected tab.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_my).performClick();
        StandIn.idle();
        return main;
    }

    /** 从启动页点我的（MyFragment），再点它的这个入口，打开入口的页面 */
    public static <T extends Activity> T my(int entry) throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        Steps.click(main.findViewById(entry));
        // Steps.next is given the main screen and returns the screen started by the entry click.
        return Steps.next(main);
    }

    /** 服务器答这一身份（type）后，从我的点我的产品，打开商品管理 */
    protected static MineProductManageActivity products(int type) throws Exception {
        // Registered before my runs, so the user request sent on the way is answered with this
        // type.
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"type\":" + type + "}}}");
        return my(R.id.rl_chanpin);
    }

    /** 在列表上点一下这个子控件所在的位置（列表的条目点击是按触摸找的） */
    protected static void tap(ViewGroup list, View child) {
        // Finds the child's center relative to the list; for example, a child at screen (100, 400)
        // of size 200x80 in a list at (0, 300) gives x = 100 - 0 + 100 = 200 and y = 400 - 300 +
        // 40 = 140.
        int[] at = new int[2];
        int[] listAt = new int[2];
        child.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        float x = at[0] - listAt[0] + child.getWidth() / 2f;
        float y = at[1] - listAt[1] + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 20 ms apart, in the list's own coordinates, so the
        // list sees a tap rather than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}
