/*
 * Drives the friends-circle screens under Robolectric. Each test registers canned answers on
 * standIn by request path, opens the circle through openCircle, taps views with Steps and the
 * inherited helpers, then checks what standIn recorded and what the screens show. Answers must be
 * in place before the screen that requests them opens. StandIn.idle() follows each tap that sends
 * a request, so the reply is handled before asserting. answerFirst puts a one-time reply ahead of
 * the lasting one set by answer, which lets one flow walk through failures to a final success.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.publish.activity.FriendPublishActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import standin.StandIn;

/** 朋友圈（旧版首页的“朋友圈话题”）：看列表，点赞、评论、删掉自己的评论、去送礼物、点“发布”发一条带两张图的朋友圈（服务器开了 OSS：图传到 OSS，再提交话题）；点“热门”看热门看看，打开一条详情并评论 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTopicActivityTest extends TrialCircleSellerJobTest {

    /** 从启动页进旧版首页（再点一下已选中的首页），点“朋友圈话题”；往下翻已没有更多（翻页出错时朋友圈会一直重试） */
    public static FriendsTopicActivity openCircle(TwoMainActivity main) throws Exception {
        // Set inside openCircle, before the circle opens, so every caller gets the same failing
        // answer for this path.
        standIn.answer("/api/lock/indexpage2", "{\"code\":500}");
        Steps.click(main.findViewById(R.id.ll_main));
        Steps.click(main.findViewById(R.id.tv_friends_topic));
        // Steps.next returns the activity that main started, typed as the FriendsTopicActivity
        // this method returns.
        return Steps.next(main);
    }

    /**
     * Builds a fresh home page for tests that need nothing else from it; hotTopicsAndATopicsDetail
     * uses the other overload so it can keep main for its banner.
     */
    public static FriendsTopicActivity openCircle() throws Exception {
        return openCircle(Robolectric.buildActivity(TwoMainActivity.class).setup().get());
    }

    /**
     * One flow on the post with topicId 11: like, comment, delete that comment, open gifts, then
     * publish. Each step relies on the list and answers left by earlier ones, so the order
     * matters.
     */
    @Test
    public void likeCommentDeleteCommentGiftAndPublish() throws Exception {
        // fetchProp turns on OSS and names the endpoint; with fetchToken answered too, publishing
        // uploads each image by PUT under /upload/lock/.
        standIn.answer("//api/sysprop/fetchProp", "{\"code\":200,\"data\":{\"isOss\":\"true\","
                + "\"ossEndPoint\":\"http://image.app-server.example\",\"ossBucketName\":\"meijiao\"}}");
        standIn.answer("//api/ststoken/fetchToken", "{\"code\":200,\"data\":{\"accessKey\":\"STS.ak\","
                + "\"accessSecret\":\"sk\",\"securityToken\":\"st\",\"expriedTime\":\"3600\"}}");
        standIn.answer("/upload/lock/*", "");
        // The user block fills the header, where messageCount 2 becomes the text checked below;
        // the post's topicId 11 is what like, comment and gift must send back.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":1,\"user\":{\"name\":\"我\",\"headUrl\":\"me.jpg\",\"infor\":\"签名\",\"background\":\"bg.jpg\",\"messageImg\":\"m.jpg\",\"messageCount\":2},"
                + "\"list\":[{\"topicId\":11,\"userId\":2,\"name\":\"阿花\",\"url\":\"h.jpg\",\"userLevel\":3,\"time\":\"今天\",\"infor\":\"春天来了\",\"like\":false,"
                + "\"thumbnailz\":[],\"imgs\":[],\"statis\":[],\"gift\":[],\"commentss\":[{\"commentsId\":1,\"fromName\":\"小李\",\"toName\":\"\",\"content\":\"好看\"}]}]}}");
        standIn.answer("/api/statistics/like", "{\"code\":200,\"message\":\"点赞成功\"}");
        standIn.answer("/api/topicComments/comments", "{\"code\":200,\"data\":{\"commentsId\":9}}");
        standIn.answer("//api/lock/deleteComments", "{\"code\":200,\"message\":\"删除成功\"}");
        FriendsTopicActivity circle = openCircle();
        assertEquals("2条新消息", ((TextView) circle.findViewById(R.id.txt_message_count)).getText().toString());
        RecyclerView list = circle.findViewById(R.id.recyclerview_friends);
        // Rows are looked up again before each later step instead of reusing post, since a list
        // refresh can replace the row views.
        View post = row(list, "春天来了");

        click(circle, post.findViewById(R.id.btn_zan));
        StandIn.idle();
        // The topic id of a like travels in the query string as tId.
        assertEquals("11", standIn.last("/api/statistics/like").query.get("tId"));
        // After the like, the name 我 from the user block shows in the list as a liker.
        assertNotNull(row(list, "我"));

        click(circle, row(list, "春天来了").findViewById(R.id.btn_comment));
        popup(circle).findViewById(R.id.pop_win_layout_comment).performClick();
        // Runs the main looper's pending work so the input bar is ready before text is typed into
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) circle.findViewById(R.id.et_input)).setText("在哪拍的");
        click(circle, circle.findViewById(R.id.tv_send));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("/api/topicComments/comments");
        // Unlike the like, the comment sends tId and content as form fields.
        assertEquals("11", sent.form.get("tId"));
        assertEquals("在哪拍的", sent.form.get("content"));
        View mine = find(row(list, "春天来了").findViewById(R.id.layout_comment), TextView.class, "在哪拍的");
        assertNotNull(mine);

        // A long press on the new comment opens the popup holding the delete entry.
        mine.performLongClick();
        popup(circle).findViewById(R.id.comments_delete).performClick();
        StandIn.idle();
        // 9 shows that the delete used the id returned by the comment reply, not one from the list
        // data, whose only comment is 1.
        assertEquals("9", standIn.last("//api/lock/deleteComments").query.get("commentsId"));
        assertNull(find(row(list, "春天来了").findViewById(R.id.layout_comment), TextView.class, "在哪拍的"));

        click(circle, row(list, "春天来了").findViewById(R.id.btn_comment));
        // The same popup's gift entry starts GiftActivity with the post id as int extra TID;
        // getNextStartedActivity reads that Intent without opening the page.
        popup(circle).findViewById(R.id.pop_win_layout_gift).performClick();
        Intent gift = shadowOf(circle).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(11, gift.getIntExtra("TID", 0));

        Intent publishing = click(circle, circle.findViewById(R.id.fab_pyq));
        assertEquals(FriendPublishActivity.class.getName(), publishing.getComponent().getClassName());
        FriendPublishActivity publish = Steps.open(FriendPublishActivity.class, publishing);
        ((EditText) publish.findViewById(R.id.friendlook_topics_content)).setText("春游");
        RecyclerView photos = publish.findViewById(R.id.friendlook_topics_imgUp);
        lastRow(photos).performClick();
        popup(publish).findViewById(R.id.btn_popu_album).performClick();
        // first and second are kept so the paths sent as picFileNames can be compared with them at
        // the end.
        File first = photoInAlbum();
        pickFirstPhoto();
        // 再开选图页：已选的那张仍选着，相册里换成另一张，点它再点“完成”
        lastRow(photos).performClick();
        popup(publish).findViewById(R.id.btn_popu_album).performClick();
        File second = inAlbum("second.jpg");
        pickFirstPhoto();
        publish.findViewById(R.id.friendlook_topics_release).performClick(); // 头一回服务器没回（404）：进度框收起，说出来
        StandIn.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器数据异常！", ShadowToast.getTextOfLatestToast());
        // answer sets the lasting reply, topicId 21 with two upload paths. answerFirst below puts
        // one 500 ahead of it, so the next press fails and the one after it succeeds.
        standIn.answer("//api/lock/createTopic", "{\"code\":200,\"data\":{\"topicId\":21,\"filePathList\":[\"upload/lock/1.jpg\",\"upload/lock/2.jpg\"]}}");
        standIn.answerFirst("//api/lock/createTopic", "{\"code\":500,\"message\":\"话题创建失败\"}"); // 再一回服务器没接，再点一次“发布”
        publish.findViewById(R.id.friendlook_topics_release).performClick();
        StandIn.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("话题创建失败", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.friendlook_topics_release).performClick(); // 提交时服务器没回（404）：进度框收起，说出来
        // Reaching submitTopic means createTopic succeeded and both images went up. submitTopic
        // has no answer yet, so this press fails as createTopic first did.
        awaitRequest("//api/lock/submitTopic");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器数据异常！", ShadowToast.getTextOfLatestToast());
        standIn.answer("//api/lock/submitTopic", "{\"code\":200}");
        standIn.answerFirst("//api/lock/submitTopic", "{\"code\":500,\"message\":\"发布失败\"}"); // 提交没成：页面留着，说出来，再点一次
        publish.findViewById(R.id.friendlook_topics_release).performClick();
        // Counting requests for the path waits for this press's submit rather than matching the
        // earlier failed one.
        Steps.until(() -> standIn.requests().stream().filter(q -> q.path.equals("//api/lock/submitTopic")).count() == 2);
        StandIn.idle();
        assertFalse(publish.isFinishing());
        assertEquals("发布失败", ShadowToast.getTextOfLatestToast());
        publish.findViewById(R.id.friendlook_topics_release).performClick();
        Steps.until(() -> standIn.requests().stream().filter(q -> q.path.equals("//api/lock/submitTopic")).count() == 3);
        // The third submit gets the lasting code 200 answer.
        StandIn.Seen submitted = awaitRequest("//api/lock/submitTopic");
        List<String> puts = new ArrayList<>();
        // Only PUT requests are collected, in the order standIn saw them.
        for (StandIn.Seen seen : standIn.requests()) if ("PUT".equals(seen.method)) puts.add(seen.path);
        // Presses one and two stop at createTopic with no uploads. Presses three, four and five
        // each upload 1.jpg then 2.jpg, giving six PUTs.
        assertEquals(Arrays.asList("/upload/lock/1.jpg", "/upload/lock/2.jpg", "/upload/lock/1.jpg", "/upload/lock/2.jpg", "/upload/lock/1.jpg", "/upload/lock/2.jpg"), puts); // 三回各传两张
        assertEquals("21", submitted.form.get("topicId"));
        // picFileNames is a repeated form field read with all; it lists the local paths in pick
        // order, first then second.
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), submitted.form.all("picFileNames"));
        // Finishing comes after the submit reply, so the page is awaited rather than checked at
        // once.
        Steps.until(publish::isFinishing);
        assertTrue(publish.isFinishing());
    }

    /** 一条只有文字、还没有图也没有评论、也没人点赞的朋友圈（服务器不给 thumbnailz、commentss、statis）照样显示；点赞后点赞的人里有我 */
    @Test
    public void aPostWithoutPicturesOrCommentsShows() throws Exception {
        // Besides the missing lists, the user block has only a name, so the header must also
        // render without avatar, background or message count.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":1,\"user\":{\"name\":\"我\"},"
                + "\"list\":[{\"topicId\":15,\"userId\":2,\"name\":\"阿花\",\"time\":\"今天\",\"infor\":\"下雨了\"}]}}");
        standIn.answer("/api/statistics/like", "{\"code\":200,\"message\":\"点赞成功\"}");
        FriendsTopicActivity circle = openCircle();
        RecyclerView list = circle.findViewById(R.id.recyclerview_friends);
        assertNotNull(row(list, "下雨了"));
        click(circle, row(list, "下雨了").findViewById(R.id.btn_zan));
        assertEquals("15", standIn.last("/api/statistics/like").query.get("tId"));
        assertNotNull(find(row(list, "下雨了").findViewById(R.id.friends_detail_smallrv), TextView.class, "我"));
    }

    /** 删我自己的评论，服务器没删（回 500）：评论留着，说出来 */
    @Test
    public void aCommentTheServerDidNotDeleteStays() throws Exception {
        // Comment 3 by 我 is the one deleted; 小李's comment 1 shares the same layout.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":1,\"user\":{\"name\":\"我\"},\"list\":[{\"topicId\":11,\"userId\":2,\"name\":\"阿花\",\"time\":\"今天\",\"infor\":\"春天来了\","
                + "\"commentss\":[{\"commentsId\":1,\"fromName\":\"小李\",\"toName\":\"\",\"content\":\"好看\"},{\"commentsId\":3,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"在哪拍的\"}]}]}}");
        // A one-time reply, so only the first delete request gets the 500.
        standIn.answerFirst("//api/lock/deleteComments", "{\"code\":500,\"message\":\"删除失败\"}");
        FriendsTopicActivity circle = openCircle();
        RecyclerView list = circle.findViewById(R.id.recyclerview_friends);
        find(row(list, "春天来了").findViewById(R.id.layout_comment), TextView.class, "在哪拍的").performLongClick();
        popup(circle).findViewById(R.id.comments_delete).performClick();
        StandIn.idle();
        // The request still goes out with id 3; afterward the comment stays and the server's
        // message is the toast.
        assertEquals("3", standIn.last("//api/lock/deleteComments").query.get("commentsId"));
        assertNotNull(find(row(list, "春天来了").findViewById(R.id.layout_comment), TextView.class, "在哪拍的"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** 很快删我的两条评论（点第二条的删除时头一个回答还没到）：删掉的正是这两条，小李的留着 */
    @Test
    public void twoQuickDeletesRemoveTheirOwnComments() throws Exception {
        // Both of my comments, ids 3 and 4, come before 小李's comment 1 in the same post.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":1,\"user\":{\"name\":\"我\"},\"list\":[{\"topicId\":11,\"userId\":2,\"name\":\"阿花\",\"time\":\"今天\",\"infor\":\"春天来了\",\"commentss\":["
                + "{\"commentsId\":3,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"第一句\"},{\"commentsId\":4,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"第二句\"},{\"commentsId\":1,\"fromName\":\"小李\",\"toName\":\"\",\"content\":\"好看\"}]}]}}");
        standIn.answer("//api/lock/deleteComments", "{\"code\":200,\"message\":\"删除成功\"}");
        FriendsTopicActivity circle = openCircle();
        RecyclerView list = circle.findViewById(R.id.recyclerview_friends);
        View comments = row(list, "春天来了").findViewById(R.id.layout_comment);
        for (String mine : Arrays.asList("第一句", "第二句")) {
            find(comments, TextView.class, mine).performLongClick();
            // The delete popup is taken as the last view the window manager holds, which is the
            // one this long press just opened.
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(circle.getWindowManager())).getViews();
            windows.get(windows.size() - 1).findViewById(R.id.comments_delete).performClick(); // 不等回答
        }
        StandIn.idle();
        comments = row(list, "春天来了").findViewById(R.id.layout_comment);
        assertNull(find(comments, TextView.class, "第一句"));
        assertNull(find(comments, TextView.class, "第二句"));
        assertNotNull(find(comments, TextView.class, "好看"));
    }

    /**
     * Two routes to topic data: the hot list opened from the circle, and a banner on the old home
     * page whose byId 12 becomes the tId of the getLock request.
     */
    @Test
    public void hotTopicsAndATopicsDetail() throws Exception {
        // listkk feeds the hot list; here imgs is a single string, not an array.
        standIn.answer("/api/lock/listkk", "{\"code\":200,\"data\":{\"list\":[{\"tId\":12,\"userId\":2,\"name\":\"阿花\",\"title\":\"周末去哪\",\"infor\":\"爬山\",\"time\":\"昨天\",\"url\":\"h.jpg\",\"thumbnailz\":[],\"imgs\":\"p.jpg\",\"evaluateCount\":1,\"number\":5}]}}");
        standIn.answer("/api/lock/getLock", "{\"code\":200,\"data\":{\"top\":[{\"name\":\"阿花\",\"userImg\":\"h.jpg\",\"infor\":\"周末去哪\",\"time\":\"昨天\",\"commentsCount\":0,\"count\":5,\"img\":[\"p.jpg\"],\"userList\":[\"u.jpg\"]}],\"comments\":[]}}");
        standIn.answer("/api/topicComments/comments", "{\"code\":200,\"message\":\"评论成功\"}");
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":0,\"user\":{\"name\":\"我\"},\"list\":[]}}");
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b.jpg\",\"type\":2,\"modular\":9,\"byId\":12}]}");
        // main is kept so its banner can be tapped after the circle and hot pages are opened.
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        FriendsTopicActivity circle = openCircle(main);
        circle.findViewById(R.id.txt_hot_friends_group).performClick();
        HotFriendsGroupActivity hot = Steps.next(circle);
        assertNotNull(row((ViewGroup) hot.findViewById(R.id.rv_hot_friends_group), "周末去哪"));

        // 旧版首页轮播图里的一条朋友圈话题
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        FriendsTopicDetailActivity detail = Steps.next(main);
        assertEquals("12", standIn.last("/api/lock/getLock").query.get("tId"));
        assertEquals("周末去哪", ((TextView) detail.findViewById(R.id.tv_content_friends_group)).getText().toString());
        assertEquals("评论内容", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("同去");
        click(detail, detail.findViewById(R.id.btn_send));
        StandIn.idle();
        assertEquals("同去", standIn.last("/api/topicComments/comments").form.get("content"));
    }
}
