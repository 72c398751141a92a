/*
 * Opens a wish or taste project from the wish home and checks its detail page: the detail fields
 * and lists, the picture-and-text page, the report form, the share dialog, refresh after
 * load-more, the comment pages and the more-supporters page. Every project is reached through
 * DreamActivityTest.openProject, which answers the list requests and taps the first row; that row
 * is wish 21 or taste 22. Answers registered with answerFirst cover only the first matching
 * request, so each test can refuse one call and still let later screens load.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.logIn;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivityTest;
import standin.StandIn;

/** 打开心愿/尝鲜项目：详情、项目图文、动态、支持者、评论，举报项目 */
@RunWith(RobolectricTestRunner.class)
public class DreamDetailTest extends JobTest {
    /**
     * SupportTest reuses this detail answer. Its dynamic fId 41 and support sId 51 are the ids
     * that the comment requests are checked for below.
     */
    static final String DETAIL = "{\"code\":200,\"data\":{\"accid\":\"acc3\",\"dreamDetails\":{\"title\":\"去西藏\",\"name\":\"阿花\","
            + "\"beginTime\":\"2017-05-01\",\"endTime\":\"2017-06-01\",\"money\":\"1000\",\"moneyAlready\":\"300\",\"supports\":12},"
            + "\"noticeDetails\":{\"notice\":\"已出发\"},\"repayDetails\":[{\"content\":\"明信片\",\"money\":\"20\",\"theRest\":5}],"
            + "\"dynamicsDetails\":[{\"fId\":41,\"name\":\"阿花\",\"content\":\"到拉萨了\",\"img\":[\"d.png\"]}],"
            + "\"supportDetails\":[{\"sId\":51,\"nAndM\":\"小美 支持20元\",\"message\":\"加油\"}]}}";

    @Test
    public void openAProjectAndReportIt() throws Exception {
        logIn("tk3");
        standIn.answer("//api/dream/achieve", DETAIL);
        standIn.answer("//api/dream/viewDetails", "{\"code\":200,\"data\":{\"content\":\"想去看看雪山\",\"vImg\":[\"v1.png\"]}}");
        standIn.answer("//api/dream/report", "{\"code\":200,\"message\":\"举报成功\"}");
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);

        // 21 is the dreamId of the first row in the list answer that openProject registers.
        assertEquals("21", standIn.last("//api/dream/achieve").query.get("dreamId"));
        assertEquals("去西藏", text(detail, R.id.dream_detail_title));
        assertEquals("300", text(detail, R.id.dream_detail_now));
        // The notice text from noticeDetails is expected in the view with this id.
        assertEquals("已出发", text(detail, R.id.dream_detail_supporter_count));
        assertEquals("到拉萨了", text(row((RecyclerView) detail.findViewById(R.id.dream_detail_dynamic_recyclerview), 0), R.id.dream_dynamic_content));
        // The repay row is expected to read 支持20元, while the answer's repay money is 20.
        assertEquals("支持20元", text(row((RecyclerView) detail.findViewById(R.id.dream_detail_repay_recyclerview), 0), R.id.dream_repay_repay));
        assertEquals("加油", text(row((RecyclerView) detail.findViewById(R.id.dream_detail_supporter_recyclerview), 0), R.id.dream_supporter_content));

