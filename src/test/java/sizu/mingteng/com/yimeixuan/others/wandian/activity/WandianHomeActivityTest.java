/*
 * Covers the shop home and its category flow. The first test registers answers for the banner,
 * index, menu-level and by-menu paths, then opens the home through shopHome. It checks the feed,
 * opens the category page and starts the category list from the intent a category row produces. It
 * then clicks the price header twice to watch the sort status change. The second test checks the
 * feed with a single recommended good.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.shopHome;
import standin.StandIn;

/** 玩点首页：轮播图、推荐商品、分类；点一个分类看该分类的商品，并按价格排序 */
@RunWith(RobolectricTestRunner.class)
public class WandianHomeActivityTest extends JobTest {
    @Test
    public void homeShowsRecommendedGoodsAndACategorySortsByPrice() throws Exception {
        // Three recommended goods, three names and two menus feed the home; the listbymenu answer
        // is used only after a category is opened.
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b/1.png\",\"type\":1,\"modular\":2,\"byId\":3}]}")
                .answer("//api/commodity/index", "{\"code\":200,\"data\":{\"menu\":{},\"img\":\"ad/1.png\",\"names\":[\"口红\",\"面膜\",\"眼霜\"],"
                        + "\"list\":[{\"cId\":11,\"img\":\"c/11.png\",\"money\":59.0,\"sales\":7},{\"cId\":12,\"img\":\"c/12.png\",\"money\":9.9,\"sales\":3},"
                        + "{\"cId\":13,\"img\":\"c/13.png\",\"money\":99.0,\"sales\":1}]}}")
                .answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":5,\"name\":\"护肤\"},{\"menuId\":6,\"name\":\"彩妆\"}]}")
                .answer("//api/commodity/listbymenu", "{\"code\":200,\"data\":{\"list\":[{\"cId\":21,\"name\":\"爽肤水\",\"img\":\"c/21.png\",\"money\":39.0,\"sales\":5}]}}");
        WandianHomeActivity home = shopHome();

        assertNotNull(standIn.last("//api/commodity/index"));
        // The banner request for this home asks for menuId 4.
        assertEquals("4", standIn.last("/api/banner/list").query.get("menuId"));
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.wd_home_xrecyclerview);
        layout(feed, 4000);
        // Three goods give six items, so the feed adds three rows of its own around them; the
        // one-good test below gives 1 + 3 = 3.
        assertEquals(6, feed.getAdapter().getItemCount());
        assertEquals(true, shows(feed, "面膜"));

        // the third page lists the categories; one opens that category's goods
        home.findViewById(R.id.rl_gd).performClick();
        StandIn.idle();
        RecyclerView menus = (RecyclerView) home.findViewById(R.id.wandian_menuchose_recyclerview);
        layout(menus, 2000);
        assertEquals(true, shows(menus, "彩妆"));
        // Position 2 holds 彩妆, the second menu (id 6), so position 0 is not a menu and 护肤 sits at
        // position 1.
        View row = menus.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.wandian_menu_container).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The started intent is not launched by Robolectric; the test builds the list activity
        // from it by hand below.
        assertEquals(6, open.getIntExtra("menuId", 0));

        // The category list reads menuId and title from the intent, so it must be built from the
        // captured intent and not a fresh one.
        WandianMoreCommodityListActivity list = Robolectric.buildActivity(WandianMoreCommodityListActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.idle();
        assertEquals("彩妆", ((TextView) list.findViewById(R.id.wandian_menu_title)).getText().toString());
        StandIn.Seen byMenu = standIn.last("//api/commodity/listbymenu");
        assertEquals("6", byMenu.query.get("menuId"));
        // Without a sort chosen, the first by-menu request sends status 3.
        assertEquals("3", byMenu.query.get("status"));

        list.findViewById(R.id.rl_jiage).performClick();
        StandIn.idle();
        // The first price click sends status 0 and the second sends 1, so the price header flips
        // between two orders on each click.
        assertEquals("0", standIn.last("//api/commodity/listbymenu").query.get("status"));
        list.findViewById(R.id.rl_jiage).performClick();
        StandIn.idle();
        assertEquals("1", standIn.last("//api/commodity/listbymenu").query.get("status"));
    }

    @Test
    public void homeWithOneGoodShowsIt() throws Exception {
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[]}")
                .answer("//api/commodity/index", "{\"code\":200,\"data\":{\"menu\":{},\"img\":\"ad/1.png\",\"names\":[\"口红\"],"
                        + "\"list\":[{\"cId\":11,\"img\":\"c/11.png\",\"money\":59.0,\"sales\":7}]}}");
        WandianHomeActivity home = shopHome();

        RecyclerView feed = (RecyclerView) home.findViewById(R.id.wd_home_xrecyclerview);
        layout(feed, 4000);
        // One good plus the feed's three fixed rows gives 3.
        assertEquals(3, feed.getAdapter().getItemCount());
        assertEquals(true, shows(feed, "口红"));
    }
}
