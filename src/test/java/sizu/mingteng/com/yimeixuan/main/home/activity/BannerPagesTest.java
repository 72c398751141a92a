/*
 * Covers the pages opened from home banners and two entries on the old home page. home and banner
 * are shared helpers. home registers the v3 home answer with the given banner JSON and opens the
 * main screen, and banner clicks one carousel page and returns the screen that opens. The test
 * checks the URL each banner screen loads, that the flash-sale screen closes from its toolbar, and
 * that the taste list's apply entry starts the apply screen with type 1.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.news.activity.BannerNetActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.dream.activity.ApplyDreamActivity;
import standin.StandIn;

/** 横幅点开的页面：首页轮播的横幅图文页（byId）和广告网页，旧版首页的抢购专区和尝鲜（列表和申请尝鲜） */
@RunWith(RobolectricTestRunner.class)
public class BannerPagesTest extends JobTest {
    /** 打开启动页，首页的轮播是服务器给的这几张横幅（banners：它们的 JSON；首页的滚动公告要有十条） */
    public static TwoMainActivity home(String banners) throws Exception {
        // The other home lists are empty arrays, so only banners and notices have content; nCopies
        // builds ten identical notice objects, which String.join joins with commas.
        standIn.answer("//api/index/v3", "{\"code\":200,\"data\":{\"banners\":[" + banners + "],\"functionImgs\":[],\"newsList\":["
                + String.join(",", Collections.nCopies(10, "{\"title\":\"公告\"}")) + "],"
                + "\"indexRecommendShops\":[],\"indexRecommendCommoditys\":[],\"indexRecommendMenus\":[],\"indexRecommendUsers\":[]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        // Idle so the home answer is applied before the carousel is read.
        StandIn.idle();
        return main;
    }

    /** 点首页轮播的第 page 张横幅，返回随后打开的页面 */
    public static <T extends Activity> T banner(TwoMainActivity main, int page) throws Exception {
        // The carousel lives in the first row of rv_home, and its first child holds one view per
        // page, so a page index follows the banner order in the JSON.
        View banner = row((RecyclerView) main.findViewById(R.id.rv_home), 0).findViewById(R.id.banner);
        // The inner view is clicked directly; the pages are not swiped to.
        click(((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(page));
        return Steps.next(main);
    }

    @Test
    public void bannerPageFlashSaleAndTaste() throws Exception {
        TwoMainActivity main = home("{\"type\":5,\"byId\":12},{\"type\":10,\"url\":\"http://ad.example/a.html\"}");
        // A type 5 banner with byId 12 opens the image page, which must load the nearby-shop web
        // page with imgId=12.
        BannerImgeActivity banner = banner(main, 0);
        assertEquals("https://www.shop.example/api/coordinateRecord/nearbyShopWeb?imgId=12",
                shadowOf((WebView) banner.findViewById(R.id.banne_webview)).getLastLoadedUrl());

        // A type 10 banner opens the ad web screen at the banner's own url.
        BannerNetActivity ad = banner(main, 1);
        assertEquals("", text(ad, R.id.txt_tool_title)); // 横幅只带网址，不带标题
        assertEquals("http://ad.example/a.html", shadowOf((WebView) ad.findViewById(R.id.rule_webview)).getLastLoadedUrl());

        click(main.findViewById(R.id.ll_main));
        click(main.findViewById(R.id.layout_one_yuan_buy));
        PanicBuyingActivity flashSale = Steps.next(main);
        // Child 0 of the toolbar is taken to be its navigation button, and clicking it must finish
        // the flash-sale screen.
        click(((android.support.v7.widget.Toolbar) flashSale.findViewById(R.id.qianggouzhaunqu_toolbar)).getChildAt(0));
        assertTrue(flashSale.isFinishing());

        // Registered before the click, because the taste list is requested as its screen opens.
        standIn.answer("//api/taste/list", "{\"code\":200,\"data\":{\"list\":[{\"dreamId\":22,\"title\":\"新品面膜\","
                + "\"nickname\":\"阿花\",\"one\":\"1000\",\"two\":\"300\",\"three\":\"30%\",\"support\":12,\"picture\":[]}]}}");
        click(main.findViewById(R.id.iv_one_yuan_buy));
        ChangxianActivity taste = Steps.next(main);
        assertEquals("新品面膜", text(row((RecyclerView) taste.findViewById(R.id.dream_taste_recyclerview), 0), R.id.dream_list_title));
        assertEquals("申请尝鲜", text(taste, R.id.dream_toolbar_menu));
        click(taste.findViewById(R.id.dream_toolbar_menu));
        Intent apply = shadowOf(taste).getNextStartedActivity();
        assertEquals(ApplyDreamActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen must be started with type 1.
        assertEquals(1, apply.getIntExtra("type", 0));
    }
}
