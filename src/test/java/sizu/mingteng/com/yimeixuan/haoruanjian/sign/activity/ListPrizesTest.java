/*
 * Tests the my-prizes list opened from the sign-in page, whose rows act differently by type and
 * status. In the data, type 1 is a red packet, type 3 is goods, and status 1 is shipped with
 * express details. open answers the list with one prize of each kind and returns the screen; prize
 * finds a row by its text. The tests cover retrying a failed page, taking a red packet when
 * isWxBounded is true, giving it up when it is false, opening tracking for a shipped prize, and
 * redeeming goods to the default address through AwardingActivity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 我的奖品：领微信红包（已绑微信直接领，没绑可放弃）、查物流、实物填地址兑换 */
@RunWith(RobolectricTestRunner.class)
public class ListPrizesTest extends PcenterJobTest {

    /**
     * Three prizes: 91 is an untaken red packet, 92 is unredeemed goods with an image, and 93 is
     * shipped with an express name and code.
     */
    private ListPrizes open() throws Exception {
        standIn.answer("//api/draw/cashAwardRecordUser", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"cashAwardRecordId\":91,\"type\":1,\"status\":0,\"name\":\"5元红包\",\"createDate\":\"2024-04-01\"},"
                + "{\"cashAwardRecordId\":92,\"type\":3,\"status\":0,\"name\":\"保湿面霜\",\"detailImgUrl\":\"prize/92.png\",\"createDate\":\"2024-04-02\"},"
                + "{\"cashAwardRecordId\":93,\"type\":3,\"status\":1,\"name\":\"口红\",\"expressName\":\"顺丰\",\"expressCode\":\"SF123\",\"createDate\":\"2024-03-01\"}]}}");
        return fromSignIn(R.id.ll_prize);
    }

    private static View prize(ListPrizes activity, String name) {
        return row((RecyclerView) activity.findViewById(R.id.rv), name);
    }

    @Test
    public void aFailedSecondPageIsAskedForAgain() throws Exception {
        String path = "//api/draw/cashAwardRecordUser";
        // Requests made before this point are left out when page numbers are collected below.
        int earlier = standIn.requests().size();
        // answerFirst serves page 1 of 3; later requests get the 400 reply registered next.
        standIn.answerFirst(path, "{\"code\":200,\"data\":{\"totalPage\":3,\"list\":["
                + "{\"cashAwardRecordId\":91,\"type\":1,\"status\":0,\"name\":\"5元红包\",\"createDate\":\"2024-04-01\"}]}}");
        standIn.answer(path, "{\"code\":400,\"message\":\"服务器繁忙\"}");
        ListPrizes activity = fromSignIn(R.id.ll_prize);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv);
        // The list is laid out and idled before checking, so the request for page 2 has been made
        // and answered with 400.
        laidOut(list);
        StandIn.idle();
        assertEquals("2", standIn.last(path).query.get("page"));

        standIn.answer(path, "{\"code\":200,\"data\":{\"totalPage\":3,\"list\":["
                + "{\"cashAwardRecordId\":94,\"type\":3,\"status\":0,\"name\":\"眼霜\",\"createDate\":\"2024-03-20\"}]}}");
        // Clicking the failure row retries with the page 2 reply that was just registered.
        row(list, "加载失败").performClick();
        StandIn.idle();
        List<String> pages = new ArrayList<>();
        for (StandIn.Seen seen : standIn.requests().subList(earlier, standIn.requests().size())) {
            if (seen.path.equals(path)) pages.add(seen.query.get("page"));
        }
        // Only the first three page requests are compared: page 1, the failed page 2, then the
        // retried page 2.
        assertEquals(Arrays.asList("1", "2", "2"), pages.subList(0, 3));
        assertTrue(shows(row(list, "眼霜"), "眼霜"));
    }

    @Test
    public void boundAccountTakesTheRedPacket() throws Exception {
        standIn.answer("//api/draw/isWxBounded", "{\"code\":200,\"data\":{\"isWxBounded\":true}}");
        standIn.answer("//api/draw/wxRedEnvelopes", "{\"code\":200,\"message\":\"红包已发到微信\"}");
        ListPrizes activity = open();
        // Taking a red packet first asks isWxBounded. A true answer leads to wxRedEnvelopes with
        // the prize id.
        prize(activity, "5元红包").findViewById(R.id.iv_lingqu).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/draw/wxRedEnvelopes");
        assertEquals("91", sent.query.get("cashAwardRecordId"));
        // versionCode must start with Android; the rest of its value is not checked.
        assertTrue(sent.query.get("versionCode").startsWith("Android"));
        // The server message appears as the content text of a SweetAlert dialog.
        assertEquals("红包已发到微信", ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
    }

    @Test
    public void unboundAccountGivesTheRedPacketUp() throws Exception {
        standIn.answer("//api/draw/isWxBounded", "{\"code\":200,\"data\":{\"isWxBounded\":false}}");
        standIn.answer("//api/draw/giveupRedPacket", "{\"code\":200,\"message\":\"已放弃\"}");
        ListPrizes activity = open();
        // Recorded before clicking, so the final assertSame proves no new wxRedEnvelopes request
        // was made; it is null when none was recorded.
        StandIn.Seen taken = standIn.last("//api/draw/wxRedEnvelopes");
        prize(activity, "5元红包").findViewById(R.id.iv_lingqu).performClick();
        StandIn.idle();
        // The give-up view is the window added last, so the last view held by the window manager
        // contains iv_fq.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(R.id.iv_fq).performClick();
        StandIn.idle();

        assertEquals("91", standIn.last("//api/draw/giveupRedPacket").query.get("cashAwardRecordId"));
        assertEquals("已放弃", ShadowToast.getTextOfLatestToast());
        assertSame(taken, standIn.last("//api/draw/wxRedEnvelopes"));
    }

    @Test
    public void shippedPrizeOpensItsTracking() throws Exception {
        ListPrizes activity = open();
        // iv_ckwl on shipped prize 93 starts an intent whose data is a tracking link with the
        // express code SF123 as postid.
        prize(activity, "口红").findViewById(R.id.iv_ckwl).performClick();
        Intent track = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.kuaidi100.com/index_all.html?type=%E9%A1%BA%E4%B8%B0&postid=SF123", track.getDataString());
    }

    @Test
    public void goodsAreRedeemedToTheDefaultAddress() throws Exception {
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":12,\"name\":\"王美\",\"phone\":\"13900000000\",\"detailedAddress\":\"幸福路1号\"}}");
        standIn.answer("//api/draw/exchange", "{\"code\":200,\"message\":\"兑换成功，等待发货\"}");
        ListPrizes list = open();
        prize(list, "保湿面霜").findViewById(R.id.iv_lingqu).performClick();
        // Redeeming goods starts AwardingActivity. It is built from that intent, and idling lets
        // it load the prize title and the default address.
        Intent next = shadowOf(list).getNextStartedActivity();
        AwardingActivity activity = Robolectric.buildActivity(AwardingActivity.class, next).setup().get();
        StandIn.idle();
        assertEquals("保湿面霜", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        // The name and phone are joined by two spaces.
        assertEquals("王美  13900000000", ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());

        // txt_get asks for confirmation. Its positive button sends exchange with prize id 92 and
        // address id 12.
        activity.findViewById(R.id.txt_get).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/draw/exchange");
        assertEquals("92", sent.query.get("cashAwardRecordId"));
        assertEquals("12", sent.query.get("addressId"));
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        // The exchange result is shown as a dialog title, not a toast.
        assertEquals("兑换成功，等待发货", title.getText().toString());
    }
}
