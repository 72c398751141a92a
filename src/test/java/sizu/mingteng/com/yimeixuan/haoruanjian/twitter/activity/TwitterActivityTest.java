/*
 * Checks the social feed. FEED holds one recommended user and one post, and tests vary it with
 * String.replace. One test checks that a picture without a height still renders. Another checks
 * that a RefreshMessage after paging reloads from page 1. The last test walks through the unread
 * count, the follow, like and shield actions, opening the detail page and choosing image-text
 * publishing.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import standin.StandIn;

/** 微推：新消息数、推荐的人与热门动态；关注作者、点赞、屏蔽动态，点开一条看详情，发布里选图文 */
@RunWith(RobolectricTestRunner.class)
public class TwitterActivityTest extends SocialJobTest {

    /**
     * A base feed with recommended user 55 (达人) and post 101 by user 31. The post has likeCount 4
     * and isFollow false, so the follow button shows and a like should read 5.
     */
    static final String FEED = "{\"code\":200,\"data\":{\"recommendUserPopup\":false,\"updateCount\":2,"
            + "\"recommendationUser\":[{\"userId\":55,\"nickname\":\"达人\",\"userType\":1}],"
            + "\"topicPage\":{\"totalPage\":1,\"list\":[{\"socialTopicId\":101,\"userId\":31,\"userName\":\"小美\","
            + "\"userLevel\":3,\"topicType\":1,\"content\":\"今天的指甲\",\"time\":\"刚刚\",\"likeCount\":4,\"commentCount\":1,"
            + "\"isLike\":false,\"isFollow\":false,\"urls\":[],\"urlOriginals\":[],\"infos\":[],"
            + "\"sharing\":{\"title\":\"t\",\"content\":\"c\",\"img\":\"i\",\"url\":\"u\"}}]}}}";

    @Test
    public void aPictureWithoutItsHeightIsShown() throws Exception {
        // Adds a width and one picture but no height field. The post row must still show its
        // author.
        standIn.answer("//api/social/index", FEED.replace("\"urls\":[]", "\"singlePicWidth\":600,\"urls\":[\"p/1.jpg\"]"));
        RecyclerView hot = hot(twitter());
        assertTrue(shows(row(hot, "今天的指甲"), "小美"));
    }

    /** 热门翻到第二页后发了一条动态：列表又从第一页看起 */
    @Test
    public void aNewPostReloadsTheFeedFromTheFirstPage() throws Exception {
        // totalPage 2 lets the list ask for a second page.
        standIn.answer("//api/social/index", FEED.replace("\"totalPage\":1", "\"totalPage\":2"));
        TwitterActivity twitter = twitter();
        // Laying the list out lets it reach its end, so page 2 is requested.
        laidOut(hot(twitter));
        StandIn.idle();
        assertEquals("2", standIn.last("//api/social/index").query.get("page"));
        // The number of index requests before the event. Only requests after it are checked.
        int asked = requests("//api/social/index").size();
        EventBus.getDefault().post(new RefreshMessage()); // 发布成功后各页发出的消息
        StandIn.idle();
        // Every index request sent after the refresh must ask for page 1.
        for (StandIn.Seen index : requests("//api/social/index").subList(asked, requests("//api/social/index").size())) {
            assertEquals("1", index.query.get("page"));
        }
    }

    @Test
    public void hotFeedFollowLikeShieldAndOpen() throws Exception {
        standIn.answer("//api/social/indexMessageCount", "{\"code\":200,\"data\":3}");
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":3,\"name\":\"美甲\"}]}");
        standIn.answer("//api/social/index", FEED);
        standIn.answer("//api/social/follow", "{\"code\":200,\"data\":true}");
        standIn.answer("//api/social/sociaTopicLike", "{\"code\":200,\"data\":true,\"message\":\"点赞成功\"}");
        standIn.answer("//api/social/shieldTopic", "{\"code\":200,\"message\":\"已屏蔽\"}");

        TwitterActivity twitter = twitter();
        // Lets the message count and both tab requests finish before reading txt_count.
        StandIn.idle();
        assertEquals("3", ((TextView) twitter.findViewById(R.id.txt_count)).getText().toString());
        List<String> tabs = new ArrayList<>();
        for (StandIn.Seen index : requests("//api/social/index")) tabs.add(index.query.get("indexType"));
        // Both tabs load: indexType 0 and 1 are each requested.
        assertTrue(tabs.contains("0") && tabs.contains("1"));
        RecyclerView hot = hot(twitter);
        assertNotNull(row(hot, "达人"));
        View post = row(hot, "今天的指甲");
        assertTrue(shows(post, "小美"));

        // Following author 31 must hide the follow button.
        click(post.findViewById(R.id.txt_guanzhu));
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/follow").query.get("followUserId"));
        assertEquals(View.GONE, row(hot, "今天的指甲").findViewById(R.id.txt_guanzhu).getVisibility());

        // The row is looked up again after each action, and the like count goes from 4 to 5.
        row(hot, "今天的指甲").findViewById(R.id.txt_zan).performClick();
        StandIn.idle();
        assertEquals("101", standIn.last("//api/social/sociaTopicLike").query.get("socialTopicId"));
        assertEquals("5", ((TextView) row(hot, "今天的指甲").findViewById(R.id.txt_zan)).getText().toString());

        // The row's iv_cha opens a popup, and its 屏蔽动态 entry sends shieldTopic for post 101.
        row(hot, "今天的指甲").findViewById(R.id.iv_cha).performClick();
        popup(twitter).findViewById(R.id.txt_pingbi_dongtai).performClick();
        StandIn.idle();
        assertEquals("101", standIn.last("//api/social/shieldTopic").query.get("socialTopicId"));
        assertEquals("已屏蔽", ShadowToast.getTextOfLatestToast());

        // Tapping the row starts TwitterDetailsActivity with socialTopicId 101 as an extra.
        row(hot, "今天的指甲").performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TwitterDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("socialTopicId", 0));

        // The float button's popup offers image-text publishing, which starts
        // ImageTextUploadActivity.
        click(twitter.findViewById(R.id.float_bar));
        popup(twitter).findViewById(R.id.iv_img_text).performClick();
        assertEquals(ImageTextUploadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
