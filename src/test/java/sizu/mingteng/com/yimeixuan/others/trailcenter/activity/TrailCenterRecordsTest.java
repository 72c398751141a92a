/*
 * Drives the trial centre's record screens in Robolectric. Backend answers are registered first.
 * Each screen is then built from the Intent that a tap on the trial-centre home produces, and
 * StandIn.idle runs before anything is checked. The first test follows three lists: my
 * applications, my wins (with their show-order and goods-detail links), and the public winners
 * list. The second test clears the cached user and expects the same tap to lead to the login
 * screen.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 试用记录：我的申请、我的中奖（去晒单、看中奖商品）、中奖名单；未登录时先登录 */
@RunWith(RobolectricTestRunner.class)
public class TrailCenterRecordsTest extends TrialCircleSellerJobTest {

    /**
     * Both tests reach the trial-centre home the same way, by tapping the iv_trial_center entry on
     * the older home page.
     */
    private TrailCenterActivity home() throws Exception {
        return fromOlderHome(R.id.iv_trial_center);
    }

    @Test
    public void myApplicationsMyWinsAndAllWinners() throws Exception {
        // All four answers are registered before any screen is built, because each screen below
        // requests its data while it is being set up.
        standIn.answer("/api/probation/myApply", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"img\":\"m.jpg\",\"cName\":\"面霜\",\"paId\":4,\"infor\":\"保湿\",\"status\":1,\"isSun\":0,\"time\":\"3月1日\"}]}}");
        standIn.answer("/api/probation/myWinning", "{\"code\":200,\"data\":{\"list\":[{\"img\":\"k.jpg\",\"cName\":\"口红\",\"paId\":3,\"infor\":\"正红色\",\"isSun\":0,\"time\":\"3月2日\"}]}}");
        // The inventory of 2 becomes the "产品剩余2件" label checked below. The single userList entry
        // is the winner row the detail list must show.
        standIn.answer("/api/probation/getWinning", "{\"code\":200,\"data\":{\"img\":\"k.jpg\",\"name\":\"口红\",\"tag\":\"热卖\",\"money\":59,\"shopName\":\"小店\",\"shopImg\":\"s.jpg\",\"inventory\":2,\"shop_mId\":8,\"userList\":[{\"userName\":\"阿花\",\"userUrl\":\"h.jpg\"}]}}");
        // userNames is shown as one joined string behind a "获得者：" prefix, as the last assertion of
        // this test expects.
        standIn.answer("/api/probation/winningV2", "{\"code\":200,\"data\":{\"list\":[{\"probationName\":\"眼霜\",\"time\":\"3月3日\",\"userNames\":\"阿花、小李\",\"probationActivityId\":6,\"winningNumber\":2,\"probationActivityUrl\":\"y.jpg\"}]}}");
        TrailCenterActivity home = home();

        // The tap's Intent is passed to buildActivity rather than started, so the screen is built
        // with exactly the extras the home page puts on it.
        TrailCenterApplicationRecordActivity applied = Robolectric.buildActivity(TrailCenterApplicationRecordActivity.class,
                click(home, home.findViewById(R.id.tv_application_record))).setup().get();
        StandIn.idle();
        // The application list sends the signed-in token as a query parameter, not a form field.
        assertEquals("tk13", standIn.last("/api/probation/myApply").query.get("token"));
        // The row's time field is bound behind a "申请时间：" label, so the row is found by the
        // combined text.
        assertNotNull(row((RecyclerView) applied.findViewById(R.id.rv_application_record_trail_center), "申请时间：3月1日"));

        TrailCenterMyWinningRecordActivity wins = Robolectric.buildActivity(TrailCenterMyWinningRecordActivity.class,
                click(home, home.findViewById(R.id.tv_my_winning_record))).setup().get();
        StandIn.idle();
        View win = row((RecyclerView) wins.findViewById(R.id.rv_winning_record_trail_center), "口红");
        // The show-order button passes the win's paId (3) as PID and its infor text as INTRODUCE.
        // The show-order screen relies on these two extras.
        Intent showOrder = click(wins, win.findViewById(R.id.btn_show_order_winning_record_trail_center));
        assertEquals(TrailCenterShowOrderActivity.class.getName(), showOrder.getComponent().getClassName());
        assertEquals(3, showOrder.getIntExtra("PID", 0));
        assertEquals("正红色", showOrder.getStringExtra("INTRODUCE"));
        // Tapping the row image opens the goods detail. Its request carries the same paId 3, now
        // named probationActivityId.
        Intent goods = click(wins, win.findViewById(R.id.iv_winning_record_trail_center));
        TrailCenterWinningGoodsDetailActivity detail = Robolectric.buildActivity(TrailCenterWinningGoodsDetailActivity.class, goods).setup().get();
        StandIn.idle();
        assertEquals("3", standIn.last("/api/probation/getWinning").query.get("probationActivityId"));
        // The inventory of 2 in the getWinning answer is formatted into this sentence.
        assertEquals("产品剩余2件", ((TextView) detail.findViewById(R.id.tv_goods_inventory_trail_center)).getText().toString());
        assertNotNull(row((RecyclerView) detail.findViewById(R.id.rv_winner_winning_record_trail_center), "阿花"));

        // The tv_show_order_record entry opens the public winners list, not a show-order screen.
        TrailCenterWinningRecordActivity winners = Robolectric.buildActivity(TrailCenterWinningRecordActivity.class,
                click(home, home.findViewById(R.id.tv_show_order_record))).setup().get();
        StandIn.idle();
        assertNotNull(row((RecyclerView) winners.findViewById(R.id.rv_winning_record_trail_center), "获得者：阿花、小李"));
    }

    @Test
    public void recordsAskForLoginFirst() throws Exception {
        // With the cached user cleared, the record entry starts LoginActivity instead of the
        // application list.
        CachePreferences.clearAllData();
        TrailCenterActivity home = home();
        assertEquals(LoginActivity.class.getName(),
                click(home, home.findViewById(R.id.tv_application_record)).getComponent().getClassName());
    }
}
