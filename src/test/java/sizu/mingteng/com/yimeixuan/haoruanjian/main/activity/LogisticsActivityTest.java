package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 查物流：按运单号问快递100，显示物流状态和每条轨迹（最新的在前） */
@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {
    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    private static LogisticsActivity track(String json) throws Exception {
        standIn.answer("/api", json);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderId", "3301");
        return Steps.open(LogisticsActivity.class, intent);
    }

    @Test
    public void showsTheShipmentsTrack() throws Exception {
        LogisticsActivity activity = track("{\"message\":\"ok\",\"status\":\"1\",\"state\":\"3\",\"data\":["
                + "{\"time\":\"2017-06-02 10:00\",\"context\":\"已签收\"},{\"time\":\"2017-06-01 08:00\",\"context\":\"到达上海\"}]}");
        StandIn.Seen sent = standIn.last("/api");
        assertEquals("3301", sent.query.get("nu"));
        assertEquals("shentong", sent.query.get("com"));
        assertEquals("签收", text(activity, R.id.tv_logistics_wlzt));
        assertEquals("3301 ", text(activity, R.id.tv_logistics_order_code));
        GridView track = (GridView) activity.findViewById(R.id.listview_wuliu);
        assertEquals("已签收", text(track.getAdapter().getView(0, null, track), R.id.tv_item_logistics_content));
        assertEquals("到达上海", text(track.getAdapter().getView(1, null, track), R.id.tv_item_logistics_content));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_view).getVisibility());
    }

    /** 快递100 查不到（status 0）：显示暂无物流信息 */
    @Test
    public void noTrackShowsTheEmptyNotice() throws Exception {
        LogisticsActivity activity = track("{\"message\":\"ok\",\"status\":\"0\"}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_load).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_pro).getVisibility());
    }
}
