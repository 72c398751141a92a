/*
 * Tests the older login screen, reached by logging out from the info screen and tapping the name
 * on the mine page. A successful login sends phone and password, caches the returned token and
 * starts the main screen. From the same screen, registration paths lead to a direct register
 * screen or a type choice, and a plain-user registration sends its fields. Other tests check that
 * a refused head image shows a failure toast. They also check that a login that cannot connect
 * closes its progress dialog, using a client that throws on every call.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ConnectException;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 旧的登录页（旧版我的退出登录后点“未登录”）：登录后缓存账号回到主界面；从这里选注册类型，注册普通用户 */
@RunWith(RobolectricTestRunner.class)
public class MineLoginActivityTest extends MineJobTest {

    @Test
    public void logInThenRegister() throws Exception {
        // token tk21 is the value that must land in the cached user info.
        standIn.answer("//api/login", "{\"code\":200,\"message\":\"登录成功\",\"data\":{\"token\":\"tk21\",\"name\":\"小美\","
                + "\"phone\":\"13800000021\",\"accid\":\"acc21\",\"accToken\":\"nim21\",\"userId\":21}}");
        standIn.answer("//api/reg", "{\"code\":200,\"message\":\"注册成功\"}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_MyInfo));
        MineInfoActivity info = Steps.next(main);
        Steps.click(info.findViewById(R.id.mine_info_out));
        // Logging out asks for confirmation; the positive button completes it.
        Steps.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After logout the name area opens the login screen.
        Steps.click(main.findViewById(R.id.mine_name));
        MineLoginActivity login = Steps.next(main);
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000021");
        ((EditText) login.findViewById(R.id.login_password)).setText("pw21");
        login.findViewById(R.id.login_login).performClick();
        StandIn.idle();

        assertEquals("13800000021", standIn.last("//api/login").form.get("phone"));
        assertEquals("pw21", standIn.last("//api/login").form.get("password"));
        // The token from the answer is cached, replacing the one used before logout.
        assertEquals("tk21", CachePreferences.getUserInfo().getToken());
        // A successful login starts the main screen.
        assertEquals(TwoMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        Steps.click(login.findViewById(R.id.login_register));
        // login_register opens the register screen directly, while login_judge_register opens the
        // type choice first.
        assertEquals(MineRegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Steps.click(login.findViewById(R.id.login_judge_register));
        MineJudgeRegisterActivity judge = Steps.next(login);
        Steps.click(judge.findViewById(R.id.putong_register));
        MineRegisterActivity register = Steps.next(judge);
        ((EditText) register.findViewById(R.id.register_phone)).setText("13800000022");
        ((EditText) register.findViewById(R.id.register_regCode)).setText("1357");
        ((EditText) register.findViewById(R.id.register_nickname)).setText("新人");
        ((EditText) register.findViewById(R.id.register_password)).setText("pw22");
        ((EditText) register.findViewById(R.id.register_password_again)).setText("pw22");
        ((CheckBox) register.findViewById(R.id.cheak_box)).setChecked(true);
        register.findViewById(R.id.register_register).performClick();
        StandIn.idle();
        // The main looper is run after the network answers so work posted back to the screen also
        // completes before the sent form is read.
        shadowOf(Looper.getMainLooper()).idle();

        StandIn.Seen sent = standIn.last("//api/reg");
        assertEquals("13800000022", sent.form.get("phone"));
        assertEquals("1357", sent.form.get("regCode"));
        assertEquals("新人", sent.form.get("nickname"));
        assertEquals("pw22", sent.form.get("password"));
    }

    @Test
    public void aHeadImageTheServerRefusesIsNotShownAsSet() throws Exception {
        // The upload is refused with code 500.
        standIn.answer("//api/changeHeadImg", "{\"code\":500,\"message\":\"上传失败\"}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_MyInfo));
        MineInfoActivity info = Steps.next(main);
        info.findViewById(R.id.mine_info_setImg).performClick();
        // Running the main looper shows the picture source dialog opened by the tap.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1, the second choice, starts a picker for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            // A real 40 by 40 JPEG is written so the returned path points to a readable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picker's answer carries the image's path in the file_path extra.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", file.getPath()));
        // The upload starts only after the image is handled, so the test waits until the request
        // is seen.
        Steps.until(() -> standIn.last("//api/changeHeadImg") != null);
        StandIn.idle();

        // The upload carries the login token; logout does not happen in this test.
        assertEquals("tk8", standIn.last("//api/changeHeadImg").form.get("token"));
        // A 500 answer must show the failure toast instead of treating the image as set.
        assertEquals("设置失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLogInClosesTheProgressDialog() throws Exception {
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_MyInfo));
        MineInfoActivity info = Steps.next(main);
        Steps.click(info.findViewById(R.id.mine_info_out));
        Steps.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Steps.click(main.findViewById(R.id.mine_name));
        MineLoginActivity login = Steps.next(main);
        // 断网：登录请求连不上服务器
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            // Every call fails as if the server could not be reached, before any answer.
            throw new ConnectException();
        }).build());
        try {
            login.findViewById(R.id.login_login).performClick();
            // The latest dialog right after the tap is the progress dialog that the login opened.
            Dialog progress = ShadowDialog.getLatestDialog();
            StandIn.idle();
            // A failed connection must dismiss it.
            assertFalse(progress.isShowing());
        } finally {
            // Restored in finally, so later tests that share the singleton reach the registered
            // answers even if an assertion fails.
            OkGo.getInstance().setOkHttpClient(online);
        }
    }
}
