/*
 * Tests of the user's own group-purchase orders, opened from the profile tab with openTab. Each
 * tab loads its list from a request: tabs 1 and 2 both show rows from the userOrder answer, tab 4
 * uses grouping and tab 5 uses deliveried. Row buttons send requests keyed by the record id, or
 * they open a confirm dialog or a detail page. One test rebuilds the page and checks that its list
 * loads again.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 我的团购订单：组团中、待发货（提醒商家）、待收货（确认收货），拼团订单的详情 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseMyOrderTest extends GroupPurchaseJobTest {

    /** 启动页 → 我的 → 开团订单，选第 tab 页 */
    private static GroupPurchaseMyOrderActivity openTab(int tab) throws Exception {
        TwoMainActivity main = mine();
        click(main.findViewById(R.id.kaituan_dingdan));
        GroupPurchaseMyOrderActivity activity = Steps.next(main);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        StandIn.idle();
        return activity;
    }

    @Test
    public void remindTheMerchantAndConfirmReceipt() throws Exception {
        // One order: record id 21 within group order 8, for a group of 3, so the row shows 3人成团.
        standIn.answer("/api/grouppurchase/userOrder", "{\"code\":200,\"data\":{\"list\":[{\"groupPurchaseRecordId\":21,"
                + "\"groupOrderId\":8,\"commodityName\":\"补水面膜\",\"bossName\":\"美妆店\",\"groupPurchaseNumber\":3,\"total\":59}]}}");
        standIn.answer("/api/grouppurchase/remindMerchants", "{\"code\":200,\"message\":\"已提醒商家\"}");
        standIn.answer("/api/grouppurchase/confirHarvest", "{\"code\":200,\"message\":\"ok\"}");
        GroupPurchaseMyOrderActivity activity = openTab(1);
        assertEquals("tk11", standIn.last("/api/grouppurchase/userOrder").query.get("token"));
        assertNotNull(shown(activity.findViewById(R.id.vp_order), TextView.class, "3人成团"));

        click(shown(activity.findViewById(R.id.vp_order), RelativeLayout.class, "提醒商家"));
        StandIn.idle();
        // Reminding the merchant sends the record id 21, not the group order id 8.
        assertEquals("21", standIn.last("/api/grouppurchase/remindMerchants").query.get("groupPurchaseRecordId"));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        StandIn.idle();
        // Tab 2 lists the same userOrder answer, and its 确认收货 button asks for confirmation first.
        click(shown(activity.findViewById(R.id.vp_order), RelativeLayout.class, "确认收货"));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's positive button sends confirHarvest, again with record id 21.
        click(((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.idle();
        assertEquals("21", standIn.last("/api/grouppurchase/confirHarvest").query.get("groupPurchaseRecordId"));
    }

    @Test
    public void aGroupOrderOpensItsDetails() throws Exception {
        // userOrder answers with an error code; tab 4 reads its rows from the grouping answer.
        standIn.answer("/api/grouppurchase/userOrder", "{\"code\":500}");
        standIn.answer("/api/grouppurchase/grouping", "{\"code\":200,\"data\":{\"list\":[{\"orderId\":41,\"oId\":8,"
                + "\"title\":\"补水面膜\",\"number\":3,\"price\":59}]}}");
        standIn.answer("/api/grouppurchase/orderDetails", "{\"code\":200,\"data\":{\"title\":\"补水面膜\",\"number\":3,"
                + "\"price\":59,\"name\":\"小王\",\"code\":\"N41\",\"address\":\"长沙\"}}");
        GroupPurchaseMyOrderActivity activity = openTab(4);
        click(shown(activity.findViewById(R.id.vp_order), Button.class, "订单详情"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        GroupPurchaseMyOrderDetailActivity detail = Robolectric.buildActivity(GroupPurchaseMyOrderDetailActivity.class, open).setup().get();
        StandIn.idle();
        // The details request uses the row's orderId 41 as oId, not its oId 8, and the page shows
        // order code N41 and the address.
        assertEquals("41", standIn.last("/api/grouppurchase/orderDetails").query.get("oId"));
        assertEquals("订单编码：N41", ((TextView) detail.findViewById(R.id.tv_order_code)).getText().toString());
        assertEquals("收货地址：长沙", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    /** 停在发货订单页时页面被重建（如转屏）：拼团订单和发货订单两页照样加载 */
    @Test
    public void deliveryOrdersLoadAgainAfterRecreation() throws Exception {
        // grouping fails with code 500 while deliveried holds one order with code N42, so the row
        // found after recreation can only come from deliveried.
        standIn.answer("/api/grouppurchase/grouping", "{\"code\":500}");
        standIn.answer("/api/grouppurchase/deliveried", "{\"code\":200,\"data\":{\"list\":[{\"orderId\":42,"
                + "\"title\":\"补水面膜\",\"number\":3,\"price\":59,\"code\":\"N42\"}]}}");
        TwoMainActivity main = mine();
        click(main.findViewById(R.id.kaituan_dingdan));
        // The controller is kept here instead of using Steps.next, because recreate needs it;
        // getNextStartedActivity supplies the intent that the profile tap started.
        ActivityController<GroupPurchaseMyOrderActivity> controller = Robolectric.buildActivity(
                GroupPurchaseMyOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(5).select();
        StandIn.idle();

        // recreate replaces the activity with a new instance built from the saved state, and
        // controller.get() then returns that new instance.
        controller.recreate();
        StandIn.idle();
        assertNotNull(shown(controller.get().findViewById(R.id.vp_order), TextView.class, "订单编码：N42"));
    }
}
