/*
 * Exercises the home feed of the main screen. `open` logs in, registers StandIn answers for the
 * index, version-check and unread-count endpoints, builds `TwoMainActivity` and idles until those
 * answers are delivered. `home()` supplies the index body, which tests use as is or trim with a
 * regex. The tests then walk the feed's rows, grid and dialogs, asserting on the recorded request
 * and on the next started intent. `standIn` and `row` are inherited from `JobTest`.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.MessagenNticeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.OnTrialActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.RebateActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 首页（主界面第一页）：轮播、推荐图、功能入口、公告、返利区、好物商城、美容顾问；系统消息未读数；版本更新 */
@RunWith(RobolectricTestRunner.class)
public class TwoHomeFragmentTest extends JobTest {
    /**
     * Set by `open`; `destroy` pauses, stops and destroys it after each test.
     */
    private ActivityController<TwoMainActivity> main;

    @After
    public void destroy() {
        main.pause().stop().destroy();
    }

    /**
     * Builds ten notices titled 公告0 to 公告9 and eight function entries f0.png to f7.png. For both
     * lists the separator is empty when i is 0, so neither starts with a comma. Position 4 of the
     * names is 试用, which the first test taps. The single banner has type 17, which the test
     * expects to open the trial page.
     */
    static String home() {
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            news.append(i == 0 ? "" : ",").append("{\"title\":\"公告").append(i).append("\",\"category\":\"活动\"}");
        }
        StringBuilder functions = new StringBuilder();
        String[] names = {"签到", "微推", "梦想", "拼团", "试用", "常鲜", "卖手", "微店"};
        for (int i = 0; i < names.length; i++) {
            functions.append(i == 0 ? "" : ",").append("{\"imgUrl\":\"f").append(i).append(".png\",\"name\":\"").append(names[i]).append("\"}");
        }
        return "{\"code\":200,\"data\":{\"banners\":[{\"imageUrl\":\"b1.png\",\"type\":17,\"byId\":0}],"
                + "\"indexImgs\":[{\"imgUrl\":\"tj.png\"}],\"functionImgs\":[" + functions + "],\"newsList\":[" + news + "],"
                + "\"fan_li_qu\":{\"imgUrl\":\"flq.png\"},\"indexRecommendShops\":[{\"imgUrl\":\"s1.png\",\"name\":\"美丽小店\",\"type\":1,\"byId\":5}],"
                + "\"hai_qiang_gou\":{\"imgUrl\":\"hq.png\"},\"indexRecommendCommoditys\":[{\"imgUrl\":\"c1.png\",\"name\":\"面霜\",\"type\":3,\"byId\":9}],"
                + "\"indexRecommendMenus\":[{\"img\":\"m1.png\",\"type\":9,\"byId\":2}],\"mei_rong_gu_wen\":{\"imgUrl\":\"gw.png\"},"
                + "\"indexRecommendUsers\":[{\"indexImg\":\"u1.png\",\"starLevel\":4,\"serviceCount\":12,\"user\":{\"id\":77,\"nickname\":\"顾问小李\",\"pageviews\":300}}]}}";
    }

    /**
     * The argument becomes the `data` of the version-check answer: `newerVersionOffersTheDownload`
     * passes 99 to get the update dialog, and the other tests pass 0. All answers are registered
     * before `setup()` because the activity starts its requests during creation, and
     * `StandIn.idle()` then delivers them.
     */
    private TwoMainActivity open(int newVersion) throws Exception {
        Steps.logIn("t1");
        standIn.answer("//api/index/v3", home());
        standIn.answer("//api/androidVersionCode", "{\"code\":200,\"data\":" + newVersion + ",\"message\":\"http://www.api-server.example/app.apk\"}");
        standIn.answer("//api/systemMessage/unreadCount", "{\"code\":200,\"data\":3}");
        main = Robolectric.buildActivity(TwoMainActivity.class).setup();
        StandIn.idle();
        return main.get();
    }

    /**
     * Passes `position` both as the position and as the id. `getChildAt` only finds a child once
     * the grid has been laid out. No looper idle happens here, so the started intent must be
     * queued synchronously by the item click.
     */
    private static String tap(TwoMainActivity activity, GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsItsModulesAndOpensSections() throws Exception {
        TwoMainActivity activity = open(0);
        // The index request carries the token stored by `Steps.logIn` and a fixed version string
        // as query parameters.
        StandIn.Seen sent = standIn.last("//api/index/v3");
        assertEquals("t1", sent.query.get("token"));
        assertEquals("Android1", sent.query.get("version"));
        // 3 comes from the unread-count answer registered in `open`.
        assertEquals("3", text(activity, R.id.tv_not_read_system_msg_num));

        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.rv_home);
        // The feed adapter holds five rows for this body.
        assertEquals(5, feed.getAdapter().getItemCount());
        // The banner view's first child is its ViewPager, and the first page of that pager is the
        // type 17 banner being clicked.
        ViewPager banner = (ViewPager) ((ViewGroup) row(feed, 0).findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(OnTrialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GridView functions = (GridView) row(feed, 1).findViewById(R.id.gv_channel);
        // A GridView creates no item children until it is measured and laid out. The exact 480x800
        // pass makes child 4 exist for the text check and the tap.
        functions.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        functions.layout(0, 0, 480, 800);
        assertEquals("试用", text(functions.getChildAt(4), R.id.txt_home_grid));
        assertEquals(OnTrialActivity.class.getName(), tap(activity, functions, 4));
        // Row 3 holds the rebate image, which opens the rebate page directly, without a looper
        // idle.
        row(feed, 3).findViewById(R.id.iv_hai).performClick();
        assertEquals(RebateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The system-message header's click is posted, so the looper must be drained before the
        // intent is read.
        activity.findViewById(R.id.rl_system_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessagenNticeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 公告不足十条：首页照常显示，最后一条和第一条同屏滚动 */
    @Test
    public void fewerThanTenNoticesStillShow() throws Exception {
        // The regex removes notices 3 to 9 together with their leading commas, leaving three
        // notices (0, 1, 2). This trimmed body is queued with `answerFirst` before `open`
        // registers the full one, and the test relies on the first index request receiving it.
        standIn.answerFirst("//api/index/v3", home().replaceAll(",\\{\"title\":\"公告[3-9]\",\"category\":\"活动\"\\}", ""));
        TwoMainActivity activity = open(0);
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.rv_home);
        ViewGroup notices = (ViewGroup) row(feed, 1).findViewById(R.id.upview1);
        // With three notices the scroller has two items. The second item pairs 公告2 in `name` with
        // 公告0 in `name1`, so the count wraps back to the start.
        assertEquals(2, notices.getChildCount());
        assertEquals("公告2", text(notices.getChildAt(1), R.id.name));
        assertEquals("公告0", text(notices.getChildAt(1), R.id.name1));
    }

    /** 服务器上的版本号比本机新：提示更新，点更新用浏览器打开下载地址 */
    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        // 99 as the server version triggers the update dialog; the dialog's message text is
        // asserted next.
        TwoMainActivity activity = open(99);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本更新", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The positive button starts an ACTION_VIEW intent whose data is the `message` field of
        // the version answer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.api-server.example/app.apk", download.getDataString());
    }
}
