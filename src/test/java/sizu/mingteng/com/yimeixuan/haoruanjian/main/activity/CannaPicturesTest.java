/*
 * Tests the picture-and-text page end to end under Robolectric. open() caches a token, registers
 * the page's reply, clicks the first home banner (jump type 42, byId 7) and builds CannaPictures
 * from the intent the home screen started. Each test then checks what was sent and what the page
 * shows, or clicks a like or comment control. After every click it calls StandIn.idle() so the
 * reply reaches the views before the asserts run. The controller field lets destroy() tear down
 * whichever activity open() built.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 图文页（横幅、公告的跳转 42 打开，带 byId）：阅读数、点赞数和留言；点赞、写留言、给留言点赞 */
@RunWith(RobolectricTestRunner.class)
public class CannaPicturesTest extends JobTest {
    private ActivityController<CannaPictures> controller;

    @After
    public void destroy() {
        // The controller is null when a test fails before open() builds the page. The teardown
        // walks the lifecycle back in reverse of setup().
        if (controller != null) controller.pause().stop().destroy();
    }

    /** 启动页 → 首页的横幅（跳转 42） */
    private CannaPictures open() throws Exception {
        // The token is cached before the page loads because the get request is checked to carry
        // t5.
        CachePreferences.setData("userToken", "t5");
        // This reply is registered before the banner click so the page's first load receives it.
        // It holds 4 likes, 120 views and one comment (id 31, 0 likes) with an author reply (id
        // 32, 2 likes).
        standIn.answer("//api/systemShowWeb/get", "{\"code\":200,\"data\":{\"systemShowWebIsLike\":false,"
                + "\"systemShowWebLikeCount\":4,\"systemShowWebViewCount\":120,\"comments\":{\"list\":["
                + "{\"systemShowWebCommentId\":31,\"userNickname\":\"阿花\",\"content\":\"好看\",\"date\":\"昨天\",\"likeCount\":0,"
                + "\"authorIs\":true,\"authorName\":\"作者\",\"authorContent\":\"谢谢\",\"authorCommentId\":32,\"authorLikeCount\":2}]}}}");
        TwoMainActivity main = OnTrialActivityTest.home("{\"type\":42,\"byId\":7}");
        // The first row of the home feed holds the banner, and that row's first child is the first
        // banner page.
        ViewGroup banner = (ViewGroup) ((ViewGroup) OnTrialActivityTest.feed(main, 0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        // The click only records the start request. Building from this intent passes the extras
        // that the home screen set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(CannaPictures.class, intent).setup();
        // Lets the page request finish and its reply reach the views before the tests read them.
        StandIn.idle();
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 留言行（列表第一行是头部） */
    private static View row(CannaPictures activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lv_liuyan);
        // position + 1 skips the header row, so row(activity, 0) is the first comment. Each call
        // builds a new row view.
        return list.getAdapter().getView(position + 1, null, list);
    }

    @Test
    public void showsThePageAndItsComments() throws Exception {
        CannaPictures activity = open();
        StandIn.Seen sent = standIn.last("//api/systemShowWeb/get");
        assertEquals("7", sent.query.get("systemShowWebId"));
        assertEquals("t5", sent.query.get("token"));
        assertEquals("120", text(activity.getWindow().getDecorView(), R.id.txt_web_num));
        assertEquals("4", text(activity.getWindow().getDecorView(), R.id.txt_web_zan));
        View row = row(activity, 0);
        assertEquals("阿花", text(row, R.id.txt_name));
        assertEquals("好看", text(row, R.id.txt_content));
        // With likeCount 0, the comment's like label shows the word 赞 instead of a number.
        assertEquals("赞", text(row, R.id.txt_zannum));
        assertEquals("谢谢", text(row, R.id.txt_suthor_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_author).getVisibility());
    }

    @Test
    public void likeThePageAndAComment() throws Exception {
        CannaPictures activity = open();
        standIn.answer("//api/systemShowWeb/like", "{\"code\":200,\"message\":\"点赞成功\"}");
        activity.findViewById(R.id.txt_web_zan).performClick();
        StandIn.idle();
        assertEquals("7", standIn.last("//api/systemShowWeb/like").query.get("systemShowWebId"));
        // The loaded count of 4 plus one successful like gives 5.
        assertEquals("5", text(activity.getWindow().getDecorView(), R.id.txt_web_zan));
        assertTrue(activity.findViewById(R.id.txt_web_zan).isSelected());

        standIn.answer("//api/systemShowWeb/commentLike", "{\"code\":200,\"message\":\"点赞成功\"}");
        View row = row(activity, 0);
        row.findViewById(R.id.txt_author_zannum).performClick();
        StandIn.idle();
        assertEquals("32", standIn.last("//api/systemShowWeb/commentLike").query.get("systemShowWebCommentId"));
        // The request carries the author reply's id 32, not the comment's 31. Its count goes from
        // 2 to 3.
        assertEquals("3", text(row, R.id.txt_author_zannum));
        row.findViewById(R.id.txt_zannum).performClick();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/systemShowWeb/commentLike").query.get("systemShowWebCommentId"));
        // The comment's count goes from 0 to 1, and the label switches from the word to the
        // number.
        assertEquals("1", text(row, R.id.txt_zannum));
    }

    @Test
    public void writeAComment() throws Exception {
        CannaPictures activity = open();
        activity.findViewById(R.id.txt_xie_liuyan).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_input).getVisibility());
        ((EditText) activity.findViewById(R.id.et_input)).setText("真不错");
        standIn.answer("//api/systemShowWeb/comment", "{\"code\":200,\"message\":\"留言成功\",\"data\":{"
                + "\"systemShowWebCommentId\":40,\"userNickname\":\"小美\",\"content\":\"真不错\",\"date\":\"刚刚\"}}");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.idle();
        assertEquals("真不错", standIn.last("//api/systemShowWeb/comment").query.get("content"));
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_input).getVisibility());
        // The new comment is placed first. Row 0 now holds it, and the loaded comment 好看 moves to
        // row 1.
        assertEquals("真不错", text(row(activity, 0), R.id.txt_content));
        assertEquals("好看", text(row(activity, 1), R.id.txt_content));
    }

    /** 服务器拒绝点赞：显示它的话，点赞数不变 */
    @Test
    public void refusedLikeShowsTheMessage() throws Exception {
        CannaPictures activity = open();
        standIn.answer("//api/systemShowWeb/like", "{\"code\":500,\"message\":\"已经赞过了\"}");
        activity.findViewById(R.id.txt_web_zan).performClick();
        StandIn.idle();
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // A code 500 reply shows its message and leaves the count at the loaded 4.
        assertEquals("4", text(activity.getWindow().getDecorView(), R.id.txt_web_zan));
    }
}
