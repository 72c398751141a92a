/*
 * Exercises the gift page reached from a post on the circle tab, with the bean balance and gifts
 * from gift/list and the choice sent by gift/give. openGifts runs before each test: it stores
 * token tk14, answers every path, opens the page through TwitterActivity and lays the grid out so
 * its rows exist. The tests then tap gift images, press give through give(), and check the toast,
 * balance text and recorded request.
 */
package sizu.mingteng.com.yimeixuan.others.gift.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 给帖子送礼物：按吉祥豆余额，选一个礼物送出 */
@RunWith(RobolectricTestRunner.class)
public class GiftActivityTest extends JobTest {
    /**
     * Both are set fresh by openGifts before each test.
     */
    private GiftActivity gift;
    private RecyclerView grid;

    @Before
    public void openGifts() throws Exception {
        // Stored before any page opens, so the give request carries tk14.
        CachePreferences.setData("userToken", "tk14");
        // A balance of 100 covers the 30-bean rose (100 − 30 = 70, checked after giving) but not
        // the 500-bean car.
        standIn.answer("//api/gift/list", "{\"code\":200,\"data\":{\"userPeas\":100,\"list\":["
                + "{\"giftId\":3,\"name\":\"玫瑰\",\"peas\":30,\"img\":\"r.png\"},"
                + "{\"giftId\":4,\"name\":\"跑车\",\"peas\":500,\"img\":\"c.png\"}]}}");
        standIn.answer("//api/gift/give", "{\"code\":200,\"message\":\"ok\"}");
        // The tab's one post has socialTopicId 42, which is sent as socialTopicId when giving.
        standIn.answer("//api/social/index", "{\"code\":200,\"data\":{\"topicPage\":{\"totalPage\":1,\"list\":[{\"socialTopicId\":42,"
                + "\"topicType\":1,\"content\":\"新做的指甲\",\"urls\":[],\"urlOriginals\":[],\"infos\":[]}]}}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_quanzi));
        TwitterActivity twitter = Steps.next(main);
        Steps.click(row((RecyclerView) twitter.findViewById(R.id.rv), "新做的指甲").findViewById(R.id.txt_gift));
        gift = Steps.next(twitter);
        grid = (RecyclerView) gift.findViewById(R.id.rv_gift);
        // Measuring and laying out at 1080×1920 makes the item views exist, so children 0 and 1
        // are the rose and the car.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void givesTheChosenGift() throws Exception {
        assertEquals("我的吉祥豆：100", balance());
        assertEquals("玫瑰", ((TextView) grid.getChildAt(0).findViewById(R.id.gift_name)).getText().toString());
        // Tapping the rose's image selects it.
        grid.getChildAt(0).findViewById(R.id.iv_gift).performClick();
        give();
        StandIn.idle();
        StandIn.Seen give = standIn.last("//api/gift/give");
        assertEquals("42", give.query.get("socialTopicId"));
        assertEquals("3", give.query.get("giftId"));
        assertEquals("tk14", give.query.get("token"));
        assertEquals("我的吉祥豆：70", balance());
    }

    @Test
    public void nothingChosenOrTooFewBeansSendsNothing() throws Exception {
        // With nothing selected, give only shows a toast.
        give();
        assertEquals("请选择一个礼物", ShadowToast.getTextOfLatestToast());
        grid.getChildAt(1).findViewById(R.id.iv_gift).performClick();
        give();
        assertEquals("赠送失败，吉祥豆不足！", ShadowToast.getTextOfLatestToast());
        // Neither refused press sent gift/give, so last finds none.
        assertNull(standIn.last("//api/gift/give"));
    }

    /** 下拉刷新的回答还没到时点赠送：送出的仍是选中的礼物 */
    @Test
    public void givingWhileTheListRefreshesSendsTheChosenGift() throws Exception {
        grid.getChildAt(0).findViewById(R.id.iv_gift).performClick();
        ((TwinklingRefreshLayout) gift.findViewById(R.id.refresh_layout_gift)).startRefresh();
        // Only the main looper is idled, not StandIn, so the refresh reply is still pending when
        // give is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        give();
        StandIn.idle();
        // giftId 3 is the rose chosen before the refresh began.
        assertEquals("3", standIn.last("//api/gift/give").query.get("giftId"));
    }

    /** 点赠送（ButterKnife 的点击要等主线程空闲后才接受下一次） */
    private void give() {
        gift.findViewById(R.id.btn_give).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the balance label, for example 我的吉祥豆：100 after loading.
     */
    private String balance() {
        return ((TextView) gift.findViewById(R.id.txt_jxd_ye)).getText().toString();
    }
}
