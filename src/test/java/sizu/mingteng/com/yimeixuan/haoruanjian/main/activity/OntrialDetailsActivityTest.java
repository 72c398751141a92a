/*
 * Exercises the trial details screen reached from the first row of the trial list. The details
 * reply is stubbed before OnTrialActivityTest.open runs, so the request made on start finds it.
 * The screen is a list: row 0 holds a WebView with counters, and the later rows are comments. page
 * acts in place of the web page by calling the JavaScript interface registered under a given name,
 * then running queued main-thread work. TrialLcActivityTest reuses open and page, so it depends on
 * the trialProcess interface behaving as it does here.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 试用详情（试用列表点一项打开）：详情网页、浏览评论点赞数、评论、推荐；点赞、全部评论、试用流程、分享、申请 */
@RunWith(RobolectricTestRunner.class)
public class OntrialDetailsActivityTest extends JobTest {
    /** 启动页 → 试用 → 试用列表的第一项 */
    static OntrialDetailsActivity open(String token) throws Exception {
        // Details reply for trial 12: 9 stars and not yet liked, so a like should show 10; one
        // comment; and a sharing name without a trailing space, which applyFromThePage expects to
        // arrive in pName with a space added.
        standIn.answer("//api/probation/probationDetails", "{\"code\":200,\"data\":{"
                + "\"probation\":{\"status\":1,\"url\":\"probation/12.html\",\"activityTime\":\"6月1日-6月10日\",\"viewCount\":300,"
                + "\"commentCount\":2,\"starCount\":9,\"like\":false,\"commodityId\":5,\"merchantInformationId\":3},"
                + "\"sharing\":{\"name\":\"保湿面霜免费试用\",\"content\":\"快来申请\",\"img\":\"s.png\"},"
                + "\"comments\":[{\"userId\":8,\"nickname\":\"阿花\",\"userLevel\":2,\"date\":\"昨天\",\"content\":\"想要\"}],"
                + "\"recommend\":[{\"probationActivityId\":13,\"probationName\":\"洁面乳\",\"shopName\":\"美丽小店\",\"likeCount\":4}]}}");
        OnTrialActivity trials = OnTrialActivityTest.open(token);
        tap((RecyclerView) trials.findViewById(R.id.rv), 0, 0);
        return Steps.next(trials);
    }

    /** 详情网页里的按钮（网页调用 App 的接口） */
    static void page(OntrialDetailsActivity activity, String button) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        WebView web = (WebView) row(list, 0).findViewById(R.id.webview);
        ((OntrialApply) shadowOf(web).getJavascriptInterface(button)).onApply();
        // Idling the main looper runs the work the interface posted, so the started activity is
        // visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailsLikeCommentsProcessAndShare() throws Exception {
        OntrialDetailsActivity activity = open("t6");
        StandIn.Seen sent = standIn.last("//api/probation/probationDetails");
        // The list row's id 12 is forwarded as probationActivityId.
        assertEquals("12", sent.query.get("probationActivityId"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        View head = row(list, 0);
        // The relative url from the reply is loaded with the app's base address in front of it.
        assertEquals("http://www.mall.example/probation/12.html", shadowOf((WebView) head.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("300", text(head, R.id.txt_see));
        assertEquals("想要", text(row(list, 1), R.id.txt_info));

        standIn.answer("//api/probation/activityLike", "{\"code\":200,\"message\":\"点赞成功\"}");
        click(head.findViewById(R.id.txt_zan));
        assertEquals("12", standIn.last("//api/probation/activityLike").query.get("probationActivityId"));
        // The count goes from starCount 9 to 10 and the button becomes selected, with no reload of
        // the details.
        assertEquals("10", text(head, R.id.txt_zan));
        assertTrue(head.findViewById(R.id.txt_zan).isSelected());

        click(head.findViewById(R.id.txt_pl));
        // This reply is registered after the click and before Steps.next, and the assertions below
        // show the comments page still received it.
        standIn.answer("//api/probation/activityComments", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"userId\":8,\"nickname\":\"阿花\",\"userLevel\":2,\"date\":\"昨天\",\"content\":\"想要\"},"
                + "{\"userId\":9,\"nickname\":\"小丽\",\"userLevel\":1,\"date\":\"今天\",\"content\":\"已申请\"}]}}");
        DetailedComments comments = Steps.next(activity);
        assertEquals("12", standIn.last("//api/probation/activityComments").query.get("probationActivityId"));
        // Row 1 holds the second entry of the comments reply, so both entries are listed.
        assertEquals("已申请", text(row((RecyclerView) comments.findViewById(R.id.rv), 1), R.id.txt_info));

        page(activity, "trialProcess");
        assertEquals(TrialLcActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.iv_share));
        // The share dialog offers six choices.
        assertEquals(6, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** 网页里点“申请试用”：打开申请页，带上试用的名称和活动 */
    @Test
    public void applyFromThePage() throws Exception {
        OntrialDetailsActivity activity = open("t6");
        page(activity, "onApply");
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyTrialActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(12, apply.getIntExtra("mPid", 0));
        // pName carries the sharing name with a space appended.
        assertEquals("保湿面霜免费试用 ", apply.getStringExtra("pName"));
    }
}
