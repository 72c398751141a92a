/*
 * Checks the daily sign-in page. open(n) registers an index reply with n broadcast lines, opens
 * the page through fromMine and stores the list's header row in head. The tests read the header
 * through text() and tap its sign button. They cover success, refusal, a failed request with no
 * reply, and leaving before the reply arrives. The last tests cover a short broadcast list and the
 * banner and entry buttons, each of which starts its own screen.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CannaActivity;
import standin.StandIn;

/** 每日签到：连续签到的天数点亮，签到后本月次数加一、下一天点亮；签不了时提示；弹窗广告按它的类型跳转 */
@RunWith(RobolectricTestRunner.class)
public class SignTwoActivityTest extends PcenterJobTest {

    /**
     * The header row of the sign list is located again by its "本月已签到" text on every open(). text()
     * and the tests read it, so open() must run first.
     */
    private View head;

    private SignTwoActivity open() throws Exception {
        // Opens the page with ten broadcast lines.
        return open(10);
    }

    /** 签到页，服务器播报这么多条 */
    private SignTwoActivity open(int broadcasts) throws Exception {
        // Builds the JSON strings "播报0" to "播报n-1". For example, n = 3 gives "播报0","播报1","播报2",
        // and n = 0 gives an empty array.
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < broadcasts; i++) news.append(i > 0 ? "," : "").append("\"播报").append(i).append("\"");
        // one 3 and monthSignCount 5 are the values behind the assertions: day 3 checked, day 4
        // not checked, and a count of 5. type 27 is the banner kind that the banner test expects
        // to start CannaActivity.
        standIn.answer("//api/sign/index", "{\"code\":200,\"data\":{\"one\":3,\"monthSignCount\":5,\"turntableImg\":\"t.png\","
                + "\"broadcast\":[" + news + "],\"showSignBanner\":true,\"signBannerName\":\"美缴币上线\",\"signBannerContent\":\"签到送美缴币\","
                + "\"type\":27,\"byId\":0,\"cashAwardRecords\":[{\"userName\":\"小美\",\"name\":\"5元现金\"}]}}");
        SignTwoActivity activity = fromMine(R.id.iv_qiandao);
        head = row((RecyclerView) activity.findViewById(R.id.rv), "本月已签到");
        return activity;
    }

    private String text(int id) {
        return ((TextView) head.findViewById(id)).getText().toString();
    }

    @Test
    public void signingLightsTheNextDay() throws Exception {
        standIn.answerFirst("//api/sign/sign/v2", "{\"code\":200,\"message\":\"签到成功，获得10吉祥豆\"}");
        SignTwoActivity activity = open();
        // Before signing, the month count shows the monthSignCount from the index reply.
        assertEquals("5", text(R.id.txt_month_signcount));
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_login3_gou).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.iv_login4_gou).getVisibility());

        // After the tap and idle, the sign request must carry tk6. The count goes from 5 to 6 and
        // day 4 becomes checked.
        head.findViewById(R.id.ll_sign).performClick();
        StandIn.idle();
        assertEquals("tk6", standIn.last("//api/sign/sign/v2").query.get("token"));
        assertEquals("6", text(R.id.txt_month_signcount));
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_login4_gou).getVisibility());
        // The success message is read from the content text of the latest SweetAlert dialog.
        assertEquals("签到成功，获得10吉祥豆", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    @Test
    public void refusedSignKeepsTheCount() throws Exception {
        standIn.answerFirst("//api/sign/sign/v2", "{\"code\":500,\"message\":\"今天已经签过了\"}");
        open();
        head.findViewById(R.id.ll_sign).performClick();
        StandIn.idle();
        // A code 500 reply leaves the count at 5 and shows the server's message instead.
        assertEquals("5", text(R.id.txt_month_signcount));
        assertEquals("今天已经签过了", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    /** 签到请求失败（没有答复，404）：“签到中”的对话框关掉，提示网络异常，本月次数不变 */
    @Test
    public void aFailedSignClosesTheLoadingDialog() throws Exception {
        // Nothing is registered for the sign path in this test, so the request gets no answer.
        open();
        head.findViewById(R.id.ll_sign).performClick();
        // Taken right after the tap and before idling, so this is the "signing" dialog and not the
        // later error dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.idle();
        assertFalse(loading.isShowing());
        assertEquals("5", text(R.id.txt_month_signcount));
        assertEquals("网络异常！", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    /** 点了签到、答复来前按返回离开（先关掉“签到中”，再关页面）：答复不在关掉的页面上弹窗（设备上会因窗口令牌失效而崩溃） */
    @Test
    public void leavingBeforeTheSignAnswerShowsNoDialog() throws Exception {
        standIn.answerFirst("//api/sign/sign/v2", "{\"code\":200,\"message\":\"签到成功，获得10吉祥豆\"}");
        SignTwoActivity activity = open();
        head.findViewById(R.id.ll_sign).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Closes the loading dialog first and then leaves, before the reply is processed by
        // idle().
        loading.cancel();
        activity.onBackPressed();
        StandIn.idle();
        // If the reply had opened anything, the latest dialog would differ. It must still be the
        // cancelled loading dialog.
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    /** 播报不足九条（这里三条）时签到页照常显示，走马灯轮播其中的第 0、2 条 */
    @Test
    public void aShortBroadcastStillShowsThePage() throws Exception {
        // Three broadcasts, fewer than nine.
        open(3);
        assertEquals("5", text(R.id.txt_month_signcount));
        ViewGroup marquee = head.findViewById(R.id.upview1);
        // Three lines give two marquee children. Child 1 showing 播报2 confirms that the second
        // child takes index 2, not 1.
        assertEquals(2, marquee.getChildCount());
        assertTrue(shows(marquee.getChildAt(1), "播报2"));
    }

    @Test
    public void bannerAndEntriesOpenTheirScreens() throws Exception {
        SignTwoActivity activity = open();
        // The banner title comes from signBannerName.
        assertEquals("美缴币上线", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        activity.findViewById(R.id.ll_tc).performClick();
        // Lets the tap finish before checking that the banner hides and CannaActivity starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tc).getVisibility());
        assertEquals(CannaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // entries[i] must start screens[i], so both arrays need the same length and order.
        // getNextStartedActivity removes each start it returns, so each check sees only the start
        // from its own tap.
        int[] entries = {R.id.iv_zhuanpan, R.id.ll_calendar, R.id.ll_prize, R.id.rl_great};
        Class<?>[] screens = {LuckDrawActivity.class, CalendarActivity.class, ListPrizes.class, GreatTurntableActivity.class};
        for (int i = 0; i < entries.length; i++) {
            head.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
