/*
 * Tests the bean screen opened from the mine page, with server paths answered by registered JSON.
 * It shows the balance and gives beans to a phone from the third page of its pager. The success
 * test confirms the result dialog and checks the pager returns to its first page. The failure test
 * checks that the waiting dialog closes when the give request gets no successful answer.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import standin.StandIn;

/** 吉祥豆：看余额，转赠给一个手机号，确认后回到余额页 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps answers between tests: the failing case runs first
public class MineJiXiangDouActivityTest extends MineJobTest {

    @Test
    public void balanceThenGiveToAPhone() throws Exception {
        // The balance comes back as a plain string, not an object.
        standIn.answer("//api/peas/balance", "{\"code\":200,\"data\":\"120\"}");
        standIn.answer("//api/peas/give", "{\"code\":200,\"message\":\"转赠成功\"}");
        MineJiXiangDouActivity activity = my(R.id.ll_jixiangdou);
        StandIn.idle();
        // The balance is shown inside this fixed text.
        assertEquals("当前余额：120吉祥豆", ((TextView) activity.findViewById(R.id.jixiangdou_balance)).getText().toString());
        assertEquals("tk8", standIn.last("//api/peas/balance").query.get("token"));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.my_viewpager);
        // Page index 2 is the give form.
        pager.setCurrentItem(2);
        // Lets any request started by the page switch finish before the form is filled.
        StandIn.idle();
        ((EditText) activity.findViewById(R.id.zhuanzeng_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.zhuanzeng_number)).setText("20");
        activity.findViewById(R.id.zhuanzeng_btn).performClick();
        StandIn.idle();

        StandIn.Seen give = standIn.last("//api/peas/give");
        assertEquals("13900000000", give.form.get("phone"));
        assertEquals("20", give.form.get("peas"));
        // A successful give shows this dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idle();
        // Confirming the dialog moves the pager back to the first page.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aFailedGiveClosesTheWaitingDialog() throws Exception {
        // Only the balance is answered; name order runs this test before the one that answers
        // give, so the give request here does not succeed.
        standIn.answer("//api/peas/balance", "{\"code\":200,\"data\":\"120\"}");
        MineJiXiangDouActivity activity = my(R.id.ll_jixiangdou);
        StandIn.idle();
        ((ViewPager) activity.findViewById(R.id.my_viewpager)).setCurrentItem(2);
        StandIn.idle();
        ((EditText) activity.findViewById(R.id.zhuanzeng_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.zhuanzeng_number)).setText("20");
        activity.findViewById(R.id.zhuanzeng_btn).performClick();
        StandIn.idle();

        // The give request is still sent, with the entered amount.
        assertEquals("20", standIn.last("//api/peas/give").form.get("peas"));
        ProgressDialog waiting = null;
        // Every dialog shown is scanned and the last progress dialog kept, since the latest dialog
        // is not used to find it here.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog) waiting = (ProgressDialog) shown;
        }
        // The failure path must dismiss the waiting dialog.
        assertFalse(waiting.isShowing());
    }
}
