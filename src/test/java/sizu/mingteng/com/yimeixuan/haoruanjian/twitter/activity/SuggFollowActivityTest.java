/*
 * Checks the suggested-follow list. suggested() registers a feed that shows the recommendation
 * popup and a follow list with user 44. It then taps the popup's follow icon and returns 阿花's row
 * after checking the list request's type, user id and scheme. The tests tap that row's button and
 * check the follow request and its result.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 推荐关注（微推关注栏弹出的推荐框里点“关注”）：列出推荐的人（type 0），点“关注”后按钮变成“取消关注”；服务端拒绝时提示它的话 */
@RunWith(RobolectricTestRunner.class)
public class SuggFollowActivityTest extends SocialJobTest {

    /**
     * recommendUserPopup true makes the feed show the popup that holds iv_guanzhu. isFollow false
     * starts the button in its "follow" state.
     */
    private View suggested() throws Exception {
        standIn.answer("//api/social/followList", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"userId\":44,"
                + "\"userName\":\"阿花\",\"isFollow\":false}]}}");
        standIn.answer("//api/social/index", "{\"code\":200,\"data\":{\"recommendUserPopup\":true,\"recommendationUser\":[],\"topicPage\":{\"list\":[]}}}");
        TwitterActivity twitter = twitter();
        popup(twitter).findViewById(R.id.iv_guanzhu).performClick();
        SuggFollowActivity sugg = Steps.next(twitter);
        // type 0 selects suggestions. The userId must be the logged-in user 7, and the request
        // must go over https.
        assertEquals("0", standIn.last("//api/social/followList").query.get("type"));
        assertEquals("7", standIn.last("//api/social/followList").query.get("userId"));
        assertTrue(standIn.last("//api/social/followList").https);
        return row((RecyclerView) sugg.findViewById(R.id.rv), "阿花");
    }

    @Test
    public void followsASuggestedUser() throws Exception {
        // data true is the reply after which the button must read 取消关注.
        standIn.answer("//api/social/follow", "{\"code\":200,\"data\":true}");
        View row = suggested();
        row.findViewById(R.id.txt_quxiao_guanzhu).performClick();
        StandIn.idle();
        assertEquals("44", standIn.last("//api/social/follow").query.get("followUserId"));
        // Finds 阿花's row again through the row's parent list, then checks the new label.
        assertTrue(shows(row((RecyclerView) row.getParent(), "阿花"), "取消关注"));
    }

    @Test
    public void refusedFollowShowsTheServersWord() throws Exception {
        standIn.answer("//api/social/follow", "{\"code\":500,\"message\":\"不能关注自己\"}");
        // The same button sends the follow request, and a code 500 reply must surface its message
        // as a toast.
        suggested().findViewById(R.id.txt_quxiao_guanzhu).performClick();
        StandIn.idle();
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
    }
}
