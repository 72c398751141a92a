/*
 * Tests the kicked-offline flow with the NIM SDK under Robolectric, without JobTest. loggedInMain
 * caches a token and an avatar, logs in to NIM and builds the main screen, and each test then
 * reports an online status through AuthServiceObserver. A KICKOUT status makes the main screen
 * start DialogActivity. Its confirm button clears the cached token, logs out of NIM, finishes the
 * page and opens LoginActivity. Both controllers are kept in fields so destroy() can tear down
 * whatever was built.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/** 账号在其他设备登录：云信报告被踢下线，主界面打开提示页，确认后退出登录并打开登录页 */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private ActivityController<TwoMainActivity> main;
    private ActivityController<DialogActivity> dialog;

    @After
    public void destroy() {
        // The dialog is torn down first, in reverse order of creation.
        if (dialog != null) dialog.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    private TwoMainActivity loggedInMain() {
        CachePreferences.setData("userToken", "t1");
        CachePreferences.setData("userImg", "head/1.png");
        // The NIM login happens before the main screen is built, so the session is live when the
        // status is reported.
        NIMClient.getService(AuthService.class).login(new LoginInfo("acc1", "nim1"));
        main = Robolectric.buildActivity(TwoMainActivity.class).setup();
        return main.get();
    }

    @Test
    public void kickedOutShowsTheNoticeAndLogsOut() {
        TwoMainActivity activity = loggedInMain();
        NIMClient.getService(AuthServiceObserver.class).reportOnlineStatus(StatusCode.KICKOUT);
        // Building DialogActivity from this intent passes along whatever extras the main screen
        // set.
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), notice.getComponent().getClassName());

        dialog = Robolectric.buildActivity(DialogActivity.class, notice).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("您的账号在其他设备登录！请注意账号安全！",
                ((TextView) shown.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Confirming performs the logout, and the asserts below read the cleared state.
        shown.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertNull(CachePreferences.getUserInfo().getToken());
        assertFalse(NIMClient.getService(AuthService.class).isLoggedIn());
        assertTrue(dialog.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(dialog.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** 其他状态（如断网）不打开提示页；主界面关闭后不再接收状态 */
    @Test
    public void onlyKickOutsOpenTheNotice() {
        TwoMainActivity activity = loggedInMain();
        NIMClient.getService(AuthServiceObserver.class).reportOnlineStatus(StatusCode.NET_BROKEN);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // main is set to null right after so destroy() does not tear it down twice.
        main.pause().stop().destroy();
        main = null;
        // This status is sent only after the main screen is destroyed, so the null check shows the
        // screen stopped listening.
        NIMClient.getService(AuthServiceObserver.class).reportOnlineStatus(StatusCode.KICK_BY_OTHER_CLIENT);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
