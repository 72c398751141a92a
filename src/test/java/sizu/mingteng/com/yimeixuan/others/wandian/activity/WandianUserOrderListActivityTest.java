/*
 * Checks the buyer's order list under Robolectric, reached through orders from the launcher's mine
 * page, with canned replies per API path. The first test opens the first page and checks how an
 * unpaid order row renders. It then follows pay to WandianPayActivity, deletes the order, and
 * expects the list to empty and the order counts to be fetched exactly once more. The second test
 * switches to the 待评价 tab, opens the goods chooser for the order, rates one product, and checks
 * the submitted levels and content before the rating page finishes.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.mine;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 我的订单：待付款的订单去付款、删除；已收货的商品去评价 */
@RunWith(RobolectricTestRunner.class)
public class WandianUserOrderListActivityTest extends JobTest {
    /** The launcher's 我的, then 玩店订单. */
    private static WandianUserOrderListActivity orders() throws Exception {
        // Opens the launcher on its mine page, clicks 玩店订单 and returns the activity that click
        // started.
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.wandian_dingdan));
        return Steps.next(main);
    }

    @Test
    public void unpaidOrderGoesToPaymentOrIsDeleted() throws Exception {
        signIn();
        // The order reply has money 128.0 and postage 10.0, which the row's total line must show
        // with two decimals.
        standIn.answer("//api/order/orderCount", "{\"code\":200,\"data\":[1,0,0,0,0,0,0]}")
                .answer("//api/order/list", "{\"code\":200,\"data\":{\"list\":[{\"oId\":81,"
                        + "\"shop\":{\"code\":\"NO81\",\"shopName\":\"美美小店\",\"img\":\"s/7.png\",\"isReceiveCommodity\":0,\"isIntegral\":false},"
                        + "\"list\":[{\"commodityId\":11,\"name\":\"玫瑰口红\",\"price\":59.0,\"count\":2}],"
                        + "\"bottom\":{\"count\":2,\"money\":128.0,\"postage\":10.0,\"time\":\"2017-05-01\",\"addressName\":\"张三\"}}]}}")
                .answer("//api/order/deleteOrder", "{\"code\":200,\"message\":\"删除成功\"}");
        WandianUserOrderListActivity activity = orders();

        // 第一页（待付款）和旁边预先建好的一页同时发请求，先到哪个不一定
        assertTrue(standIn.requests().stream().anyMatch(r -> r.path.equals("//api/order/list") && "1".equals(r.form.get("status"))));
        RecyclerView orders = layout((RecyclerView) activity.findViewById(R.id.wandian_fragment_order_recyclerview), 2000);
        View order = orders.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(order, "单号NO81"));
        // 128.0 and 10.0 come out as 128.00 and 10.00, with two spaces around 合计.
        assertTrue(shows(order, "共2件商品  合计  ￥128.00元(含快递费:10.00元)"));
        assertEquals(View.GONE, order.findViewById(R.id.wandian_linear_layout).getVisibility()); // the seller's 邮费 field

        order.findViewById(R.id.wandian_item_orderlist_text3).performClick();
        // Pay only starts an activity here, and its intent must carry oId 81 from the reply.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(81, pay.getIntExtra("oId", 0));

        // orderCount requests made so far are counted, so that deleting can be shown to add
        // exactly one more.
        int counts = (int) standIn.requests().stream().filter(r -> r.path.equals("//api/order/orderCount")).count();
        order.findViewById(R.id.wandian_item_orderlist_text2).performClick();
        StandIn.idle();
        // Delete sends the order id in the query under the name orderId.
        assertEquals("81", standIn.last("//api/order/deleteOrder").query.get("orderId"));
        // The count request made after deleting is expected to go over https.
        assertTrue(standIn.last("//api/order/orderCount").https);
        assertEquals(0, orders.getAdapter().getItemCount());
        assertEquals(counts + 1, standIn.requests().stream().filter(r -> r.path.equals("//api/order/orderCount")).count());
    }

    @Test
    public void receivedGoodsAreRated() throws Exception {
        signIn();
        standIn.answer("//api/order/list", "{\"code\":200,\"data\":{\"list\":[{\"oId\":81,\"shop\":{\"isIntegral\":false},"
                        + "\"list\":[{\"name\":\"玫瑰口红\",\"count\":2}],\"bottom\":{\"count\":2,\"money\":128.0}}]}}")
                .answer("//api/order/clist", "{\"code\":200,\"data\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"price\":59.0,\"count\":2,\"isEvaluate\":0}]}")
                .answer("//api/order/evaluate", "{\"code\":200,\"message\":\"评价成功\"}");
        // 玩店订单's 待评价 page: the order's 立即评价
        WandianUserOrderListActivity orders = orders();
        // The tab is found by its 待评价 text and its parent view is clicked, because the text sits
        // inside the tab's own view.
        Steps.click((View) find(orders.findViewById(R.id.wandian_orderlist_tablayout), TextView.class, "待评价").getParent());
        // The view pager is laid out first, so the current page's order row and its 立即评价 button
        // exist to be clicked.
        find(layout(orders.findViewById(R.id.wandian_orderlist_viewpager), 2000), TextView.class, "立即评价").performClick();
        ChoseCommodityToEvaluateActivity goods = Steps.next(orders);
        // The chooser requests the order's goods with oId 81 as a form field.
        assertEquals("81", standIn.last("//api/order/clist").form.get("oId"));
        RecyclerView list = layout((RecyclerView) goods.findViewById(R.id.wandian_evaluate_chose_recyclerview), 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_order_evaluate_evaluate).performClick();

        // Built by hand from the intent the chooser started, so the rating page runs its own
        // setup.
        EvaluateCommodityActivity rate = Robolectric.buildActivity(EvaluateCommodityActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        ((RatingBar) rate.findViewById(R.id.wandian_evaluate_level)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.wandian_evaluate_express_level)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.wandian_evaluate_service_level)).setRating(3);
        ((EditText) rate.findViewById(R.id.wandian_evaluate_content)).setText("颜色很正");
        rate.findViewById(R.id.wandian_evaluate_submit).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/order/evaluate");
        assertEquals("11", sent.form.get("cId"));
        // Ratings are sent as whole-number strings: a rating of 5 must arrive as 5, not 5.0.
        assertEquals("5", sent.form.get("level"));
        assertEquals("4", sent.form.get("expressLevel"));
        assertEquals("3", sent.form.get("serviceLevel"));
        assertEquals("颜色很正", sent.form.get("content"));
        // A successful submit must also finish the rating page.
        assertTrue(rate.isFinishing());
    }
}
