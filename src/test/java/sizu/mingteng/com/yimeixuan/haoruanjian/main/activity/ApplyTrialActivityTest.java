/*
 * Reaches ApplyTrialActivity through OntrialDetailsActivityTest's helpers, with the
 * default-address answer queued before the screen starts. The first test applies with that address
 * and follows on to the success screen, its recommendations and the application records. The
 * second leaves the screen both before the address reply arrives and while its popup is showing.
 * The third covers choosing an address, the empty-reason check and a server refusal. The whole
 * path shares the standIn answers and the t7 login.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.ChoseAddressActivity;
import standin.StandIn;

/** 申请试用（试用详情网页里点申请）：默认收货地址、申请理由、确认后提交；申请结果和推荐；我的申请记录 */
@RunWith(RobolectricTestRunner.class)
public class ApplyTrialActivityTest extends JobTest {
    /** 启动页 → 试用 → 试用详情 → 网页里点申请 */
    private static ApplyTrialActivity open(String address) throws Exception {
        // Queued before the screen starts, so its default-address request gets this reply.
        standIn.answer("//api/address/getDefault", address);
        // t7 is the login token, checked later on the myApply request.
        OntrialDetailsActivity details = OntrialDetailsActivityTest.open("t7");
        // Calls the details page's onApply as the web page would, which starts the apply screen.
        OntrialDetailsActivityTest.page(details, "onApply");
        return Steps.next(details);
    }