        click(detail.findViewById(R.id.dream_detail_toDetail));
        ProjectDreamDetailActivity project = next(detail);
        assertEquals("想去看看雪山", text(project, R.id.peoject_detail_content));
        // The answer's vImg holds one picture, so the image list has exactly one item.
        assertEquals(1, ((RecyclerView) project.findViewById(R.id.img_rv)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.dream_toolbar_menu));
        // The toolbar menu of the detail screen opens the report screen.
        ReportActivity report = next(detail);
        ((EditText) report.findViewById(R.id.report_name)).setText("小美");
        ((EditText) report.findViewById(R.id.report_idNum)).setText("310101199001011234");
        ((EditText) report.findViewById(R.id.report_content)).setText("虚假项目");
        click(report.findViewById(R.id.report_btn));
        StandIn.Seen sent = standIn.last("//api/dream/report");
        // The report carries the project's dreamId 21 as id, the content field as reason and the
        // token cached by logIn.
        assertEquals("21", sent.form.get("id"));
        assertEquals("虚假项目", sent.form.get("reason"));
        assertEquals("tk3", sent.form.get("token"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The report screen closes itself once the answer says the report succeeded.
        assertTrue(report.isFinishing());
    }

    /** 项目详情没取到（答 500）时点分享：照常打开分享框；尝鲜项目详情答 500 时页面照常打开 */
    @Test
    public void shareAProjectWhoseDetailWasRefused() throws Exception {
        logIn("tk5");
        // Only the first achieve request gets code 500, so the detail screen opens with no project
        // data.
        standIn.answerFirst("//api/dream/achieve", "{\"code\":500,\"message\":\"项目不存在\"}");
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(detail.findViewById(R.id.dream_detail_share));
        // The share dialog is still built, with six entries in its list.
        assertEquals(6, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());

        standIn.answerFirst("//api/taste/achieve", "{\"code\":500,\"message\":\"项目不存在\"}");
        TasteDetailActivity taste = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        // A refused taste detail leaves the page open instead of finishing it.
        assertFalse(taste.isFinishing());
    }

    /** 上拉加载没答上（服务器出错）后，加载收起，下拉还能刷新详情（心愿和尝鲜） */
    @Test
    public void aFailedLoadMoreStillLetsThePageRefresh() throws Exception {
        // No logIn here, so these requests go out without a cached account from this test.
        standIn.answer("//api/dream/achieve", DETAIL);
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        TwinklingRefreshLayout layout = (TwinklingRefreshLayout) detail.findViewById(R.id.dream_detail_refreshlayout);
        layout.startLoadMore();
        StandIn.idle();
        StandIn.Seen loaded = standIn.last("//api/dream/achieve");
        layout.startRefresh();
        StandIn.idle();
        // assertNotSame passes only if refresh recorded a new achieve request after load-more,
        // that is, load-more did not stop the page from refreshing.
        assertNotSame(loaded, standIn.last("//api/dream/achieve"));

        standIn.answer("//api/taste/achieve", DETAIL);
        TasteDetailActivity taste = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        // The taste detail uses the same refresh layout id as the wish detail.
        layout = (TwinklingRefreshLayout) taste.findViewById(R.id.dream_detail_refreshlayout);
        layout.startLoadMore();
        StandIn.idle();
        loaded = standIn.last("//api/taste/achieve");
        layout.startRefresh();
        StandIn.idle();
        assertNotSame(loaded, standIn.last("//api/taste/achieve"));
    }

    /** 动态的评论按项目（fId）取，支持者的评论按支持（sId）取；尝鲜和心愿各走各的接口 */
    @Test
    public void commentsFollowTheirProjectOrSupport() throws Exception {
        logIn("tk4");
        standIn.answer("//api/dream/achieve", DETAIL);
        standIn.answer("//api/dream/morereview", "{\"code\":200,\"data\":{\"review\":[{\"iname\":\"小美\",\"infor\":\"真棒\"}]}}");
        standIn.answer("//api/dream/comments", "{\"code\":200,\"message\":\"评论成功\"}");
        standIn.answer("//api/taste/achieve", DETAIL);
        standIn.answer("//api/taste/supPage", "{\"code\":200,\"data\":{\"review\":[{\"iname\":\"阿花\",\"infor\":\"谢谢\"}]}}");
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);

        RecyclerView dynamics = (RecyclerView) detail.findViewById(R.id.dream_detail_dynamic_recyclerview);
        click(row(dynamics, 0).findViewById(R.id.detail_talk));
        MoreCommentsActivity comments = next(detail);
        // The dynamic's fId 41 from DETAIL is sent as the funId query of the comment list.
        assertEquals("41", standIn.last("//api/dream/morereview").query.get("funId"));
        assertEquals("真棒", text(row((RecyclerView) comments.findViewById(R.id.mRv), 0), R.id.count));
        ((EditText) comments.findViewById(R.id.mEditText)).setText("一路平安");
        click(comments.findViewById(R.id.mBtn));
        // A new comment is posted with the same dynamic id 41, this time as the form field fId.
        assertEquals("41", standIn.last("//api/dream/comments").form.get("fId"));
        assertEquals("一路平安", standIn.last("//api/dream/comments").form.get("content"));

        TasteDetailActivity taste = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        // On a taste page the supporter row's talk button opens comments by support, not by
        // dynamic.
        click(row((RecyclerView) taste.findViewById(R.id.dream_detail_supporter_recyclerview), 0).findViewById(R.id.dream_supporter_talk));
        MoreCommentsActivity supportComments = next(taste);
        // The support's sId 51 becomes the tsId query, and the request goes to the taste path.
        assertEquals("51", standIn.last("//api/taste/supPage").query.get("tsId"));
        assertEquals("谢谢", text(row((RecyclerView) supportComments.findViewById(R.id.mRv), 0), R.id.count));
    }

    /** 尝鲜的“更多支持者”走尝鲜接口，心愿的走心愿接口 */
    @Test
    public void moreSupportersFollowTheKindOfProject() throws Exception {
        standIn.answerFirst("//api/taste/getSustain", "{\"code\":200,\"data\":{\"list\":[{\"nAndM\":\"小美 支持50元\"}]}}");
        // The wish side is refused with code 500, so its page can only show the server's message.
        standIn.answerFirst("//api/dream/getSustain", "{\"code\":500,\"message\":\"没有更多了\"}");
        TasteDetailActivity tasteDetail = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        click(tasteDetail.findViewById(R.id.dream_detail_more_supporter));
        MoreSupporterActivity taste = next(tasteDetail);
        // 22 is the taste project id from the list answer, sent as fundId.
        assertEquals("22", standIn.last("//api/taste/getSustain").query.get("fundId"));
        assertEquals("小美 支持50元", text(row((RecyclerView) taste.findViewById(R.id.feng_rv), 0), R.id.dream_supporter_name));

        DreamDetailActivity dream = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(dream.findViewById(R.id.dream_detail_more_supporter));
        // The opened page is built only so that its request is sent; the test then checks the
        // request and the toast.
        next(dream);
        assertEquals("21", standIn.last("//api/dream/getSustain").query.get("fundId"));
        // The toast repeats the message of the refused answer.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}
