/*
 * Drives the review screens that open from a system message with messageType 1. It checks the
 * fields filled from getMerchantInformation and the status that each decision sends to examine.
 * logIn runs before every test and stores the token and the merchant reply, so each test only sets
 * the examine reply and opens its message through SystemMsgActivityTest.openOnly. examineType 3
 * opens BossRegisterActivity and examineType 1 opens ShopkeeperRegisterActivity. The no button
 * sends status 2 and yes sends 1; a 200 reply finishes the screen and a 500 reply leaves it open.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 审核注册申请（系统消息里的商家 / 店主申请）：看资料，通过或不通过 */
@RunWith(RobolectricTestRunner.class)
public class BossRegisterActivityTest extends JobTest {
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk14");
        standIn.answer("//api/systemMessage/getMerchantInformation", "{\"code\":200,\"data\":{\"merchantInformation\":"
                + "{\"name\":\"丽人坊\",\"contact\":\"13800000000\",\"idNumber\":\"110101199001011234\",\"createDate\":\"2017-05-01\"}}}");
    }

    @Test
    public void agentApplicationIsRejected() throws Exception {
        standIn.answer("//api/systemMessage/examine", "{\"code\":200,\"message\":\"已审核\"}");
        BossRegisterActivity review = SystemMsgActivityTest.openOnly(
                "{\"id\":9,\"message\":\"代理商申请\",\"createDate\":0,\"messageType\":1,\"examineType\":3}");
        // The id 9 of the tapped list row reaches the review screen and is sent as smId, so the
        // fields shown belong to that application.
        assertEquals("9", standIn.last("//api/systemMessage/getMerchantInformation").form.get("smId"));
        assertEquals("代理商注册申请", text(review, R.id.txt_type));
        assertEquals("丽人坊", text(review, R.id.txt_boss_bear_name));
        assertEquals("110101199001011234", text(review, R.id.txt_boss_bear_sfz_num));

        // Rejecting sends examine with status 2 and the same smId 9, and only after StandIn.idle()
        // are the recorded request and the screen's state read.
        review.findViewById(R.id.btn_boss_bear_no).performClick();
        StandIn.idle();
        StandIn.Seen examine = standIn.last("//api/systemMessage/examine");
        assertEquals("2", examine.form.get("status"));
        assertEquals("9", examine.form.get("smId"));
        // With the code 200 reply the screen closes itself after the decision.
        assertTrue(review.isFinishing());
    }

    @Test
    public void refusedApprovalKeepsTheApplicationOpen() throws Exception {
        // Code 500 with 已被审核 stands for an application someone already reviewed; the shopkeeper
        // screen must then stay open.
        standIn.answer("//api/systemMessage/examine", "{\"code\":500,\"message\":\"已被审核\"}");
        ShopkeeperRegisterActivity review = SystemMsgActivityTest.openOnly(
                "{\"id\":5,\"message\":\"店主申请\",\"createDate\":0,\"messageType\":1,\"examineType\":1}");
        assertEquals("13800000000", text(review, R.id.txt_bear_phone));
        review.findViewById(R.id.btn_bear_yes).performClick();
        StandIn.idle();
        assertEquals("1", standIn.last("//api/systemMessage/examine").form.get("status"));
        assertFalse(review.isFinishing());
    }

    @Test
    public void refusedReviewIsNotReportedAsDone() throws Exception {
        standIn.answer("//api/systemMessage/examine", "{\"code\":500,\"message\":\"已被审核\"}");
        BossRegisterActivity review = SystemMsgActivityTest.openOnly(
                "{\"id\":9,\"message\":\"代理商申请\",\"createDate\":0,\"messageType\":1,\"examineType\":3}");
        review.findViewById(R.id.btn_boss_bear_yes).performClick();
        StandIn.idle();
        assertEquals("1", standIn.last("//api/systemMessage/examine").form.get("status"));
        Dialog shown = ShadowDialog.getLatestDialog();
        // This passes if there is no latest dialog or if it is not a SweetAlertDialog of
        // SUCCESS_TYPE, so a refused review may show a message but never the success alert.
        assertFalse(shown instanceof SweetAlertDialog && ((SweetAlertDialog) shown).getAlerType() == SweetAlertDialog.SUCCESS_TYPE);
        assertFalse(review.isFinishing());
    }

    /**
     * Casts the view with that id to TextView, so a wrong id that points at another view type
     * fails with ClassCastException rather than a mismatch.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
