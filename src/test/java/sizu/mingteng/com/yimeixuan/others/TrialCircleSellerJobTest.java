/*
 * Sets up trial, circle and seller job tests. Before each test it caches a signed-in account, and
 * its static helpers reach screens through the older home page. olderHome builds the main activity
 * and clicks the home tab so that the home fragment is attached. fromOlderHome then clicks one
 * entry in that fragment and builds whichever activity the click started, so each entry it is
 * given must start one.
 */
package sizu.mingteng.com.yimeixuan.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.robolectric.Robolectric;

import com.google.gson.Gson;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.home.fragment.HomeFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 试用中心、朋友圈、卖手各项工作的测试：起停替身后端，以已登录的用户（token tk13）进入页面 */
public abstract class TrialCircleSellerJobTest extends JobTest {
    /** 已登录：用户“我”（userId 13，token tk13，邀请码 c13） */
    @Before
    public void logIn() {
        // Runs before every test of each subclass, so the account with token tk13 is cached before
        // any screen reads it.
        CachePreferences.setUserInfo(new Gson().fromJson("{\"data\":{\"token\":\"tk13\",\"name\":\"我\",\"code\":\"c13\",\"userId\":13,\"phone\":\"13800000013\"}}", AccountInfo.class));
    }

    /** 从启动页进旧版首页（再点一下已选中的首页） */
    public static HomeFragment olderHome() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_main));
        // The fragment is found by its class name used as a tag; the result is null if no fragment
        // was added under that tag.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** 在旧版首页上点这个入口，返回它打开的页面 */
    public static <T extends Activity> T fromOlderHome(int entry) throws Exception {
        HomeFragment home = olderHome();
        Steps.click(home.getView().findViewById(entry));
        return Steps.next(home.getActivity());
    }

    /** 排好版后，列表里的最后一行 */
    protected static View lastRow(ViewGroup list) {
        // Layout runs first so the list has child views; with no children the index is -1 and
        // getChildAt returns null.
        laidOut(list);
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** 点一下，等它发出的请求都有了回答（ButterKnife 的点击也要等主线程空闲后才接受下一次），返回随后打开的页面 */
    protected static Intent click(Activity activity, View view) throws InterruptedException {
        view.performClick();
        StandIn.idle();
        // Robolectric takes this intent off its queue of started activities, so a later next() on
        // the same activity will not get it again; it is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** 相册（MediaStore）里只有一张图；在打开的选图页里选它（多选时再点“完成”） */
    protected static void pickAPhoto() throws Exception {
        // The album has to hold the photo before the picker screen reads it, so these two calls
        // run in this order.
        photoInAlbum();
        pickFirstPhoto();
    }
}
