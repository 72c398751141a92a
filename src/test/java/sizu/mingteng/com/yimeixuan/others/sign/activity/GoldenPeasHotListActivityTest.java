/*
 * Checks the golden-peas hot list opened from the older sign page. Each test stores a token
 * through CachePreferences, walks from TwoMainActivity's my tab to the sign page, and builds the
 * list from the intent its button fires. One test shows that a page whose load failed is requested
 * again on the next pull-up; the other checks the podium for ranks 1 to 3, the rank list for the
 * rest and the jump to a user's home. NAME_ASCENDING puts aFailedPageIsAskedForAgain before
 * podiumAndRanking, because "a" sorts before "p", which is the order the first test's comment
 * calls for.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 签到页（旧版，从旧版我的页进入）的美容金热榜：前三名上领奖台，其余进列表；点头像看他的主页 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GoldenPeasHotListActivityTest extends JobTest {
    /** 热榜有 3 页：第 2 页因网络出错没到，再上拉时仍要第 2 页（替身只答第一页，之后答 404；本测试须在给了固定回答的测试之前跑） */
    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Stores token tk14 under userToken before the main activity is built.
        CachePreferences.setData("userToken", "tk14");
        // totalPage 3 means pages 2 and 3 still remain after this first reply.
        standIn.answerFirst("//api/sign/peasPage", "{\"code\":200,\"data\":{\"totalPage\":3,\"list\":["
                + "{\"userId\":11,\"name\":\"甲\",\"peas\":900,\"nmber\":1}]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.mine_sign));
        SignActivity sign = next(main);
        // The hot-list button is clicked directly, and the main looper is idled before the started
        // intent is read.
        sign.findViewById(R.id.btn_golden_beans_hot_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GoldenPeasHotListActivity list = Robolectric.buildActivity(GoldenPeasHotListActivity.class,
                shadowOf(sign).getNextStartedActivity()).setup().get();
        StandIn.idle();
        assertEquals("甲", text(list, R.id.tv_name_top_1));

        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) list.findViewById(R.id.refresh_layout_golden_peas_hot_list);
        // With page 1 of 3 loaded, the next load asks for page 2; that request gets no list, so
        // the second pull-up asks for page 2 again rather than page 3.
        refresh.startLoadMore();
        StandIn.idle();
        assertEquals("2", standIn.last("//api/sign/peasPage").query.get("page"));
        refresh.startLoadMore();
        StandIn.idle();
        assertEquals("2", standIn.last("//api/sign/peasPage").query.get("page"));
    }

    @Test
    public void podiumAndRanking() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        // totalPage 1 with four entries: ranks 1 to 3 go to the podium and rank 4 goes to the
        // list.
        standIn.answer("//api/sign/peasPage", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"userId\":11,\"name\":\"甲\",\"peas\":120000,\"nmber\":1},"
                + "{\"userId\":12,\"name\":\"乙\",\"peas\":900,\"nmber\":2},"
                + "{\"userId\":13,\"name\":\"丙\",\"peas\":800,\"nmber\":3},"
                + "{\"userId\":14,\"name\":\"丁\",\"peas\":700,\"nmber\":4}]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.mine_sign));
        SignActivity sign = next(main);
        sign.findViewById(R.id.btn_golden_beans_hot_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toList = shadowOf(sign).getNextStartedActivity();
        GoldenPeasHotListActivity list = Robolectric.buildActivity(GoldenPeasHotListActivity.class, toList).setup().get();
        StandIn.idle();
        // The first load asks for page 1.
        assertEquals("1", standIn.last("//api/sign/peasPage").query.get("page"));
        assertEquals("甲", text(list, R.id.tv_name_top_1));
        // 120000 peas is expected to read 12万.
        assertEquals("12万", text(list, R.id.tv_peas_top_1));
        assertEquals("丙", text(list, R.id.tv_name_top_3));

        // A RecyclerView creates its child views only during layout, so it is measured and laid
        // out at 1080 by 1920 before child 0 is read; that child holds rank 4.
        RecyclerView rank = (RecyclerView) list.findViewById(R.id.rv_rank_golden_peas_hot_list);
        rank.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rank.layout(0, 0, 1080, 1920);
        assertEquals("丁", ((TextView) rank.getChildAt(0).findViewById(R.id.tv_name_rank)).getText().toString());

        // The second podium avatar opens that user's home with userId 12.
        list.findViewById(R.id.iv_head_top_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(TwitterHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(12, home.getIntExtra("userId", 0));
    }

    /**
     * Reads a TextView's text by id from the given activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