    /** 填理由，点提交，在确认框里点确认 */
    private static void apply(ApplyTrialActivity activity, String reason) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_info)).setText(reason);
        click(activity.findViewById(R.id.txt_get));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper runs posted UI work first, then StandIn.idle lets the reply be
        // processed.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idle();
    }

    @Test
    public void applyWithTheDefaultAddressAndSeeTheResult() throws Exception {
        ApplyTrialActivity activity = open("{\"code\":200,\"data\":{\"addressId\":6,\"name\":\"小美\",\"phone\":\"13800000000\","
                + "\"detailedAddress\":\"上海市长宁区1号\"}}");
        // The trailing space in the title is expected as shown.
        assertEquals("保湿面霜免费试用 ", text(activity, R.id.txt_title));
        // Name and phone are joined by two spaces.
        assertEquals("小美  13800000000", text(activity, R.id.txt_phone));

        standIn.answer("//api/probation/apply/v2", "{\"code\":200,\"message\":\"申请成功\"}");
        apply(activity, "皮肤干，想试试");
        StandIn.Seen sent = standIn.last("//api/probation/apply/v2");
        assertEquals("POST", sent.method);
        // 12 is the trial opened through the details helper, not a value from the address answer.
        assertEquals("12", sent.form.get("probationActivityId"));
        assertEquals("皮肤干，想试试", sent.form.get("message"));
        // 6 is the addressId from the default-address answer.
        assertEquals("6", sent.form.get("addressId"));
        // Success closes the apply screen and starts the result screen read below.
        assertTrue(activity.isFinishing());

        standIn.answer("//api/probation/applySuccess", "{\"code\":200,\"data\":{\"probation\":{\"name\":\"保湿面霜\","
                + "\"applyCount\":13,\"winningNumber\":10,\"money\":\"199\"},\"recommend\":[{\"probationActivityId\":13,"
                + "\"probationName\":\"洁面乳\",\"shopName\":\"美丽小店\",\"likeCount\":4}]}}");
        // Answered before Steps.next builds the result screen, which asks for applySuccess as it
        // opens.
        ApplySuccessActivity result = Steps.next(activity);
        assertEquals("12", standIn.last("//api/probation/applySuccess").query.get("probationActivityId"));
        RecyclerView grid = (RecyclerView) result.findViewById(R.id.rv);
        // Row 0 is the applied trial's header with applyCount 13. Recommendations start at row 1.
        assertEquals("13人申请", text(row(grid, 0), R.id.txt_apply_num));
        assertEquals("总人数： 13", text(row(grid, 0), R.id.txt_all_num));
        assertEquals("洁面乳", text(row(grid, 1), R.id.txt_title));
        tap(grid, 1, 0);
        // Tapping recommendation row 1 opens a trial with mPid 13, its probationActivityId.
        assertEquals(13, shadowOf(result).getNextStartedActivity().getIntExtra("mPid", 0));

        // This path has one leading slash, unlike the others. It is queued before the records
        // screen opens.
        standIn.answer("/api/probation/myApply", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"probationActivityId\":12,"
                + "\"cName\":\"保湿面霜\",\"peopleNumber\":13,\"winningNumber\":10,\"infor\":\"审核中\",\"time\":\"今天\"}]}}");
        // The header row's more button opens the trial list, and its iv_wode opens the records.
        click(row(grid, 0).findViewById(R.id.btn_more));
        OnTrialActivity trials = Steps.next(result);
        click(trials.findViewById(R.id.iv_wode));
        ApplicationRecordActivity records = Steps.next(trials);
        assertEquals("t7", standIn.last("/api/probation/myApply").query.get("token"));
        RecyclerView mine = (RecyclerView) records.findViewById(R.id.rv);
        assertEquals("保湿面霜", text(row(mine, 0), R.id.txt_title));
        assertEquals("13人参加", text(row(mine, 0), R.id.txt_people_num));
    }

    /** 默认地址还没回来就按返回离开：回来时关掉的页面上不弹窗（设备上窗口令牌失效会崩溃）；弹窗还开着时离开，弹窗随页面关掉 */
    @Test
    public void leavingTheScreenLeavesNoPopup() throws Exception {
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":6,\"name\":\"小美\","
                + "\"phone\":\"13800000000\",\"detailedAddress\":\"上海市长宁区1号\"}}");
        OntrialDetailsActivity details = OntrialDetailsActivityTest.open("t7");
        OntrialDetailsActivityTest.page(details, "onApply");
        // Only create runs, so the screen is never resumed. It is destroyed while the address
        // reply is still unprocessed.
        ActivityController<ApplyTrialActivity> screen = Robolectric.buildActivity(ApplyTrialActivity.class,
                shadowOf(details).getNextStartedActivity()).create();
        screen.get().onBackPressed();
        screen.destroy();
        // Processes the reply only now, after destroy, so its callback meets a dead screen.
        StandIn.idle();
        assertFalse(popupShown(screen.get()));

        OntrialDetailsActivityTest.page(details, "onApply");
        // setup resumes the screen, so the popup can appear when the reply is processed.
        screen = Robolectric.buildActivity(ApplyTrialActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        StandIn.idle();
        assertTrue(popupShown(screen.get()));
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // After back and destroy with the popup open, no window holding iv_close may remain.
        assertFalse(popupShown(screen.get()));
    }

    private static boolean popupShown(ApplyTrialActivity screen) {
        // Scans every view added through this activity's window manager and treats one containing
        // iv_close as the popup.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews()) {
            if (window.findViewById(R.id.iv_close) != null) return true;
        }
        return false;
    }

    /** 没有默认地址：先选一个；没填理由不提交；服务器拒绝时显示原因 */
    @Test
    public void chooseAnAddressAndRefusals() throws Exception {
        // A code 500 answer means there is no default address, so the screen shows its create
        // prompt.
        ApplyTrialActivity activity = open("{\"code\":500,\"message\":\"没有默认地址\"}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_xinjian).getVisibility());
        click(activity.findViewById(R.id.ll_go_add_address));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChoseAddressActivity.class.getName(), chooser.getComponent().getClassName());
        WandianAddressBean.DataBean address = new Gson().fromJson("{\"addressId\":9,\"name\":\"小美\",\"phone\":\"13800000000\","
                + "\"address\":\"上海市徐汇区2号\"}", WandianAddressBean.DataBean.class);
        // Delivers request code 100 with the chosen address, which replaces the prompt with the
        // address block.
        shadowOf(activity).receiveResult(chooser, 100, new Intent().putExtra("address", address));
        assertEquals("上海市徐汇区2号", text(activity, R.id.txt_address));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_address).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_xinjian).getVisibility());

        click(activity.findViewById(R.id.txt_get));
        // Submitting with no reason entered shows this toast.
        assertEquals("请填写点什么吧！", ShadowToast.getTextOfLatestToast());

        standIn.answer("//api/probation/apply/v2", "{\"code\":500,\"message\":\"您已申请过该试用\"}");
        apply(activity, "想试试");
        // 9 is the chosen address's id, used in place of the missing default.
        assertEquals("9", standIn.last("//api/probation/apply/v2").form.get("addressId"));
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server's message appears as the dialog title, read from the alertTitle view.
        assertEquals("您已申请过该试用", text(refusal.getWindow().getDecorView(), R.id.alertTitle));
    }
}
