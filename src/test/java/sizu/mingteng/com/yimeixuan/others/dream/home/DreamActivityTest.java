/*
 * Covers the wish home and its three lists: wishes, tastes and tiny love. It also gives static
 * helpers that other dream tests use to reach the home and a project's detail page. openProject
 * answers both list requests before openDreams builds the screen, because the lists are requested
 * while the screen opens, and then it builds the detail screen started by tapping the first row.
 * The first wish has id 21 and the first taste has id 22.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.TasteDetailActivity;

/** 心愿首页：心愿、尝鲜和微爱三个列表，点一项打开它的详情 */
@RunWith(RobolectricTestRunner.class)
public class DreamActivityTest extends JobTest {
    /**
     * Builds one list item whose two and picture fields drive the assertions below: two 300
     * becomes the amount raised, and the two pictures fill the row's inner list.
     */
    private static String item(int dreamId, String title) {
        return "{\"dreamId\":" + dreamId + ",\"title\":\"" + title + "\",\"nickname\":\"阿花\",\"one\":\"1000\",\"two\":\"300\","
                + "\"three\":\"30%\",\"support\":12,\"picture\":[\"p1.png\",\"p2.png\"]}";
    }

    /** 从启动页进旧版首页，点心愿神灯，进心愿首页 */
    public static DreamActivity openDreams() throws Exception {
        // The god-lamp entry on the older home page opens the wish home.
        return TrialCircleSellerJobTest.fromOlderHome(R.id.iv_god_lamp);
    }

    /** 心愿首页的心愿列表有“去西藏”（21），尝鲜列表有“新品面膜”（22）；点开这个列表的第一项，返回它的详情页 */
    public static <T extends Activity> T openProject(int list) throws Exception {
        standIn.answer("//api/dream/list", "{\"code\":200,\"data\":{\"list\":[" + item(21, "去西藏") + "]}}");
        standIn.answer("//api/taste/list", "{\"code\":200,\"data\":{\"list\":[" + item(22, "新品面膜") + "]}}");
        DreamActivity home = openDreams();
        // The container view of a row is the view that opens the detail screen; the list id picks
        // the wish or the taste list.
        click(row((RecyclerView) home.findViewById(list), 0).findViewById(R.id.container));
        return next(home);
    }

    @Test
    public void browseDreamsTastesAndTinyLove() throws Exception {
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b1.png\"}]}");
        standIn.answer("//api/dream/list", "{\"code\":200,\"data\":{\"list\":[" + item(21, "去西藏") + "]}}");
        standIn.answer("//api/taste/list", "{\"code\":200,\"data\":{\"list\":[" + item(22, "新品面膜") + "]}}");
        standIn.answer("//api/tinylove/lists", "{\"code\":200,\"data\":{\"list\":[{\"time\":\"2017-05-01\",\"one\":\"500\","
                + "\"two\":\"100\",\"there\":\"20%\",\"picture\":[\"t.png\"]}]}}");
        DreamActivity home = openDreams();

        RecyclerView dreams = (RecyclerView) home.findViewById(R.id.dream_list_recyclerview);
        RecyclerView tastes = (RecyclerView) home.findViewById(R.id.dream_taste_recyclerview);
        RecyclerView tinyLove = (RecyclerView) home.findViewById(R.id.tinylove_recyclerview);
        assertEquals("去西藏", text(row(dreams, 0), R.id.dream_list_title));
        // The two field 300 is shown as 已筹得300元.
        assertEquals("已筹得300元", text(row(dreams, 0), R.id.dream_list_money));
        // Two picture URLs give two items in the row's inner list.
        assertEquals(2, ((RecyclerView) row(dreams, 0).findViewById(R.id.dream_list_inner_recyclerview)).getAdapter().getItemCount());
        assertEquals("新品面膜", text(row(tastes, 0), R.id.dream_list_title));
        // The tiny-love two field 100 is shown as 已筹得100, with no unit after it.
        assertEquals("已筹得100", text(row(tinyLove, 0), R.id.dream_tinylove_now));
        // The tiny-love list is requested from page 1.
        assertEquals("1", standIn.last("//api/tinylove/lists").query.get("page"));

        click(row(dreams, 0).findViewById(R.id.container));
        DreamDetailActivity dream = next(home);
        // The tapped row's dreamId reaches the detail screen as the int extra dreamId; the taste
        // row passes 22 under the same key.
        assertEquals(21, dream.getIntent().getIntExtra("dreamId", 0));
        click(row(tastes, 0).findViewById(R.id.container));
        TasteDetailActivity taste = next(home);
        assertEquals(22, taste.getIntent().getIntExtra("dreamId", 0));
    }
}
