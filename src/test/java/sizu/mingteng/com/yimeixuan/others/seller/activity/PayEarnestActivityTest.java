/*
 * Opens PayEarnestActivity from the page of seller 31 through SellerDetailActivityTest.openSeller
 * and the seller_detail_money button, then checks amount rules and both ways to pay. An empty or
 * decimal amount gives the 请输入正确金额 toast and no aliSign request. A whole amount goes to aliSign
 * with money and maiId and ends with the 取消支付 toast. With the coin row chosen, the code button
 * sends the phone to smstoken, and paying sends code and money to order/create over https instead
 * of aliSign, then empties the amount.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 给卖手付定金：支付宝（替身回答未支付），或点美蕉币支付那一行、加短信验证码 */
@RunWith(RobolectricTestRunner.class)
public class PayEarnestActivityTest extends TrialCircleSellerJobTest {

    /** 卖手小美（31）的主页上点付定金 */
    private static PayEarnestActivity open() throws Exception {
        SellerDetailActivity seller = SellerDetailActivityTest.openSeller();
        // click with the seller screen returns the Intent the button started, and the payment
        // screen is built from it.
        return Robolectric.buildActivity(PayEarnestActivity.class, click(seller, seller.findViewById(R.id.seller_detail_money))).setup().get();
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        standIn.answer("//api/order/aliSign", "{\"code\":200,\"message\":\"下单成功\",\"data\":\"signed-order\"}");
        PayEarnestActivity pay = open();
        assertEquals("小美", ((TextView) pay.findViewById(R.id.pay_earnest_name)).getText().toString());
        click(pay, pay.findViewById(R.id.pay_earnest_button));
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        // No aliSign request has been recorded yet in this test, so null shows that the empty
        // amount stopped the order.
        assertNull(standIn.last("//api/order/aliSign"));

        ((EditText) pay.findViewById(R.id.pay_earnest_money)).setText("100");
        click(pay, pay.findViewById(R.id.pay_earnest_button));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/order/aliSign");
        assertEquals("100", sent.form.get("money"));
        assertEquals("31", sent.form.get("maiId"));
        // Waits up to 60000 ms, running the main looper every 10 ms, because the 取消支付 toast comes
        // after the order is signed; on timeout the assertion below fails with whatever toast came
        // last.
        long end = System.currentTimeMillis() + 60000;
        while (!"取消支付".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** 金额填了小数：提示金额不对，不下单 */
    @Test
    public void decimalAmountIsRefused() throws Exception {
        standIn.answer("//api/order/aliSign", "{\"code\":200,\"message\":\"下单成功\",\"data\":\"signed-order\"}");
        PayEarnestActivity pay = open();
        // Holding the last aliSign seen before the click lets assertSame prove no new request,
        // whether or not an earlier one exists.
        StandIn.Seen before = standIn.last("//api/order/aliSign");
        ((EditText) pay.findViewById(R.id.pay_earnest_money)).setText("9.5");
        click(pay, pay.findViewById(R.id.pay_earnest_button));
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertSame(before, standIn.last("//api/order/aliSign"));
    }

    @Test
    public void goldCoinsWithSmsCode() throws Exception {
        standIn.answer("//api/smstoken", "{\"code\":200,\"message\":\"验证码已发送\"}");
        standIn.answer("//api/order/create", "{\"code\":200,\"message\":\"支付成功\"}");
        PayEarnestActivity pay = open();
        RadioButton coins = pay.findViewById(R.id.pay_rb_jinbi);
        // The coin radio button cannot be clicked itself; clicking its parent row checks it and
        // shows rl_yfdj for the SMS code.
        assertFalse(coins.isClickable());
        click(pay, (View) coins.getParent());
        assertTrue(coins.isChecked());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_yfdj).getVisibility());
        click(pay, pay.findViewById(R.id.yfdj_countdown));
        StandIn.idle();
        // The phone sent, 13800000013, is not typed on this screen.
        assertEquals("13800000013", standIn.last("//api/smstoken").form.get("phone"));

        ((EditText) pay.findViewById(R.id.pay_earnest_money)).setText("50");
        ((EditText) pay.findViewById(R.id.edt_yfdj_yanzhengma)).setText("1234");
        // Kept before paying so that assertSame afterwards proves paying with coins never called
        // aliSign.
        StandIn.Seen alipay = standIn.last("//api/order/aliSign");
        click(pay, pay.findViewById(R.id.pay_earnest_button));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/order/create");
        // The coin order must be sent over https.
        assertTrue(sent.https);
        assertEquals("1234", sent.form.get("code"));
        assertEquals("50", sent.form.get("money"));
        assertSame(alipay, standIn.last("//api/order/aliSign"));
        // After 支付成功 the amount field is emptied.
        assertEquals("", ((EditText) pay.findViewById(R.id.pay_earnest_money)).getText().toString());
    }
}
