package sizu.mingteng.com.yimeixuan.haoruanjian.twitter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Before;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 微推、成员与发布（issue 7）各项工作的测试：起停替身后端，以已登录的用户 7（token tk7）进入页面 */
public abstract class SocialJobTest extends JobTest {
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk7");
        CachePreferences.setIntData("userId", 7);
    }

    /** 发到 path 的所有请求，先发的在前 */
    protected static List<StandIn.Seen> requests(String path) {
        List<StandIn.Seen> all = new java.util.ArrayList<>();
        for (StandIn.Seen seen : standIn.requests()) {
            if (seen.path.equals(path)) all.add(seen);
        }
        return all;
    }

    /** 点一下，再让界面处理完这次点击（按钮的防连点在下一帧才放开） */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
