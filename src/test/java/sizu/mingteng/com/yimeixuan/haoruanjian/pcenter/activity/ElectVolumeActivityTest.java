/*
 * Drives the electronic coupon screen, opened from the profile page with fromMine, against canned
 * replies registered with standIn. The balance tab shows the amount from getMyCoupon. The buy tab
 * sends an Alipay sign request for the chosen amount. Each test moves the ViewPager to index 2 and
 * calls StandIn.idle so requests finish before the sent fields are checked. The second test checks
 * that an amount picked on one screen instance does not carry over to a fresh one.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 电子券：余额页显示余额；购买页选一个金额用支付宝付，支付宝答未付，页面回到余额 */
@RunWith(RobolectricTestRunner.class)
public class ElectVolumeActivityTest extends PcenterJobTest {

    @Test
    public void buyCouponsWithAlipayWhichAnswersUnpaid() throws Exception {
        standIn.answer("//api/couponBalance/getMyCoupon", "{\"code\":200,\"data\":\"66\"}");
        standIn.answer("//api/user/booksByType", "{\"code\":500}");
        // Two amounts, ids 5 and 6. The row showing money 188 belongs to currencyId 6, which the
        // sign request is later expected to carry.
        standIn.answer("//api/couponBalance/index", "{\"code\":200,\"data\":{\"couponList\":["
                + "{\"currencyId\":5,\"currency\":\"100\",\"money\":\"95\"},{\"currencyId\":6,\"currency\":\"200\",\"money\":\"188\"}]}}");
        standIn.answer("//api/couponBalance/aliSign", "{\"code\":200,\"data\":\"order-sign\"}");
        ElectVolumeActivity activity = fromMine(R.id.ll_dianzijuan);
        assertEquals("当前余额：66元", ((TextView) activity.findViewById(R.id.jixiangdou_balance)).getText().toString());

        ViewPager pages = activity.findViewById(R.id.elect_vp);
        // Index 2 is the buy page. Idling lets its amount list fill before a row is looked up by
        // text.
        pages.setCurrentItem(2);
        StandIn.idle();
        RecyclerView amounts = activity.findViewById(R.id.buy_coupon_rv);
        row(amounts, "充值188元").performClick();
        ShadowToast.reset(); // 只等付款后的提示（我的页上未答的请求已提示过）
        activity.findViewById(R.id.pay_earnest_button).performClick();
        StandIn.idle();

        // The sign request carries the session token and the id of the clicked row, 6 rather than
        // 5.
        StandIn.Seen sent = standIn.last("//api/couponBalance/aliSign");
        assertEquals("tk6", sent.form.get("token"));
        assertEquals("6", sent.form.get("currencyId"));
        assertEquals(0, pages.getCurrentItem());
        // The cancel toast is not guaranteed to exist when StandIn.idle returns. This loop drains
        // the main looper every 10 ms, for at most 60 seconds, until a toast is recorded;
        // otherwise the final assertion could run too early.
        long end = System.currentTimeMillis() + 60000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewBuyPageAsksForAnAmountAgain() throws Exception {
        standIn.answer("//api/couponBalance/index", "{\"code\":200,\"data\":{\"couponList\":["
                + "{\"currencyId\":5,\"currency\":\"100\",\"money\":\"95\"},{\"currencyId\":6,\"currency\":\"200\",\"money\":\"188\"}]}}");
        standIn.answer("//api/couponBalance/aliSign", "{\"code\":200,\"data\":\"order-sign\"}");
        ElectVolumeActivity first = fromMine(R.id.ll_dianzijuan);
        ((ViewPager) first.findViewById(R.id.elect_vp)).setCurrentItem(2);
        StandIn.idle();
        row((RecyclerView) first.findViewById(R.id.buy_coupon_rv), "充值188元").performClick();
        first.finish();

        // Requests recorded so far are skipped, so only those made by the second screen are
        // inspected.
        int sent = standIn.requests().size();
        ElectVolumeActivity again = fromMine(R.id.ll_dianzijuan);
        ((ViewPager) again.findViewById(R.id.elect_vp)).setCurrentItem(2);
        StandIn.idle();
        // Pay is pressed on the new screen with nothing chosen there. A selection left over from
        // the finished screen would produce an aliSign request, which the assertion forbids.
        again.findViewById(R.id.pay_earnest_button).performClick();
        StandIn.idle();
        assertTrue(standIn.requests().subList(sent, standIn.requests().size()).stream()
                .noneMatch(q -> q.path.equals("//api/couponBalance/aliSign")));
    }
}
