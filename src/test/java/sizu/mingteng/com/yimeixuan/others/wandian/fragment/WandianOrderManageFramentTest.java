/*
 * Checks the seller's order management tab on the shop management page, opened by orderManage with
 * an empty goods list. The shipping test switches to the second status and opens the deliver page
 * for an order. It sends the courier name and tracking code and expects the list to reload at
 * status 3. The postage test clicks the change button twice for each edit, once to show the field
 * and once to send it. It checks that a second edit sends the newly typed value.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.manage;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityManageActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.DeliverActivity;
import standin.StandIn;

/** 卖家订单管理：按状态看订单，待发货的订单填快递公司和单号发货，然后转到待收货 */
@RunWith(RobolectricTestRunner.class)
public class WandianOrderManageFramentTest extends JobTest {
    @Test
    public void shipsAnOrderWithItsTrackingNumber() throws Exception {
        // The address is in the reply so the to-ship row can be checked for it.
        standIn.answer("//api/order/list2", "{\"code\":200,\"data\":{\"list\":[{\"oId\":81,"
                        + "\"shop\":{\"code\":\"NO81\",\"shopName\":\"张三\",\"isReceiveCommodity\":0,\"isIntegral\":false},"
                        + "\"list\":[{\"commodityId\":11,\"name\":\"玫瑰口红\",\"price\":59.0,\"count\":2}],"
                        + "\"bottom\":{\"count\":2,\"money\":128.0,\"postage\":10.0,\"time\":\"2017-05-01\",\"addressName\":\"张三\",\"address\":\"西湖区1号\"}}]}}")
                .answer("//api/order/orderto3", "{\"code\":200,\"message\":\"发货成功\"}");
        CommodityManageActivity activity = orderManage();
        // The order tab opens at status 1.
        assertEquals("1", standIn.last("//api/order/list2").form.get("status"));

        // This switches the list to status 2.
        activity.findViewById(R.id.wandian_order_manage_text2).performClick();
        // Main-looper work posted by the click runs first, then StandIn.idle handles the list
        // request it makes.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idle();
        assertEquals("2", standIn.last("//api/order/list2").form.get("status"));
        RecyclerView orders = layout((RecyclerView) activity.findViewById(R.id.wandian_order_manage_recyclerview), 2000);
        View order = orders.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(order, "西湖区1号"));
        order.findViewById(R.id.wandian_item_orderlist_text3).performClick();

        Intent ship = shadowOf(activity).getNextStartedActivity();
        assertEquals(81, ship.getIntExtra("oId", 0));
        // Built by hand from the intent the ship button started, so the deliver page runs its own
        // setup.
        DeliverActivity deliver = Robolectric.buildActivity(DeliverActivity.class, ship).setup().get();
        ((EditText) deliver.findViewById(R.id.edit_firm)).setText("顺丰");
        ((EditText) deliver.findViewById(R.id.edit_postid)).setText("SF123");
        deliver.findViewById(R.id.tv_confirm).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/order/orderto3");
        assertEquals("81", sent.form.get("oId"));
        assertEquals("顺丰", sent.form.get("expressName"));
        assertEquals("SF123", sent.form.get("expressCode"));
        // After shipping, the list is requested again with status 3.
        assertEquals("3", standIn.last("//api/order/list2").form.get("status"));
    }

    @Test
    public void changesAnUnpaidOrdersPostageTwice() throws Exception {
        standIn.answer("//api/order/list2", "{\"code\":200,\"data\":{\"list\":[{\"oId\":82,"
                        + "\"shop\":{\"code\":\"NO82\",\"isReceiveCommodity\":0,\"isIntegral\":false},"
                        + "\"list\":[{\"commodityId\":11,\"name\":\"玫瑰口红\",\"price\":59.0,\"count\":1}],"
                        + "\"bottom\":{\"count\":1,\"money\":69.0,\"postage\":10.0,\"time\":\"2017-05-01\"}}]}}")
                .answer("//api/order/changePost", "{\"code\":200}");
        CommodityManageActivity activity = orderManage();
        View order = layout((RecyclerView) activity.findViewById(R.id.wandian_order_manage_recyclerview), 2000)
                .findViewHolderForAdapterPosition(0).itemView;
        View button = order.findViewById(R.id.wandian_item_orderlist_text3);
        EditText postage = (EditText) order.findViewById(R.id.wandian_edit_text);

        // The first click only shows the postage field; the second, after 8 is typed, sends it.
        button.performClick();
        postage.setText("8");
        button.performClick();
        StandIn.idle();
        // The new postage goes in the query, not the form.
        assertEquals("8", standIn.last("//api/order/changePost").query.get("postage"));

        // 更改邮费 again: the field shows first, and the new postage is what is sent
        button.performClick();
        assertEquals(View.VISIBLE, order.findViewById(R.id.wandian_linear_layout).getVisibility());
        postage.setText("6");
        button.performClick();
        StandIn.idle();
        // 6 must be sent, not the 8 from the first change.
        assertEquals("6", standIn.last("//api/order/changePost").query.get("postage"));
    }

    /** 已登录的店主在店铺管理里转到订单管理（没有商品） */
    private CommodityManageActivity orderManage() throws Exception {
        // mylist answers 500, so the goods tab has nothing to show, and getMID answers 7.
        signIn();
        standIn.answer("//api/commodity/getMID", "{\"code\":200,\"data\":7}")
                .answer("//api/commodity/mylist", "{\"code\":500}");
        CommodityManageActivity activity = manage(standIn);
        ((TabLayout) activity.findViewById(R.id.wandian_commodity_manage_tablayout)).getTabAt(1).select();
        StandIn.idle();
        return activity;
    }
}
