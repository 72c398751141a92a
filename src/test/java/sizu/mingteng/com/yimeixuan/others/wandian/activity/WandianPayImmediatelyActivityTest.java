/*
 * Covers checkout from a product's buy-now popup and from the cart. buyNow is public and static
 * and reaches the order preview from a product page with a colour chosen and the count raised to
 * two. The first test checks the preview, applies a voucher through the voucher screen and places
 * the order, which leads to the pay screen. The second test chooses the cart's one entry, checks
 * the cart preview and places the order, expecting a pay intent carrying one order.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.ChoiceCouponActivity;
import sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment.WanDianSpFragment;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 结算：立即购买或购物车里的商品，预览商品、地址和合计，下单后转到付款 */
@RunWith(RobolectricTestRunner.class)
public class WandianPayImmediatelyActivityTest extends JobTest {
    /** A product's page, 立即购买: its first colour (price 71), one more, and 立即购买 in the popup. */
    public static WandianPayImmediatelyActivity buyNow() throws Exception {
        // The colour and spec answers fill the popup, and getPrice supplies the price id 71 that
        // the preview request later sends.
        standIn.answer("//api/commodity/getColoranSpecifications", "{\"code\":200,\"data\":{\"color\":[{\"id\":51,\"colorName\":\"正红\"}],"
                        + "\"specifications\":[{\"id\":61,\"theUnit\":\"3.5g\"}]}}")
                .answer("//api/commodity/getPrice", "{\"code\":200,\"data\":{\"id\":71,\"price\":59.0,\"inventory\":5,\"colorMenu\":{\"imgurl\":\"c/51.png\"}}}");
        // product() from CommodityInfoActivityTest opens the product page this flow starts from.
        CommodityInfoActivity product = CommodityInfoActivityTest.product();
        Steps.click(product.findViewById(R.id.wandian_pay));
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // One tap on add raises the count from 1 to 2, which the preview request sends.
        spec.findViewById(R.id.wandian_add).performClick();
        // Steps.click on the popup's pay button, then Steps.next, gives the preview activity it
        // started.
        Steps.click(spec.findViewById(R.id.wandian_pay_btn));
        return Steps.next(product);
    }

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
        WandianPayImmediatelyActivity activity = buyNow();

        StandIn.Seen preview = standIn.last("//api/commodity/immediately");
        assertEquals("71", preview.form.get("commodityPriceId"));
        // The preview request carries the price id from getPrice and the count of 2 from the
        // popup.
        assertEquals("2", preview.form.get("count"));
        assertEquals("张三", ((TextView) activity.findViewById(R.id.wandian_pay_name)).getText().toString());
        // The summary formats the total of 128 and postage of 10 to two decimals.
        assertEquals("共2件商品  合计  ￥128.00元(含快递费:10.00元)", ((TextView) activity.findViewById(R.id.wandian_note)).getText().toString());
        assertTrue(shows(layout(activity.findViewById(R.id.wandian_pay_immediately_recyclerview), 600), "玫瑰口红"));

        // a voucher of the shop, chosen on the voucher screen, takes 5 off
        activity.findViewById(R.id.rl_add_coupon).performClick();
        // The voucher screen is started for a result, so the intent is taken from the for-result
        // record and built by hand.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChoiceCouponActivity coupons = Robolectric.buildActivity(ChoiceCouponActivity.class, choose).setup().get();
        StandIn.idle();
        // Voucher list 2 is asked for the vouchers that fit price id 71.
        assertEquals("71", standIn.last("//api/order/voucherList2").query.get("commodityPriceId"));
        RecyclerView vouchers = layout((RecyclerView) coupons.findViewById(R.id.rv_coupon), 600);
        vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cheak_box).performClick();
        coupons.findViewById(R.id.btn_sure).performClick();
        // Robolectric does not route the result between two separately built activities, so the
        // coupon screen's result code and intent are fed back by hand.
        shadowOf(activity).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The chosen voucher of 5 takes the total from 128.00 to 123.00, with postage still shown
        // as 10.00.
        assertEquals("共2件商品  合计  ￥123.00元(含快递费:10.00元)", ((TextView) activity.findViewById(R.id.wandian_note)).getText().toString());

        ((EditText) activity.findViewById(R.id.wandian_message_edit)).setText("请周末送");
        activity.findViewById(R.id.wandian_pay_immediately_next).performClick();
        StandIn.idle();

        StandIn.Seen order = standIn.last("//api/order/immediatelyOrderForMultiple");
        assertEquals("9", order.form.get("addressId"));
        assertEquals("请周末送", order.form.get("content"));
        // The order request carries the address id from the preview, the typed message and the
        // chosen voucher's user id 91.
        assertEquals("91", order.form.get("commodityVoucherUserId"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(81, pay.getIntExtra("oId", 0));
        // The money extra is 128.0, the preview total, not the 123.00 shown after the voucher.
        assertEquals(128.0, pay.getDoubleExtra("money", 0), 0.001);
    }

    @Test
    public void cartEntriesBecomeOneOrderAShop() throws Exception {
        signIn();
        // One shop with one entry in the chartToOrder answer should produce one order when placed.
        standIn.answer("//api/chart/chartToOrder", "{\"code\":200,\"data\":{\"isVoucher\":0,"
                        + "\"chartList\":[{\"shopId\":7,\"shopName\":\"美美小店\",\"shops\":[{\"cName\":\"玫瑰口红\",\"price\":59.0,\"count\":2}]}],"
                        + "\"address\":{\"addressId\":9,\"recipientName\":\"张三\",\"detailedAddress\":\"西湖区1号\"},"
                        + "\"total\":{\"totalMoney\":128.0,\"postage\":10.0}}}")
                .answer("//api/order/add", "{\"code\":200,\"data\":[{\"orderId\":81}]}");
        // the launcher's 购物车: its one entry chosen, then 结算
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":7,\"shopName\":\"美美小店\","
                + "\"shops\":[{\"chartId\":3,\"cName\":\"玫瑰口红\",\"price\":59.0,\"count\":2}]}]}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_gwc));
        View cart = null;
        // The cart page is found among the launcher's fragments by its type, and its view is taken
        // from it.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof WanDianSpFragment) cart = page.getView();
        }
        ListView stores = (ListView) cart.findViewById(R.id.lv_store);
        // Store rows hold their own product list, so the entry's row is reached through the store
        // row's nested ListView.
        ListView entries = (ListView) stores.getAdapter().getView(0, null, stores).findViewById(R.id.lv_product);
        // Rows are taken straight from the adapters' getView rather than from laid-out lists, and
        // the entry's checkbox is clicked on that row.
        entries.getAdapter().getView(0, null, entries).findViewById(R.id.cb_select).performClick();
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        WandianPayChartActivity activity = Steps.next(main);

        // The cart preview is requested with the signed-in token.
        assertEquals("tk1", standIn.last("//api/chart/chartToOrder").form.get("token"));
        // Unlike the buy-now summary, this amount shows one decimal place.
        assertEquals("金额：￥128.0（含快递费10.0元）", ((TextView) activity.findViewById(R.id.tv_diget)).getText().toString());
        assertTrue(shows(layout(activity.findViewById(R.id.pay_chart_recyclerview), 1000), "美美小店"));

        activity.findViewById(R.id.wandian_pay_chart_next).performClick();
        StandIn.idle();
        assertEquals("9", standIn.last("//api/order/add").form.get("addressId"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayActivity.class.getName(), pay.getComponent().getClassName());
        // The orderList extra carries one order for the single shop in the cart.
        assertEquals(1, ((ArrayList<?>) pay.getSerializableExtra("orderList")).size());
    }
}
