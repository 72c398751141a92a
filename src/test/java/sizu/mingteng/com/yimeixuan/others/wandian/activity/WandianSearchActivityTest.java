/*
 * Covers the shop's search screen, opened from the shop home's search icon. search taps the search
 * text and lets delayed work and pending requests settle. The tests check searches for goods and
 * for shops, a price search with no range chosen, that an empty key sends nothing, and that a pull
 * on the sales tab repeats the shop search ordered by sales. The search type and sort come from
 * the choices made on screen before each search or pull.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.shopHome;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 玩点搜索：先搜宝贝，再换成搜店铺 */
@RunWith(RobolectricTestRunner.class)
public class WandianSearchActivityTest extends JobTest {
    /**
     * The 300 ms advance and StandIn.idle let the search request and its answer land before the
     * caller reads them.
     */
    private void search(WandianSearchActivity activity) throws InterruptedException {
        activity.findViewById(R.id.wandian_serch_textview).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.idle();
    }

    /** The shop's home (from the launcher's older home page), then its search icon. */
    private static WandianSearchActivity open() throws Exception {
        // shopHome opens the shop home that the search icon lives on.
        WandianHomeActivity home = shopHome();
        Steps.click(home.findViewById(R.id.wandian_serch));
        return Steps.next(home);
    }

    @Test
    public void searchesGoodsThenShops() throws Exception {
        standIn.answer("//api/commodity/search", "{\"code\":200,\"data\":{\"list\":[{\"cId\":41,\"name\":\"防晒霜\",\"money\":68.0,\"sales\":12}]}}");
        WandianSearchActivity activity = open();
        ((TextView) activity.findViewById(R.id.wandian_serch_edit)).setText("防晒");
        search(activity);

        StandIn.Seen sent = standIn.last("//api/commodity/search");
        assertEquals("防晒", sent.form.get("searchKey"));
        // The first search posts the key as a form field with type 0 for goods.
        assertEquals("0", sent.form.get("type"));
        RecyclerView goods = layout((RecyclerView) activity.findViewById(R.id.wandian_search_recyclerview), 2000);
        assertTrue(shows(goods, "防晒霜"));
        // The sales count of 12 is shown in the row's sales text.
        assertTrue(shows(goods, "已成交12笔"));

        standIn.answer("//api/commodity/search", "{\"code\":200,\"data\":{\"list\":[{\"shop\":{\"mId\":7,\"name\":\"美美小店\",\"sales\":30,\"commodityCount\":4},"
                + "\"commoditys\":[{\"cId\":42,\"name\":\"隔离乳\",\"money\":88.0}]}]}}");
        // The goods label opens a popup, and its shop entry switches the search to shops.
        activity.findViewById(R.id.txt_baobei).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ss_dianpu).performClick();
        search(activity);

        // After the switch, the same key is searched with type 1 for shops.
        assertEquals("1", standIn.last("//api/commodity/search").form.get("type"));
        RecyclerView shops = layout((RecyclerView) activity.findViewById(R.id.wandian_search_recyclerview), 2000);
        assertTrue(shows(shops, "美美小店"));
        // A shop row shows the shop's commodity count of 4.
        assertTrue(shows(shops, "小店总共4件商品"));
    }

    /** 点价格又不填区间就关掉，再下拉刷新：按价格搜，价格不设上限 */
    @Test
    public void aPriceSearchWithoutARangeHasNoUpperBound() throws Exception {
        standIn.answer("//api/commodity/search", "{\"code\":200,\"data\":{\"list\":[{\"cId\":41,\"name\":\"防晒霜\",\"money\":68.0,\"sales\":12}]}}");
        WandianSearchActivity activity = open();
        ((TextView) activity.findViewById(R.id.wandian_serch_edit)).setText("防晒");
        search(activity);

        // Dismissing the price popup without filling a range still leaves the search sorted by
        // price.
        activity.findViewById(R.id.wandian_search_sortby_price).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) activity.findViewById(R.id.wandian_search_refreshlayout)).startRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/commodity/search");
        // With no range given, the refresh asks from 0 up to Integer.MAX_VALUE, 2147483647.
        assertEquals("0", sent.query.get("beginMoney"));
        assertEquals(String.valueOf(Integer.MAX_VALUE), sent.query.get("endMoney"));
    }

    @Test
    public void anEmptyKeySearchesNothing() throws Exception {
        WandianSearchActivity activity = open();
        // The request count is taken after the home has loaded, so only requests from the search
        // itself would change it.
        int sent = standIn.apiRequests().size();
        search(activity);
        // An empty key sends no request at all.
        assertEquals(sent, standIn.apiRequests().size());
    }

    @Test
    public void aPullOnTheSalesTabSearchesShopsBySales() throws Exception {
        standIn.answer("//api/commodity/search", "{\"code\":200,\"data\":{\"list\":[]}}");
        WandianSearchActivity activity = open();
        ((TextView) activity.findViewById(R.id.wandian_serch_edit)).setText("防晒");
        activity.findViewById(R.id.txt_baobei).performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ss_dianpu).performClick();
        search(activity);
        // Tapping the sales tab may itself search, so the count is read only after it has settled.
        activity.findViewById(R.id.wandian_search_sortby_sales).performClick();
        StandIn.idle();
        int sent = standIn.apiRequests().size();

        ((TwinklingRefreshLayout) activity.findViewById(R.id.wandian_search_refreshlayout)).startRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.idle();

        // The pull sends exactly one more request.
        assertEquals(sent + 1, standIn.apiRequests().size());
        StandIn.Seen pulled = standIn.last("//api/commodity/search");
        // The pull sends its fields as query parameters, with sales 1 and the key typed earlier.
        assertEquals("1", pulled.query.get("sales"));
        assertEquals("防晒", pulled.query.get("searchKey"));
    }
}
