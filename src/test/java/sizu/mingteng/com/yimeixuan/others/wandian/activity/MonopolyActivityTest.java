/*
 * Covers the bean-goods exchange area reached from the launcher's older home page. The monopoly
 * helper signs in, registers answers for the banner, index and first integral page, then clicks
 * through to MonopolyActivity and lets delayed main-thread work and pending requests settle. The
 * first test checks the request, the list rows and the intent a clicked good opens. The second
 * answers an empty second page and pulls for more, checking that the existing goods stay on
 * screen.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.oldHome;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 吉祥豆兑换专区：置顶商品和兑换商品，价格按豆；点一件以兑换方式打开 */
@RunWith(RobolectricTestRunner.class)
public class MonopolyActivityTest extends JobTest {
    @Test
    public void listsBeanGoodsOfTheSignedInUser() throws Exception {
        // One top good (cId 31) and one list good (cId 32) let the test tell the two sections
        // apart by position.
        MonopolyActivity activity = monopoly("{\"code\":200,\"data\":{\"top\":[{\"cId\":31,\"name\":\"香皂\",\"money\":300}],"
                + "\"list\":[{\"cId\":32,\"name\":\"毛巾\",\"money\":500,\"sales\":2}]}}");

        // The token comes from signIn, and the first load always asks for page 1.
        StandIn.Seen sent = standIn.last("//api/commodity/integral");
        assertEquals("tk1", sent.query.get("token"));
        assertEquals("1", sent.query.get("page"));
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.wandian_other_recyclerview), 3000);
        // One top good plus one list good gives three items, so one row besides the two goods,
        // here at position 0, belongs to the adapter.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(list, "毛巾"));
        assertTrue(shows(list, "500豆"));
        // Position 1 holds the top good, ahead of the list good at position 2.
        assertTrue(shows(list.findViewHolderForAdapterPosition(1).itemView, "香皂"));

        // Clicking the list good must start an activity carrying its cId and fromType 2;
        // getIntExtra's default of 1 keeps a missing extra from passing.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(32, open.getIntExtra("commodityId", 0));
        assertEquals(2, open.getIntExtra("fromType", 1));
    }

    @Test
    public void anEmptyNextPageKeepsTheGoodsShown() throws Exception {
        MonopolyActivity activity = monopoly("{\"code\":200,\"data\":{\"top\":[],"
                + "\"list\":[{\"cId\":32,\"name\":\"毛巾\",\"money\":500,\"sales\":2}]}}");

        // The page-2 answer is registered only after the first page has loaded, so it replaces the
        // answer for the same path and loads an empty list.
        standIn.answer("//api/commodity/integral", "{\"code\":200,\"data\":{\"top\":[],\"list\":[]}}");
        ((TwinklingRefreshLayout) activity.findViewById(R.id.wandian_other_refreshlayout)).startLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idle();

        // Loading more moves the page counter from 1 to 2.
        assertEquals("2", standIn.last("//api/commodity/integral").query.get("page"));
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.wandian_other_recyclerview), 3000);
        // The empty page must neither hide the list nor clear the good already loaded.
        assertTrue(list.isShown());
        assertTrue(shows(list, "毛巾"));
    }

    /** 已登录，启动页的旧首页上点独霸一方，打开吉祥豆商品；第一页答 integral */
    private MonopolyActivity monopoly(String integral) throws Exception {
        // signIn must come first, since the integral request carries the signed-in token.
        signIn();
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[]}")
                .answer("//api/commodity/integral", integral);
        // the launcher's older home page shows a 独霸一方 block, which opens the bean goods
        standIn.answer("/api/index/v2", "{\"code\":200,\"data\":{\"probation\":[],\"selling\":[{\"img\":\"s.png\"}],\"indiana\":[],"
                + "\"indianaList\":[],\"dream\":[],\"groupPurchase\":[],\"maiList\":[],\"commodity\":{\"list_one\":[],\"list_two\":[],\"list_three\":[]},\"newsList\":[]}}");
        TwoMainActivity main = oldHome();
        Steps.click(main.findViewById(R.id.layout_right_twin_home));
        MonopolyActivity activity = Steps.next(main);
        // The 300 ms main-looper advance runs delayed work the new activity posts; StandIn.idle
        // then lets the integral request finish before the caller checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.idle();
        return activity;
    }
}
