package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ChoiceCouponActivity;
import standin.StandIn;

/** 结算：立即购买或购物车里的商品，预览商品、地址和合计，下单后转到付款 */
@RunWith(RobolectricTestRunner.class)
public class WandianPayImmediatelyActivityTest extends JobTest {
    @Test
    public void previewsTheOrderAndPlacesIt() throws Exception {
        signIn();
        standIn.answer("//api/commodity/immediately", "{\"code\":200,\"data\":{\"isVoucher\":1,"
                        + "\"commodity\":{\"commodityImg\":\"c/11.png\",\"commodityName\":\"玫瑰口红\",\"commodityPrice\":59.0,\"commodityTag\":\"正红\"},"
                        + "\"shop\":{\"shopName\":\"美美小店\",\"shopImg\":\"s/7.png\"},"
                        + "\"address\":{\"addressId\":9,\"recipientName\":\"张三\",\"recipientPhone\":\"13900000000\",\"detailedAddress\":\"西湖区1号\"},"
                        + "\"total\":{\"totalMoney\":128.0,\"postage\":10.0}}}")
                .answer("//api/order/voucherList2", "{\"code\":200,\"data\":[{\"commodityVoucherUserId\":91,\"money\":\"5\",\"conditionsMoney\":\"50\",\"isAvailable\":true}]}")
                .answer("//api/order/immediatelyOrderForMultiple", "{\"code\":200,\"message\":\"下单成功\",\"data\":{\"orderId\":81}}");
        // as the product page's buy-now button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WandianPayImmediatelyActivity.class)
                .putExtra("priceId", 71).putExtra("count", 2).putExtra("type", 1).putExtra("commodityId", 11);
        WandianPayImmediatelyActivity activity = Robolectric.buildActivity(WandianPayImmediatelyActivity.class, intent).setup().get();
        StandIn.idle();

        StandIn.Seen preview = standIn.last("//api/commodity/immediately");
        assertEquals("71", preview.form.get("commodityPriceId"));
        assertEquals("2", preview.form.get("count"));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.wandian_pay_name)).getText().toString());
        assertEquals("共2件商品  合计  ￥128.00元(含快递费:10.00元)", ((TextView) activity.findViewById(R.id.wandian_note)).getText().toString());
        assertTrue(shows(layout(activity.findViewById(R.id.wandian_pay_immediately_recyclerview), 600), "玫瑰口红"));

        // a voucher of the shop, chosen on the voucher screen, takes 5 off
        activity.findViewById(R.id.rl_add_coupon).performClick();
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChoiceCouponActivity coupons = Robolectric.buildActivity(ChoiceCouponActivity.class, choose).setup().get();
        StandIn.idle();
        assertEquals("71", standIn.last("//api/order/voucherList2").query.get("commodityPriceId"));
        RecyclerView vouchers = layout((RecyclerView) coupons.findViewById(R.id.rv_coupon), 600);
        vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cheak_box).performClick();
        coupons.findViewById(R.id.btn_sure).performClick();
        shadowOf(activity).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("共2件商品  合计  ￥123.00元(含快递费:10.00元)", ((TextView) activity.findViewById(R.id.wandian_note)).getText().toString());

        ((EditText) activity.findViewById(R.id.wandian_message_edit)).setText("请周末送");
        activity.findViewById(R.id.wandian_pay_immediately_next).performClick();
        StandIn.idle();

        StandIn.Seen order = standIn.last("//api/order/immediatelyOrderForMultiple");
        assertEquals("9", order.form.get("addressId"));
        assertEquals("请周末送", order.form.get("content"));
        assertEquals("91", order.form.get("commodityVoucherUserId"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(81, pay.getIntExtra("oId", 0));
        assertEquals(128.0, pay.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void cartEntriesBecomeOneOrderAShop() throws Exception {
        signIn();
        standIn.answer("//api/chart/chartToOrder", "{\"code\":200,\"data\":{\"isVoucher\":0,"
                        + "\"chartList\":[{\"shopId\":7,\"shopName\":\"美美小店\",\"shops\":[{\"cName\":\"玫瑰口红\",\"price\":59.0,\"count\":2}]}],"
                        + "\"address\":{\"addressId\":9,\"recipientName\":\"张三\",\"detailedAddress\":\"西湖区1号\"},"
                        + "\"total\":{\"totalMoney\":128.0,\"postage\":10.0}}}")
                .answer("//api/order/add", "{\"code\":200,\"data\":[{\"orderId\":81}]}");
        // as the cart's check-out button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WandianPayChartActivity.class)
                .putExtra("chartIdSet", new ArrayList<>(Arrays.asList(3, 4))).putExtra("type", 0);
        WandianPayChartActivity activity = Robolectric.buildActivity(WandianPayChartActivity.class, intent).setup().get();
        StandIn.idle();

        assertEquals("tk1", standIn.last("//api/chart/chartToOrder").form.get("token"));
        assertEquals("金额：￥128.0（含快递费10.0元）", ((TextView) activity.findViewById(R.id.tv_diget)).getText().toString());
        assertTrue(shows(layout(activity.findViewById(R.id.pay_chart_recyclerview), 1000), "美美小店"));

        activity.findViewById(R.id.wandian_pay_chart_next).performClick();
        StandIn.idle();
        assertEquals("9", standIn.last("//api/order/add").form.get("addressId"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, ((ArrayList<?>) pay.getSerializableExtra("orderList")).size());
    }
}
