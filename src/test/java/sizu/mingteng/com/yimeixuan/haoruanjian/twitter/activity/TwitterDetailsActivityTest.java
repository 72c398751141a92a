/*
 * Drives the post-details screen, its reply screen and the full-screen player against canned
 * replies registered with standIn.answer, then checks both what the screens show and which
 * requests they sent. Each test registers its replies first, opens the details screen with
 * fromHot, and calls StandIn.idle after each action so the request and its reply finish before
 * anything is asserted. Replies with code 500 or 400 are server errors the screens must survive.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.util.VideoManager;
import standin.StandIn;

/** 动态详情：内容、评论与点赞的人；发一条评论，点开一条评论看回复；视频动态点开全屏播放 */
@RunWith(RobolectricTestRunner.class)
public class TwitterDetailsActivityTest extends SocialJobTest {

    /**
     * One post with two comments. The test covers loading, sending a comment, the likes tab, and
     * paging through one comment's replies, including a failed page and its retry.
     */
    @Test
    public void postCommentsLikesAndReplies() throws Exception {
        // Post 101 by user 31 has commentCount 2, and the comment title below is built from that
        // count.
        standIn.answer("//api/social/getSociaTopic", "{\"code\":200,\"data\":{\"topic\":{\"socialTopicId\":101,\"userId\":31,"
                + "\"userName\":\"小美\",\"userLevel\":3,\"topicType\":1,\"content\":\"今天的指甲\",\"commentCount\":2,\"likeCount\":4,"
                + "\"urls\":[],\"urlOriginals\":[],\"sharing\":{\"title\":\"t\",\"content\":\"c\",\"img\":\"i\",\"url\":\"u\"}}}}");
        standIn.answer("//api/social/sociaTopicCommentPage", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{"
                + "\"socialTopicCommentId\":9,\"userId\":40,\"userName\":\"小红\",\"content\":\"好看\",\"likeCount\":1}]}}");
        standIn.answer("//api/social/sociaTopicLikePage", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"userId\":41,\"userName\":\"小绿\"}]}}");
        standIn.answer("//api/social/sociaTopicComment", "{\"code\":200,\"message\":\"评论成功\"}");
        // The reply page says totalPage 2, so reaching the end of the reply list must ask for page
        // 2.
        standIn.answer("//api/social/sociaTopicComentSunPage", "{\"code\":200,\"data\":{\"socialTopicComment\":{\"userId\":40,"
                + "\"userName\":\"小红\",\"content\":\"好看\"},\"commentSunPage\":{\"totalPage\":2,\"list\":[{\"userId\":31,"
                + "\"userName\":\"小美\",\"toUserName\":\"\",\"content\":\"谢谢\"}]}}}");

        // Opening the screen fires the topic request, and StandIn.idle lets it and its reply
        // finish before any view is read.
        TwitterDetailsActivity details = fromHot(post(31), 0);
        StandIn.idle();
        assertEquals("101", standIn.last("//api/social/getSociaTopic").query.get("socialTopicId"));
        assertEquals("小美", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("评论 2", ((TextView) details.findViewById(R.id.txt_title_pl)).getText().toString());
        ViewGroup tabs = (ViewGroup) details.findViewById(R.id.content_layout);
        View comment = row((RecyclerView) find(tabs, RecyclerView.class, "好看"), "好看");
        assertNotNull(comment);

        click(details.findViewById(R.id.txt_pl));
        ((EditText) details.findViewById(R.id.et_input)).setText("真漂亮");
        click(details.findViewById(R.id.tv_send));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/social/sociaTopicComment");
        assertEquals("真漂亮", sent.form.get("content"));
        assertEquals("101", sent.form.get("socialTopicId"));
        // After a successful send the title is one more than the loaded commentCount of 2.
        assertEquals("评论 3", ((TextView) details.findViewById(R.id.txt_title_pl)).getText().toString());

        // Switching to the likes tab loads the like page, and its single liker must appear in the
        // same tab container.
        click(details.findViewById(R.id.ll_zan));
        StandIn.idle();
        assertTrue(shows(tabs, "小绿"));

        // This comment row was found before sending and liking. Clicking it must start the reply
        // screen for comment 9, the id from the comment list reply.
        comment.performClick();
        Intent toReplies = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(9, toReplies.getIntExtra("socialTopicCommentId", 0));
        // Robolectric only records the start, so the test builds ReplyActivity from the captured
        // intent.
        ReplyActivity replies = Robolectric.buildActivity(ReplyActivity.class, toReplies).setup().get();
        StandIn.idle();
        assertEquals("9", standIn.last("//api/social/sociaTopicComentSunPage").query.get("socialTopicCommentId"));
        assertEquals("1条回复", ((TextView) replies.findViewById(R.id.txt_title)).getText().toString());
        // This is queued after page 1 has arrived, so only the next reply request, the one for
        // page 2, gets the 400 error. Later requests fall back to the two-page answer.
        standIn.answerFirst("//api/social/sociaTopicComentSunPage", "{\"code\":400}");
        assertNotNull(row((RecyclerView) replies.findViewById(R.id.rv), "谢谢"));
        StandIn.idle(); // 翻到底：第二页的回复也要来（头一回出错，点“重试”再要第二页）
        // The failed request was still for page 2.
        assertEquals("2", standIn.last("//api/social/sociaTopicComentSunPage").query.get("page"));
        // Counting requests first proves that the retry sends exactly one more request, and that
        // it asks for page 2 again instead of restarting at page 1.
        int asked = requests("//api/social/sociaTopicComentSunPage").size();
        row((RecyclerView) replies.findViewById(R.id.rv), "重试").performClick();
        StandIn.idle();
        assertEquals(asked + 1, requests("//api/social/sociaTopicComentSunPage").size());
        assertEquals("2", standIn.last("//api/social/sociaTopicComentSunPage").query.get("page"));
    }

    /** 动态没取到（服务器出错）：点赞、评论两栏不崩溃 */
    @Test
    public void tabsOfAPostThatDidNotLoad() throws Exception {
        // Only the topic request is answered. The test passes as long as the two tab clicks throw
        // nothing.
        standIn.answer("//api/social/getSociaTopic", "{\"code\":500}");
        TwitterDetailsActivity details = fromHot(post(31), 0);
        StandIn.idle();
        click(details.findViewById(R.id.ll_zan));
        click(details.findViewById(R.id.ll_pl));
    }

    /**
     * A video post (topicType 3) whose comment page fails with 500 is opened and then played full
     * screen.
     */
    @Test
    public void videoPostPlaysFullScreen() throws Exception {
        standIn.answer("//api/social/getSociaTopic", "{\"code\":200,\"data\":{\"topic\":{\"socialTopicId\":103,\"userId\":31,"
                + "\"topicType\":3,\"content\":\"做指甲的视频\",\"playUrl\":\"http://video.example/v.mp4\","
                + "\"videoBean\":{\"videoPlayCount\":7,\"videoLength\":\"00:15\"},\"sharing\":{}}}}");
        standIn.answer("//api/social/sociaTopicCommentPage", "{\"code\":500}");
        // The post passed in from the list already holds videoPlayCount 7, so the count is checked
        // before any idle, that is, before the server reply is handled.
        TwitterDetailsActivity details = fromHot("{\"socialTopicId\":103,\"userId\":31,\"topicType\":3,\"content\":\"做指甲的视频\","
                + "\"videoBean\":{\"videoPlayCount\":7},\"urls\":[],\"urlOriginals\":[],\"infos\":[]}", 0);
        assertEquals("7", ((TextView) details.findViewById(R.id.txt_video_play_count)).getText().toString());

        // Tapping the video starts FullVideoActivity with the server's playUrl, under the extra
        // key URl spelled exactly so.
        click(details.findViewById(R.id.iv_video_view));
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://video.example/v.mp4", full.getStringExtra("URl"));
        ActivityController<FullVideoActivity> player = Robolectric.buildActivity(FullVideoActivity.class, full).setup();
        // Idling the main looper lets the player start before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("做指甲的视频", ((TextView) player.get().findViewById(R.id.txt_title)).getText().toString());
        // VideoManager.getInstance is shared, so the player state is read there and not from the
        // activity.
        assertEquals(IAliyunVodPlayer.PlayerState.Started, VideoManager.getInstance().getPlayerState());
        // Taking the activity through pause, stop and destroy must return the shared player to
        // Idle.
        player.pause().stop().destroy();
        assertEquals(IAliyunVodPlayer.PlayerState.Idle, VideoManager.getInstance().getPlayerState());
    }
}
