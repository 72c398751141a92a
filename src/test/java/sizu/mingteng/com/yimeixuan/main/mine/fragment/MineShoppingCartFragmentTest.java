/*
 * Exercises the old cart fragment, reached by tapping the cart tab twice, with lists from the
 * reply set for listByType and grouped by shop. Tests tick products and check which chart ids
 * reach the pay screen. They delete products or shops and check the ids sent, the rows left and
 * the shop and select-all check states. They fire a second delete before the first reply is
 * handled, and they come back from paying to a refreshed list. openCart and twoQuickDeletesLeave
 * hold the steps these tests share.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import standin.StandIn;

/** 旧版购物车（再点一下已选中的购物车）：按店铺列出商品（各店的商品数不同），勾选一件去结算，删除一件；删除整个店铺 */
@RunWith(RobolectricTestRunner.class)
public class MineShoppingCartFragmentTest extends MineJobTest {

    @Test
    public void checkOutThenDeleteAProduct() throws Exception {
        // Two shops hold two products and one product; chart ids 41 to 43 are what the pay and
        // delete requests must carry.
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2},"
                + "{\"chartId\":42,\"commodityId\":8,\"cName\":\"口红\",\"img\":\"b.jpg\",\"price\":30.0,\"count\":1}]},"
                + "{\"shopId\":4,\"shopName\":\"花店\",\"shops\":[{\"chartId\":43,\"commodityId\":9,\"cName\":\"玫瑰\",\"img\":\"c.jpg\",\"price\":9.9,\"count\":1}]}]}");
        standIn.answer("//api/chart/deleteone", "{\"code\":200,\"message\":\"删除成功\"}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        View cart = openCart(main);
        // Opening the cart must send the list request with the logged-in token as a form field.
        assertEquals("tk8", standIn.last("//api/chart/listByType").form.get("token"));

        // Shop rows follow the reply order, so index 0 is the first shop and its inner list holds
        // its products in order.
        View shop = row((RecyclerView) cart.findViewById(R.id.shopping_cart_rv), 0);
        assertEquals("美妆店", Steps.text(shop, R.id.shopping_cart_shopName));
        RecyclerView products = (RecyclerView) shop.findViewById(R.id.shopping_cart_detail_rv);
        View product = row(products, 0);
        assertEquals("面霜", Steps.text(product, R.id.shopping_cart_detail_cName));
        assertEquals("口红", Steps.text(row(products, 1), R.id.shopping_cart_detail_cName));
        ((CheckBox) product.findViewById(R.id.shopping_cart_detail_cb)).setChecked(true);
        Steps.click(cart.findViewById(R.id.shopping_cart_pay));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(WandianPayChartActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(Collections.singletonList(41), pay.getIntegerArrayListExtra("chartIdSet"));

        // 改勾口红，删掉没勾的面霜：店铺只剩勾着的口红，店铺也勾上
        ((CheckBox) row(products, 1).findViewById(R.id.shopping_cart_detail_cb)).setChecked(true);
        ((CheckBox) row(products, 0).findViewById(R.id.shopping_cart_detail_cb)).setChecked(false);
        // Deleting row 0 sends chartId 41 as a query parameter; the one product left is ticked, so
        // the shop box turns selected.
        Steps.click(row(products, 0).findViewById(R.id.shopping_cart_detail_delete));
        assertEquals("41", standIn.last("//api/chart/deleteone").query.get("chartId"));
        assertEquals(1, products.getAdapter().getItemCount());
        RecyclerView shops = (RecyclerView) cart.findViewById(R.id.shopping_cart_rv);
        assertTrue(row(shops, 0).findViewById(R.id.shopping_cart_all_cb).isSelected());

        // 删掉花店唯一的玫瑰：花店不再列出，剩下的店铺都勾着，全选也勾上
        Steps.click(row((RecyclerView) row(shops, 1).findViewById(R.id.shopping_cart_detail_rv), 0).findViewById(R.id.shopping_cart_detail_delete));
        assertEquals("43", standIn.last("//api/chart/deleteone").query.get("chartId"));
        // With its last product gone, the shop row is removed, leaving one shop.
        assertEquals(1, shops.getAdapter().getItemCount());
        assertTrue(cart.findViewById(R.id.shopping_cart_all_all_cb).isSelected());
    }

    /** 第一件的删除还没回来就又删了第二件：删掉的是这两件，香水留着（按点时的位置删，会删掉香水；只剩一件时越界崩溃） */
    @Test
    public void twoQuickDeletesRemoveTheirOwnProducts() throws Exception {
        // Three products in one shop give the two quick deletes a third row, whose name is the
        // expected survivor.
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2},"
                + "{\"chartId\":42,\"commodityId\":8,\"cName\":\"口红\",\"img\":\"b.jpg\",\"price\":30.0,\"count\":1},"
                + "{\"chartId\":44,\"commodityId\":6,\"cName\":\"香水\",\"img\":\"d.jpg\",\"price\":99.0,\"count\":1}]}]}");
        standIn.answer("//api/chart/deleteone", "{\"code\":200,\"message\":\"删除成功\"}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        View cart = openCart(main);
        RecyclerView products = (RecyclerView) row((RecyclerView) cart.findViewById(R.id.shopping_cart_rv), 0).findViewById(R.id.shopping_cart_detail_rv);
        twoQuickDeletesLeave(products, R.id.shopping_cart_detail_delete, R.id.shopping_cart_detail_cName, "香水");
    }

    /** 第一个店铺的删除还没回来就又删了第二个：删掉的是这两个店铺，书店留着（按点时的位置删，会删掉书店；只剩一个时越界崩溃） */
    @Test
    public void twoQuickShopDeletesRemoveTheirOwnShops() throws Exception {
        // Three shops with one product each; a whole-shop delete uses the delete path, not
        // deleteone.
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":["
                + "{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":[{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2}]},"
                + "{\"shopId\":4,\"shopName\":\"花店\",\"shops\":[{\"chartId\":43,\"commodityId\":9,\"cName\":\"玫瑰\",\"img\":\"c.jpg\",\"price\":9.9,\"count\":1}]},"
                + "{\"shopId\":5,\"shopName\":\"书店\",\"shops\":[{\"chartId\":45,\"commodityId\":5,\"cName\":\"诗集\",\"img\":\"e.jpg\",\"price\":20.0,\"count\":1}]}]}");
        standIn.answer("//api/chart/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        View cart = openCart(main);
        RecyclerView shops = (RecyclerView) cart.findViewById(R.id.shopping_cart_rv);
        twoQuickDeletesLeave(shops, R.id.shopping_cart_all_delete, R.id.shopping_cart_shopName, "书店");
    }

    @Test
    public void deleteAShopWithATickedProduct() throws Exception {
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2}]},"
                + "{\"shopId\":4,\"shopName\":\"花店\",\"shops\":[{\"chartId\":43,\"commodityId\":9,\"cName\":\"玫瑰\",\"img\":\"c.jpg\",\"price\":9.9,\"count\":1}]}]}");
        standIn.answer("//api/chart/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        standIn.answer("//api/chart/chartChangeCount", "{\"code\":200,\"message\":\"修改成功\"}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        View cart = openCart(main);
        RecyclerView shops = (RecyclerView) cart.findViewById(R.id.shopping_cart_rv);
        ((CheckBox) row((RecyclerView) row(shops, 0).findViewById(R.id.shopping_cart_detail_rv), 0).findViewById(R.id.shopping_cart_detail_cb)).setChecked(true);
        StandIn.idle();
        // 玫瑰加到 2 件
        Steps.click(row((RecyclerView) row(shops, 1).findViewById(R.id.shopping_cart_detail_rv), 0).findViewById(R.id.shopping_cart_detail_jia));
        assertEquals("43", standIn.last("//api/chart/chartChangeCount").query.get("chartId"));
        assertEquals("2", standIn.last("//api/chart/chartChangeCount").query.get("count"));

        Steps.click(row(shops, 0).findViewById(R.id.shopping_cart_all_delete));
        // The shop delete sends the row's shopId 3 as bossId.
        assertEquals("3", standIn.last("//api/chart/delete").query.get("bossId"));
        Steps.click(cart.findViewById(R.id.shopping_cart_pay));
        // With the ticked product gone, pay starts nothing and toasts.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // After the first shop is deleted, the second shop moves to index 0 and keeps the count of
        // 2 set earlier.
        View flowers = row(shops, 0);
        assertEquals("花店", Steps.text(flowers, R.id.shopping_cart_shopName));
        assertEquals("2", Steps.text(row((RecyclerView) flowers.findViewById(R.id.shopping_cart_detail_rv), 0), R.id.shopping_cart_detail_number));
        ((CheckBox) row((RecyclerView) flowers.findViewById(R.id.shopping_cart_detail_rv), 0).findViewById(R.id.shopping_cart_detail_cb)).setChecked(true);
        Steps.click(cart.findViewById(R.id.shopping_cart_pay));
        // Ticking the remaining product makes pay pass only its id 43.
        assertEquals(Collections.singletonList(43), shadowOf(main).getNextStartedActivity().getIntegerArrayListExtra("chartIdSet"));
    }

    @Test
    public void backFromPayingTheCartNoLongerHoldsThePaidProduct() throws Exception {
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2},"
                + "{\"chartId\":42,\"commodityId\":8,\"cName\":\"口红\",\"img\":\"b.jpg\",\"price\":30.0,\"count\":1}]}]}");
        // Keeping the controller lets the test cycle the activity's lifecycle, as when it comes
        // back from the pay screen.
        ActivityController<TwoMainActivity> controller = Robolectric.buildActivity(TwoMainActivity.class).setup();
        TwoMainActivity main = controller.get();
        View cart = openCart(main);
        RecyclerView shops = (RecyclerView) cart.findViewById(R.id.shopping_cart_rv);
        ((CheckBox) row((RecyclerView) row(shops, 0).findViewById(R.id.shopping_cart_detail_rv), 0).findViewById(R.id.shopping_cart_detail_cb)).setChecked(true);
        Steps.click(cart.findViewById(R.id.shopping_cart_pay));
        assertEquals(Collections.singletonList(41), shadowOf(main).getNextStartedActivity().getIntegerArrayListExtra("chartIdSet"));

        // 面霜已付款，回到购物车时只剩口红
        standIn.answer("//api/chart/listByType", "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
                + "{\"chartId\":42,\"commodityId\":8,\"cName\":\"口红\",\"img\":\"b.jpg\",\"price\":30.0,\"count\":1}]}]}");
        // The order pause, stop, restart, start, resume is the lifecycle path of an activity
        // coming back to the front.
        controller.pause().stop().restart().start().resume();
        StandIn.idle();
        // Only the second product is left, at row 0, and the tick placed on 41 must not carry
        // over, so pay starts nothing and toasts.
        assertEquals("口红", Steps.text(row((RecyclerView) row(shops, 0).findViewById(R.id.shopping_cart_detail_rv), 0), R.id.shopping_cart_detail_cName));
        Steps.click(cart.findViewById(R.id.shopping_cart_pay));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    /** 点第一行的删除，回答已送到主线程、还没处理时又点第二行的删除：只剩 left 这一行 */
    private static void twoQuickDeletesLeave(RecyclerView list, int delete, int name, String left) throws Exception {
        // The first click deletes row 0, then answersPosted leaves its reply waiting on the main
        // thread, so the second click sees the list before the first removal.
        row(list, 0).findViewById(delete).performClick();
        answersPosted();
        // Row 1 here is the row as displayed at click time; after idle handles both replies,
        // exactly one row must remain.
        row(list, 1).findViewById(delete).performClick();
        StandIn.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(left, Steps.text(row(list, 0), name));
    }

    /** 在主界面点两下购物车，到旧购物车页 */
    private static View openCart(TwoMainActivity main) throws Exception {
        // The first tap selects the cart tab; the second, on the already selected tab, switches to
        // the old cart fragment, which is then found by its class name as tag.
        Steps.click(main.findViewById(R.id.ll_gwc));
        Steps.click(main.findViewById(R.id.ll_gwc));
        return main.getSupportFragmentManager().findFragmentByTag(MineShoppingCartFragment.class.getName()).getView();
    }
}
