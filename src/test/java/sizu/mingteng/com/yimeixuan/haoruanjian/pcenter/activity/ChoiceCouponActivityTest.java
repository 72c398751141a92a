/*
 * Covers the coupon picker reached from two checkout paths: buy-now from a product opened via the
 * cart, and paying for checked cart items. Each test clicks through with `Steps`, then checks the
 * voucher request parameters. It toggles check boxes, reads the total text and confirms, and then
 * inspects the result code and extras returned to the checkout page. `main` is set by `openCart`
 * so later steps can start from it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayImmediatelyActivity;
import standin.StandIn;

/** 结算时选优惠券：列出这一单的券，勾选可用的，确定后把券号和优惠金额交回结算页 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCouponActivityTest extends PcenterJobTest {
    /**
     * Voucher 31 takes 10 off orders of 100 or more, 32 takes 5 off orders of 50 or more, and 33
     * is marked unavailable. Both tests reuse this body, and picking 31 and 32 gives 15 off.
     */
    private static final String COUPONS = "{\"code\":200,\"data\":["
            + "{\"commodityVoucherUserId\":31,\"money\":10,\"conditionsMoney\":100,\"shopName\":\"美缴小店\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":true},"
            + "{\"commodityVoucherUserId\":32,\"money\":5,\"conditionsMoney\":50,\"shopName\":\"美缴小店\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":true},"
            + "{\"commodityVoucherUserId\":33,\"money\":50,\"conditionsMoney\":500,\"shopName\":\"别家\",\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"isAvailable\":false}]}";
    /**
     * Set by `openCart` so that tests can read the intent it starts and click its pay button.
     */
    private TwoMainActivity main;

    /** 从启动页点购物车：美缴小店里一件面霜（购物车号 4，商品 7）的那一行 */
    private View openCart() throws Exception {
        // One store with one item: cart id 4, commodity 7, price 52.5, count 2. That is 105.0, the
        // `totalMoney` used by both checkout answers.
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美缴小店\",\"shops\":["
                + "{\"chartId\":4,\"commodityId\":7,\"cName\":\"面霜\",\"price\":52.5,\"count\":2}]}]}");
        main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_gwc));
        // Finds the store row by its name, then the product row inside that store's own product
        // list.
        View store = row((ViewGroup) main.findViewById(R.id.lv_store), "美缴小店");
        return row((ViewGroup) store.findViewById(R.id.lv_product), "面霜");
    }

    @Test
    public void buyNowChoosesTwoVouchersAndHandsThemBack() throws Exception {
        standIn.answer("//api/order/voucherList2", COUPONS)
                .answer("//api/commodity/get_android", "{\"code\":200,\"data\":{\"commodity\":{\"id\":7,\"banners\":[]},\"shop\":{\"user\":{}},\"evaluate\":[]}}")
                .answer("//api/commodity/getColoranSpecifications", "{\"code\":200,\"data\":{\"color\":[{\"id\":51}],\"specifications\":[{\"id\":61}]}}")
                .answer("//api/commodity/getPrice", "{\"code\":200,\"data\":{\"id\":7,\"price\":52.5,\"inventory\":5,\"colorMenu\":{}}}")
                .answer("//api/commodity/immediately", "{\"code\":200,\"data\":{\"isVoucher\":3,\"address\":{\"addressId\":9},"
                        + "\"commodity\":{\"commodityImg\":\"c/7.png\",\"commodityName\":\"面霜\"},\"shop\":{},\"total\":{\"totalMoney\":105.0}}}");
        // `answer` returns `standIn`, which is how the registrations above chain. Clicking the
        // product row opens the product detail page.
        Steps.click(openCart().findViewById(R.id.ll_all_cart_list));
        CommodityInfoActivity product = Steps.next(main);
        // 立即购买：选规格的窗里把数量加到 2
        Steps.click(product.findViewById(R.id.wandian_pay));
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Steps.click(spec.findViewById(R.id.wandian_add));
        Steps.click(spec.findViewById(R.id.wandian_pay_btn));
        WandianPayImmediatelyActivity pay = Steps.next(product);
        Steps.click(pay.findViewById(R.id.rl_add_coupon));
        ChoiceCouponActivity activity = Steps.next(pay);

        StandIn.Seen sent = standIn.last("//api/order/voucherList2");
        assertEquals("tk6", sent.query.get("token"));
        // `commodityPriceId` 7 is the `id` from the getPrice answer, and `count` 2 reflects the
        // quantity raised in the spec popup.
        assertEquals("7", sent.query.get("commodityPriceId"));
        assertEquals("2", sent.query.get("count"));
        RecyclerView list = activity.findViewById(R.id.rv_coupon);
        // Rows are found by their condition text, because each voucher's minimum amount is unique.
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        row(list, "（满50元使用）").findViewById(R.id.cheak_box).performClick();
        // 不能用的券没有勾选框
        assertFalse(row(list, "（满500元使用）").findViewById(R.id.cheak_box).isShown());
        // 10 + 5 = 15 off, and 105.0 − 15 = 90.0, which is the total shown.
        assertEquals("已减15.0元  合计：￥90.0", ((TextView) activity.findViewById(R.id.txt_total)).getText().toString());

        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Result code 1000 carries the chosen ids in click order and the discount as a double.
        assertEquals(1000, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("31", "32"), result.getStringArrayListExtra("choiceId"));
        assertEquals(15.0, result.getDoubleExtra("couponMoney", 0), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cartAsksWithItsChartIdsAndUncheckingDropsTheVoucher() throws Exception {
        // The cart path uses `voucherList`, not `voucherList2`, and checks out through
        // `chartToOrder`.
        standIn.answer("//api/order/voucherList", COUPONS)
                .answer("//api/chart/chartToOrder", "{\"code\":200,\"data\":{\"isVoucher\":3,\"chartList\":[],\"total\":{\"totalMoney\":105.0}}}");
        // The item must be checked before the pay button sends it to the cart checkout page.
        Steps.click(openCart().findViewById(R.id.cb_select));
        Steps.click(main.findViewById(R.id.shopping_cart_pay));
        WandianPayChartActivity pay = Steps.next(main);
        Steps.click(pay.findViewById(R.id.rl_add_coupon));
        ChoiceCouponActivity activity = Steps.next(pay);

        // The cart path identifies the order by the cart id 4 instead of a price id and count.
        assertEquals("4", standIn.last("//api/order/voucherList").query.get("chartId"));
        RecyclerView list = activity.findViewById(R.id.rv_coupon);
        // Two clicks on the same box check it and then uncheck it, so the voucher must leave the
        // selection.
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        row(list, "（满100元使用）").findViewById(R.id.cheak_box).performClick();
        activity.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getResultIntent().getStringArrayListExtra("choiceId").isEmpty());
        // The default of −1 makes the check prove that the extra was sent as 0, not simply left
        // out.
        assertEquals(0, shadowOf(activity).getResultIntent().getDoubleExtra("couponMoney", -1), 0);
    }
}
