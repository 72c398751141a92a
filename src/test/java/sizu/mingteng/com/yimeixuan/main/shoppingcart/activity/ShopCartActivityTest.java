/*
 * Reaches the cart page from a product page, opened through a type-1 home banner by
 * BannerPagesTest, with a one-store cart answer queued. The test checks the first store row and
 * checks that the back button finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.activity.BannerPagesTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;

/** 商品页（首页横幅点开）的“购物车”打开的购物车页：同样两栏，左上角返回 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest extends JobTest {
    @Test
    public void showsTheCartAndGoesBack() throws Exception {
        CachePreferences.setData("userToken", "t9");
        // The cart page sends listByType when it opens, so the answer is queued before any
        // navigation.
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2}]}]}");
        CommodityInfoActivity product = BannerPagesTest.banner(BannerPagesTest.home("{\"type\":1,\"byId\":11}"), 0);
        product.findViewById(R.id.iv_gwc).performClick();
        ShopCartActivity activity = Steps.next(product);
        ListView stores = (ListView) activity.findViewById(R.id.lv_store);
        // A null convertView inflates the first store row fresh from the adapter's data.
        assertEquals("美妆店", ((TextView) stores.getAdapter().getView(0, null, stores)
                .findViewById(R.id.txt_store_name)).getText().toString());
        activity.findViewById(R.id.iv_shop_cart_back).performClick();
        // Idling the main looper lets the back click's handling run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
