package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 结算时选优惠券：列出这一单的券，勾选可用的，确定后把券号和优惠金额交回结算页 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCouponActivityTest extends PcenterJobTest {
    private static final String COUPONS = "{\"code\":200,\"data\":["
            + "{\"commodityVoucherUserId\":31,\"money\":10,\"conditionsMoney\":100,\"shopName\":\"美缴小店\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":true},"
            + "{\"commodityVoucherUserId\":32,\"money\":5,\"conditionsMoney\":50,\"shopName\":\"美缴小店\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":true},"
            + "{\"commodityVoucherUserId\":33,\"money\":50,\"conditionsMoney\":500,\"shopName\":\"别家\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":false}]}";

    @Test
    public void buyNowChoosesTwoVouchersAndHandsThemBack() throws Exception {
        standIn.answer("//api/order/voucherList2", COUPONS);
        Intent intent = new Intent().putExtra("commodityPriceId", 7).putExtra("count", 2).putExtra("total", 105.0);
        ChoiceCouponActivity activity = Robolectric.buildActivity(ChoiceCouponActivity.class, intent).setup().get();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/order/voucherList2");
        assertEquals("tk6", sent.query.get("token"));
        assertEquals("7", sent.query.get("commodityPriceId"));
        assertEquals("2", sent.query.get("count"));
        RecyclerView list = activity.findViewById(R.id.rv_coupon);
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        row(list, "（满50元使用）").findViewById(R.id.cheak_box).performClick();
        // 不能用的券没有勾选框
        assertFalse(row(list, "（满500元使用）").findViewById(R.id.cheak_box).isShown());
        assertEquals("已减15.0元  合计：￥90.0", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());

        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("31", "32"), result.getStringArrayListExtra("choiceId"));
        assertEquals(15.0, result.getDoubleExtra("couponMoney", 0), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cartAsksWithItsChartIdsAndUncheckingDropsTheVoucher() throws Exception {
        standIn.answer("//api/order/voucherList", COUPONS);
        Intent intent = new Intent().putExtra("chartId", new ArrayList<>(Arrays.asList("4"))).putExtra("total", 105.0);
        ChoiceCouponActivity activity = Robolectric.buildActivity(ChoiceCouponActivity.class, intent).setup().get();
        StandIn.idle();

        assertEquals("4", standIn.last("//api/order/voucherList").query.get("chartId"));
        RecyclerView list = activity.findViewById(R.id.rv_coupon);
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getResultIntent().getStringArrayListExtra("choiceId").isEmpty());
        assertEquals(0, shadowOf(activity).getResultIntent().getDoubleExtra("couponMoney", -1), 0);
    }
}
