/*
 * Opens user 12's home page from the avatar of a feed post, then taps the follow count to open
 * that user's follow list. It checks that the list request asks about user 12 with type 1 and that
 * the row text is built from the reply. Tapping 取消关注 must send the followed user's id and remove
 * the row.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 某人的关注列表（在他的主页点关注数）：列出他关注的人，点“取消关注”后那一行消失 */
@RunWith(RobolectricTestRunner.class)
public class HisFriendsActivityTest extends SocialJobTest {

    @Test
    public void listsFollowsAndUnfollows() throws Exception {
        // One followed user, 31, with fan name Ann and fensCount 5. These produce the row text
        // "@Ann 等5人关注了".
        standIn.answer("//api/social/followList", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"userId\":31,"
                + "\"userName\":\"小美\",\"autograph\":\"爱美\",\"lastFensUserName\":\"Ann\",\"fensCount\":5,\"isFollow\":true}]}}");
        // data false is the reply after which the row must disappear.
        standIn.answer("//api/social/follow", "{\"code\":200,\"data\":false}");

        // post(12) makes user 12 the author, so the avatar opens user 12's home page.
        TwitterHomeActivity home = fromHot(post(12), R.id.iv_headimg);
        home.findViewById(R.id.txt_guanzhu_num).performClick();
        HisFriendsActivity friends = Steps.next(home);
        StandIn.Seen list = standIn.last("//api/social/followList");
        assertEquals("12", list.query.get("userId"));
        assertEquals("1", list.query.get("type"));
        assertEquals("tk7", list.query.get("token"));
        RecyclerView rv = (RecyclerView) friends.findViewById(R.id.rv);
        View row = row(rv, "小美");
        assertNotNull(row);
        assertTrue(shows(row, "@Ann 等5人关注了"));
        assertTrue(shows(row, "取消关注"));

        row.findViewById(R.id.txt_quxiao_guanzhu).performClick();
        // Processes the follow reply before the row is looked for again.
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/follow").query.get("followUserId"));
        assertNull(row(rv, "小美"));
    }
}
