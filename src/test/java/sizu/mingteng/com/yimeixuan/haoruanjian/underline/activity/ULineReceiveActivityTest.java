/*
 * Drives the to-store pickup flow across three screens, and builds each screen from the Intent the
 * one before it started. Before a screen sends a request, its canned answer is registered on
 * standIn, and the test then checks that request's query or form fields. Picking goods fills the
 * extras of the preview Intent, and placing the order on the preview fills the pay Intent. The pay
 * screen's sign request is answered, but the payment is expected to end in a failure dialog.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 到线下店领：选商品和数量，预览吉祥豆和服务费，下单后去付服务费（支付宝答未付） */
@RunWith(RobolectricTestRunner.class)
public class ULineReceiveActivityTest extends PcenterJobTest {

    /**
     * Looks up a view by id as a TextView; the type is inferred from the return type, so an id
     * that belongs to another kind of view fails with a ClassCastException here.
     */
    private static TextView text(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void pickPreviewOrderAndPay() throws Exception {
        standIn.answer("//api/coordinateRecord/toStoreCommodity", "{\"code\":200,\"data\":{\"PROPORTION\":0.01,"
                + "\"shop\":{\"shopName\":\"美缴体验店\",\"officialName\":\"美缴\",\"address\":\"幸福路1号\"},\"commoditys\":["
                + "{\"commodityToStoreStockId\":71,\"commodityName\":\"护手霜\",\"commodityPrice\":300,\"commodityStock\":1,\"commoditySales\":4},"
                + "{\"commodityToStoreStockId\":72,\"commodityName\":\"面膜\",\"commodityPrice\":120,\"commodityStock\":9,\"commoditySales\":0}]}}");
        // fromShop is inherited and opens the pickup screen from the shop's receive entry; the
        // list request must carry shop id 17.
        ULineReceiveActivity receive = fromShop(R.id.rl_receive);
        assertEquals("17", standIn.last("//api/coordinateRecord/toStoreCommodity").query.get("coordinateShopId"));
        RecyclerView goods = receive.findViewById(R.id.rv);
        View cream = row(goods, "护手霜");
        // The cream has a stock of 1, so the second tap is refused with the out-of-stock toast and
        // its count stays at 1.
        cream.findViewById(R.id.iv_add).performClick();
        cream.findViewById(R.id.iv_add).performClick();
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        row(goods, "面膜").findViewById(R.id.iv_add).performClick();
        // The expected bean total is 300 + 120 = 420, and the fee is 420 times the answered
        // PROPORTION of 0.01, which is shown as 4.20 with two decimals.
        assertEquals("吉祥豆：420", text(receive, R.id.txt_peans).getText().toString());
        assertEquals("服务费：4.20元", text(receive, R.id.txt_fwf).getText().toString());
        receive.findViewById(R.id.txt_receive).performClick();
        // Idle the main looper so the work posted by the click runs and starts the preview before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toPreview = shadowOf(receive).getNextStartedActivity();
        // Stock ids and counts travel as parallel string lists, one entry per picked good in list
        // order.
        assertEquals(Arrays.asList("71", "72"), toPreview.getStringArrayListExtra("stockIds"));
        assertEquals(Arrays.asList("1", "1"), toPreview.getStringArrayListExtra("counts"));

        // Both answers are registered before the preview is built, because it asks for the preview
        // during setup and creates the order when its button is clicked.
        standIn.answer("//api/coordinateRecord/exchangePreview", "{\"code\":200,\"data\":{\"totalPeas\":420,\"serverMoney\":4.2,\"commoditys\":["
                + "{\"commodityName\":\"护手霜\",\"commodityCount\":1,\"commodityPrice\":300},{\"commodityName\":\"面膜\",\"commodityCount\":1,\"commodityPrice\":120}]}}");
        standIn.answer("//api/coordinateRecord/createOrder", "{\"code\":200,\"message\":\"下单成功\",\"data\":{\"orderId\":501}}");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        StandIn.idle();
        assertEquals(Arrays.asList("71", "72"), standIn.last("//api/coordinateRecord/exchangePreview").query.all("commodityToStoreStockIds"));
        RecyclerView items = preview.findViewById(R.id.rv);
        // The create-order button sits in the footer row, which is found by its fee text; the
        // preview shows 4.2 where the pickup screen showed 4.20.
        View foot = row(items, "服务费：4.2");
        foot.findViewById(R.id.txt_createorder).performClick();
        StandIn.idle();
        Intent toPay = shadowOf(preview).getNextStartedActivity();
        // oId is the answered orderId 501, and peans is the preview's totalPeas of 420.
        assertEquals(501, toPay.getIntExtra("oId", 0));
        assertEquals(420, toPay.getIntExtra("peans", 0));

        standIn.answer("//api/order/integralAliSign", "{\"code\":200,\"data\":{\"sign\":\"order-sign\"}}");
        UlinePayActivity pay = Robolectric.buildActivity(UlinePayActivity.class, toPay).setup().get();
        assertEquals("吉祥豆：420  服务费：4.2", text(pay, R.id.wandian_pay_note).getText().toString());
        // Remember the dialog that is showing before the click, so the loop below can tell when a
        // new one appears.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        assertEquals("501", standIn.last("//api/order/integralAliSign").form.get("orderId"));
        // The payment result does not arrive on the main thread in step with the click, so poll
        // for up to 60 seconds, idling the main looper every 10 ms, until a newer dialog replaces
        // the one remembered.
        long end = System.currentTimeMillis() + 60000;
        while (org.robolectric.shadows.ShadowDialog.getLatestDialog() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The content text of the newest dialog must read the payment-failed message.
        assertEquals("支付失败", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }
}
