/*
 * Covers coin recharge from the main mine page: the balance and tiers come from the reply set up
 * for the list path, and the typed amount goes out in the signing request. The test then waits for
 * the payment step to report that it was cancelled.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 充值美椒币：档位和余额来自服务器，填金额用支付宝付；替身支付宝答未支付 */
@RunWith(RobolectricTestRunner.class)
public class MinePayActivityTest extends MineJobTest {

    @Test
    public void rechargeSendsTheAmountAndStaysUnpaid() throws Exception {
        // The list reply gives a balance of 30 and one tier, and the balance label is expected to
        // show it as "30枚".
        standIn.answer("//api/goldRechargeRecords/list",
                "{\"code\":200,\"data\":{\"myCurrency\":\"30\",\"arrayCurrency\":[{\"currency\":\"100\",\"money\":\"10\"}]}}");
        standIn.answer("//api/goldRechargeRecords/aliSign", "{\"code\":200,\"data\":\"app_id=1&total_amount=50\"}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_ChongZhi));
        MinePayActivity activity = Steps.next(main);
        StandIn.idle();
        assertEquals("30枚", ((TextView) activity.findViewById(R.id.pay_balance)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_money)).setText("50");
        // The pay button has to send the typed 50 as the money form field of the signing request,
        // which the assertion after the idle reads back.
        activity.findViewById(R.id.pay_earnest_button).performClick();
        StandIn.idle();
        assertEquals("50", standIn.last("//api/goldRechargeRecords/aliSign").form.get("money"));
        // The cancel toast is not up right after idle, so the loop sleeps 10 ms and drains the
        // main looper each round, for at most 6000 rounds (about 60 s), and stops as soon as the
        // toast shows; if time runs out, the assertion below fails.
        for (int i = 0; i < 6000 && !"取消支付".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }
}
