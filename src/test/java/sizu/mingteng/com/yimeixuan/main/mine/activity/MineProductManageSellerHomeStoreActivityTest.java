/*
 * Covers the shop owner's pending-order home, opened from product management. The first test uses
 * type 2 and checks that the list request asks for status 0. It taps an order's button to get the
 * finish-deal intent for that order id, then pays with coins plus a verification code and confirms
 * the dialog. The second test runs the evaluation path for types 1 and 2 against refusals with
 * code 500, and expects a failure toast with the screen left open.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 店主之家：待成交的订单，点完成交易，用美蕉币付尾款（带短信验证码），确认后关闭 */
@RunWith(RobolectricTestRunner.class)
public class MineProductManageSellerHomeStoreActivityTest extends MineJobTest {

    @Test
    public void ownerFinishesADealWithCoins() throws Exception {
        // The row's mjId 44 must come back as the intent's orderId int and later as the string
        // "44" in the complete request.
        standIn.answer("//api/order/dianlist", "{\"code\":200,\"data\":{\"list\":[{\"mjId\":44,\"name\":\"李卖手\",\"phone\":\"13600000000\","
                + "\"headUrl\":\"h.png\",\"time\":\"2017-06-01\",\"money\":\"100\"}]}}");
        standIn.answer("//api/order/complete", "{\"code\":200,\"message\":\"交易完成\"}");
        MineProductManageActivity products = products(2);
        Steps.click(products.findViewById(R.id.my_product_store));
        MineProductManageSellerHomeStoreActivity home = Steps.next(products);
        StandIn.idle();
        assertEquals("0", standIn.last("//api/order/dianlist").query.get("status"));

        RecyclerView list = (RecyclerView) home.findViewById(R.id.seller_wait_bargain_rv);
        View order = row(list, "李卖手");
        tap(list, order.findViewById(R.id.seller_wait_bargain_btn));
        Intent toDeal = shadowOf(home).getNextStartedActivity();
        assertEquals(44, toDeal.getIntExtra("orderId", 0));

        // getNextStartedActivity only records the intent, so the finish-deal screen is built from
        // that intent by hand.
        MineSellerFinishDeal deal = Robolectric.buildActivity(MineSellerFinishDeal.class, toDeal).setup().get();
        // Choosing the coin option and idling the main looper runs whatever that click posted
        // before the amount and code fields are filled.
        deal.findViewById(R.id.pay_rb_jinbi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) deal.findViewById(R.id.pay_earnest_money)).setText("200");
        ((EditText) deal.findViewById(R.id.edt_yfdj_yanzhengma)).setText("6666");
        deal.findViewById(R.id.pay_earnest_button).performClick();
        StandIn.idle();

        // The complete request should carry the typed 200 as money2, the row's 44 as orderId, and
        // the typed code as code.
        StandIn.Seen sent = standIn.last("//api/order/complete");
        assertEquals("200", sent.form.get("money2"));
        assertEquals("44", sent.form.get("orderId"));
        assertEquals("6666", sent.form.get("code"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deal.isFinishing());
    }

    /** 卖手（type 1）和店主（type 2）的待评价订单：服务器拒了评价（答复里碰巧有 200），不算评价成功 */
    @Test
    public void aRefusedEvaluationIsNotReportedAsDone() throws Exception {
        // Using 200 as the order id puts the digits of the success code into both the list and the
        // refusal message, so only the code field 500 marks the reply as refused.
        String orders = "{\"code\":200,\"data\":{\"list\":[{\"mjId\":200,\"name\":\"王店主\",\"money\":\"100\"}]}}";
        standIn.answer("//api/order/mailist", orders);
        // Both list paths get the same reply, so the row is found whichever path a type loads.
        standIn.answer("//api/order/dianlist", orders);
        standIn.answer("//api/evaluate/publishm", "{\"code\":500,\"message\":\"订单200已评价\"}");
        standIn.answer("//api/evaluate/publishd", "{\"code\":500,\"message\":\"订单200已评价\"}");
        for (int type = 1; type <= 2; type++) {
            MineProductManageActivity products = products(type);
            Steps.click(products.findViewById(R.id.my_product_store));
            MineProductManageSellerHomeStoreActivity home = Steps.next(products);
            Steps.click(home.findViewById(R.id.wait_evaluate));
            Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.seller_home_store_layout);
            // The wait-evaluate list sits in the second child fragment (index 1) of the fragment
            // in seller_home_store_layout, and the first RecyclerView in its view is used.
            RecyclerView list = (RecyclerView) find(tabs.getChildFragmentManager().getFragments().get(1).getView(), RecyclerView.class, null);
            tap(list, row(list, "王店主").findViewById(R.id.seller_wait_bargain_btn));
            Activity evaluate = Steps.next(home);
            ((EditText) evaluate.findViewById(R.id.deal_evaluate_content)).setText("很专业");
            Steps.click(evaluate.findViewById(R.id.deal_evaluate_btn));

            assertEquals("评价失败！", ShadowToast.getTextOfLatestToast());
            assertFalse(evaluate.isFinishing());
        }
        // After the loop, the last request on each evaluate path shows that both were called, with
        // the typed content and the row's order id 200.
        assertEquals("很专业", standIn.last("//api/evaluate/publishm").form.get("content"));
        assertEquals("200", standIn.last("//api/evaluate/publishd").form.get("orderId"));
    }
}
