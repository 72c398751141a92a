/*
 * Covers the commission pages reached from the mine tab. Balances and the Alipay account come from
 * getBalance, and the withdrawal page is opened with them as extras. The mini-commission page
 * refuses to withdraw when no account is set and retries a records page that failed. The
 * withdrawal form validates the amount before sending and shows the server's message on both
 * success and failure.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.activity.Withdrawals;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 佣金：余额来自服务器，提现页带着余额和支付宝账号打开；小程序佣金没设支付宝时不让提现 */
@RunWith(RobolectricTestRunner.class)
public class CommissionActivityTest extends PcenterJobTest {

    @Test
    public void balanceComesFromTheServerAndGoesToWithdrawal() throws Exception {
        // The records endpoint is answered with code 500, so the record list gets no data and only
        // the balance matters here.
        standIn.answer("//api/user/getBalance", "{\"code\":200,\"data\":{\"couponBalance\":88.5,\"miniCommission\":3,"
                + "\"alipayName\":\"王美\",\"alipayCode\":\"wm@example.com\"}}");
        standIn.answer("//api/user/booksByType", "{\"code\":500}");
        CommissionActivity activity = fromMine(R.id.ll_yongjin);

        // The balance request sends its token as a form field.
        assertEquals("tk6", standIn.last("//api/user/getBalance").form.get("token"));
        assertEquals("账户佣金：88.5元", ((TextView) activity.findViewById(R.id.txt_money)).getText().toString());
        activity.findViewById(R.id.txt_tixian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Withdrawals.class.getName(), next.getComponent().getClassName());
        // The extra keys are CommissionBalance, zfbName and zfbNum, and the withdrawal page must
        // read the same keys.
        assertEquals(88.5, next.getDoubleExtra("CommissionBalance", 0), 0);
        assertEquals("王美", next.getStringExtra("zfbName"));
        assertEquals("wm@example.com", next.getStringExtra("zfbNum"));
    }

    @Test
    public void miniCommissionWithoutAlipayAccountCannotWithdraw() throws Exception {
        // There are no alipayName or alipayCode fields here, which is the condition that blocks
        // withdrawal.
        standIn.answer("//api/user/getBalance", "{\"code\":200,\"data\":{\"couponBalance\":88.5,\"miniCommission\":3}}");
        standIn.answerFirst("//api/user/getMiniCommission", "{\"code\":500}");
        MiniCommissionActivity activity = fromMine(R.id.ll_mini_commission);

        // `miniCommission` 3 is shown as 3.0, so it is parsed as a number and formatted as a
        // double.
        assertEquals("账户佣金：3.0元", ((TextView) activity.findViewById(R.id.txt_money)).getText().toString());
        activity.findViewById(R.id.txt_tixian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先设置提现支付宝账号", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the toast is the only outcome of the click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** 佣金流水的第二页没取到：列表尾部显示加载失败，点它再取第二页 */
    @Test
    public void miniCommissionRecordsRetryAPageThatFailed() throws Exception {
        // Only the first records request gets a queued answer, and no default is registered for
        // the endpoint. The test expects the page-2 request that follows to fail.
        standIn.answer("//api/user/getBalance", "{\"code\":200,\"data\":{\"miniCommission\":3}}");
        standIn.answerFirst("//api/user/getMiniCommission", "{\"code\":200,\"data\":{\"list\":["
                + "{\"billType\":1,\"money\":\"2\",\"context\":\"推广佣金\",\"expenditure\":\"收入\",\"createDateString\":\"2024-03-02\"}]}}");
        MiniCommissionActivity activity = fromMine(R.id.ll_mini_commission);
        // Right after opening, the page has already requested page 2 on its own.
        assertEquals("2", standIn.last("//api/user/getMiniCommission").query.get("page"));
        // The records list lives in the page's first fragment; `getRecyclerView` exposes the inner
        // list so `row` can search it.
        RecyclerView records = ((EasyRecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.expenditure_refresh)).getRecyclerView();
        assertNotNull(row(records, "推广佣金"));

        // Queued before the retry so that the repeated page-2 request receives this record.
        standIn.answerFirst("//api/user/getMiniCommission", "{\"code\":200,\"data\":{\"list\":["
                + "{\"billType\":1,\"money\":\"4\",\"context\":\"分享佣金\",\"expenditure\":\"收入\",\"createDateString\":\"2024-03-01\"}]}}");
        View retry = row(records, "加载失败，点击重试");
        assertNotNull(retry);
        // Records the request count so that only requests made after the retry click are searched.
        int sent = standIn.requests().size();
        Steps.click(retry);
        laidOut(records);
        StandIn.idle();
        // The retry asks for page 2 again, not page 3, and its record is then shown.
        assertEquals("2", standIn.requests().subList(sent, standIn.requests().size()).stream()
                .filter(q -> q.path.equals("//api/user/getMiniCommission")).findFirst().get().query.get("page"));
        assertNotNull(row(records, "分享佣金"));
    }

    @Test
    public void withdrawalNeedsAnAmountAndGoesOverHttps() throws Exception {
        standIn.answer("//api/user/getBalance", "{\"code\":200,\"data\":{\"couponBalance\":88.5,\"alipayName\":\"王美\",\"alipayCode\":\"wm@example.com\"}}");
        standIn.answer("//api/user/booksByType", "{\"code\":500}");
        CommissionActivity activity = fromMine(R.id.ll_yongjin);
        Steps.click(activity.findViewById(R.id.txt_tixian));
        Withdrawals withdrawals = Steps.next(activity);

        // With the amount empty, the click only shows a toast, and no withdrawal request is
        // recorded.
        withdrawals.findViewById(R.id.btn_tx).performClick();
        StandIn.idle();
        assertNull(standIn.last("//api/couponBalance/commissionWithdrawal"));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());

        standIn.answer("//api/couponBalance/commissionWithdrawal", "{\"code\":200,\"message\":\"申请成功\"}");
        ((EditText) withdrawals.findViewById(R.id.edt_tx_jine)).setText("50");
        ((EditText) withdrawals.findViewById(R.id.edt_tx_yanzhengma)).setText("2468");
        withdrawals.findViewById(R.id.btn_tx).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/couponBalance/commissionWithdrawal");
        assertEquals("50", sent.form.get("money"));
        assertEquals("2468", sent.form.get("code"));
        assertEquals("tk6", sent.form.get("token"));
        // The withdrawal must go over HTTPS.
        assertTrue(sent.https);
        // On code 200 the dialog title combines the server message with the amount entered.
        assertEquals("申请成功，您成功提现50元", Steps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));

        // 服务器拒绝（验证码错误）：只显示它的话，不说提现成功
        standIn.answer("//api/couponBalance/commissionWithdrawal", "{\"code\":500,\"message\":\"验证码错误\"}");
        // The same form is sent again, and this time the server rejects it.
        withdrawals.findViewById(R.id.btn_tx).performClick();
        StandIn.idle();
        assertEquals("验证码错误", Steps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));
    }
}
