/*
 * Opens the snatch record screens from the old mine page by tapping the my tab twice. The first
 * tap sends the myindiana request, and the second shows the win fragment, which loads mywinning.
 * One test claims a prize through the receiving form, then checks the award request and that the
 * form closes. The other uploads a show-order that is refused, then checks the toast, the
 * dismissed dialog and that the screen stays open.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSnatchRecordWinGetActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineSnatchRecordWinUpImgActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 一元夺宝记录（旧版我的之后再点我的：夺宝记录、中奖记录）：列出中奖的一期，点领取奖品填收货信息提交 */
@RunWith(RobolectricTestRunner.class)
public class MineSnatchRecordWinFragmentTest extends MineJobTest {

    @Test
    public void claimAPrize() throws Exception {
        // indianaId 12 is what the award request must send as id.
        standIn.answer("//api/indiana/mywinning", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":12,\"name\":\"蓝牙音箱\","
                + "\"code\":\"10000008\",\"time\":\"2017-05-02\"}]}}");
        standIn.answer("//api/indiana/award", "{\"code\":200,\"message\":\"领取成功\"}");
        TwoMainActivity host = mine();
        Steps.click(host.findViewById(R.id.ll_my));
        assertEquals("tk8", standIn.last("//api/indiana/myindiana").query.get("token"));
        // The second tap on the same tab switches to the win fragment, which is found by its class
        // name as tag.
        Steps.click(host.findViewById(R.id.ll_my));
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(MineSnatchRecordWinFragment.class.getName());
        assertEquals("tk8", standIn.last("//api/indiana/mywinning").query.get("token"));

        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.snatch_record_win_rv);
        View won = row(list, "蓝牙音箱");
        // The claim button only records an intent, so the claim screen is built from it by hand.
        tap(list, won.findViewById(R.id.snatch_record_win_ling));
        Intent claim = shadowOf(host).getNextStartedActivity();
        MineSnatchRecordWinGetActivity get = Robolectric.buildActivity(MineSnatchRecordWinGetActivity.class, claim).setup().get();
        ((EditText) get.findViewById(R.id.win_get_name)).setText("王小美");
        ((EditText) get.findViewById(R.id.win_get_phone)).setText("13700000000");
        ((EditText) get.findViewById(R.id.win_get_address)).setText("浙江杭州");
        ((EditText) get.findViewById(R.id.win_get_detailedAddress)).setText("西湖路1号");
        // Submitting the filled form sends the award request; after idle, the code 200 reply is
        // expected to finish the form.
        get.findViewById(R.id.win_get_btn).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/indiana/award");
        assertEquals("12", sent.form.get("id"));
        assertEquals("王小美", sent.form.get("name"));
        assertEquals("西湖路1号", sent.form.get("detailedAddress"));
        assertTrue(get.isFinishing());
    }

    @Test
    public void aRefusedShowOrderClosesTheUploadDialog() throws Exception {
        // The win row has only an id and a name, and the release reply is code 500 with the
        // message the toast must show.
        standIn.answer("//api/indiana/mywinning", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":12,\"name\":\"蓝牙音箱\"}]}}");
        standIn.answer("//api/sunorder/release", "{\"code\":500,\"message\":\"晒单失败\"}");
        TwoMainActivity host = mine();
        Steps.click(host.findViewById(R.id.ll_my));
        Steps.click(host.findViewById(R.id.ll_my));
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(MineSnatchRecordWinFragment.class.getName());
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.snatch_record_win_rv);
        tap(list, row(list, "蓝牙音箱").findViewById(R.id.snatch_record_win_shai));
        MineSnatchRecordWinUpImgActivity up = Steps.next(host);
        ((EditText) up.findViewById(R.id.up_img_context)).setText("音质很好");
        // Only the text is filled before upload, and the typed text must still be sent as the
        // context field.
        Steps.click(up.findViewById(R.id.up_img_btn));

        assertEquals("音质很好", standIn.last("//api/sunorder/release").form.get("context"));
        assertEquals("晒单失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog must be dismissed after the refusal, while the upload screen itself
        // stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(up.isFinishing());
    }
}
