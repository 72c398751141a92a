/*
 * Walks from the launcher home page's mall row into the rebate goods screen and checks its
 * requests and rows against a stubbed reply. The rebate reply is registered before home is built,
 * because the screen requests it on opening. The screen requests the same endpoint again when the
 * sort or the category changes, and each check reads the newest request through standIn.last.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 返利区（首页好物商城打开）：轮播、热卖、优惠券、返利商品；按销量排、按分类看 */
@RunWith(RobolectricTestRunner.class)
public class RebateActivityTest extends JobTest {
    /**
     * One hot item, one voucher that needs 200, and one goods entry with 120 sales; the assertions
     * trace these values to 满200使用 and 已有120人购买.
     */
    private static final String GOODS = "{\"code\":200,\"data\":{\"banners\":[{\"imageUrl\":\"b.png\",\"type\":26}],"
            + "\"commodityOne\":[{\"commodityId\":5,\"name\":\"面霜\",\"money\":\"99\",\"rebateMoney\":\"10\"}],"
            + "\"commodityVouchers\":[{\"shopName\":\"美丽小店\",\"money\":\"20\",\"conditionsMoney\":\"200\",\"mId\":3}],"
            + "\"page\":{\"list\":[{\"commodityId\":6,\"name\":\"洁面乳\",\"money\":\"59\",\"rebateMoney\":\"6\",\"sales\":120,"
            + "\"isShowRebateCoupons\":true}]}}}";

    @Test
    public void browseSortAndFilterRebateGoods() throws Exception {
        standIn.answer("//api/commodity/rebateCommodity", GOODS);
        TwoMainActivity main = OnTrialActivityTest.home("");
        click(OnTrialActivityTest.feed(main, 3).findViewById(R.id.iv_hai));
        RebateActivity activity = Steps.next(main);
        StandIn.Seen sent = standIn.last("//api/commodity/rebateCommodity");
        // Opening asks for page 1 with orderType 1; tapping rl_xlzg changes orderType to 3.
        assertEquals("1", sent.query.get("page"));
        assertEquals("1", sent.query.get("orderType"));
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_flq);
        // Rows 1, 2 and 3 of rv_flq hold the hot list, the vouchers and the goods list, and each
        // is a nested list read on its own.
        RecyclerView hot = (RecyclerView) row(rows, 1).findViewById(R.id.recyclerview_hot);
        assertEquals("面霜", text(row(hot, 0), R.id.txt_title));
        RecyclerView cards = (RecyclerView) row(rows, 2).findViewById(R.id.recyclerview_card);
        assertEquals("满200使用", text(row(cards, 0), R.id.txt_conditionsmoney));
        ListView goods = (ListView) row(rows, 3).findViewById(R.id.lv_list);
        // The goods row's view is built directly through the adapter's getView instead of being
        // read from the ListView's children.
        assertEquals("已有120人购买", text(goods.getAdapter().getView(0, null, goods), R.id.txt_num_mai));

        click(activity.findViewById(R.id.rl_xlzg));
        assertEquals("3", standIn.last("//api/commodity/rebateCommodity").query.get("orderType"));

        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":7,\"name\":\"护肤\"},{\"menuId\":8,\"name\":\"彩妆\"}]}");
        click(activity.findViewById(R.id.iv_gengduo));
        // Opening the category popup loads the menus, and the test expects level 12 in that
        // request.
        assertEquals("12", standIn.last("//api/menu/level").query.get("level"));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView kinds = (GridView) menu.getContentView().findViewById(R.id.gv_dian);
        // The two stubbed menus give four grid entries, so the grid adds entries beyond the reply.
        assertEquals(4, kinds.getAdapter().getCount());
        // Picking position 1 asks for menuId 8 and keeps orderType 3, so a sort chosen earlier
        // survives a category change; StandIn.idle lets that request finish first.
        kinds.performItemClick(null, 1, 1);
        StandIn.idle();
        sent = standIn.last("//api/commodity/rebateCommodity");
        assertEquals("8", sent.query.get("menuId"));
        assertEquals("3", sent.query.get("orderType"));
    }
}
