package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter;

import org.junit.Before;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/** 个人中心、签到抽奖和线下店（issue 6）各项工作的测试：起停替身后端，以已登录的用户（token tk6）进入页面 */
public abstract class PcenterJobTest extends JobTest {
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk6");
    }
}
