/*
 * Drives the trial report form, reached from the lottery center by choosing a won trial with no
 * review and picking a cover. picture writes small real JPEGs into the cache directory, so the
 * form's compression step has files to read. addPicture goes through the add button, the chooser
 * dialog and the album result, then waits for the progress dialog to close. Each added picture
 * inserts a row, so the tag row moves from index 1 to index 3 after two pictures. The tests check
 * a full upload and the validation messages that stop an incomplete one.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 写试用报告（我的中奖里点立即晒单，选好封面后打开）：标题、描述、3 个标签、至少 2 张图文，上传 */
@RunWith(RobolectricTestRunner.class)
public class TrialReportActivityTest extends JobTest {
    /**
     * Writes a 40 by 30 ARGB bitmap as a JPEG of quality 90 into the cache directory and returns
     * its path; the try block closes the stream before the path is handed out.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file.getPath();
    }

    /** 启动页 → 试用 → 中奖中心 → 我的中奖里立即晒单，选好封面 */
    private TrialReportActivity open() throws Exception {
        // Four tag menus with ids 1 to 4; selecting tags 0, 1 and 3 leads to menuId 4 in the
        // upload, the id of the last tag chosen.
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":1,\"name\":\"保湿\"},"
                + "{\"menuId\":2,\"name\":\"美白\"},{\"menuId\":3,\"name\":\"控油\"},{\"menuId\":4,\"name\":\"温和\"}]}");
        // One won trial with paId 21 and isSun 0; its 21 becomes probationApplyId in the upload.
        standIn.answer("/api/probation/myWinning", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"paId\":21,\"isSun\":0}]}}");
        LotteryCenterActivity center = LotteryCenterActivityTest.open("t3");
        LotteryCenterActivityTest.showOrder(center, picture("cover.jpg"));
        return Steps.next(center);
    }

    /** 点“添加图文”，在选图框里选相册，相册交回一张图，等它压缩好 */
    private static void addPicture(TrialReportActivity activity, String name) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.trial_report_recyclerview);
        click(row(list, 0).findViewById(R.id.rl_add_item));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser is the album choice; the picker is answered with RESULT_OK and the
        // file path under file_path.
        shadowOf(chooser).clickOnItem(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", picture(name)));
        final Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is captured before waiting, and until polls until it hides, so the
        // next step sees the new picture row.
        until(() -> !progress.isShowing());
    }

    @Test
    public void writeAndUploadAReport() throws Exception {
        TrialReportActivity activity = open();
        addPicture(activity, "a.jpg");
        addPicture(activity, "b.jpg");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.trial_report_recyclerview);
        View head = row(list, 0);
        ((EditText) head.findViewById(R.id.edt_top_title)).setText("一周的保湿体验");
        ((EditText) head.findViewById(R.id.edt_title)).setText("这款面霜用了一周，皮肤明显水润了很多，推荐给大家");
        ((EditText) row(list, 1).findViewById(R.id.edt_info)).setText("第一天");
        ((EditText) row(list, 2).findViewById(R.id.edt_info)).setText("第二天");
        // The rows are the head, a.jpg, b.jpg and then the tags, so the tag layout is row 3 here.
        ViewGroup tags = (ViewGroup) row(list, 3).findViewById(R.id.comment_tag_flow_layout);
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        tags.getChildAt(3).performClick();

        standIn.answer("//api/probation/sun/v2", "{\"code\":200,\"message\":\"晒单成功\"}");
        click(activity.findViewById(R.id.txt_complete));
        StandIn.Seen sent = standIn.last("//api/probation/sun/v2");
        // The upload is a POST with the cover under indexFile and one files part for each added
        // picture.
        assertEquals("POST", sent.method);
        assertEquals("21", sent.form.get("probationApplyId"));
        assertEquals("t3", sent.form.get("token"));
        assertEquals("一周的保湿体验", sent.form.get("title"));
        assertTrue(sent.files.containsKey("indexFile"));
        assertEquals(2, sent.files.all("files").size());
        // The test expects infos to hold the second picture's text and menuId to hold the fourth
        // tag's id 4.
        assertEquals("第二天", sent.form.get("infos"));
        assertEquals("4", sent.form.get("menuId"));
        // Success is reported in an alert, not a toast.
        assertEquals("晒单成功", Steps.alert());
    }

    /** 少于 20 字的描述、不是 3 个标签、少于 2 张图都不上传 */
    @Test
    public void incompleteReportsAreNotSent() throws Exception {
        TrialReportActivity activity = open();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.trial_report_recyclerview);
        View head = row(list, 0);
        ((EditText) head.findViewById(R.id.edt_top_title)).setText("标题");
        ((EditText) head.findViewById(R.id.edt_title)).setText("太短");
        // The checks run in order: description length, then tag count, then picture count; each
        // failure shows a toast and stops the upload.
        click(activity.findViewById(R.id.txt_complete));
        assertEquals("请您填写封面描述且大于20个字！", ShadowToast.getTextOfLatestToast());
        ((EditText) head.findViewById(R.id.edt_title)).setText("这款面霜用了一周，皮肤明显水润了很多，推荐给大家");
        click(activity.findViewById(R.id.txt_complete));
        assertEquals("请您选择3个标签！", ShadowToast.getTextOfLatestToast());
        // No picture rows exist yet, so the tag layout is row 1.
        ViewGroup tags = (ViewGroup) row(list, 1).findViewById(R.id.comment_tag_flow_layout);
        for (int i = 0; i < 3; i++) tags.getChildAt(i).performClick();
        addPicture(activity, "c.jpg");
        click(activity.findViewById(R.id.txt_complete));
        assertEquals("请您点击加号继续添加图文（至少2张图）！", ShadowToast.getTextOfLatestToast());
        // None of the three attempts reached the upload endpoint.
        assertEquals(null, standIn.last("//api/probation/sun/v2"));
    }
}
