/*
 * Exercises the topic page reached from a seller's detail page, plus the big-picture viewer.
 * openTopic reuses SellerDetailActivityTest.openSeller, clicks the topic row and builds the topic
 * activity, after each test has registered the getLockV2 reply that fills it. The tests act
 * through buttons and popups and check the recorded requests: like, comment, reply, gift, report,
 * block, a delete the server refuses, two overlapping deletes, and a like on a topic that failed
 * to load. StandIn.idle after each action lets pending requests finish before the assertions read
 * standIn.last. The last test takes a separate path from system messages to the shopkeeper review
 * page.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.ShopkeeperRegisterActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgActivity;
import standin.StandIn;

/** 打开卖手的一条话题：点赞、评论、送礼物、举报、屏蔽发帖人；看大图 */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailTopicsDetailActivityTest extends TrialCircleSellerJobTest {

    @Test
    public void likeCommentGiftReportAndBlock() throws Exception {
        // The topic reply sets topicId 7 and userId 31; later requests are expected to carry these
        // values as tId or socialTopicId 7, and as userId 31 when blocking.
        standIn.answer("//api/lock/getLockV2", "{\"code\":200,\"data\":{\"topicId\":7,\"userId\":31,\"name\":\"小美\",\"url\":\"a.jpg\",\"userLevel\":3,\"time\":\"昨天\",\"infor\":\"春季美甲\",\"isLike\":false,"
                + "\"thumbnailz\":[\"t.jpg\"],\"imgs\":[\"b.jpg\"],\"statis\":[],\"gift\":[],\"commentss\":[{\"commentsId\":1,\"fromName\":\"阿花\",\"toName\":\"\",\"content\":\"真好看\"}]}}");
        standIn.answer("/api/statistics/like", "{\"code\":200,\"message\":\"点赞成功\"}");
        standIn.answer("/api/topicComments/comments", "{\"code\":200,\"data\":{\"commentsId\":9}}");
        standIn.answer("//api/social/topicReport", "{\"code\":200,\"message\":\"举报成功\"}");
        standIn.answer("//api/social/shieldUser", "{\"code\":200,\"message\":\"屏蔽成功\"}");
        SellerDetailTopicsDetailActivity topic = openTopic();
        assertEquals("春季美甲", ((TextView) topic.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(find(topic.findViewById(R.id.layout_comment), TextView.class, "真好看"));

        // The like is checked only by its tId query value.
        click(topic, topic.findViewById(R.id.btn_zan));
        StandIn.idle();
        assertEquals("7", standIn.last("/api/statistics/like").query.get("tId"));

        // btn_comment opens a popup menu whose comment entry reveals the input; tv_send then sends
        // the typed text as the form field content, together with tId.
        click(topic, topic.findViewById(R.id.btn_comment));
        popup(topic).findViewById(R.id.pop_win_layout_comment).performClick();
        ((EditText) topic.findViewById(R.id.et_input)).setText("怎么预约");
        click(topic, topic.findViewById(R.id.tv_send));
        StandIn.idle();
        assertEquals("怎么预约", standIn.last("/api/topicComments/comments").form.get("content"));
        assertEquals("7", standIn.last("/api/topicComments/comments").form.get("tId"));

        // The same popup's gift entry starts GiftActivity directly, with the topic id as the int
        // extra TID.
        click(topic, topic.findViewById(R.id.btn_comment));
        popup(topic).findViewById(R.id.pop_win_layout_gift).performClick();
        Intent gift = shadowOf(topic).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(7, gift.getIntExtra("TID", 0));

        // iv_utils opens the more menu; the report entry starts the report page, which is built
        // from that intent and sends socialTopicId and content as form fields.
        click(topic, topic.findViewById(R.id.iv_utils));
        popup(topic).findViewById(R.id.txt_jubao).performClick();
        Intent report = shadowOf(topic).getNextStartedActivity();
        ReportPyqActivity reportPage = Robolectric.buildActivity(ReportPyqActivity.class, report).setup().get();
        ((EditText) reportPage.findViewById(R.id.edt_jubao_neirong)).setText("广告");
        click(reportPage, reportPage.findViewById(R.id.btn_get));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/social/topicReport");
        assertEquals("7", sent.form.get("socialTopicId"));
        assertEquals("广告", sent.form.get("content"));
        // Confirming the result dialog posts work to the main looper, and idling it lets the
        // report page finish.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reportPage.isFinishing());

        click(topic, topic.findViewById(R.id.iv_utils)); // 举报后菜单已收起：一下就弹出
        // Blocking sends the poster's userId 31 and then moves on to TwitterActivity.
        popup(topic).findViewById(R.id.txt_pingbi).performClick();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/shieldUser").query.get("userId"));
        assertEquals(TwitterActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    /** 话题没取到（服务器回 500）时点赞：什么也不发，页面不崩 */
    @Test
    public void likeBeforeTheTopicHasLoaded() throws Exception {
        // A code 500 reply leaves the topic unloaded before any button is pressed.
        standIn.answer("//api/lock/getLockV2", "{\"code\":500,\"message\":\"稍后再试\"}");
        SellerDetailTopicsDetailActivity topic = openTopic();
        // standIn.last is null when nothing has been recorded for a path; assertSame after the
        // click shows the click sent no new like, and reaching that assertion shows the click did
        // not throw.
        StandIn.Seen liked = standIn.last("/api/statistics/like");
        click(topic, topic.findViewById(R.id.btn_zan));
        assertSame(liked, standIn.last("/api/statistics/like"));
    }

    /** 回复阿花的评论后再写一句：这句评论话题（tId 7），不再回复阿花 */
    @Test
    public void afterAReplyTheNextMessageCommentsTheTopic() throws Exception {
        // Comment 1 is the one replied to; the reply goes to the lock comments path, and the plain
        // message that follows goes to the topic comments path.
        standIn.answer("//api/lock/getLockV2", "{\"code\":200,\"data\":{\"topicId\":7,\"userId\":31,\"name\":\"小美\",\"infor\":\"春季美甲\",\"isLike\":false,"
                + "\"thumbnailz\":[],\"imgs\":[],\"statis\":[],\"gift\":[],\"commentss\":[{\"commentsId\":1,\"fromName\":\"阿花\",\"toName\":\"\",\"content\":\"真好看\"}]}}");
        standIn.answer("//api/lock/comments", "{\"code\":200,\"data\":{\"commentsId\":10}}");
        standIn.answer("/api/topicComments/comments", "{\"code\":200,\"data\":{\"commentsId\":11}}");
        SellerDetailTopicsDetailActivity topic = openTopic();

        // Clicking a comment's text makes it the reply target; idling the main looper lets the
        // input react before the text is typed.
        find(topic.findViewById(R.id.layout_comment), TextView.class, "真好看").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) topic.findViewById(R.id.et_input)).setText("谢谢");
        click(topic, topic.findViewById(R.id.tv_send));
        StandIn.idle();
        // The reply names the clicked comment through the form field commentsId 1.
        assertEquals("1", standIn.last("//api/lock/comments").form.get("commentsId"));

        ((EditText) topic.findViewById(R.id.et_input)).setText("在哪家店");
        // The second send must reach the topic path with tId 7; had the reply target been kept, it
        // would have gone to the lock comments path again.
        click(topic, topic.findViewById(R.id.tv_send));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("/api/topicComments/comments");
        assertEquals("在哪家店", sent.form.get("content"));
        assertEquals("7", sent.form.get("tId"));
    }

    /** 删我自己的评论，服务器没删（回 500）：评论留着，说出来 */
    @Test
    public void aCommentTheServerDidNotDeleteStays() throws Exception {
        // Comment 3 is the one long-clicked and deleted; comment 1 is only there to share the list
        // with it.
        standIn.answer("//api/lock/getLockV2", "{\"code\":200,\"data\":{\"topicId\":7,\"userId\":31,\"name\":\"小美\",\"infor\":\"春季美甲\",\"isLike\":false,"
                + "\"thumbnailz\":[],\"imgs\":[],\"statis\":[],\"gift\":[],\"commentss\":[{\"commentsId\":1,\"fromName\":\"阿花\",\"toName\":\"\",\"content\":\"真好看\"},{\"commentsId\":3,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"想约\"}]}}");
        // answerFirst makes the single delete request fail with code 500 and the message 删除失败.
        standIn.answerFirst("//api/lock/deleteComments", "{\"code\":500,\"message\":\"删除失败\"}");
        SellerDetailTopicsDetailActivity topic = openTopic();

        find(topic.findViewById(R.id.layout_comment), TextView.class, "想约").performLongClick();
        popup(topic).findViewById(R.id.comments_delete).performClick();
        StandIn.idle();
        // The delete names comment 3 in its query; after the failure the text is still present and
        // the server message is shown as a toast.
        assertEquals("3", standIn.last("//api/lock/deleteComments").query.get("commentsId"));
        assertNotNull(find(topic.findViewById(R.id.layout_comment), TextView.class, "想约"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** 很快删我的两条评论（点第二条的删除时头一个回答还没到）：删掉的正是这两条，阿花的留着 */
    @Test
    public void twoQuickDeletesRemoveTheirOwnComments() throws Exception {
        // The user's comments 3 and 4 come before comment 1, so the check that comment 1 survives
        // catches a delete that removed the wrong row.
        standIn.answer("//api/lock/getLockV2", "{\"code\":200,\"data\":{\"topicId\":7,\"userId\":31,\"name\":\"小美\",\"infor\":\"春季美甲\",\"isLike\":false,\"thumbnailz\":[],\"imgs\":[],\"statis\":[],\"gift\":[],\"commentss\":["
                + "{\"commentsId\":3,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"第一句\"},{\"commentsId\":4,\"fromName\":\"我\",\"toName\":\"\",\"content\":\"第二句\"},{\"commentsId\":1,\"fromName\":\"阿花\",\"toName\":\"\",\"content\":\"真好看\"}]}}");
        standIn.answer("//api/lock/deleteComments", "{\"code\":200,\"message\":\"删除成功\"}");
        SellerDetailTopicsDetailActivity topic = openTopic();

        View comments = topic.findViewById(R.id.layout_comment);
        for (String mine : Arrays.asList("第一句", "第二句")) {
            find(comments, TextView.class, mine).performLongClick();
            // Each long click adds a popup window; the last view in the window manager's list is
            // the newest one, so its delete button belongs to the comment just long-clicked.
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(topic.getWindowManager())).getViews();
            windows.get(windows.size() - 1).findViewById(R.id.comments_delete).performClick(); // 不等回答
        }
        // Both delete requests stay pending until this single idle, so both replies arrive after
        // both clicks.
        StandIn.idle();
        assertNull(find(comments, TextView.class, "第一句"));
        assertNull(find(comments, TextView.class, "第二句"));
        assertNotNull(find(comments, TextView.class, "真好看"));
    }

    /** 系统消息里一条店主申请，审核页上点第二张证件照 */
    @Test
    public void bigPictures() throws Exception {
        // unreadCount 1 gives the older home a system-message counter to click; getByType returns
        // one review message with examineType 1, and getMerchantInformation supplies two ID image
        // URLs.
        standIn.answer("//api/systemMessage/unreadCount", "{\"code\":200,\"data\":1}");
        standIn.answer("//api/systemMessage/getByType", "{\"code\":200,\"data\":{\"list\":[{\"id\":5,\"typeString\":\"审核\",\"message\":\"店主申请\",\"createDate\":0,\"messageType\":1,\"examineType\":1}]}}");
        standIn.answer("//api/systemMessage/getMerchantInformation", "{\"code\":200,\"data\":{\"merchantInformation\":{\"idImageUrl1\":\"s1.jpg\",\"idImageUrl2\":\"s2.jpg\"}}}");
        SystemMsgActivity msgs = fromOlderHome(R.id.tv_not_read_system_msg_num);
        View msg = row((ViewGroup) msgs.findViewById(R.id.rv_system_msg), "店主申请");
        ShopkeeperRegisterActivity review = Robolectric.buildActivity(ShopkeeperRegisterActivity.class,
                click(msgs, msg.findViewById(R.id.ll_all))).setup().get();
        StandIn.idle();
        // Clicking the second ID image opens the viewer with both images; current item 1 is
        // zero-based, so it is the second picture.
        ShowBigImgActivity big = Robolectric.buildActivity(ShowBigImgActivity.class,
                click(review, review.findViewById(R.id.iv_bear_sfz_2))).setup().get();
        ViewPager pager = big.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** 卖手详情里点开“春季美甲”这条话题 */
    private static SellerDetailTopicsDetailActivity openTopic() throws Exception {
        // openSeller has already idled the detail load, so the topics list holds the row found by
        // its content text.
        SellerDetailActivity seller = SellerDetailActivityTest.openSeller();
        View row = row((ViewGroup) seller.findViewById(R.id.seller_detail_topics_lv), "春季美甲");
        SellerDetailTopicsDetailActivity topic = Robolectric.buildActivity(SellerDetailTopicsDetailActivity.class,
                click(seller, row.findViewById(R.id.container_topic_info))).setup().get();
        StandIn.idle();
        return topic;
    }
}
