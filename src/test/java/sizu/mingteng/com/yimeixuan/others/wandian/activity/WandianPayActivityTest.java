package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import standin.StandIn;

/** 付款：支付宝付款不成功（替身答未付）；改用余额付款，成功后去订单列表 */
@RunWith(RobolectricTestRunner.class)
public class WandianPayActivityTest extends JobTest {
    private static Dialog dialogSaying(String text) throws InterruptedException {
        for (int i = 0; i < 6000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) return dialog;
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog saying " + text);
    }

    @Test
    public void alipayAnswersUnpaidAndTheBalancePays() throws Exception {
        signIn();
        standIn.answer("//api/order/isMonopoly", "{\"code\":200,\"data\":false}")
                .answer("//api/order/wan/aliSign", "{\"code\":200,\"data\":{\"sign\":\"app_id=1&biz_content=81\"}}")
                .answer("//api/order/paymentSuccess", "{\"code\":200,\"message\":\"支付成功\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WandianPayActivity.class)
                .putExtra("oId", 81).putExtra("info", "共2件商品").putExtra("commodityId", 11);
        WandianPayActivity activity = Robolectric.buildActivity(WandianPayActivity.class, intent).setup().get();
        StandIn.idle();
        assertEquals("81", standIn.last("//api/order/isMonopoly").query.get("orderId"));

        activity.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        assertEquals("81", standIn.last("//api/order/wan/aliSign").form.get("orderId"));
        dialogSaying("支付失败").dismiss();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.pay_meijiaobi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_write_yanzhengma)).setText("1234");
        activity.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        StandIn.Seen paid = standIn.last("//api/order/paymentSuccess");
        assertEquals("4", paid.form.get("type"));
        assertEquals("1234", paid.form.get("code"));
        assertEquals("81", paid.form.get("orderId"));
        Dialog success = dialogSaying("支付成功");
        success.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianUserOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }
}
