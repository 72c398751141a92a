/*
 * Drives the withdrawal screens reached from the older mine page through their UI under
 * Robolectric, with each server path answered by a JSON body registered beforehand. The first test
 * reads the balance and Alipay account from getMoney, fills the amount and verification code, and
 * submits. It then checks the fields of the apply request, that the amount field is cleared, and
 * the first row of the record list. The second test checks that an amount too large to read is
 * refused with an alert.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 申请提现（旧版我的）：显示可提现金额和绑定的支付宝，填金额和验证码后提交，成功后清空金额；再看提现记录 */
@RunWith(RobolectricTestRunner.class)
public class MineApplyMoneyActivityTest extends MineJobTest {

    @Test
    public void applyToWithdraw() throws Exception {
        // The phone in the apply form comes from this cached preference, not from a field on the
        // screen, as the phone assertion below shows.
        CachePreferences.setData("userPhone", "13800000000");
        // currency fills apply_money_all and alipayCode fills ali_account; alipayName is not shown
        // but comes back in the apply form.
        standIn.answer("//api/applyForWithdrawals/getMoney", "{\"code\":200,\"data\":{\"name\":\"王小美\",\"currency\":\"500\","
                + "\"frozen\":\"20\",\"alipayName\":\"王小美\",\"alipayCode\":\"xm@pay.example\"}}");
        standIn.answer("//api/applyForWithdrawals/apply", "{\"code\":200,\"message\":\"申请成功\"}");
        // Each entry in the record list is a plain string, shown as the row text.
        standIn.answer("//api/applyForWithdrawals/list", "{\"code\":200,\"data\":{\"list\":[\"提现100元 审核中\"]}}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_ApplyMoney));
        MineApplyMoneyActivity activity = Steps.next(main);
        assertEquals("500", ((TextView) activity.findViewById(R.id.apply_money_all)).getText().toString());
        assertEquals("xm@pay.example", ((TextView) activity.findViewById(R.id.ali_account)).getText().toString());

        EditText amount = (EditText) activity.findViewById(R.id.apply_money_et);
        amount.setText("100");
        ((EditText) activity.findViewById(R.id.edt_sqtx_yanzhengma)).setText("2468");
        activity.findViewById(R.id.apply_money_btn).performClick();
        // Lets the apply request and its answer complete before the sent form and the cleared
        // field are checked.
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/applyForWithdrawals/apply");
        // The apply request must go over HTTPS.
        assertTrue(sent.https);
        assertEquals("100", sent.form.get("money"));
        assertEquals("王小美", sent.form.get("alipayName"));
        assertEquals("13800000000", sent.form.get("phone"));
        assertEquals("2468", sent.form.get("code"));
        // A successful answer empties the amount field, so a second tap cannot resend the same
        // amount.
        assertEquals("", amount.getText().toString());

        Steps.click(activity.findViewById(R.id.apply_money_record));
        MineApplyMoneyRecordActivity record = Steps.next(activity);
        // The record screen sends the login token as a query parameter when it asks for its list.
        assertEquals("tk8", standIn.last("//api/applyForWithdrawals/list").query.get("token"));
        assertEquals("提现100元 审核中", Steps.text(row((RecyclerView) record.findViewById(R.id.apply_money_record_rv), 0), R.id.account_list_content));
    }

    @Test
    public void anAmountTooLongToReadIsRefused() throws Exception {
        CachePreferences.setData("userPhone", "13800000000");
        standIn.answer("//api/applyForWithdrawals/getMoney", "{\"code\":200,\"data\":{\"name\":\"王小美\",\"currency\":\"500\","
                + "\"frozen\":\"20\",\"alipayName\":\"王小美\",\"alipayCode\":\"xm@pay.example\"}}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_ApplyMoney));
        MineApplyMoneyActivity activity = Steps.next(main);

        ((EditText) activity.findViewById(R.id.apply_money_et)).setText("99999999999");
        // 99999999999 is larger than the largest int, 2147483647, so the amount cannot be read as
        // one; the screen must answer with its error alert instead of crashing.
        activity.findViewById(R.id.apply_money_btn).performClick();
        assertEquals("提现金额或账户信息有误！", Steps.alert());
    }
}
