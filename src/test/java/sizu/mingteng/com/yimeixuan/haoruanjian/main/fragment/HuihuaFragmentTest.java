/*
 * Drives the main screen's customer-service tab under Robolectric and checks which activity each
 * icon in its header starts, first with no token stored and then after one is saved. The test
 * builds the controller in `main`, and `destroy` tears it down after each test.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.wyim.MaillistActivity;
import sizu.mingteng.com.yimeixuan.wyim.SearchSessionActivity;
import sizu.mingteng.com.yimeixuan.wyim.contact.activity.AddFriendActivity;

/** 主界面的客服页：通讯录（先登录）、加好友、搜索会话 */
@RunWith(RobolectricTestRunner.class)
public class HuihuaFragmentTest {
    /**
     * Assigned inside the test so that `destroy` can pause, stop and destroy the activity
     * afterwards; `destroy` dereferences it unconditionally.
     */
    private ActivityController<TwoMainActivity> main;

    @After
    public void destroy() {
        main.pause().stop().destroy();
    }

    /**
     * Clicks the view and drains the main looper so posted click work runs. It then takes the next
     * queued started intent, which removes it, so each call sees only the start its own click
     * caused.
     */
    private static String tap(TwoMainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sessionsTabOpensContactsAddFriendAndSearch() {
        main = Robolectric.buildActivity(TwoMainActivity.class).setup();
        TwoMainActivity activity = main.get();
        // The fragment is looked up by its class name used as the tag, so this check depends on
        // the activity adding it under exactly that tag.
        activity.findViewById(R.id.ll_kefu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HuihuaFragment.class, activity.getSupportFragmentManager()
                .findFragmentByTag(HuihuaFragment.class.getName()).getClass());

        // With no token stored, the contacts icon leads to login. After "userToken" is saved on
        // the next line, the same icon opens the contact list, so the token is read at click time.
        assertEquals(LoginActivity.class.getName(), tap(activity, R.id.iv_im_txl));
        CachePreferences.setData("userToken", "t1");
        assertEquals(MaillistActivity.class.getName(), tap(activity, R.id.iv_im_txl));
        assertEquals(AddFriendActivity.class.getName(), tap(activity, R.id.iv_add_friend));
        assertEquals(SearchSessionActivity.class.getName(), tap(activity, R.id.iv_im_ss));
    }
}
