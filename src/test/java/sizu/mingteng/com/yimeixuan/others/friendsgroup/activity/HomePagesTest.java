/*
 * Covers the circle's personal pages, reached from the circle that
 * FriendsTopicActivityTest.openCircle opens. Each test answers the pages' paths on standIn, taps
 * through with the inherited helpers, then checks the recorded request and the updated view. The
 * shared PAGE body answers both getmy for my page and get for another user's page, so user 阿花
 * (userId 2) and her post tId 21 appear in both tests.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 朋友圈个人主页：点朋友圈顶上我的名字进我的主页，改签名、删帖、换封面；在热门里点别人的头像、昵称进他的主页看帖子，把他加入屏蔽 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest extends TrialCircleSellerJobTest {

    /**
     * An empty autograph is what makes my page show the 点击设置签名 prompt, and viewCount 30 is the
     * number checked there.
     */
    private static final String PAGE = "{\"code\":200,\"data\":{\"user\":{\"userId\":2,\"name\":\"阿花\",\"img\":\"h.jpg\",\"imgz\":\"hz.jpg\",\"autograph\":\"\",\"background\":\"bg.jpg\",\"userLevel\":2,\"viewCount\":30},"
            + "\"topicPage\":{\"list\":[{\"tId\":21,\"userId\":2,\"title\":\"第一条\",\"name\":\"阿花\",\"time\":\"今天\",\"imgs\":\"a.jpg\",\"evaluateCount\":0,\"number\":1,\"isLike\":false,\"thumbnailz\":[],\"img\":[]}]}}}";

    @Test
    public void myPageSignPostAndCover() throws Exception {
        standIn.answer("/api/lock/getmy", PAGE);
        standIn.answer("/api/lock/set", "{\"code\":200,\"message\":\"修改成功\"}");
        standIn.answer("/api/lock/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        standIn.answer("//api/lock/setBackground", "{\"code\":200}");
        // index2 is answered with an empty list, since only the header name is tapped.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":0,\"user\":{\"name\":\"我\"},\"list\":[]}}");
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        circle.findViewById(R.id.txt_pyq_name).performClick();
        MyHomePageActivity page = Steps.next(circle);
        TextView sign = page.findViewById(R.id.tv_personal_sign);
        assertEquals("点击设置签名", sign.getText().toString());
        assertEquals("30", ((TextView) page.findViewById(R.id.txt_liulan_liang)).getText().toString());

        click(page, sign);
        ((EditText) page.findViewById(R.id.et_personal_sign)).setText("每天开心");
        click(page, page.findViewById(R.id.btn_ok));
        StandIn.idle();
        // The new sign goes as form field content and replaces the prompt once the reply is
        // handled.
        assertEquals("每天开心", standIn.last("/api/lock/set").form.get("content"));
        assertEquals("每天开心", sign.getText().toString());

        RecyclerView posts = page.findViewById(R.id.rv_personal_sight_personal_detail);
        // In a row of my page, tv_gift deletes that post: the request carries tId 21 in the query,
        // and the row disappears.
        click(page, row(posts, "第一条").findViewById(R.id.tv_gift));
        StandIn.idle();
        assertEquals("21", standIn.last("/api/lock/delete").query.get("tId"));
        assertNull(row(posts, "第一条"));

        click(page, page.findViewById(R.id.bg_img));
        // The cover dialog's tv_replace starts photo picking; pickAPhoto supplies album.jpg, which
        // is sent as the multipart field file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_replace).performClick();
        pickAPhoto();
        StandIn.idle();
        assertEquals("album.jpg", standIn.last("//api/lock/setBackground").files.get("file"));
    }

    /**
     * One hot topic row leads to two pages of the same user: the avatar opens
     * PersonalHomePageActivity, and the nickname opens FinalHomePageActivity, where the user is
     * shielded.
     */
    @Test
    public void someonesPageAndShieldHim() throws Exception {
        standIn.answer("/api/lock/get", PAGE);
        standIn.answer("//api/social/shieldUser", "{\"code\":200,\"message\":\"屏蔽成功\"}");
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":0,\"user\":{\"name\":\"我\"},\"list\":[]}}");
        // The entry's userId 2 is what the avatar tap sends as userId of the get request.
        standIn.answer("/api/lock/listkk", "{\"code\":200,\"data\":{\"list\":[{\"tId\":12,\"userId\":2,\"name\":\"阿花\",\"title\":\"周末去哪\",\"infor\":\"爬山\",\"thumbnailz\":[]}]}}");
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        circle.findViewById(R.id.txt_hot_friends_group).performClick();
        HotFriendsGroupActivity hot = Steps.next(circle);
        View topic = row((ViewGroup) hot.findViewById(R.id.rv_hot_friends_group), "周末去哪");
        topic.findViewById(R.id.iv_publisher).performClick();
        PersonalHomePageActivity page = Steps.next(hot);
        assertEquals("2", standIn.last("/api/lock/get").query.get("userId"));
        assertEquals("阿花", ((TextView) page.findViewById(R.id.tv_nick_name)).getText().toString());
        assertNotNull(row((RecyclerView) page.findViewById(R.id.rv_personal_sight_personal_detail), "第一条"));

        topic.findViewById(R.id.tv_nickname).performClick();
        // Steps.next(hot) returns the newest page hot started, so the second tap's page is read
        // here.
        FinalHomePageActivity home = Steps.next(hot);
        assertEquals("阿花", ((TextView) home.findViewById(R.id.tv_nick_name)).getText().toString());
        // EasyRecyclerView wraps the inner RecyclerView that row searches.
        RecyclerView list = ((com.jude.easyrecyclerview.EasyRecyclerView) home.findViewById(R.id.homepage_recyclerview)).getRecyclerView();
        assertNotNull(row(list, "第一条"));
        click(home, home.findViewById(R.id.txt_jiaru_pingbi));
        // Shielding waits for the SweetAlert confirm button; only then is the request sent.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        StandIn.idle();
        assertEquals("2", standIn.last("//api/social/shieldUser").query.get("userId"));
        // After the shield reply the page starts TwitterActivity.
        assertEquals(TwitterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
