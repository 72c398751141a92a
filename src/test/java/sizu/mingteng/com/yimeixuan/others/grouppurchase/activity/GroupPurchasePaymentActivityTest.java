/*
 * Tests of the payment page for a group-purchase order. open(group) reaches it through the buy
 * tests' openDetail and chooseAndBuy: the group path uses purchaseBuy and purchaseOrder, the
 * single path separatebuy and groupOrder. Both paths share the ORDER answer, so the page shows
 * total 59 and the same user. One test pays through the rb_ali option and waits for the result
 * toast; the other taps pay without choosing an option.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 团购订单付款：开团订单用支付宝付，替身支付宝答未支付 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchasePaymentActivityTest extends GroupPurchaseJobTest {

    /** 启动页 → 团购 → 商品 → 开三人团或单独购买，选好颜色规格下单：付款页 */
    private static GroupPurchasePaymentActivity open(boolean group) throws Exception {
        standIn.answer(group ? "/api/grouppurchase/purchaseBuy" : "/api/grouppurchase/separatebuy", GroupPurchaseBuyTest.OPTIONS);
        standIn.answer("/api/grouppurchase/getStocks", "{\"code\":200,\"data\":{\"inventory\":10,\"inventoryID\":30}}");
        standIn.answer(group ? "/api/grouppurchase/purchaseOrder" : "/api/grouppurchase/groupOrder", GroupPurchaseBuyTest.ORDER);
        GroupPurchaseDetailActivity detail = GroupPurchaseBuyTest.openDetail();
        // The group path first selects the 3-person size, so the order carries number id 71.
        if (group) click(detail.findViewById(R.id.rb_people_num_01));
        click(detail.findViewById(group ? R.id.tv_group_purchase : R.id.tv_single_purchase));
        GroupPurchaseBuyTest.chooseAndBuy(popup(detail));
        return Steps.next(detail);
    }

    @Test
    public void groupOrderPaidWithAlipayStaysUnpaid() throws Exception {
        standIn.answer("/api/grouppurchase/one/aliSign", "{\"code\":200,\"data\":\"app_id=1&total_amount=59\"}");
        GroupPurchasePaymentActivity activity = open(true);
        assertEquals("总价：￥59", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("小王(138)", ((TextView) activity.findViewById(R.id.tv_user_name_and_phone)).getText().toString());

        click(activity.findViewById(R.id.rb_ali));
        click(activity.findViewById(R.id.btn_pay_now));
        StandIn.idle();
        // The sign request carries stock id 30, number id 71 and address id 4, all taken from the
        // ORDER answer behind this page.
        StandIn.Seen sign = standIn.last("/api/grouppurchase/one/aliSign");
        assertEquals("tk11", sign.form.get("token"));
        assertEquals("30", sign.form.get("groupPurchaseStockId"));
        assertEquals("71", sign.form.get("groupPurchaseNumberId"));
        assertEquals("4", sign.form.get("addressId"));
        // The result toast may come only after work off the main thread, so the loop idles the
        // main looper every 10 ms and gives up after 6000 rounds, about one minute.
        for (int i = 0; i < 6000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingWithoutAPayModeAsksForOne() throws Exception {
        GroupPurchasePaymentActivity activity = open(false);
        click(activity.findViewById(R.id.btn_pay_now));
        assertEquals("请选择一个支付方式！", ShadowToast.getTextOfLatestToast());
        // With no pay option chosen, the toast asks for one and no three/aliSign request is seen.
        assertNull(standIn.last("/api/grouppurchase/three/aliSign"));
    }
}
