package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderInfo;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 团购订单付款：开团订单用支付宝付，替身支付宝答未支付 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchasePaymentActivityTest extends GroupPurchaseJobTest {

    private static GroupPurchasePaymentActivity open(GroupPurchasePaymentActivity.PurchaseMode mode) {
        GroupPurchaseOrderInfo.Data order = new Gson().fromJson("{\"title\":\"补水面膜\",\"count\":1,\"price\":59,"
                + "\"totalPrice\":59,\"inventoryId\":30,\"numberId\":71,\"oId\":88,\"userName\":\"小王\",\"phone\":\"138\","
                + "\"Add\":\"长沙\",\"addressID\":4}", GroupPurchaseOrderInfo.Data.class);
        GroupPurchasePaymentActivity.setPurchaseMode(mode);
        return Robolectric.buildActivity(GroupPurchasePaymentActivity.class,
                new Intent().putExtra("ORDER_INFO", order)).setup().get();
    }

    @Test
    public void groupOrderPaidWithAlipayStaysUnpaid() throws Exception {
        standIn.answer("/api/grouppurchase/one/aliSign", "{\"code\":200,\"data\":\"app_id=1&total_amount=59\"}");
        GroupPurchasePaymentActivity activity = open(GroupPurchasePaymentActivity.PurchaseMode.GROUP);
        assertEquals("总价：￥59", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("小王(138)", ((TextView) activity.findViewById(R.id.tv_user_name_and_phone)).getText().toString());

        click(activity.findViewById(R.id.rb_ali));
        click(activity.findViewById(R.id.btn_pay_now));
        StandIn.idle();
        StandIn.Seen sign = standIn.last("/api/grouppurchase/one/aliSign");
        assertEquals("tk11", sign.form.get("token"));
        assertEquals("30", sign.form.get("groupPurchaseStockId"));
        assertEquals("71", sign.form.get("groupPurchaseNumberId"));
        assertEquals("4", sign.form.get("addressId"));
        for (int i = 0; i < 6000 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingWithoutAPayModeAsksForOne() throws Exception {
        GroupPurchasePaymentActivity activity = open(GroupPurchasePaymentActivity.PurchaseMode.SINGLE);
        click(activity.findViewById(R.id.btn_pay_now));
        assertEquals("请选择一个支付方式！", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("/api/grouppurchase/three/aliSign"));
    }
}
