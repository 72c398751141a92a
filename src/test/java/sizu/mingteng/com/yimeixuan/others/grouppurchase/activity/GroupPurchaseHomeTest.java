/*
 * Tests of the group-purchase home page and its menus. The index answer names the menu tabs, each
 * tab asks everyMenu for its own menu id, and a goods row opens the detail page with the product
 * id. The more-menus page lists otherMenus and opens one menu's goods page. The same GOODS answer
 * serves every everyMenu request, so only the menuId in the last request tells which menu was
 * asked for.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 团购首页：四个菜单标签各列其商品；更多菜单进入某一菜单的商品 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseHomeTest extends GroupPurchaseJobTest {
    /**
     * One product with id 5 and 7 sold, so a row shows 已团7件 and its detail intent carries PID 5.
     */
    private static final String GOODS =
            "{\"code\":200,\"data\":{\"list\":[{\"pId\":5,\"title\":\"补水面膜\",\"price\":99,\"sales\":7}]}}";

    @Test
    public void menuTabsListTheirGoods() throws Exception {
        standIn.answer("/api/grouppurchase/index", "{\"code\":200,\"data\":{\"menu\":{\"menuId0\":11,\"menuName0\":\"美妆\","
                + "\"menuId1\":12,\"menuName1\":\"服饰\",\"menuId2\":13,\"menuName2\":\"母婴\",\"menuId3\":14,\"menuName3\":\"家居\"}}}");
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b.jpg\"}]}");
        standIn.answer("/api/grouppurchase/everyMenu", GOODS);
        GroupPurchaseActivity activity = home();
        StandIn.idle();

        assertEquals("服饰", ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());
        // The first tab is selected when the page opens, so the first request asks for menuId0,
        // which is 11.
        assertEquals("11", standIn.last("/api/grouppurchase/everyMenu").query.get("menuId"));
        assertNotNull(shown(activity.findViewById(R.id.vp_home_group_purchase), TextView.class, "已团7件"));
        click(shown(activity.findViewById(R.id.vp_home_group_purchase), TextView.class, "去开团"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("PID", 0));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(3).select();
        StandIn.idle();
        // Tab index 3 is the fourth menu, so the new request carries menuId3, which is 14.
        assertEquals("14", standIn.last("/api/grouppurchase/everyMenu").query.get("menuId"));
    }

    @Test
    public void moreMenusOpenOneMenusGoods() throws Exception {
        // The index request answers with code 500; in this test the goods are reached only through
        // tv_more.
        standIn.answer("/api/grouppurchase/index", "{\"code\":500}");
        standIn.answer("/api/grouppurchase/otherMenus",
                "{\"code\":200,\"data\":[{\"menuId\":15,\"menuName\":\"零食\"},{\"menuId\":16,\"menuName\":\"数码\"}]}");
        standIn.answer("/api/grouppurchase/everyMenu", GOODS);
        GroupPurchaseActivity home = home();
        click(home.findViewById(R.id.tv_more));
        Intent open = shadowOf(home).getNextStartedActivity();
        GroupPurchaseMenusActivity menus = Robolectric.buildActivity(GroupPurchaseMenusActivity.class, open).setup().get();
        StandIn.idle();

        // Tapping the second menu row passes its id 16 and name 数码 to the goods page, which uses
        // the name as its title and the id in its everyMenu request.
        click(shown(menus.findViewById(R.id.rv_menus_group_purchase), RelativeLayout.class, "数码"));
        open = shadowOf(menus).getNextStartedActivity();
        GroupPurchaseMenuDataActivity goods = Robolectric.buildActivity(GroupPurchaseMenuDataActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("数码", ((TextView) goods.findViewById(R.id.tv_title_menu_data)).getText().toString());
        assertEquals("16", standIn.last("/api/grouppurchase/everyMenu").query.get("menuId"));
        assertNotNull(shown(goods.findViewById(R.id.rv_goods_info_menu_data_group_purchase), TextView.class, "补水面膜"));
    }
}
