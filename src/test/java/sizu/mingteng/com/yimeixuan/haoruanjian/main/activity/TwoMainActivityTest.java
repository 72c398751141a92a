/*
 * Tests the launcher activity and its bottom bar. start checks that the package's launch intent
 * resolves to TwoMainActivity, builds it through a controller kept in a field and lets the stubbed
 * work finish; destroy tears that controller down after each test. The tests cover login gating
 * for the mine and circle tabs, which fragment shows when a selected tab is tapped again, and the
 * logout path that relaunches the activity and opens the login page.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMaincheckEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.TwoHomeFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.MyFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.home.fragment.HomeFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFragment;
import sizu.mingteng.com.yimeixuan.main.nearby.fragment.NearbyFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TwoMainActivityTest extends JobTest {
    /**
     * Kept so the activity can be paused, stopped and destroyed after each test, and so logout can
     * deliver a new intent to it.
     */
    private ActivityController<TwoMainActivity> controller;

    @After
    public void destroy() {
        // Stays null if start never assigned it, in which case teardown is skipped.
        if (controller != null) controller.pause().stop().destroy();
    }

    private TwoMainActivity start() throws InterruptedException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest's launcher entry points to another activity.
        assertEquals(TwoMainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(TwoMainActivity.class, launcher).setup();
        StandIn.idle();
        return controller.get();
    }

    @Test
    public void launcherShowsTheBottomBar() throws Exception {
        TwoMainActivity activity = start();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.txt_main)).getText().toString());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.txt_my)).getText().toString());
    }

    /** 点一下底部栏（ButterKnife 的点击要等主线程空闲后才接受下一次） */
    private static void click(TwoMainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 未登录时我的和圈子打开登录页；登录后圈子打开微推 */
    @Test
    public void mineAndCircleAskForLoginFirst() throws Exception {
        TwoMainActivity activity = start();
        click(activity, R.id.ll_my);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Posting TwoMaincheckEvent(5) while logged out also leads to the login page.
        EventBus.getDefault().post(new TwoMaincheckEvent(5));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.ll_quanzi);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With a token cached, the circle tab opens TwitterActivity, which is named here by
        // string.
        CachePreferences.setData("userToken", "t1");
        click(activity, R.id.ll_quanzi);
        assertEquals("sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 显示着的页 */
    private static Class<?> shown(TwoMainActivity activity) {
        // Returns the class of the first fragment that is not hidden, or null if every fragment is
        // hidden.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) return fragment.getClass();
        }
        return null;
    }

    /** 再点一下已选中的首页轮换新首页、旧版首页和附近；我的在新旧两页间切换；换到别的栏再回来从新页开始 */
    @Test
    public void tappingTheSelectedTabAgainShowsItsOlderPages() throws Exception {
        CachePreferences.setData("userToken", "t1");
        TwoMainActivity activity = start();
        // Tapping the selected home tab cycles through TwoHomeFragment, HomeFragment and
        // NearbyFragment, then back to TwoHomeFragment.
        assertEquals(TwoHomeFragment.class, shown(activity));
        click(activity, R.id.ll_main);
        assertEquals(HomeFragment.class, shown(activity));
        click(activity, R.id.ll_main);
        assertEquals(NearbyFragment.class, shown(activity));
        click(activity, R.id.ll_main);
        assertEquals(TwoHomeFragment.class, shown(activity));
        click(activity, R.id.ll_my);
        assertEquals(MyFragment.class, shown(activity));
        // The mine tab toggles between MyFragment and MineFragment; switching to ll_gwc and back
        // resets it to MyFragment.
        click(activity, R.id.ll_my);
        assertEquals(MineFragment.class, shown(activity));
        click(activity, R.id.ll_gwc);
        click(activity, R.id.ll_my);
        assertEquals(MyFragment.class, shown(activity));
    }

    /** 设置页退出登录（MySetActivity 清掉 token 后调用 logout）：回到主界面，云信账号清掉，打开登录页 */
    @Test
    public void logoutComesBackAndOpensLogin() throws Exception {
        CachePreferences.setData("userToken", "t1");
        DemoCache.setAccount("acc1");
        TwoMainActivity activity = start();
        // The token is cleared first, as the settings page does before it calls logout.
        CachePreferences.setData("userToken", null);
        TwoMainActivity.logout(activity, true);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoMainActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the relaunch intent through newIntent is the step that clears the cached
        // account and opens login.
        controller.newIntent(back);
        assertNull(DemoCache.getAccount());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
