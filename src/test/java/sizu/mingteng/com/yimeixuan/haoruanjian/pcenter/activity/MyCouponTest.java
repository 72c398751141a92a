/*
 * Checks the my-vouchers screen opened from the profile page. It must send a usable-vouchers
 * request with status 1 and the session token, and list the returned shop. A row click must start
 * the shop home screen with that voucher's mId.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import standin.StandIn;

/** 我的优惠券：按状态分页列出，点一张去它的店铺 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest extends PcenterJobTest {

    @Test
    public void usableVouchersOpenTheirShop() throws Exception {
        standIn.answer("//api/commodityVoucher/userList", "{\"code\":200,\"data\":{\"list\":["
                + "{\"mId\":55,\"shopName\":\"美缴小店\",\"shopImg\":\"s.png\",\"money\":10,\"conditionsMoney\":100,\"beginDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\",\"status\":1}]}}");
        MyCoupon activity = fromMine(R.id.txt_my_coupon);

        // 可使用页和旁边预先建好的已使用页同时发请求，先到哪个不一定：找可使用页的那个
        StandIn.Seen sent = null;
        // Keeps the last request whose status is 1. If none has status 1, sent stays null and the
        // next assertion fails with a NullPointerException.
        for (StandIn.Seen seen : standIn.requests()) {
            if ("1".equals(seen.query.get("status"))) sent = seen;
        }
        assertEquals("//api/commodityVoucher/userList", sent.path);
        assertEquals("tk6", sent.query.get("token"));
        ListView list = activity.findViewById(R.id.lv_coupon);
        assertNotNull(row(list, "美缴小店"));
        // Row 0 is the only voucher, so the started intent must carry its mId, 55.
        list.performItemClick(null, 0, 0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(55, shop.getIntExtra("mId", 0));
    }
}
