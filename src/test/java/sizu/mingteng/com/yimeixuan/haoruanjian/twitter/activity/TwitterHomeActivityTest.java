/*
 * Drives a user's home page against canned replies: the profile counts, the topics tab, following,
 * opening the follow list, deleting one's own topic, and how the topic and album tabs reload when
 * the pager comes back to them. Each test answers the home-page request and the three tab requests
 * (topics, videos, pictures), opens the page from a post's head image with fromHot, then idles so
 * requests and replies finish. Any tab a test does not look at is answered with code 500. The list
 * helper finds a tab's RecyclerView through the fragment manager, so the tab's fragment must be
 * attached and have its view.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.AlbumFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.TopicFragment;
import standin.StandIn;

/** 个人主页：资料、关注与粉丝数、他的话题；关注他，点关注数看他关注的人 */
@RunWith(RobolectricTestRunner.class)
public class TwitterHomeActivityTest extends SocialJobTest {

    /**
     * User 31 is viewed by someone else (isOwn false). The test covers the profile, the topics,
     * following, and the follow list.
     */
    @Test
    public void profileTopicsFollowAndHisFollows() throws Exception {
        // followCount 12 and fensCount 30 become the labels 关注：12 and 粉丝：30 checked below.
        standIn.answer("//api/social/personalHomePage", "{\"code\":200,\"data\":{\"accid\":\"acc31\",\"isOwn\":false,"
                + "\"personalM\":{\"isFollow\":false,\"userName\":\"小美\",\"followCount\":12,\"fensCount\":30,\"userLevel\":3}}}");
        // commoditys.likeCount 8 drives a row reading 8人喜欢, shown in the topic list alongside the
        // topic row.
        standIn.answer("//api/social/personalTopicPage", "{\"code\":200,\"data\":{\"own\":false,\"personalM\":{\"userId\":31,"
                + "\"userName\":\"小美\"},\"topicPage\":{\"totalPage\":1,\"list\":[{\"socialTopicId\":102,\"userId\":31,"
                + "\"userName\":\"小美\",\"topicType\":1,\"content\":\"主页的话题\",\"urls\":[],\"urlOriginals\":[],\"infos\":[]}]},"
                + "\"followUser\":{\"followUserList\":[]},\"commoditys\":{\"likeCount\":8,\"commodityList\":[]}}}");
        standIn.answer("//api/social/personalVideoPage", "{\"code\":500}");
        standIn.answer("//api/social/personalPicturePage", "{\"code\":500}");
        // The follow reply returns data true, after which the follow button reads 已关注.
        standIn.answer("//api/social/follow", "{\"code\":200,\"data\":true}");

        // R.id.iv_headimg makes fromHot open the home page through the post's head image. Both the
        // profile request and the topics request send the user id 31 it carries.
        TwitterHomeActivity home = fromHot(post(31), R.id.iv_headimg);
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/personalHomePage").query.get("userId"));
        assertEquals("小美", ((TextView) home.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("关注：12", ((TextView) home.findViewById(R.id.txt_guanzhu_num)).getText().toString());
        assertEquals("粉丝：30", ((TextView) home.findViewById(R.id.txt_fensi_num)).getText().toString());
        assertEquals("31", standIn.last("//api/social/personalTopicPage").query.get("userId"));
        RecyclerView topics = list(home, TopicFragment.class);
        assertTrue(shows(row(topics, "8人喜欢"), "8人喜欢"));
        assertTrue(shows(row(topics, "主页的话题"), "主页的话题"));

        // rl_guanzhu is the follow button, and the request must name user 31 as followUserId.
        click(home.findViewById(R.id.rl_guanzhu));
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/follow").query.get("followUserId"));
        assertEquals("已关注", home.txtGuanzhu.getText().toString());

        // Tapping the follow count opens HisFriendsActivity for user 31.
        home.findViewById(R.id.txt_guanzhu_num).performClick();
        Intent follows = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HisFriendsActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals(31, follows.getIntExtra("userId", 0));
    }

    /** 相册翻到第二页，切到“话题”再切回“相册”：相册又从第一页看起，第一页的图还在 */
    @Test
    public void albumShownAgainStartsFromTheFirstPage() throws Exception {
        // This home reply has no counts or topics, because only the album matters in this test.
        standIn.answer("//api/social/personalHomePage", "{\"code\":200,\"data\":{\"accid\":\"acc31\",\"isOwn\":false,"
                + "\"personalM\":{\"isFollow\":false,\"userName\":\"小美\"}}}");
        standIn.answer("//api/social/personalTopicPage", "{\"code\":500}");
        standIn.answer("//api/social/personalVideoPage", "{\"code\":500}");
        // The picture page fails while the page first loads, so the album starts out empty.
        standIn.answer("//api/social/personalPicturePage", "{\"code\":500}");
        TwitterHomeActivity home = fromHot(post(31), R.id.iv_headimg);
        StandIn.idle();
        // This is the standing answer for page 2. The answerFirst below queues page 1 in front of
        // it, so the next two requests get p1 and then p2.
        standIn.answer("//api/social/personalPicturePage", "{\"code\":200,\"data\":{\"urlPage\":{\"totalPage\":2,\"list\":[\"p2.jpg\"]},"
                + "\"urlOriginalPage\":{\"totalPage\":2,\"list\":[\"o2.jpg\"]}}}");
        standIn.answerFirst("//api/social/personalPicturePage", "{\"code\":200,\"data\":{\"urlPage\":{\"totalPage\":2,\"list\":[\"p1.jpg\"]},"
                + "\"urlOriginalPage\":{\"totalPage\":2,\"list\":[\"o1.jpg\"]}}}");
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
        // Index 2 of the pager is the album tab, and showing it fetches page 1.
        pager.setCurrentItem(2);
        StandIn.idle();
        // Laying the list out lets it reach its end and load page 2, as the next assertion checks.
        laidOut(list(home, AlbumFragment.class));
        StandIn.idle();
        assertEquals("2", standIn.last("//api/social/personalPicturePage").query.get("page"));
        assertEquals(3, list(home, AlbumFragment.class).getAdapter().getItemCount()); // 两页各一张图，加上“加载更多”那一行

        // Leave for the topics tab at index 0.
        pager.setCurrentItem(0);
        StandIn.idle();
        // Requests sent after this point are the ones made on coming back, so the one at index
        // asked is the first of them.
        int asked = requests("//api/social/personalPicturePage").size();
        // Page 1 is queued again so the reload has something to show.
        standIn.answerFirst("//api/social/personalPicturePage", "{\"code\":200,\"data\":{\"urlPage\":{\"totalPage\":2,\"list\":[\"p1.jpg\"]},"
                + "\"urlOriginalPage\":{\"totalPage\":2,\"list\":[\"o1.jpg\"]}}}");
        pager.setCurrentItem(2);
        StandIn.idle();
        // The album restarts at page 1 instead of going on to page 3.
        assertEquals("1", requests("//api/social/personalPicturePage").get(asked).query.get("page"));
    }

    /** 话题翻到第二页，切到“相册”再切回“话题”：话题又从第一页看起 */
    @Test
    public void topicsShownAgainStartFromTheFirstPage() throws Exception {
        standIn.answer("//api/social/personalHomePage", "{\"code\":200,\"data\":{\"accid\":\"acc31\",\"isOwn\":false,"
                + "\"personalM\":{\"isFollow\":false,\"userName\":\"小美\"}}}");
        // totalPage 2 gives the topic list a second page to load.
        standIn.answer("//api/social/personalTopicPage", "{\"code\":200,\"data\":{\"own\":false,\"personalM\":{\"userId\":31},"
                + "\"topicPage\":{\"totalPage\":2,\"list\":[{\"socialTopicId\":102,\"userId\":31,\"topicType\":1,\"content\":\"话题\","
                + "\"urls\":[],\"urlOriginals\":[],\"infos\":[]}]},\"followUser\":{\"followUserList\":[]},"
                + "\"commoditys\":{\"likeCount\":8,\"commodityList\":[]}}}");
        standIn.answer("//api/social/personalVideoPage", "{\"code\":500}");
        standIn.answer("//api/social/personalPicturePage", "{\"code\":500}");
        TwitterHomeActivity home = fromHot(post(31), R.id.iv_headimg);
        StandIn.idle();
        // Once laid out, the topic list reaches its end and asks for page 2.
        laidOut(list(home, TopicFragment.class));
        StandIn.idle();
        assertEquals("2", standIn.last("//api/social/personalTopicPage").query.get("page"));

        ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
        // Jump straight to the album tab without smooth scrolling.
        pager.setCurrentItem(2, false);
        StandIn.idle();
        int asked = requests("//api/social/personalTopicPage").size();
        // Coming back to topics must reload from page 1.
        pager.setCurrentItem(0);
        StandIn.idle();
        assertEquals("1", requests("//api/social/personalTopicPage").get(asked).query.get("page"));
    }

    /** 在自己的主页删掉唯一的一条话题：它从列表里消失（再取话题答 500，没有话题了） */
    @Test
    public void deletingTheLastTopicEmptiesTheList() throws Exception {
        // isOwn true makes this the viewer's own page, where topics can be deleted.
        standIn.answer("//api/social/personalHomePage", "{\"code\":200,\"data\":{\"isOwn\":true,\"personalM\":{\"userName\":\"我\"}}}");
        // Every topic request after the queued first one gets 500, so a reload after deleting
        // finds no topics.
        standIn.answer("//api/social/personalTopicPage", "{\"code\":500}");
        standIn.answerFirst("//api/social/personalTopicPage", "{\"code\":200,\"data\":{\"own\":true,\"personalM\":{\"userId\":7},"
                + "\"topicPage\":{\"totalPage\":1,\"list\":[{\"socialTopicId\":105,\"userId\":7,\"topicType\":1,\"content\":\"要删的话题\","
                + "\"urls\":[],\"urlOriginals\":[],\"infos\":[]}]},\"followUser\":{\"followUserList\":[]},"
                + "\"commoditys\":{\"likeCount\":0,\"commodityList\":[]}}}");
        standIn.answer("//api/social/personalVideoPage", "{\"code\":500}");
        standIn.answer("//api/social/personalPicturePage", "{\"code\":500}");
        standIn.answer("//api/social/deleteSociaTopic", "{\"code\":200,\"message\":\"删除成功\"}");
        // User 7 matches the userId of the topic below.
        TwitterHomeActivity home = fromHot(post(7), R.id.iv_headimg);
        StandIn.idle();
        // iv_delet is the delete icon on the topic's row.
        click(row(list(home, TopicFragment.class), "要删的话题").findViewById(R.id.iv_delet));
        StandIn.idle();
        assertEquals("105", standIn.last("//api/social/deleteSociaTopic").query.get("socialTopicId"));
        // The row is gone, and the reload answered with 500 brings nothing back.
        assertNull(row(list(home, TopicFragment.class), "要删的话题"));
    }

    /** 这一栏（话题、相册）的列表 */
    private static RecyclerView list(TwitterHomeActivity home, Class<? extends Fragment> tab) {
        // getFragments lists the fragments held by the activity's fragment manager, and the first
        // one of the tab's class wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // f.getView is dereferenced directly, so the tab's fragment must already have created
            // its view.
            if (tab.isInstance(f)) return (RecyclerView) f.getView().findViewById(R.id.rv);
        }
        // Returns null when no fragment of that class is attached.
        return null;
    }
}
