/*
 * Tests the shop owner's voucher management screen, opened from the shop menu with fromShopMenu,
 * against canned list, delete and add replies. In LIST, voucher 41 has consumptionGift 0 and shows
 * as free pickup; voucher 42 has consumptionGift 50 and shows a spend threshold. Deleting goes
 * through a SweetAlert confirm dialog and is checked by the id sent and by one extra list load.
 * Publishing is done on UploadCouponsActivity, which is built from the intent the list screen
 * started.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 店主管理店铺优惠券：列表、删除一张、发布一张新的 */
@RunWith(RobolectricTestRunner.class)
public class ManagCouponsActivityTest extends PcenterJobTest {
    /**
     * Shared list reply. Position 0 is voucher 41 and position 1 is voucher 42; the delete tests
     * click by position and rely on this order.
     */
    private static final String LIST = "{\"code\":200,\"data\":{\"list\":["
            + "{\"commodityVoucherShopId\":41,\"money\":20,\"conditionsMoney\":200,\"consumptionGift\":0,\"couponCount\":30,\"beginDate\":\"2024-05-01\",\"endDate\":\"2024-06-01\",\"status\":1},"
            + "{\"commodityVoucherShopId\":42,\"money\":8,\"conditionsMoney\":60,\"consumptionGift\":50,\"couponCount\":10,\"beginDate\":\"2024-05-01\",\"endDate\":\"2024-06-01\",\"status\":3}]}}";

    @Test
    public void listsTheShopsVouchersAndDeletesOne() throws Exception {
        standIn.answer("//api/commodityVoucher/shopList", LIST);
        standIn.answer("//api/commodityVoucher/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        ManagCouponsActivity activity = fromShopMenu(R.id.wandian_pop_row5);

        assertEquals("tk6", standIn.last("//api/commodityVoucher/shopList").query.get("token"));
        ListView list = activity.findViewById(R.id.lv_coupon);
        assertNotNull(row(list, "领取条件：免费领取"));
        assertNotNull(row(list, "领取条件：满50元可领取"));
        // Position 1 picks voucher 42 and opens the confirm dialog. The list load count is taken
        // before confirming, so the reload caused by the deletion shows up as exactly one more.
        list.performItemClick(null, 1, 1);
        int loads = countOf("//api/commodityVoucher/shopList");
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        StandIn.idle();

        // The delete request names the clicked voucher, 42, as a query parameter.
        assertEquals("42", standIn.last("//api/commodityVoucher/delete").query.get("commodityVoucherShopId"));
        // 删完从第一页重新加载
        assertEquals(loads + 1, countOf("//api/commodityVoucher/shopList"));
    }

    @Test
    public void refusedDeletionShowsTheMessage() throws Exception {
        standIn.answer("//api/commodityVoucher/shopList", LIST);
        standIn.answer("//api/commodityVoucher/delete", "{\"code\":500,\"message\":\"已有人领取，不能删除\"}");
        ManagCouponsActivity activity = fromShopMenu(R.id.wandian_pop_row5);
        ((ListView) activity.findViewById(R.id.lv_coupon)).performItemClick(null, 0, 0);
        // Position 0 is voucher 41. With the 500 reply, the server's own message must reach the
        // toast.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        StandIn.idle();

        assertEquals("已有人领取，不能删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishesANewVoucher() throws Exception {
        standIn.answer("//api/commodityVoucher/shopList", LIST);
        standIn.answer("//api/commodityVoucher/add", "{\"code\":200,\"message\":\"发布成功\"}");
        ManagCouponsActivity list = fromShopMenu(R.id.wandian_pop_row5);
        // The toolbar's right button starts the upload screen. Idling the looper lets that start
        // be recorded before getNextStartedActivity reads it.
        list.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityController<UploadCouponsActivity> upload = Robolectric.buildActivity(UploadCouponsActivity.class, next).setup();
        UploadCouponsActivity activity = upload.get();
        ((EditText) activity.findViewById(R.id.edt_jiazhi)).setText("15");
        ((EditText) activity.findViewById(R.id.edt_conditionsmoney)).setText("99");
        ((TextView) activity.findViewById(R.id.txt_star_time)).setText("2024-07-01");
        ((TextView) activity.findViewById(R.id.txt_end_time)).setText("2024-07-31");
        // radio2 selects acquisition mode 2, the mode whose request carries the spend gift typed
        // next.
        activity.findViewById(R.id.radio2).performClick();
        ((EditText) activity.findViewById(R.id.edt_xiaofei)).setText("80");
        ((EditText) activity.findViewById(R.id.edt_num)).setText("100");
        activity.findViewById(R.id.btn_get).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/commodityVoucher/add");
        // Amounts typed as 15, 99 and 80 are sent as 15.0, 99.0 and 80.0, while the count is sent
        // as the plain integer 100.
        assertEquals("15.0", sent.query.get("money"));
        assertEquals("2", sent.query.get("acquisitionMode"));
        assertEquals("80.0", sent.query.get("consumptionGift"));
        assertEquals("99.0", sent.query.get("conditionsMoney"));
        assertEquals("100", sent.query.get("couponCount"));
        assertEquals("2024-07-31", sent.query.get("end_date"));
        // Confirming the success dialog must leave the upload screen finishing.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts recorded requests whose path matches exactly; returns 0 when none match.
     */
    private static int countOf(String path) {
        int n = 0;
        for (StandIn.Seen q : standIn.requests()) if (q.path.equals(path)) n++;
        return n;
    }
}
