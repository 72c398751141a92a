/*
 * Tests the old home fragment shown inside the main screen. Each test registers the index v2
 * answer, builds the main screen, clicks the home tab, and reads the fragment's view by its
 * class-name tag. The tests check how answered fields are rendered, where the entries lead, that
 * the countdown stops once the screen is destroyed, that short goods rows ignore taps on empty
 * slots, that an error answer leaves the page usable, and that a late answer after leaving does no
 * harm.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.ChangxianActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.NearbySearchActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.NewsActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import standin.StandIn;

/** 首页（旧版，再点一下已选中的首页时显示）：定位城市、一元购、心愿、团购、美业达人、未读消息；消息、尝鲜、搜索和头条入口 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends JobTest {
    @Test
    public void browseTheHomePage() throws Exception {
        // The home request must carry this token, which is checked after the page opens.
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/coordinateRecord/inputTag", "{\"code\":200,\"data\":\"搜美甲\"}");
        standIn.answer("//api/systemMessage/unreadCount", "{\"code\":200,\"data\":2}");
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b.jpg\",\"type\":5,\"byId\":3}]}");
        // The indiana end time is one hour from now, so the countdown is still running when the
        // screen is later destroyed.
        standIn.answer("/api/index/v2", "{\"code\":200,\"data\":{\"probation\":[],\"selling\":[],"
                + "\"indiana\":[{\"iId\":1,\"name\":\"口红\",\"count\":\"3\",\"time\":" + (System.currentTimeMillis() + 3600000) + "}],"
                + "\"indianaList\":[{\"indianaId\":6,\"name\":\"香水\"}],"
                + "\"dream\":[{\"dreamId\":21,\"dreamName\":\"去西藏\"}],"
                + "\"groupPurchase\":[{\"groupPurchaseId\":4,\"groupPurchaseName\":\"面膜团\",\"money\":\"9.9\",\"sales\":\"20\"}],"
                + "\"maiList\":[{\"userId\":31,\"name\":\"丽丽\",\"serviceCount\":\"3\"}],"
                + "\"commodity\":{\"list_one\":[],\"list_two\":[],\"list_three\":[]},\"newsList\":[{\"title\":\"头条一\",\"category\":\"美妆\"}]}}");
        // Granting the location permission and setting a last-known GPS fix with a city extra is
        // what lets the page show 杭州市 without a live location update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setTime(System.currentTimeMillis());
        Bundle city = new Bundle();
        city.putString("city", "杭州市");
        fix.setExtras(city);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The controller is kept so the lifecycle can be driven down at the end of the test.
        ActivityController<TwoMainActivity> controller = Robolectric.buildActivity(TwoMainActivity.class).setup();
        TwoMainActivity host = controller.get();
        click(host.findViewById(R.id.ll_main));
        // The fragment is looked up by its class name, which is the tag it is added under.
        HomeFragment fragment = (HomeFragment) host.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        View home = fragment.getView();
        assertEquals("t9", standIn.last("/api/index/v2").query.get("token"));
        assertEquals("杭州市", text(home, R.id.tv_address));
        assertEquals("搜美甲", text(home, R.id.txt_home_input_tag));
        assertEquals("2", text(home, R.id.tv_not_read_system_msg_num));
        // count "3" becomes "上新3个", while the goods name comes from the first indianaList item,
        // not from indiana.
        assertEquals("上新3个", text(home, R.id.tv_new_num_one_yuan_buy_home));
        assertEquals("香水", text(home, R.id.tv_goods_name_01_one_yuan_buy_home));
        assertEquals("去西藏", text(row((RecyclerView) home.findViewById(R.id.rv_dream_home), 0), R.id.tv_dream_name));
        // sales "20" becomes "已团20件", read from the first row of the group-purchase list.
        assertEquals("已团20件", text(row((RecyclerView) home.findViewById(R.id.rv_group_purchase_home), 0), R.id.txt_tg_num));
        assertEquals("丽丽", text(row((RecyclerView) home.findViewById(R.id.rv_hot_topic_home), 0), R.id.txt_card_name));

        click(home.findViewById(R.id.tv_not_read_system_msg_num));
        // getNextStartedActivity removes the Intent it returns, so each check below sees only the
        // start caused by the click just before it.
        assertEquals(SystemMsgActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.iv_one_yuan_buy));
        assertEquals(ChangxianActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.ll_search));
        assertEquals(NearbySearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(home.findViewById(R.id.rl_tou_tiao));
        assertEquals(NewsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 退出（一元购还没到开奖时间）：它的倒计时停下
        TextView time = home.findViewById(R.id.tv_time_count_down_one_yuan_buy);
        // Pause, stop and destroy, capture the countdown text, then advance the main looper clock
        // by 2 seconds; the text staying the same shows the tick no longer runs.
        controller.pause().stop().destroy();
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, time.getText().toString());
    }

    /** 搜好货第二排只来了两件、第三排三件：点有货的图打开那件商品，点后面空着的图什么也不开（不崩溃） */
    @Test
    public void tapTheSearchGoodsRowsWithFewGoods() throws Exception {
        // Only the goods rows matter here: row two gets ids 41 and 42, and row three gets 51, 52
        // and 53.
        standIn.answer("/api/index/v2", "{\"code\":200,\"data\":{\"indiana\":[],\"indianaList\":[],\"dream\":[],"
                + "\"commodity\":{\"list_one\":[],\"list_two\":[{\"commodityId\":41},{\"commodityId\":42}],\"list_three\":[{\"commodityId\":51},{\"commodityId\":52},{\"commodityId\":53}]},\"newsList\":[]}}");
        TwoMainActivity host = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(host.findViewById(R.id.ll_main));
        View home = host.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView();

        // In row two, small image 02 opens the second id, 42.
        click(home.findViewById(R.id.iv_small_two_search_goods_home_02));
        Intent goods = shadowOf(host).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(42, goods.getIntExtra("commodityId", 0));
        click(home.findViewById(R.id.iv_small_two_search_goods_home_03));
        click(home.findViewById(R.id.iv_big_two_search_goods_home));
        // Small image 03 and the big image started nothing; the earlier start was already taken,
        // so null proves both clicks were ignored.
        assertNull(shadowOf(host).getNextStartedActivity());

        click(home.findViewById(R.id.iv_small_three_search_goods_home_01));
        // In row three, small image 01 opens the third id, 53.
        assertEquals(53, shadowOf(host).getNextStartedActivity().getIntExtra("commodityId", 0));
        click(home.findViewById(R.id.iv_small_three_search_goods_home_02));
        click(home.findViewById(R.id.iv_small_three_search_goods_home_04));
        // Small images 02 and 04 of row three started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** 首页数据的回答是个错误（code 500，没有 data）：页面照常留着，下拉的圈停下，头条照样能点 */
    @Test
    public void anErrorAnswerLeavesThePageUsable() throws Exception {
        // An error answer with no data field.
        standIn.answer("/api/index/v2", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        TwoMainActivity host = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(host.findViewById(R.id.ll_main));
        View home = host.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView();

        // The pull-to-refresh spinner must be stopped after the error.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swipe_sy)).isRefreshing());
        click(home.findViewById(R.id.rl_tou_tiao));
        assertEquals(NewsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** 首页数据还没回来就按返回退出了：迟到的回答不再往已关闭的页面上加载一元购的图（会崩溃） */
    @Test
    public void leavingBeforeTheHomeDataArrives() throws Exception {
        standIn.answer("/api/index/v2", "{\"code\":200,\"data\":{\"indiana\":[{\"iId\":1,\"name\":\"口红\",\"img\":\"k.png\"}],"
                + "\"indianaList\":[],\"dream\":[],\"commodity\":{\"list_one\":[],\"list_two\":[],\"list_three\":[]},\"newsList\":[]}}");
        // leaveBeforeTheAnswer is inherited and receives the path of the home request; the lambda
        // opens the old home page, which sends that request, and returns the controller.
        leaveBeforeTheAnswer("/api/index/v2", () -> {
            ActivityController<TwoMainActivity> controller = Robolectric.buildActivity(TwoMainActivity.class).setup();
            // Idle between setup and the click so the main screen's start-up work has run before
            // the home tab is clicked.
            StandIn.idle();
            controller.get().findViewById(R.id.ll_main).performClick();
            return controller;
        });
    }
}
