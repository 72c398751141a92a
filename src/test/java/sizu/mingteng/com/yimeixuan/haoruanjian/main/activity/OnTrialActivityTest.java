/*
 * Drives the free-trial home screen, reached from the launcher home page under Robolectric, with
 * each server reply stubbed through standIn. home builds the launcher activity against a stubbed
 * index reply, and feed picks one of its rows. open logs in, stubs the rules text and the trial
 * list, clicks the fifth function entry and returns the activity that click started. Other test
 * classes in this package reuse open and home as their entry path, so changing TRIALS or the click
 * position affects them too.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 免费试用首页（首页功能入口“试用”打开）：轮播、最新申请、往期晒单、按状态分的试用列表；规则；我的申请 */
@RunWith(RobolectricTestRunner.class)
public class OnTrialActivityTest extends JobTest {
    /**
     * Trial-home reply with one banner, one recent application and one past review (id 41, level
     * 3). Its page holds a single trial with id 12, 50 places and 12 applications, which the test
     * expects to show as 38 remaining, that is 50 minus 12.
     */
    static final String TRIALS = "{\"code\":200,\"data\":{\"banners\":[{\"imageUrl\":\"b.png\"}],"
            + "\"probationApplys\":[{\"userName\":\"阿花\",\"probationName\":\"保湿面霜\"}],"
            + "\"probationSuns\":[{\"probationSunId\":41,\"userName\":\"小丽\",\"userLevel\":3,\"content\":\"好用\",\"likeCount\":5}],"
            + "\"page\":{\"totalPage\":1,\"list\":[{\"probationActivityId\":12,\"commodityName\":\"保湿面霜\",\"winningNumber\":10,"
            + "\"applyCount\":12,\"peopleNumber\":50,\"status\":1}]}}}";

    /** 启动页的首页：这些横幅、五个功能入口（第五个是试用）、十条公告 */
    static TwoMainActivity home(String banners) throws Exception {
        // The index reply has to be registered before setup, because the activity requests it
        // while starting; the fifth functionImgs entry is the one open clicks.
        standIn.answer("//api/index/v3", "{\"code\":200,\"data\":{\"banners\":[" + banners + "],"
                + "\"functionImgs\":[{},{},{},{},{\"name\":\"试用\"}],\"newsList\":[{},{},{},{},{},{},{},{},{},{}],"
                + "\"indexRecommendMenus\":[],\"indexRecommendUsers\":[]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        // Lets the stubbed request and its callbacks finish, so the feed has rows before callers
        // read them.
        StandIn.idle();
        return main;
    }

    /** 首页的一栏：0 横幅，1 功能入口，3 好物商城 */
    static View feed(TwoMainActivity main, int position) {
        return row((RecyclerView) main.findViewById(R.id.rv_home), position);
    }

    /** 启动页 → 首页功能入口“试用” */
    static OnTrialActivity open(String token) throws Exception {
        Steps.logIn(token);
        standIn.answer("//api/getSysValue", "{\"code\":200,\"data\":\"每人每月可申请 3 次\"}");
        standIn.answer("//api/probation/index/v3", TRIALS);
        TwoMainActivity main = home("");
        GridView functions = (GridView) laidOut((ViewGroup) feed(main, 1).findViewById(R.id.gv_channel));
        // Position 4 is the fifth entry, the one named 试用 in the index reply.
        functions.performItemClick(functions.getChildAt(4), 4, 4);
        return Steps.next(main);
    }

    @Test
    public void browseTrialsByStatus() throws Exception {
        // Setting first to false keeps the rules popup closed; the other test shows that a null
        // value opens it.
        CachePreferences.setData("first", "false");
        OnTrialActivity activity = open("t4");
        StandIn.Seen sent = standIn.last("//api/probation/index/v3");
        // The first request asks for status 1; tapping rl_yjs later switches the list to status 2.
        assertEquals("1", sent.query.get("status"));
        assertEquals("t4", sent.query.get("token"));
        RecyclerView trials = (RecyclerView) activity.findViewById(R.id.rv);
        assertEquals("保湿面霜", text(row(trials, 0), R.id.txt_name));
        // 38 is peopleNumber 50 minus applyCount 12 from TRIALS.
        assertEquals("38", text(row(trials, 0), R.id.txt_shengyu));
        RecyclerView suns = (RecyclerView) activity.findViewById(R.id.recyclerview_sd);
        assertEquals("LV3", text(row(suns, 0), R.id.txt_lv));

        click(activity.findViewById(R.id.rl_yjs));
        assertEquals("2", standIn.last("//api/probation/index/v3").query.get("status"));

        // Tapping the trial row passes its probationActivityId 12 as mPid; tapping the review row
        // passes probationSunId 41 under the same key.
        tap(trials, 0, 0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OntrialDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(12, details.getIntExtra("mPid", 0));
        tap(suns, 0, 0);
        assertEquals(41, shadowOf(activity).getNextStartedActivity().getIntExtra("mPid", 0));
        click(activity.findViewById(R.id.iv_wode));
        assertEquals(ApplicationRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** 第一次进来先看试用规则，以后不再自动弹出 */
    @Test
    public void rulesShowOnTheFirstVisit() throws Exception {
        CachePreferences.setData("first", null);
        open("t4");
        PopupWindow rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rules.isShowing());
        assertEquals("每人每月可申请 3 次", text(rules.getContentView(), R.id.txt_guize));
        rules.getContentView().findViewById(R.id.btn_finish).performClick();
        assertTrue(!rules.isShowing());
        // Closing with btn_finish stores first as false, so a later visit skips the popup.
        assertEquals("false", CachePreferences.getValue());
    }
}
