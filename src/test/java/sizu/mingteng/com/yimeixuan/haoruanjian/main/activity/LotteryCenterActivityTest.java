/*
 * Tests the lottery center opened from the trial home. open() and showOrder() are package-visible
 * steps, and list() finds a tab's RecyclerView by fragment index. The single test registers the
 * my-winnings and billboard replies and checks both tabs. It then taps a billboard row to open
 * BillboardActivity, which requests winners for trial 12 and links to a shop with mId 3. Finally
 * it uses showOrder to pick a cover and checks that the TrialReportActivity intent carries pId 71
 * and the cover path.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;

/** 中奖中心（试用首页打开）：我的中奖（立即晒单选封面后写试用报告）、中奖榜单和某个试用的中奖名单 */
@RunWith(RobolectricTestRunner.class)
public class LotteryCenterActivityTest extends JobTest {
    private static RecyclerView list(LotteryCenterActivity activity, int page) {
        // Fragment index 0 is the my-winnings tab and index 1 is the billboard tab.
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(page);
        return (RecyclerView) tab.getView().findViewById(R.id.rv);
    }

    /** 启动页 → 试用 → 中奖中心 */
    static LotteryCenterActivity open(String token) throws Exception {
        OnTrialActivity trials = OnTrialActivityTest.open(token);
        click(trials.findViewById(R.id.rl_zj));
        return Steps.next(trials);
    }

    /** 我的中奖第一行点立即晒单，在选图框里选相册，相册交回这张封面 */
    static void showOrder(LotteryCenterActivity center, String cover) throws Exception {
        // Taps the 立即晒单 control on the first my-winnings row.
        tap(list(center, 0), 0, R.id.txt_lj_sun);
        // Item 1 of the picker dialog is the album choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The album was started for a result. Replaying its intent with RESULT_OK and a file_path
        // extra stands for a chosen picture.
        Intent picker = shadowOf(center).getNextStartedActivityForResult().intent;
        shadowOf(center).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", cover));
    }

    @Test
    public void myWinningsBillboardAndShowOrder() throws Exception {
        standIn.answer("/api/probation/myWinning", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"paId\":71,"
                + "\"probationActivityId\":12,\"cName\":\"保湿面霜\",\"userNickname\":\"小美\",\"infor\":\"保湿\",\"peopleNumber\":50,\"isSun\":0}]}}");
        standIn.answer("/api/probation/winningV2", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"probationActivityId\":12,"
                + "\"probationName\":\"保湿面霜\",\"probationTag\":\"保湿\",\"userNames\":\"小美、阿花\",\"winningNumber\":2,\"peopleNumber\":50}]}}");
        LotteryCenterActivity center = open("t10");
        // The token passed to open() reaches the myWinning request.
        assertEquals("t10", standIn.last("/api/probation/myWinning").query.get("token"));
        RecyclerView mine = list(center, 0);
        // isSun 0 gives the 立即晒单 label.
        assertEquals("立即晒单", text(row(mine, 0), R.id.txt_lj_sun));
        RecyclerView winners = list(center, 1);
        assertEquals("小美、阿花", text(row(winners, 0), R.id.txt_win_name));

        tap(winners, 0, 0);
        // Registered after the tap but before Steps.next builds BillboardActivity, which makes the
        // request.
        standIn.answer("//api/probation/getWinning/v2", "{\"code\":200,\"data\":{\"probation\":{\"name\":\"保湿面霜\",\"tag\":\"保湿\","
                + "\"peopleNumber\":50,\"winningNumber\":2,\"endTime\":\"6月10日\"},\"shop\":{\"merchantInformationId\":3,\"shopName\":\"美丽小店\","
                + "\"shopStarClass\":2,\"shopStarCount\":4},\"page\":{\"totalPage\":1,\"list\":[{\"userName\":\"小美\",\"userLevel\":2,\"address\":\"上海\"}]}}}");
        BillboardActivity billboard = Steps.next(center);
        assertEquals("12", standIn.last("//api/probation/getWinning/v2").query.get("probationActivityId"));
        RecyclerView rows = (RecyclerView) billboard.findViewById(R.id.rv);
        // Row 0 is the header with the trial details, and row 1 is the first winner.
        assertEquals("参与总人数：50", text(row(rows, 0), R.id.txt_cy_num));
        assertEquals("地址：上海", text(row(rows, 1), R.id.txt_address));
        click(row(rows, 0).findViewById(R.id.btn_go_shop));
        Intent shop = shadowOf(billboard).getNextStartedActivity();
        assertEquals(WandianShopHomeActivity.class.getName(), shop.getComponent().getClassName());
        // The shop's merchantInformationId 3 is passed as mId.
        assertEquals(3, shop.getIntExtra("mId", 0));

        showOrder(center, "/sdcard/cover.jpg");
        Intent report = shadowOf(center).getNextStartedActivity();
        assertEquals(TrialReportActivity.class.getName(), report.getComponent().getClassName());
        // The winning row's paId 71 is passed as pId.
        assertEquals(71, report.getIntExtra("pId", 0));
        assertEquals("/sdcard/cover.jpg", report.getStringExtra("FmImg"));
    }
}
