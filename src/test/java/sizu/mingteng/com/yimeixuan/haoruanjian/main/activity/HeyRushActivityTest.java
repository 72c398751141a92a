/*
 * Walks from the main screen through the home tab and the panic-buying zone into HeyRushActivity.
 * Every list request gets the same reply of three empty deals. The test checks that four distinct
 * timeType values were requested and that the first slot's list has 3 rows. It then checks that an
 * idle scroll loads page 2 and grows the list to 6, and that tapping the third slot moves the
 * pager to index 2.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.QiangFragment;
import sizu.mingteng.com.yimeixuan.main.home.activity.PanicBuyingActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import standin.StandIn;

/** 马上抢（旧版首页的抢购专区里）：四个时段各一页抢购商品，滑到底加载下一页，点时段切换 */
@RunWith(RobolectricTestRunner.class)
public class HeyRushActivityTest extends JobTest {
    @Test
    public void eachTimeSlotListsItsDeals() throws Exception {
        // One reply serves every slot and page, so each page adds three rows.
        standIn.answer("//api/panicBuyingActivity/list", "{\"code\":200,\"data\":{\"panicBuyingList\":{\"list\":[{},{},{}]}}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_main));
        Steps.click(main.findViewById(R.id.layout_one_yuan_buy));
        PanicBuyingActivity zone = Steps.next(main);
        Steps.click(zone.findViewById(R.id.tv_hey_rush));
        HeyRushActivity activity = Steps.next(zone);
        Set<String> slots = new HashSet<>();
        // Collects distinct timeType values, so a slot requested more than once still counts once.
        for (StandIn.Seen seen : standIn.requests()) {
            if (seen.path.equals("//api/panicBuyingActivity/list")) slots.add(seen.query.get("timeType"));
        }
        assertEquals(4, slots.size());
        QiangFragment first = (QiangFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView deals = (ListView) first.getView().findViewById(R.id.lv_qiang);
        assertEquals(3, deals.getAdapter().getCount());

        // Laid out before the idle scroll event, which MyPullUpListView receives directly in the
        // next line.
        laidOut(deals);
        ((MyPullUpListView) deals).onScrollStateChanged(deals, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.idle();
        assertEquals("2", standIn.last("//api/panicBuyingActivity/list").query.get("page"));
        // 3 rows from page 1 plus 3 from page 2 gives 6.
        assertEquals(6, deals.getAdapter().getCount());

        activity.findViewById(R.id.ll_item3).performClick();
        // Runs posted main-looper work before the pager's current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        // ll_item3 is the third slot, which is pager index 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_heyrush)).getCurrentItem());
    }
}
