/*
 * Exercises the settings screen opened from the profile page. One test changes the avatar through
 * a chooser dialog and a returned file, one renames the shop and gets a refusal, and one logs out
 * through a confirm dialog. Each test answers the path it needs, clicks through the UI, then
 * checks the form fields and files sent, the user info cached in CachePreferences, and the toast,
 * the popup or the next activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 设置：换头像（从相册选图、压缩后上传，缓存新头像）；改店名被拒；退出登录 */
@RunWith(RobolectricTestRunner.class)
public class MySetActivityTest extends PcenterJobTest {

    @Test
    public void newAvatarIsUploadedAndCached() throws Exception {
        // data holds the new image path, which must end up as the cached user's image.
        standIn.answer("//api/changeHeadImg", "{\"code\":200,\"message\":\"头像已更新\",\"data\":\"head/new.png\"}");
        MySetActivity activity = fromMine(R.id.iv_shezhi_center);
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.txt_version)).getText().toString());
        activity.findViewById(R.id.set_headimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser leads to an activity started for result, which the test later
        // answers with a file path.
        shadowOf(chooser).clickOnItem(1);
        // A real 40x40 JPEG is written into the cache directory so the screen gets a decodable
        // image to compress and upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK with file_path hands the written file back as the picked image.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", file.getPath()));
        // The upload is not yet recorded when receiveResult returns. The loop idles the main
        // looper every 10 ms, for at most 60 seconds, until the request appears; StandIn.idle then
        // lets its reply be handled.
        long end = System.currentTimeMillis() + 60000;
        while (standIn.last("//api/changeHeadImg") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/changeHeadImg");
        assertEquals("tk6", sent.form.get("token"));
        // The image travels as a multipart part named file, and the token travels as a form field.
        assertTrue(sent.files.containsKey("file"));
        assertEquals("head/new.png", CachePreferences.getUserInfo().getImg());
        assertEquals("头像已更新", ShadowToast.getTextOfLatestToast());
    }

    /** 改店名被服务器拒绝：提示修改失败，不是修改成功，改名窗口仍开着 */
    @Test
    public void aRejectedShopRenameIsNotReportedAsDone() throws Exception {
        standIn.answer("//api/shop/changename", "{\"code\":500,\"message\":\"店名已被使用\"}");
        MySetActivity activity = fromMine(R.id.iv_shezhi_center);
        activity.findViewById(R.id.set_wandian_name).performClick();
        PopupWindow rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) rename.getContentView().findViewById(R.id.edt_dian_ming)).setText("美美二店");
        // The confirm button in the popup sends the typed name as shopName.
        rename.getContentView().findViewById(R.id.btn_yes).performClick();
        StandIn.idle();

        assertEquals("美美二店", standIn.last("//api/shop/changename").form.get("shopName"));
        assertEquals("修改失败！", ShadowToast.getTextOfLatestToast());
        // After the refusal the rename popup is still showing, and the toast reports failure
        // rather than success.
        assertTrue(rename.isShowing());
    }

    @Test
    public void logOutClearsTheTokenAndReturnsToTheMainScreen() throws Exception {
        standIn.answer("//api/login/out", "{\"code\":200}");
        MySetActivity activity = fromMine(R.id.iv_shezhi_center);
        // rl_exit opens a confirm dialog; the request is sent only after its positive button is
        // pressed.
        activity.findViewById(R.id.rl_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idle();

        assertEquals("tk6", standIn.last("//api/login/out").form.get("token"));
        // After logout the cached token is null, TwoMainActivity is started and the settings
        // screen finishes.
        assertNull(CachePreferences.getUserInfo().getToken());
        assertEquals(TwoMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
