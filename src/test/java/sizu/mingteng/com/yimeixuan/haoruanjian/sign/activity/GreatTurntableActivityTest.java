/*
 * Checks the cash award winners list opened from the sign-in page. The list loads page 1, labels
 * each row with the prize name, and a row click opens TwitterHomeActivity with that winner's
 * userId. The second test covers paging: when page 1 reports totalPage 2 the list asks for page 2,
 * and when that request fails a retry row appears whose click asks for page 2 again.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 现金大奖名单：一页页列出谁抽中了什么，点一行去他的主页 */
@RunWith(RobolectricTestRunner.class)
public class GreatTurntableActivityTest extends PcenterJobTest {

    @Test
    public void winnersOpenTheirHomePage() throws Exception {
        standIn.answer("//api/draw/cashAwardRecord", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"userId\":8,\"userName\":\"小美\",\"name\":\"50元现金\",\"createDate\":\"2024-04-01\"}]}}");
        GreatTurntableActivity activity = fromSignIn(R.id.rl_great);

        // Paging starts at page 1.
        assertEquals("1", standIn.last("//api/draw/cashAwardRecord").query.get("page"));
        row((RecyclerView) activity.findViewById(R.id.rv), "抽中50元现金").performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(8, home.getIntExtra("userId", 0));
    }

    @Test
    public void aSecondPageThatFailsIsAskedForAgain() throws Exception {
        // The 400 reply covers every request after the first one; answerFirst serves that first
        // request with page 1 of 2.
        standIn.answer("//api/draw/cashAwardRecord", "{\"code\":400}");
        standIn.answerFirst("//api/draw/cashAwardRecord", "{\"code\":200,\"data\":{\"totalPage\":2,\"list\":["
                + "{\"userId\":8,\"userName\":\"小美\",\"name\":\"50元现金\",\"createDate\":\"2024-04-01\"}]}}");
        GreatTurntableActivity activity = fromSignIn(R.id.rl_great);
        RecyclerView list = activity.findViewById(R.id.rv);
        // Finding the page 1 row and then idling lets the automatic request for page 2 run and get
        // the 400 reply.
        row(list, "抽中50元现金");
        StandIn.idle();
        assertEquals("2", standIn.last("//api/draw/cashAwardRecord").query.get("page"));

        // The reply is replaced before retrying, so page 2 now succeeds with a second winner.
        standIn.answer("//api/draw/cashAwardRecord", "{\"code\":200,\"data\":{\"totalPage\":2,\"list\":["
                + "{\"userId\":9,\"userName\":\"阿花\",\"name\":\"100元现金\",\"createDate\":\"2024-04-02\"}]}}");
        // Clicking the failure row asks for page 2 again, not page 3, and the new winner's row
        // appears.
        Steps.click(row(list, "加载失败"));
        assertEquals("2", standIn.last("//api/draw/cashAwardRecord").query.get("page"));
        assertNotNull(row(list, "抽中100元现金"));
    }
}
