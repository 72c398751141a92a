/*
 * Drives the nearby-shop search from the main screen's search bar through to the result list and a
 * shop's details, with standIn answering each API call and recording what was sent. open() reaches
 * the search screen from TwoMainActivity, and searchResults() builds on it by submitting a word
 * and building the result screen from the started intent. Each test then checks both what the
 * screens show and the query parameters of the last recorded request. An answer is always
 * registered before the screen that requests it is built, because that screen asks for its data as
 * it is created.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 搜附近的店（首页的搜索框）：热门标签或输入，搜索结果按距离排序，点一家店打开详情；搜索历史 */
@RunWith(RobolectricTestRunner.class)
public class NearbySearchActivityTest extends JobTest {
    /**
     * Stores a user token and registers the tag menu before building TwoMainActivity, because by
     * the time this returns the search screen has already asked for its tags (the first test reads
     * that request at once). Steps.next hands back the activity that the click started.
     */
    private NearbySearchActivity open() throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":1,\"name\":\"美甲\"},{\"menuId\":2,\"name\":\"美发\"}]}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_nearby_sousuo));
        return Steps.next(main);
    }

    @Test
    public void searchSortAndOpenAShop() throws Exception {
        NearbySearchActivity activity = open();
        // Pins the level query that the search screen sends for its hot tags.
        assertEquals("26", standIn.last("//api/menu/level").query.get("level"));
        ((ViewGroup) activity.findViewById(R.id.find_flow_layout)).getChildAt(1).performClick();
        // Tapping tag index 1, which is "美发" in the canned answer, copies its name into the search
        // box so the next click submits it.
        assertEquals("美发", text(activity, R.id.nearby_sousuo_edit));
        click(activity.findViewById(R.id.txt_nearby_sousuo));
        // The results screen is not started automatically. The test takes the started intent and
        // builds SearchResultActivity from it below, so the "search" extra checked here is what
        // carries the word across.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals("美发", results.getStringExtra("search"));

        // Both requests of the result screen are answered before it is built: empty filter menus,
        // and one shop 2360 m away with minimum "50".
        standIn.answer("//api/coordinateRecord/shopUploadData", "{\"code\":200,\"data\":{\"discountMenu\":[],"
                + "\"serviceMenu\":[],\"priceMenu\":[],\"moreMenu\":[]}}");
        standIn.answer("//api/coordinateRecord/nearbyShop", "{\"code\":200,\"data\":{\"shops\":{\"list\":[{"
                + "\"coordinateShopId\":17,\"coordinateShopName\":\"小美美容\",\"bannerKeys\":\"美发\",\"minimum\":\"50\","
                + "\"level\":4,\"meter\":2360,\"isAuthority\":1}]}}}");
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        // Runs pending work so the answers reach the list before its rows are read.
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/nearbyShop");
        assertEquals("美发", sent.query.get("search"));
        // The first load asks for page "1".
        assertEquals("1", sent.query.get("page"));
        RecyclerView shops = ((EasyRecyclerView) list.findViewById(R.id.search_result_recyclerview)).getRecyclerView();
        View shop = row(shops, 0);
        assertEquals("小美美容", text(shop, R.id.tv_name));
        assertEquals("¥50", text(shop, R.id.tv_price));
        // Trace: a meter value of 2360 is shown as "2.4km", so a kilometre or more is shown in km
        // with one decimal (2.36 rounds to 2.4). A minimum of "50" is shown as "¥50".
        assertEquals("2.4km", text(shop, R.id.txt_meter));

        // Child 0 of the drop-down menu is the tab row. Under child 2, then child 2, each tab has
        // a panel at the same index, so panel 1 is the sort list.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.dropDownMenu)).getChildAt(0);
        click(tabs.getChildAt(1));
        ListView sorts = (ListView) ((ViewGroup) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.dropDownMenu))
                .getChildAt(2)).getChildAt(2)).getChildAt(1);
        // Picking sort position 1 sends sort "1" and renames the tab to that option, "离我最近".
        sorts.performItemClick(null, 1, 1);
        StandIn.idle();
        assertEquals("1", standIn.last("//api/coordinateRecord/nearbyShop").query.get("sort"));
        assertEquals("离我最近", ((android.widget.TextView) tabs.getChildAt(1)).getText().toString());

        // The row click passes the shop's coordinateShopId, 17 in the canned list, to
        // ShopDetailsActivity.
        click(row(shops, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(17, details.getIntExtra("coordinateShopId", 0));
    }

    /** 搜过的词记在历史里（不重复），可以清除 */
    @Test
    public void searchHistory() throws Exception {
        NearbySearchActivity activity = open();
        ListView history = (ListView) activity.findViewById(R.id.lv_search_listview);
        // "美甲" is submitted twice, but the history keeps one entry per word. The three searches
        // therefore leave two rows, with the later word "美睫" at index 1.
        for (String word : new String[]{"美甲", "美甲", "美睫"}) {
            ((android.widget.EditText) activity.findViewById(R.id.nearby_sousuo_edit)).setText(word);
            click(activity.findViewById(R.id.txt_nearby_sousuo));
        }
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("美睫", history.getAdapter().getItem(1));
        // Clearing shows a toast and empties the same adapter the list already holds.
        click(activity.findViewById(R.id.tv_clear));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.getAdapter().getCount());
    }

    /** 搜索结果的筛选：选了一个优惠再取消，确定后不再按这个优惠筛 */
    @Test
    public void deselectedDiscountIsNoLongerSent() throws Exception {
        // The result screen here offers a single discount, menuId 9, to toggle.
        SearchResultActivity list = searchResults();

        ViewGroup menu = (ViewGroup) list.findViewById(R.id.dropDownMenu);
        // Panel 2 under the menu container is the filter panel, opened by tab 2. The discount
        // chips and the ok button both live inside it.
        View filter = ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(2);
        ViewGroup discounts = (ViewGroup) filter.findViewById(R.id.youhui_flow_layout);
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(2));
        click(discounts.getChildAt(0));
        click(filter.findViewById(R.id.ok));
        // query.all returns every value of the parameter, so this checks that exactly one
        // discountMenu value, "9", is sent.
        assertEquals(Collections.singletonList("9"), standIn.last("//api/coordinateRecord/nearbyShop").query.all("discountMenu"));

        // Reopening the panel and tapping the same chip deselects it. After ok, the next request
        // carries no discountMenu value at all.
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(2));
        click(discounts.getChildAt(0));
        click(filter.findViewById(R.id.ok));
        assertTrue(standIn.last("//api/coordinateRecord/nearbyShop").query.all("discountMenu").isEmpty());
    }

    /** 附近一栏选“500米以内”：按 500 米搜，栏上写着所选的距离 */
    @Test
    public void distanceChoiceSendsItsMetres() throws Exception {
        SearchResultActivity list = searchResults();

        ViewGroup menu = (ViewGroup) list.findViewById(R.id.dropDownMenu);
        // Panel 0 is the distance panel, opened by tab 0.
        View nearby = ((ViewGroup) ((ViewGroup) menu.getChildAt(2)).getChildAt(2)).getChildAt(0);
        click(((ViewGroup) menu.getChildAt(0)).getChildAt(0));
        ((ListView) nearby.findViewById(R.id.two_list)).performItemClick(null, 1, 1);
        StandIn.idle();
        // Distance item 1 sends meter "500" and becomes the label of tab 0.
        assertEquals("500", standIn.last("//api/coordinateRecord/nearbyShop").query.get("meter"));
        assertEquals("500米以内", ((android.widget.TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** 搜“美甲”，打开搜索结果（筛选里有一个优惠“满减”，附近没有店） */
    private SearchResultActivity searchResults() throws Exception {
        NearbySearchActivity activity = open();
        ((EditText) activity.findViewById(R.id.nearby_sousuo_edit)).setText("美甲");
        click(activity.findViewById(R.id.txt_nearby_sousuo));
        Intent results = shadowOf(activity).getNextStartedActivity();
        // Gives the filter one discount, "满减" with menuId 9, for the discount test to toggle. The
        // empty shop list leaves the results empty.
        standIn.answer("//api/coordinateRecord/shopUploadData", "{\"code\":200,\"data\":{\"discountMenu\":[{\"menuId\":9,\"name\":\"满减\"}],"
                + "\"serviceMenu\":[],\"priceMenu\":[],\"moreMenu\":[]}}");
        standIn.answer("//api/coordinateRecord/nearbyShop", "{\"code\":200,\"data\":{\"shops\":{\"list\":[]}}}");
        // Built from the intent the search click started, so it receives the word "美甲".
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        StandIn.idle();
        return list;
    }
}
