/*
 * Tests the dream and fresh-sale order screens, where the page of orders waiting for receipt lists
 * orders that can be confirmed. Each test switches the pager to index 1 and then finds that page's
 * list through waiting. One test shows that a confirmed order leaves the list; another leaves the
 * screen before the answer to check nothing is shown on a closed screen. A third confirms two
 * orders quickly and checks each answer removes its own order. A last one shows a refused taste
 * receipt as a toast while the order stays.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineOrderLightDreamFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineOrderLightTasteFragment;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 我支持的梦想订单：待收货一页列出订单，点确认收货后这一单从列表里去掉 */
@RunWith(RobolectricTestRunner.class)
public class MineOrderGoldLightActivityTest extends MineJobTest {

    /** 待收货（status 2）那一页的订单列表 */
    private static RecyclerView waiting(FragmentActivity activity, Class<? extends Fragment> page) {
        // Scans the activity's fragments for the given class with status argument 2 and returns
        // that page's list, or null if none matches; the page's view must already exist.
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getArguments().getInt("status") == 2) {
                list = (RecyclerView) f.getView().findViewById(R.id.feng_rv);
            }
        }
        return list;
    }

    @Test
    public void confirmReceiptRemovesTheOrder() throws Exception {
        standIn.answer("//api/dream/userOrders", "{\"code\":200,\"data\":{\"list\":[{\"supportId\":7,\"shopName\":\"小梦工坊\","
                + "\"title\":\"手工皂\",\"money\":\"30\",\"orderCode\":\"D0007\",\"content\":\"回报一块皂\"}]}}");
        standIn.answer("//api/dream/confirmReceipt", "{\"code\":200,\"message\":\"收货成功\"}");
        MineOrderGoldLightActivity activity = my(R.id.xinyuan_dingdan);
        ((ViewPager) activity.findViewById(R.id.my_ViewPager)).setCurrentItem(1);
        StandIn.idle();
        boolean waiting = false;
        // Some list request must have asked for status 2, proving that page loaded its orders.
        for (StandIn.Seen seen : standIn.requests()) waiting |= "2".equals(seen.query.get("status"));
        assertTrue(waiting);

        RecyclerView list = waiting(activity, MineOrderLightDreamFragment.class);
        // Rows are found by the order code with this label prefix.
        View order = row(list, "订单号：D0007");
        tap(list, order.findViewById(R.id.qr_shouhuo));
        StandIn.idle();
        // Dream orders send the supportId in the query.
        assertEquals("7", standIn.last("//api/dream/confirmReceipt").query.get("supportId"));
        // A successful confirm removes the row without reloading the list.
        assertNull(row(list, "订单号：D0007"));
    }

    /** 点了确认收货，回答还没来就按返回关了这页：迟到的回答不再往关掉的页面上弹成功框（会崩溃；梦想和尝鲜订单） */
    @Test
    public void leavingBeforeTheReceiptAnswer() throws Exception {
        // Runs the same scenario for both order kinds, each with its own paths.
        leavingBeforeTheReceiptAnswer("dream", MineOrderGoldLightActivity.class, MineOrderLightDreamFragment.class);
        leavingBeforeTheReceiptAnswer("taste", MineOrderTasteActivity.class, MineOrderLightTasteFragment.class);
    }

    private void leavingBeforeTheReceiptAnswer(String kind, Class<? extends FragmentActivity> screen, Class<? extends Fragment> page) throws Exception {
        standIn.answer("//api/" + kind + "/userOrders", "{\"code\":200,\"data\":{\"list\":[{\"supportId\":7,\"shopName\":\"小梦工坊\","
                + "\"title\":\"手工皂\",\"money\":\"30\",\"orderCode\":\"D0007\",\"content\":\"回报一块皂\"}]}}");
        standIn.answer("//api/" + kind + "/confirmReceipt", "{\"code\":200,\"message\":\"收货成功\"}");
        // The screen is built directly, so the test holds the controller that closes it.
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen).setup();
        ((ViewPager) controller.get().findViewById(R.id.my_ViewPager)).setCurrentItem(1);
        StandIn.idle();

        RecyclerView list = waiting(controller.get(), page);
        // The tap runs inside the step, which returns the controller for leaveBeforeTheAnswer to
        // act on while the confirm answer is still pending.
        leaveBeforeTheAnswer("/confirmReceipt", () -> {
            tap(list, row(list, "订单号：D0007").findViewById(R.id.qr_shouhuo));
            return controller;
        });
    }

    /** 连着点两单的确认收货，第一单的回答到时第二单已点出：去掉的是这两单，没点的第三单留着（梦想和尝鲜订单） */
    @Test
    public void twoQuickReceiptsRemoveTheirOwnOrders() throws Exception {
        twoQuickReceipts("dream", R.id.xinyuan_dingdan, MineOrderLightDreamFragment.class);
        twoQuickReceipts("taste", R.id.changxian_dingdan, MineOrderLightTasteFragment.class);
    }

    private void twoQuickReceipts(String kind, int entry, Class<? extends Fragment> page) throws Exception {
        // The two numbers fill supportId and the last digit of the order code, so entry 1 gets
        // supportId 1 and code D0001.
        String order = "{\"supportId\":%d,\"shopName\":\"小梦工坊\",\"title\":\"手工皂\",\"money\":\"30\",\"orderCode\":\"D000%d\"}";
        standIn.answer("//api/" + kind + "/userOrders", "{\"code\":200,\"data\":{\"list\":["
                + String.format(order, 1, 1) + "," + String.format(order, 2, 2) + "," + String.format(order, 3, 3) + "]}}");
        standIn.answer("//api/" + kind + "/confirmReceipt", "{\"code\":200,\"message\":\"收货成功\"}");
        FragmentActivity activity = my(entry);
        ((ViewPager) activity.findViewById(R.id.my_ViewPager)).setCurrentItem(1);
        StandIn.idle();

        RecyclerView list = waiting(activity, page);
        // The first tap's answer is held back until answersPosted.
        tap(list, row(list, "订单号：D0001").findViewById(R.id.qr_shouhuo));
        answersPosted(); // 第一单的回答已送到主线程，还没处理
        tap(list, row(list, "订单号：D0002").findViewById(R.id.qr_shouhuo));
        // Both answers are handled here; the first arrived after the second row had been tapped.
        StandIn.idle();
        assertNull(row(list, "订单号：D0001"));
        assertNull(row(list, "订单号：D0002"));
        // The third order was never confirmed, so it must remain.
        assertNotNull(row(list, "订单号：D0003"));
    }

    /** 尝鲜订单：服务器不认这次确认收货时，不显示成功，这一单留在待收货里 */
    @Test
    public void refusedTasteReceiptIsNoSuccess() throws Exception {
        standIn.answer("//api/taste/userOrders", "{\"code\":200,\"data\":{\"list\":[{\"supportId\":9,\"shopName\":\"鲜果铺\","
                + "\"title\":\"草莓\",\"money\":\"20\",\"orderCode\":\"T0009\",\"content\":\"一盒草莓\"}]}}");
        // The taste receipt is refused with code 500.
        standIn.answer("//api/taste/confirmReceipt", "{\"code\":500,\"message\":\"订单尚未发货\"}");
        MineOrderTasteActivity activity = my(R.id.changxian_dingdan);
        ((ViewPager) activity.findViewById(R.id.my_ViewPager)).setCurrentItem(1);
        StandIn.idle();

        RecyclerView list = waiting(activity, MineOrderLightTasteFragment.class);
        View order = row(list, "订单号：T0009");
        tap(list, order.findViewById(R.id.qr_shouhuo));
        StandIn.idle();
        // Taste orders send the id as tasteSupportId, not as supportId.
        assertEquals("9", standIn.last("//api/taste/confirmReceipt").query.get("tasteSupportId"));
        // A refused confirm shows no success alert; Steps.alert gives null when none is shown.
        assertNull(Steps.alert());
        // The server's message is shown as a toast.
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());
        // The order stays in the list.
        assertNotNull(row(list, "订单号：T0009"));
    }
}
