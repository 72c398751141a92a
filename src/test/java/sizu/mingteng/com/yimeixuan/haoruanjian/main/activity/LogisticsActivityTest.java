/*
 * Reaches LogisticsActivity through My, wish orders, the waiting-for-receipt tab, look logistics
 * and logistics detail. The order list holds a single order whose express name and code are
 * registered up front. track() registers the given tracking JSON on the "/api" path, and the tests
 * read the nu and com values back from that request. One test checks the status, the number and
 * the track rows, and the other checks the empty notice when status is 0.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineLookLogistics;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineOrderGoldLightActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 查物流（查看物流网页上点物流详情）：按运单号问快递100，显示物流状态和每条轨迹（最新的在前） */
@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest extends JobTest {
    /** 我的 → 心愿订单 → 待收货的一单点查看物流 → 物流详情 */
    private static LogisticsActivity track(String json) throws Exception {
        // Registered before navigating, since the detail page makes its request as it opens.
        standIn.answer("/api", json);
        standIn.answer("//api/dream/userOrders", "{\"code\":200,\"data\":{\"list\":[{\"supportId\":7,\"orderCode\":\"D0007\","
                + "\"expressName\":\"申通快递\",\"expressCode\":\"3301\"}]}}");
        // The order list needs a logged-in token.
        Steps.logIn("tk5");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        Steps.click(main.findViewById(R.id.xinyuan_dingdan));
        MineOrderGoldLightActivity orders = Steps.next(main);
        ((ViewPager) orders.findViewById(R.id.my_ViewPager)).setCurrentItem(1);
        Fragment waiting = orders.getSupportFragmentManager().getFragments().get(1);
        // Taps look_logistics on the first row, which is order D0007 with code 3301.
        Steps.tap((RecyclerView) waiting.getView().findViewById(R.id.feng_rv), 0, R.id.look_logistics);
        MineLookLogistics web = Steps.next(orders);
        Steps.click(web.findViewById(R.id.tv_logistics_detail));
        return Steps.next(web);
    }

    @Test
    public void showsTheShipmentsTrack() throws Exception {
        LogisticsActivity activity = track("{\"message\":\"ok\",\"status\":\"1\",\"state\":\"3\",\"data\":["
                + "{\"time\":\"2017-06-02 10:00\",\"context\":\"已签收\"},{\"time\":\"2017-06-01 08:00\",\"context\":\"到达上海\"}]}");
        StandIn.Seen sent = standIn.last("/api");
        assertEquals("3301", sent.query.get("nu"));
        // The express name 申通快递 is sent as the com value shentong.
        assertEquals("shentong", sent.query.get("com"));
        // state "3" is shown as 签收.
        assertEquals("签收", text(activity, R.id.tv_logistics_wlzt));
        // The trailing space is part of the displayed text.
        assertEquals("3301 ", text(activity, R.id.tv_logistics_order_code));
        GridView track = (GridView) activity.findViewById(R.id.listview_wuliu);
        // The rows keep the reply's order, so the newest entry is row 0.
        assertEquals("已签收", text(track.getAdapter().getView(0, null, track), R.id.tv_item_logistics_content));
        assertEquals("到达上海", text(track.getAdapter().getView(1, null, track), R.id.tv_item_logistics_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_view).getVisibility());
    }

    /** 快递100 查不到（status 0）：显示暂无物流信息 */
    @Test
    public void noTrackShowsTheEmptyNotice() throws Exception {
        LogisticsActivity activity = track("{\"message\":\"ok\",\"status\":\"0\"}");
        // With status 0 the page shows ll_load and hides ll_pro.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_load).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pro).getVisibility());
    }
}
