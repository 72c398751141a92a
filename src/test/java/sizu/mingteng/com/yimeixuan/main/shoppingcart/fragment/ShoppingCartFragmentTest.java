/*
 * Tests the two cart tabs on the main screen: the goods tab (WanDianSpFragment) and the 兑换专区 tab
 * (DouShoppingCartFragment). openCart stores a token, queues a listByType answer, launches
 * TwoMainActivity with its launcher intent and taps the cart button. It keeps the controller so
 * @After can idle the looper and tear the activity down. Rows are reached by inflating adapter
 * views directly, tabs are found by their label, and totals are compared as strings. Checkout is
 * checked through the chartIdSet extra of the started payment intent.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import standin.StandIn;

/** 购物车（主界面底部的购物车）：万店商品和兑换专区两栏；勾选、改数量、删除、结算 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartFragmentTest extends JobTest {
    /**
     * One store with one item, 25.5 × 2, so ticking it totals 51.0.
     */
    private static final String CART = "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
            + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2}]}]}";
    /** 两家店铺各一件：面霜 25.5 × 2，口红 10.0 × 1 */
    private static final String TWO_STORES = "{\"code\":200,\"data\":[{\"shopId\":3,\"shopName\":\"美妆店\",\"shops\":["
            + "{\"chartId\":41,\"commodityId\":7,\"cName\":\"面霜\",\"img\":\"a.jpg\",\"price\":25.5,\"count\":2}]},"
            + "{\"shopId\":4,\"shopName\":\"彩妆店\",\"shops\":["
            + "{\"chartId\":42,\"commodityId\":8,\"cName\":\"口红\",\"img\":\"b.jpg\",\"price\":10.0,\"count\":1}]}]}";
    /**
     * Set by each openCart call. It stays null if a test never opened the cart, and teardown then
     * skips it.
     */
    private ActivityController<TwoMainActivity> controller;

    /** 主线程空闲后 ButterKnife 才接受下一次点击（下一个测试的点击也一样） */
    @After
    public void destroy() {
        shadowOf(Looper.getMainLooper()).idle();
        // Pause, stop and destroy run in lifecycle order.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** 从主界面点底部的购物车 */
    private TwoMainActivity openCart() throws Exception {
        return openCart(CART);
    }

    /** 从主界面点底部的购物车，购物车里是这些（listByType 的回答） */
    private TwoMainActivity openCart(String cartJson) throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/chart/listByType", cartJson);
        // The package's launcher intent starts TwoMainActivity the way the app is launched.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(TwoMainActivity.class, launcher).setup();
        // The first idle settles startup work. The second lets the listByType answer fill the cart
        // after the cart button is tapped.
        StandIn.idle();
        controller.get().findViewById(R.id.ll_gwc).performClick();
        StandIn.idle();
        return controller.get();
    }

    private static <T extends Fragment> T fragment(TwoMainActivity activity, Class<T> type) {
        // Returns the first attached fragment of the given type. If the tab was never opened, none
        // is found and an AssertionError is thrown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** 店铺行里的第一件商品 */
    private static View product(View cart) {
        ListView stores = (ListView) cart.findViewById(R.id.lv_store);
        // Both the store row and its first product row are inflated fresh through the adapters,
        // not taken from the screen.
        View store = stores.getAdapter().getView(0, null, stores);
        ListView products = (ListView) store.findViewById(R.id.lv_product);
        return products.getAdapter().getView(0, null, products);
    }

    /** 标题栏里写着这几个字的一栏（字在栏里） */
    private static View tab(View view, String title) {
        // Depth-first search that returns the parent of the first TextView whose text equals the
        // title, which is the tab container rather than the label. It returns null when nothing
        // matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) return view;
                View found = tab(child, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void selectGoodsAndCheckOut() throws Exception {
        TwoMainActivity activity = openCart();
        StandIn.Seen sent = standIn.last("//api/chart/listByType");
        // The cart request sends the stored token as a form field.
        assertEquals("t9", sent.form.get("token"));
        View cart = fragment(activity, WanDianSpFragment.class).getView();
        ListView stores = (ListView) cart.findViewById(R.id.lv_store);
        assertEquals("美妆店", text(stores.getAdapter().getView(0, null, stores), R.id.txt_store_name));
        View product = product(cart);
        assertEquals("面霜", text(product, R.id.tv_content));
        assertEquals("2", text(product, R.id.shopping_cart_detail_number));

        // Paying with nothing ticked toasts and starts nothing. The idle afterwards lets the next
        // click be accepted.
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        product.findViewById(R.id.cb_select).performClick();
        // 25.5 × 2 = 51.0.
        assertEquals("51.0", text(cart, R.id.tv_amount));
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianPayChartActivity.class.getName(), pay.getComponent().getClassName());
        // chartIdSet holds the chart ids of ticked items, here [41]. type 0 comes from the goods
        // tab.
        assertEquals(new ArrayList<>(java.util.Arrays.asList(41)), pay.getIntegerArrayListExtra("chartIdSet"));
        assertEquals(0, pay.getIntExtra("type", -1));
    }

    @Test
    public void changeTheCountAndDelete() throws Exception {
        TwoMainActivity activity = openCart();
        View cart = fragment(activity, WanDianSpFragment.class).getView();
        View product = product(cart);
        product.findViewById(R.id.cb_select).performClick();
        // The plus button sends chartChangeCount with chartId 41 and count 2 + 1 = 3, and the
        // total becomes 25.5 × 3 = 76.5.
        product.findViewById(R.id.shopping_cart_detail_jia).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/chart/chartChangeCount");
        assertEquals("41", sent.query.get("chartId"));
        assertEquals("3", sent.query.get("count"));
        assertEquals("3", text(product, R.id.shopping_cart_detail_number));
        assertEquals("76.5", text(cart, R.id.tv_amount));

        standIn.answer("//api/chart/deleteone", "{\"code\":200,\"message\":\"ok\"}");
        // Deleting a store's only item removes the store row, the total falls to 0.0, and paying
        // is refused again.
        product.findViewById(R.id.shopping_cart_detail_delete).performClick();
        StandIn.idle();
        assertEquals("41", standIn.last("//api/chart/deleteone").query.get("chartId"));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) cart.findViewById(R.id.lv_store)).getAdapter().getCount());
        assertEquals("0.0", text(cart, R.id.tv_amount));
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    /** 全选后取消一家店铺：另一家店铺的商品仍勾着，结算的正是它 */
    @Test
    public void untickOneStoreAfterSelectingAll() throws Exception {
        TwoMainActivity activity = openCart(TWO_STORES);
        View cart = fragment(activity, WanDianSpFragment.class).getView();
        // Select all ticks both stores: 25.5 × 2 + 10.0 × 1 = 61.0.
        cart.findViewById(R.id.cb_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("61.0", text(cart, R.id.tv_amount));

        ListView stores = (ListView) cart.findViewById(R.id.lv_store);
        // Unticking store 0 subtracts its 51.0, leaving 10.0. Store 1's product stays ticked, so
        // the chartIdSet is [42].
        stores.getAdapter().getView(0, null, stores).findViewById(R.id.cb_store_select).performClick();
        assertEquals("10.0", text(cart, R.id.tv_amount));
        ListView lipsticks = (ListView) stores.getAdapter().getView(1, null, stores).findViewById(R.id.lv_product);
        assertTrue(((android.widget.CheckBox) lipsticks.getAdapter().getView(0, null, lipsticks).findViewById(R.id.cb_select)).isChecked());
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ArrayList<>(java.util.Arrays.asList(42)), pay.getIntegerArrayListExtra("chartIdSet"));
    }

    /** 兑换专区勾一家店铺：全选框不勾（另一家没选），再点全选就两家都选上，兑换的是两件 */
    @Test
    public void tickOneBeanStoreThenSelectAll() throws Exception {
        TwoMainActivity activity = openCart(TWO_STORES);
        // standIn answers by path, so the bean tab's own list request gets the same TWO_STORES
        // answer.
        tab(activity.findViewById(R.id.tl_2), "兑换专区").performClick();
        StandIn.idle();
        View cart = fragment(activity, DouShoppingCartFragment.class).getView();
        ListView stores = (ListView) cart.findViewById(R.id.lv_store);
        // Ticking one store gives 51.0 while select-all stays unticked. Select-all then gives 61.0
        // and the ids [41, 42] in list order.
        stores.getAdapter().getView(0, null, stores).findViewById(R.id.cb_store_select).performClick();
        assertEquals("51.0", text(cart, R.id.tv_amount));
        assertFalse(((android.widget.CheckBox) cart.findViewById(R.id.cb_select_all)).isChecked());

        cart.findViewById(R.id.cb_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("61.0", text(cart, R.id.tv_amount));
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ArrayList<>(java.util.Arrays.asList(41, 42)), pay.getIntegerArrayListExtra("chartIdSet"));
    }

    /** 删掉第一家店铺仅有的商品：那家店铺不见了，第二家的商品还在，全选后结算的是它 */
    @Test
    public void deleteTheFirstStoresOnlyItem() throws Exception {
        TwoMainActivity activity = openCart(TWO_STORES);
        deleteTheFirstStoresOnlyItemThenSelectAll(activity, fragment(activity, WanDianSpFragment.class).getView());
    }

    /** 兑换专区删掉第一家店铺仅有的商品：那家店铺不见了，第二家的商品还在，全选后兑换的是它 */
    @Test
    public void deleteTheFirstBeanStoresOnlyItem() throws Exception {
        TwoMainActivity activity = openCart(TWO_STORES);
        tab(activity.findViewById(R.id.tl_2), "兑换专区").performClick();
        StandIn.idle();
        deleteTheFirstStoresOnlyItemThenSelectAll(activity, fragment(activity, DouShoppingCartFragment.class).getView());
    }

    /** 删掉第一家店铺仅有的商品后全选：只剩第二家的商品，结算（兑换）的是它 */
    private static void deleteTheFirstStoresOnlyItemThenSelectAll(TwoMainActivity activity, View cart) throws Exception {
        standIn.answer("//api/chart/deleteone", "{\"code\":200,\"message\":\"ok\"}");
        // After the delete, the second store moves to position 0. That is why product(cart) then
        // returns 口红 and select-all totals only 10.0.
        product(cart).findViewById(R.id.shopping_cart_detail_delete).performClick();
        StandIn.idle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());

        cart.findViewById(R.id.cb_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10.0", text(cart, R.id.tv_amount));
        assertEquals("口红", text(product(cart), R.id.tv_content));
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ArrayList<>(java.util.Arrays.asList(42)), pay.getIntegerArrayListExtra("chartIdSet"));
    }

    /** 点“兑换专区”一栏：按美豆付的购物车 */
    @Test
    public void beanExchangeTab() throws Exception {
        TwoMainActivity activity = openCart();
        tab(activity.findViewById(R.id.tl_2), "兑换专区").performClick();
        StandIn.idle();
        View cart = fragment(activity, DouShoppingCartFragment.class).getView();
        // anyMatch is used over all recorded requests because the goods tab sends listByType too.
        // Only the bean tab's request carries isPayByPea "true".
        assertTrue(standIn.requests().stream().anyMatch(q -> q.path.equals("//api/chart/listByType")
                && "true".equals(q.form.get("isPayByPea"))));
        assertEquals("面霜", text(product(cart), R.id.tv_content));

        View product = product(cart);
        // The only item is ticked and then deleted, which leaves nothing selected, so paying is
        // refused.
        product.findViewById(R.id.cb_select).performClick();
        standIn.answer("//api/chart/deleteone", "{\"code\":200,\"message\":\"ok\"}");
        product.findViewById(R.id.shopping_cart_detail_delete).performClick();
        StandIn.idle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.shopping_cart_pay).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
