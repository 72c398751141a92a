/*
 * Tests logging in from the main screen's My tab. logIn() builds the main screen, clicks My,
 * builds the LoginActivity it started, fills in phone and password and clicks login, idling after
 * setup and after the click. The success test checks the https POST, the cached token and name,
 * the NIM login with the returned account and token, DemoCache, and the restarted main screen with
 * its avatar request. The refusal test checks the toast, that no token was cached and that no new
 * NIM login happened.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 从启动页的“我的”登录：手机号和密码发给服务器，缓存账号，登录云信，回到主界面 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends JobTest {
    private ActivityController<TwoMainActivity> main;
    private ActivityController<LoginActivity> login;

    @After
    public void destroy() {
        // The login page is torn down before the main screen.
        if (login != null) login.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
    }

    /** 启动，点我的，在打开的登录页输入手机号和密码后点登录 */
    private LoginActivity logIn(String phone, String password) throws InterruptedException {
        main = Robolectric.buildActivity(TwoMainActivity.class).setup();
        main.get().findViewById(R.id.ll_my).performClick();
        // The My click only records the start, so the login page is built from that intent.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Lets any request made during setup finish before the fields are filled.
        StandIn.idle();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.edt_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_login_pwd)).setText(password);
        activity.findViewById(R.id.txt_login).performClick();
        // Runs the login request and applies its reply before the caller asserts.
        StandIn.idle();
        return activity;
    }

    @Test
    public void logInCachesTheAccountAndShowsTheUser() throws Exception {
        // accid and accToken are the values later checked as the NIM account and token.
        standIn.answer("//api/login", "{\"code\":200,\"message\":\"登录成功\",\"data\":{\"token\":\"tk9\",\"name\":\"小美\","
                + "\"img\":\"head/9.png\",\"phone\":\"13800000000\",\"accid\":\"acc9\",\"accToken\":\"nim9\",\"userId\":9}}");
        LoginActivity activity = logIn("13800000000", "secret");

        StandIn.Seen sent = standIn.last("//api/login");
        assertEquals("POST", sent.method);
        assertEquals("13800000000", sent.form.get("phone"));
        assertEquals("secret", sent.form.get("password"));
        // The login request was sent over https.
        assertTrue(sent.https);
        assertEquals("tk9", CachePreferences.getUserInfo().getToken());
        assertEquals("小美", CachePreferences.getUserInfo().getName());
        LoginInfo im = NIMClient.getService(AuthService.class).getLastLoginInfo();
        assertEquals("acc9", im.getAccount());
        assertEquals("nim9", im.getToken());
        assertEquals("acc9", DemoCache.getAccount());
        assertEquals(TwoMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // 主界面的我的显示用户头像
        assertEquals("GET", standIn.await("/head/9.png").method);
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        standIn.answer("//api/login", "{\"code\":500,\"message\":\"密码错误\"}");
        // Captured before the login so assertSame can show that no new NIM login info was set.
        LoginInfo before = NIMClient.getService(AuthService.class).getLastLoginInfo();
        LoginActivity activity = logIn("13800000000", "wrong");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(CachePreferences.getUserInfo().getToken());
        assertSame(before, NIMClient.getService(AuthService.class).getLastLoginInfo());
        // On refusal the login page stays open.
        assertFalse(activity.isFinishing());
    }
}
