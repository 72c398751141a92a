/*
 * Fills in a shop claim and checks that all fields and three photos go out together in one POST,
 * and that a missing field stops the request. addPicture taps a photo slot, picks the album from
 * the chooser, returns a freshly written JPEG as the picker result, and waits for the progress
 * dialog to close. The second test checks the toasts and compares the last claim request before
 * and after, which proves nothing was sent.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.app.AlertDialog;
import android.widget.EditText;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 认领店铺：真实姓名、身份证号和三张照片一起交给服务器；缺一样就不交 */
@RunWith(RobolectricTestRunner.class)
public class ShopClaimActivityTest extends PcenterJobTest {

    /**
     * Opens the claim screen from the shop page's claim button.
     */
    private ShopClaimActivity open() throws Exception {
        return fromShop(R.id.btn_claim);
    }

    /** 点照片位，在选图框里选相册，相册交回一张图，等它压缩好 */
    private static void addPicture(ShopClaimActivity activity, int slot) throws Exception {
        activity.findViewById(slot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser is the album entry.
        shadowOf(chooser).clickOnItem(1);
        // Each slot writes its own file, named after the slot's view id, so the three photos stay
        // separate.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + slot + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker result carries the image path in the file_path extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", file.getPath()));
        // The latest dialog is the compression progress. The loop idles the main looper every 10
        // ms while it shows, and gives up after 60 seconds.
        Dialog progress = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 60000;
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void claimSendsNameIdAndThreePhotos() throws Exception {
        standIn.answer("//api/coordinateRecord/claimApply", "{\"code\":200,\"message\":\"提交成功，请等待审核\"}");
        ShopClaimActivity activity = open();
        ((EditText) activity.findViewById(R.id.edt_name)).setText("李店长");
        ((EditText) activity.findViewById(R.id.edt_id_card)).setText("110101199001011234");
        addPicture(activity, R.id.iv_zheng);
        addPicture(activity, R.id.iv_fan);
        addPicture(activity, R.id.iv_license);
        activity.findViewById(R.id.txt_claim).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/coordinateRecord/claimApply");
        assertEquals("POST", sent.method);
        // The claim names shop 17 along with the typed name and ID number.
        assertEquals("17", sent.form.get("coordinateShopId"));
        assertEquals("李店长", sent.form.get("trueName"));
        assertEquals("110101199001011234", sent.form.get("idCode"));
        // The three photos go out as the file parts idFile, idFile2 and imgFile.
        assertTrue(sent.files.keySet().containsAll(java.util.Arrays.asList("idFile", "idFile2", "imgFile")));
        // Confirming the success dialog closes the screen.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingLicenceIsNotSent() throws Exception {
        ShopClaimActivity activity = open();
        // The last claim request seen before submitting. assertSame below proves that no new one
        // was added.
        StandIn.Seen before = standIn.last("//api/coordinateRecord/claimApply");
        activity.findViewById(R.id.txt_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty form is stopped first at the name check.
        assertEquals("请输入真是姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("李店长");
        ((EditText) activity.findViewById(R.id.edt_id_card)).setText("110101199001011234");
        addPicture(activity, R.id.iv_zheng);
        addPicture(activity, R.id.iv_fan);
        activity.findViewById(R.id.txt_claim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the name, the ID number and two photos filled in, the missing licence is reported
        // and still nothing is sent.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertSame(before, standIn.last("//api/coordinateRecord/claimApply"));
    }
}
