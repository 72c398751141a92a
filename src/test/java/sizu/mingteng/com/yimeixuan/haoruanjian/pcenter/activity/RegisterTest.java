/*
 * Runs the registration tab of the login screen with canned SMS, agreement and registration
 * replies, and checks that mismatched passwords send nothing. open clears cached data, taps the
 * profile tab on TwoMainActivity, follows it to LoginActivity and moves that screen's pager to
 * page 1. type fills an EditText by id. dialogTitle reads the title of the newest dialog, which is
 * where this screen reports both the registration result and the password mismatch.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.activity.XieyiInfoActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 登录页的注册：先要短信验证码，读注册协议，再带着昵称、密码和验证码注册；两次密码不同时不发 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends PcenterJobTest {

    /** 没登录时从启动页点我的，打开登录页，翻到注册页 */
    private static LoginActivity open() throws Exception {
        // With all cached data cleared no token is kept, and the profile tab leads to
        // LoginActivity, which Steps.next expects.
        CachePreferences.clearAllData();
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        LoginActivity activity = Steps.next(main);
        ((ViewPager) activity.findViewById(R.id.login_vp)).setCurrentItem(1);
        // Idling lets the registration page settle before its fields are looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    @Test
    public void registerWithSmsCodeAfterReadingTheAgreement() throws Exception {
        standIn.answer("//api/smstoken", "{\"code\":200,\"message\":\"验证码已发送\"}");
        standIn.answer("//api/getAgreement", "{\"code\":200,\"data\":{\"REG_AGREEMENT_TITLE\":\"用户注册协议\",\"REG_AGREEMENT_URL\":\"http://www.shop.example/reg.html\"}}");
        standIn.answer("//api/reg", "{\"code\":200,\"message\":\"注册成功\"}");
        LoginActivity activity = open();
        type(activity, R.id.edt_register_phone, "13700000000");
        // The countdown button sends the typed phone number to smstoken, and the reply's message
        // is shown as a toast.
        activity.findViewById(R.id.register_countdown).performClick();
        StandIn.idle();
        assertEquals("13700000000", standIn.last("//api/smstoken").form.get("phone"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.txt_xieyi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toAgreement = shadowOf(activity).getNextStartedActivity();
        // The agreement screen is built from the intent that was started. Idling lets its
        // getAgreement reply arrive, and that reply's title fills txt_title.
        XieyiInfoActivity agreement = Robolectric.buildActivity(XieyiInfoActivity.class, toAgreement).setup().get();
        StandIn.idle();
        assertEquals("用户注册协议", ((TextView) agreement.findViewById(R.id.txt_title)).getText().toString());
        // The read button must finish the agreement screen.
        agreement.findViewById(R.id.btn_yyd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreement.isFinishing());

        type(activity, R.id.edt_yanzhengma, "8642");
        type(activity, R.id.edt_register_name, "小椒");
        type(activity, R.id.edt_register_pwd, "pw123456");
        type(activity, R.id.edt_register_pwd2, "pw123456");
        activity.findViewById(R.id.txt_register).performClick();
        StandIn.idle();
        // The registration form combines the phone typed before the SMS step with the code,
        // nickname and password typed afterwards.
        StandIn.Seen sent = standIn.last("//api/reg");
        assertEquals("小椒", sent.form.get("nickname"));
        assertEquals("pw123456", sent.form.get("password"));
        assertEquals("13700000000", sent.form.get("phone"));
        assertEquals("8642", sent.form.get("regCode"));
        // A successful registration is reported in a dialog title, not in a toast.
        assertEquals("注册成功", dialogTitle());
    }

    @Test
    public void differentPasswordsAreNotSent() throws Exception {
        LoginActivity activity = open();
        // The API request count is taken before the click. It must be unchanged afterwards, which
        // proves mismatched passwords trigger no API call.
        int sent = standIn.apiRequests().size();
        type(activity, R.id.edt_register_pwd, "pw123456");
        type(activity, R.id.edt_register_pwd2, "pw654321");
        activity.findViewById(R.id.txt_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("亲、您两次输入的密码不同哟！", dialogTitle());
        assertEquals(sent, standIn.apiRequests().size());
    }
}
