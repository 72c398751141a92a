package sizu.mingteng.com.yimeixuan.others.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.logIn;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivityTest;
import standin.StandIn;

/** 申请心愿：填写心愿，上传说明，添加回报 */
@RunWith(RobolectricTestRunner.class)
public class ApplyDreamTest extends JobTest {
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The dialog's month is zero-based: the call with 4 below selects May, and the form sends it
     * as 2017-5-1.
     */
    private static void pickDate(android.view.View field, int year, int month, int day) throws Exception {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void applyForADream() throws Exception {
        logIn("tk7");
        // The dreamId 71 in this answer, and pId 71 in the upload answer, are the values that the
        // later upload and reward requests are asserted to carry as pId.
        standIn.answer("//api/dream/dreamApply", "{\"code\":200,\"message\":\"申请成功\",\"data\":{\"dreamId\":71}}");
        standIn.answer("//api/dream/uploadDreamImg", "{\"code\":200,\"data\":{\"pId\":71}}");
        standIn.answer("//api/dream/repayApply", "{\"code\":200,\"message\":\"添加成功\"}");
        DreamActivity home = DreamActivityTest.openDreams();
        click(home.findViewById(R.id.dream_toolbar_menu));
        ApplyDreamActivity apply = next(home);
        type(apply, R.id.apply_dream_name, "去西藏");
        type(apply, R.id.apply_dream_tag, "旅行");
        type(apply, R.id.apply_dream_target_money, "1000");
        type(apply, R.id.apply_dream_ID_card, "310101199001011234");
        pickDate(apply.findViewById(R.id.apply_dream_begin_time), 2017, 4, 1);
        pickDate(apply.findViewById(R.id.apply_dream_end_time), 2017, 5, 1);
        click(apply.findViewById(R.id.apply_dream_checkbox));
        // The album is filled once, so both ID-image clicks below pick the same single photo.
        photoInAlbum();
        click(apply.findViewById(R.id.apply_dream_idImg1));
        pickFirstPhoto();
        click(apply.findViewById(R.id.apply_dream_idImg2));
        pickFirstPhoto();
        click(apply.findViewById(R.id.apply_dream_next));
        StandIn.Seen sent = standIn.last("//api/dream/dreamApply");
        // Two ID-image picks give two multipart parts named file.
        assertEquals(2, sent.files.all("file").size());
        assertEquals("去西藏", sent.form.get("title"));
        assertEquals("1000", sent.form.get("capital"));
        // Month 4 from the picker plus one gives 5, sent without zero padding; the end date, month
        // 5, becomes 6 the same way.
        assertEquals("2017-5-1", sent.form.get("beginTimeOne"));
        assertEquals("2017-6-1", sent.form.get("endTimeOne"));
        assertEquals("1", sent.form.get("repayStatus"));
        assertEquals("tk7", sent.form.get("token"));

        // The upload screen is the one the apply screen started last; its request is expected to
        // carry the 71 answered above.
        UploadDreamImgActivity upload = next(apply);
        ((TextInputLayout) upload.findViewById(R.id.upload_dreamimg_content_inputlayout)).getEditText().setText("从小就想去");
        click(upload.findViewById(R.id.upload_dreamimg_upload));
        assertEquals("71", standIn.last("//api/dream/uploadDreamImg").form.get("pId"));
        assertEquals("从小就想去", standIn.last("//api/dream/uploadDreamImg").form.get("content"));

        AfterUploadDreamImgActivity after = next(upload);
        click(after.findViewById(R.id.after_up_dream_add_repay));
        ApplyRepayActivity repay = next(after);
        type(repay, R.id.apply_repay_support_money, "20");
        type(repay, R.id.apply_repay_inventory, "5");
        ((TextInputLayout) repay.findViewById(R.id.apply_repay_content_inputlayout)).getEditText().setText("明信片");
        click(repay.findViewById(R.id.apply_reapy_confirm));
        sent = standIn.last("//api/dream/repayApply");
        assertEquals("20", sent.form.get("supportMoney"));
        assertEquals("5", sent.form.get("stock"));
        assertEquals("71", sent.form.get("pId"));
        assertEquals("明信片", sent.form.get("content"));
        // The toast repeats the message field of the repayApply answer, and the reward screen
        // closes itself after success.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(repay.isFinishing());
    }
}
