/*
 * Edits the stock of one product in an offline shop's inventory list, then checks the save request
 * and the toast against canned replies.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 线下店改库存：列出店里的商品，改一件的库存后保存 */
@RunWith(RobolectricTestRunner.class)
public class InventoryManageActivityTest extends PcenterJobTest {

    @Test
    public void editedStockIsSaved() throws Exception {
        // Two products are listed, and the test edits the second one, 面膜, whose stock id is 72.
        standIn.answer("//api/coordinateRecord/setStockList", "{\"code\":200,\"data\":{\"list\":["
                + "{\"commodityToStoreStockId\":71,\"commodityName\":\"护手霜\",\"commodityPeas\":300,\"commodityStock\":5},"
                + "{\"commodityToStoreStockId\":72,\"commodityName\":\"面膜\",\"commodityPeas\":120,\"commodityStock\":9}]}}");
        standIn.answer("//api/coordinateRecord/setStock", "{\"code\":200,\"message\":\"保存成功\"}");
        // fromShopMenu opens the inventory screen from the shop menu row wandian_pop_row6.
        InventoryManageActivity activity = fromShopMenu(R.id.wandian_pop_row6);

        // row finds the list row showing 面膜, and that row's own stock field and save button are
        // used.
        View mask = row((RecyclerView) activity.findViewById(R.id.rv), "面膜");
        ((EditText) mask.findViewById(R.id.edt_kucun)).setText("12");
        mask.findViewById(R.id.txt_save).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/coordinateRecord/setStock");
        // The save goes over HTTPS. Its query carries the session token tk6, the row's stock id 72
        // and the typed stock 12 in place of the old 9.
        assertTrue(sent.https);
        assertEquals("tk6", sent.query.get("token"));
        assertEquals("72", sent.query.get("commodityToStoreStockId"));
        assertEquals("12", sent.query.get("commodityStock"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
