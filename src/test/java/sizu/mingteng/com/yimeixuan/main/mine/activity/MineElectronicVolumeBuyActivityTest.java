/*
 * Walks from the older mine page into the electronic coupon screens, with server paths answered by
 * registered JSON. One test picks a coupon by its price row and checks that the Alipay signing
 * request carries the token and that coupon's id. The other opens the purchase record list and
 * scrolls to its end twice after a failed page, checking that the failed page number is requested
 * again. The loadMore helper makes the scroll-to-end happen without a real screen.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 购买电子券（旧版我的 > 电子券 > 购买）：选一个金额，用支付宝付，发出支付宝签名请求 */
@RunWith(RobolectricTestRunner.class)
public class MineElectronicVolumeBuyActivityTest extends MineJobTest {

    @Test
    public void pickAnAmountAndPayWithAlipay() throws Exception {
        standIn.answer("//api/getSysValue", "{\"code\":200,\"data\":\"0,1,2\"}");
        // Each coupon has its own currencyId, a face value (currency) and a price (money); the row
        // labelled with 188 is the second entry, whose currencyId is 6.
        standIn.answer("//api/couponBalance/index", "{\"code\":200,\"data\":{\"couponList\":["
                + "{\"currencyId\":5,\"currency\":\"100\",\"money\":\"95\"},{\"currencyId\":6,\"currency\":\"200\",\"money\":\"188\"}]}}");
        standIn.answer("//api/couponBalance/aliSign", "{\"code\":200,\"data\":\"order-sign\"}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_DianZiJuan));
        MineElectronicVolumeActivity coupons = Steps.next(main);
        Steps.click(coupons.findViewById(R.id.electronic_volume_buy));
        MineElectronicVolumeBuyActivity buy = Steps.next(coupons);

        // The row is found by its price text, so the signing request must carry currencyId 6 from
        // that same entry and not the first entry's 5.
        row((RecyclerView) buy.findViewById(R.id.buy_coupon_rv), "充值188元").performClick();
        Steps.click(buy.findViewById(R.id.pay_earnest_button));
        StandIn.Seen sent = standIn.last("//api/couponBalance/aliSign");
        assertEquals("tk8", sent.form.get("token"));
        assertEquals("6", sent.form.get("currencyId"));
    }

    @Test
    public void aFailedPageOfPurchaseRecordsIsAskedForAgain() throws Exception {
        String records = "//api/couponBalance/records";
        StringBuilder rows = new StringBuilder();
        // Builds eight record entries joined by commas, a first page that the second scroll
        // extends.
        for (int i = 0; i < 8; i++) rows.append(i == 0 ? "" : ",").append("{\"coupon\":\"100\",\"money\":\"95\",\"date\":\"2017-05-0" + (i + 1) + "\"}");
        standIn.answer("//api/getSysValue", "{\"code\":200,\"data\":\"0,1,2\"}");
        standIn.answer(records, "{\"code\":200,\"data\":{\"list\":[" + rows + "]}}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_DianZiJuan));
        MineElectronicVolumeActivity coupons = Steps.next(main);
        Steps.click(coupons.findViewById(R.id.electronic_volume_buy));
        MineElectronicVolumeBuyActivity buy = Steps.next(coupons);
        Steps.click(buy.findViewById(R.id.buy_coupon_next));
        XRecyclerView list = ((MineElectronicVolumeBuyRecordActivity) Steps.next(buy)).findViewById(R.id.buy_coupon_record_rv);

        // The error answer is served to the next records request, which is the page 2 request;
        // later requests get the normal list again.
        standIn.answerFirst(records, "{\"code\":500,\"message\":\"加载失败\"}");
        loadMore(list);
        // After the failure the page counter must stay at 2, so the next scroll asks for page 2
        // again instead of skipping to 3.
        assertEquals("2", standIn.last(records).query.get("page"));
        loadMore(list);
        assertEquals("2", standIn.last(records).query.get("page"));
    }

    /** 把列表滑到底，停下时加载下一页 */
    private static void loadMore(XRecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 2; i++) {
            // A fixed 480 by 120 measure and layout pass applies the pending scroll so the last
            // row is laid out; the pass runs twice.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 120);
        }
        // The idle scroll state is delivered by hand, since nothing scrolls the list for real
        // here.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Lets the page request and its answer complete before the caller reads the sent page
        // number.
        StandIn.idle();
    }
}
