/*
 * Checks the lucky-draw page against canned replies registered on standIn. open() registers an
 * eight-prize award list and opens the page through fromSignIn. Each test then registers the draw
 * reply, taps the action button and runs StandIn.idle() so the reply is handled before any
 * assertion. The tests cover three cases: a win that ends in a prize window, leaving mid-spin so
 * that no window is added, and a refused draw that shows the server's message and halts the panel.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.panel.LuckyMonkeyPanelView;
import standin.StandIn;

/** 抽奖：奖盘转起来，停在服务器抽中的奖上，弹出中奖窗；抽奖失败时奖盘停下 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawActivityTest extends PcenterJobTest {

    /**
     * Builds award ids 1 to 8, named 奖1 to 奖8. The comma is written only before items 2 to 8, so
     * the array stays valid JSON, for example {…1…},{…2…}.
     */
    private LuckDrawActivity open() throws Exception {
        StringBuilder awards = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            awards.append(i > 1 ? "," : "").append("{\"awardDetailId\":").append(i).append(",\"name\":\"奖").append(i).append("\",\"img\":\"a").append(i).append(".png\"}");
        }
        // Registered before the page opens, so the page's request for the award list finds this
        // reply. drawCount 3 is the number shown in the "remaining 3 times" text that the first
        // test checks.
        standIn.answer("//api/draw/getAwardList", "{\"code\":200,\"message\":\"今天的次数用完了\",\"data\":{\"isDraw\":true,\"drawCount\":3,"
                + "\"img\":\"draw/top.png\",\"activityKitUrl\":\"kit.html\",\"broadcast\":[\"小美抽中5元红包\",\"小丽抽中面膜\"],\"awardDetails\":[" + awards + "]}}");
        return fromSignIn(R.id.iv_zhuanpan);
    }

    @Test
    public void theGridStopsOnTheWonPrize() throws Exception {
        // awardId 3 matches the third generated award, so the panel has a slot to stop on.
        // drawCount 2 is the value behind the later "2 chances left" text.
        standIn.answer("//api/draw/draw", "{\"code\":200,\"message\":\"恭喜\",\"data\":{\"awardId\":3,\"type\":1,\"name\":\"5元红包\",\"isDraw\":true,\"drawCount\":2}}");
        LuckDrawActivity activity = open();
        assertEquals("(亲，您今日还剩余3次抽奖机会哟!)", ((TextView) activity.findViewById(R.id.txt_draw_count)).getText().toString());
        activity.findViewById(R.id.btn_action).performClick();
        // Lets the draw request and its reply finish before the token and the counter are read.
        StandIn.idle();

        assertEquals("tk6", standIn.last("//api/draw/draw").query.get("token"));
        assertEquals("(亲，您还拥有2次抽奖机会哟!)", ((TextView) activity.findViewById(R.id.txt_draw_count)).getText().toString());
        // 奖盘停下半秒后弹出中奖窗（弹窗是加在窗口管理器上的一个视图，页面同时变暗）
        long end = System.currentTimeMillis() + 60000;
        // Window alpha stays at 1 until the prize window dims the page. Each pass advances the
        // main looper by 100 ms and also sleeps 20 ms of real time. The loop gives up after 60
        // real seconds, and the assertions below then report the failure.
        while (activity.getWindow().getAttributes().alpha == 1f && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The most recently added window view is taken to be the prize window, and its name field
        // must show the won award's name.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        assertEquals("5元红包", ((TextView) windows.get(windows.size() - 1).findViewById(R.id.txt_name)).getText().toString());
        assertFalse(((LuckyMonkeyPanelView) activity.findViewById(R.id.lucky_panel)).isGameRunning());
    }

    /** 奖盘还在转时按返回离开：奖盘停下后不再在关掉的页面上弹中奖窗（设备上会因窗口令牌失效而崩溃） */
    @Test
    public void leavingDuringTheSpinShowsNoPrizeWindow() throws Exception {
        standIn.answer("//api/draw/draw", "{\"code\":200,\"message\":\"恭喜\",\"data\":{\"awardId\":3,\"type\":1,\"name\":\"5元红包\",\"isDraw\":true,\"drawCount\":2}}");
        LuckDrawActivity activity = open();
        // Counts the views that are already attached before the draw, so the final check compares
        // against this baseline instead of zero.
        int shown = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size();
        activity.findViewById(R.id.btn_action).performClick();
        StandIn.idle();
        // Leaves while the panel is still spinning, because the draw reply has already been
        // handled.
        activity.onBackPressed();

        LuckyMonkeyPanelView panel = (LuckyMonkeyPanelView) activity.findViewById(R.id.lucky_panel);
        long end = System.currentTimeMillis() + 60000;
        // Waits, in the same looper-plus-sleep pattern, until the panel reports that it has
        // stopped.
        while (panel.isGameRunning() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Thread.sleep(1000); // 停下半秒后才发出弹窗的消息
        // Runs any message posted during the sleep. The window count must then still equal the
        // baseline.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().size());
    }

    @Test
    public void aRefusedDrawStopsTheGrid() throws Exception {
        // A code 500 reply refuses the draw, and its message is what the toast must show.
        standIn.answer("//api/draw/draw", "{\"code\":500,\"message\":\"活动已结束\"}");
        LuckDrawActivity activity = open();
        activity.findViewById(R.id.btn_action).performClick();
        StandIn.idle();

        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(((LuckyMonkeyPanelView) activity.findViewById(R.id.lucky_panel)).isGameRunning());
    }
}
