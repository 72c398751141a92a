/*
 * Checks that bean payment through Alipay asks for a verification code before it signs anything.
 * The first tap with an empty code field must only raise a toast and send no sign request. Once a
 * code is typed, the same tap sends the sign request for the order id passed in the intent.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import standin.StandIn;

/** 吉祥豆付款：支付宝付款要先填验证码 */
@RunWith(RobolectricTestRunner.class)
public class PayBeanActivityTest extends JobTest {
    @Test
    public void alipayAsksForTheCodeFirst() throws Exception {
        signIn();
        standIn.answer("//api/order/integralAliSign", "{\"code\":500,\"message\":\"订单已关闭\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PayBeanActivity.class).putExtra("oId", 81);
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready.
        PayBeanActivity pay = Robolectric.buildActivity(PayBeanActivity.class, open).setup().get();

        pay.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        assertEquals("请输入验证码后再进行支付！", ShadowToast.getTextOfLatestToast());
        // last returns null when the path was never requested, which proves the empty code stopped
        // the request before it was sent.
        assertNull(standIn.last("//api/order/integralAliSign"));

        ((EditText) pay.findViewById(R.id.edt_dou_write_yanzhengma)).setText("1234");
        pay.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        // The oId extra of 81 travels as the orderId form field; the error answer the server gives
        // is not checked here.
        assertEquals("81", standIn.last("//api/order/integralAliSign").form.get("orderId"));
    }
}
