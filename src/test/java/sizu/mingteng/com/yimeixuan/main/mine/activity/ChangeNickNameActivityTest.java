/*
 * Tests two flows reached from the settings screen through the my page. Saving a nickname sends
 * it, caches it in CachePreferences, and finishes with result code 1002 and a nickname extra.
 * Changing the password sends the old and new values as pwd and newPwd, and confirming the success
 * dialog closes the screen.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MySetActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 个人资料：改昵称后缓存新昵称并把它交回；改密码时旧密码和新密码一起发出，成功后关闭 */
@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivityTest extends MineJobTest {

    @Test
    public void newNicknameIsSavedAndHandedBack() throws Exception {
        // Registered before the save click, since the click sends the request.
        standIn.answer("//api/user/setNickname", "{\"code\":200,\"message\":\"修改成功\"}");
        MySetActivity settings = my(R.id.iv_shezhi_center);
        Steps.click(settings.findViewById(R.id.set_name));
        ChangeNickNameActivity activity = Steps.next(settings);
        ((EditText) activity.findViewById(R.id.edit_name)).setText("小椒");
        activity.findViewById(R.id.tv_save).performClick();
        // Idle so the answer is handled before the request, cache and result are checked.
        StandIn.idle();

        assertEquals("小椒", standIn.last("//api/user/setNickname").form.get("nickname"));
        // The cached user info must already hold the new name when the screen finishes.
        assertEquals("小椒", CachePreferences.getUserInfo().getName());
        // The caller is expected to get result code 1002 along with the new nickname in the result
        // Intent.
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertEquals("小椒", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordChangeSendsOldAndNew() throws Exception {
        // Registered before the button click that sends the change.
        standIn.answer("//api/setNewPwd", "{\"code\":200,\"message\":\"密码已修改\"}");
        MySetActivity settings = my(R.id.iv_shezhi_center);
        Steps.click(settings.findViewById(R.id.set_pwd));
        MineModifyPasswordActivity activity = Steps.next(settings);
        ((EditText) activity.findViewById(R.id.modify_old)).setText("old123");
        ((EditText) activity.findViewById(R.id.modify_new)).setText("new456");
        activity.findViewById(R.id.modify_btn).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/setNewPwd");
        // The old password goes as pwd and the new one as newPwd in the same form.
        assertEquals("old123", sent.form.get("pwd"));
        assertEquals("new456", sent.form.get("newPwd"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
