package sizu.mingteng.com.yimeixuan.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.activity.BannerNetActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.ApplyDreamActivity;
import standin.StandIn;

/** 横幅点开的页面：横幅图文页（byId）、广告网页、抢购专区、尝鲜（列表和申请尝鲜） */
@RunWith(RobolectricTestRunner.class)
public class BannerPagesTest extends JobTest {
    @Test
    public void bannerPageFlashSaleAndTaste() throws Exception {
        BannerImgeActivity banner = Robolectric.buildActivity(BannerImgeActivity.class,
                new Intent().putExtra("byId", 12)).setup().get();
        assertEquals("https://www.shop.example/api/coordinateRecord/nearbyShopWeb?imgId=12",
                shadowOf((WebView) banner.findViewById(R.id.banne_webview)).getLastLoadedUrl());

        BannerNetActivity ad = Robolectric.buildActivity(BannerNetActivity.class, new Intent()
                .putExtra("url", "http://ad.example/a.html").putExtra("title", "活动")).setup().get();
        assertEquals("活动", text(ad, R.id.txt_tool_title));
        assertEquals("http://ad.example/a.html", shadowOf((WebView) ad.findViewById(R.id.rule_webview)).getLastLoadedUrl());

        PanicBuyingActivity flashSale = Robolectric.buildActivity(PanicBuyingActivity.class).setup().get();
        click(((android.support.v7.widget.Toolbar) flashSale.findViewById(R.id.qianggouzhaunqu_toolbar)).getChildAt(0));
        assertTrue(flashSale.isFinishing());

        standIn.answer("//api/taste/list", "{\"code\":200,\"data\":{\"list\":[{\"dreamId\":22,\"title\":\"新品面膜\","
                + "\"nickname\":\"阿花\",\"one\":\"1000\",\"two\":\"300\",\"three\":\"30%\",\"support\":12,\"picture\":[]}]}}");
        ChangxianActivity taste = Robolectric.buildActivity(ChangxianActivity.class).setup().get();
        StandIn.idle();
        assertEquals("新品面膜", text(row((RecyclerView) taste.findViewById(R.id.dream_taste_recyclerview), 0), R.id.dream_list_title));
        assertEquals("申请尝鲜", text(taste, R.id.dream_toolbar_menu));
        click(taste.findViewById(R.id.dream_toolbar_menu));
        Intent apply = shadowOf(taste).getNextStartedActivity();
        assertEquals(ApplyDreamActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(1, apply.getIntExtra("type", 0));
    }
}
