/*
 * Drives one unpaid order through each payment method in turn. payAnUnpaidOrder opens the
 * launcher, goes to 我的, then the shop order list, and taps the pay button of the first order,
 * returning the pay activity. The main test tries WeChat, which answers cancelled, then Alipay,
 * which fails, then the balance with a code, which succeeds and leads to the order list. The
 * second test shows that a refused Alipay sign ends in the failure dialog. dialogSaying waits on
 * the main looper for a dialog with the wanted text.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.wxapi.WXPayEntryActivity;
import standin.StandIn;

/** 付款：微信、支付宝付款都没付成（替身答未付）；改用余额付款，成功后去订单列表 */
@RunWith(RobolectricTestRunner.class)
public class WandianPayActivityTest extends JobTest {
    /**
     * Dialogs here appear after main-thread or background work, so this polls instead of checking
     * once.
     */
    private static Dialog dialogSaying(String text) throws InterruptedException {
        // 6000 rounds of 10 ms each give up after roughly 60 seconds.
        for (int i = 0; i < 6000; i++) {
            // Each round idles the main looper first, so a dialog posted from a callback gets the
            // chance to show.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts, so one already dismissed earlier is skipped even
            // if it is still the latest.
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text)) return dialog;
            Thread.sleep(10);
        }
        throw new AssertionError("no dialog saying " + text);
    }

    /** 主界面 → 我的 → 玩店订单 → 待付款的一单去付款 */
    private static WandianPayActivity payAnUnpaidOrder() throws Exception {
        // The count answer has 1 in its first slot, and the list holds one order with oId 81,
        // which every later request must carry.
        standIn.answer("//api/order/orderCount", "{\"code\":200,\"data\":[1,0,0,0,0,0,0]}")
                .answer("//api/order/list", "{\"code\":200,\"data\":{\"list\":[{\"oId\":81,"
                        + "\"shop\":{\"code\":\"NO81\",\"shopName\":\"美美小店\",\"img\":\"s/7.png\",\"isReceiveCommodity\":0,\"isIntegral\":false},"
                        + "\"list\":[{\"commodityId\":11,\"name\":\"玫瑰口红\",\"price\":59.0,\"count\":2}],"
                        + "\"bottom\":{\"count\":2,\"money\":128.0,\"postage\":10.0,\"time\":\"2017-05-01\",\"addressName\":\"张三\"}}]}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        Steps.click(main.findViewById(R.id.wandian_dingdan));
        WandianUserOrderListActivity orders = Steps.next(main);
        RecyclerView list = layout((RecyclerView) orders.findViewById(R.id.wandian_fragment_order_recyclerview), 2000);
        // text3 on the first order row is the button that opens the pay screen for that order.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_orderlist_text3).performClick();
        return Steps.next(orders);
    }

    /** 微信（装在手机上）付款：发出预下单请求，微信答用户取消，没付；支付宝付款不成功（替身答未付）；改用余额付款，成功后去订单列表 */
    @Test
    public void wechatAndAlipayAnswerUnpaidAndTheBalancePays() throws Exception {
        signIn();
        // isMonopoly answers false, so this order takes the ordinary payment flow.
        standIn.answer("//api/order/isMonopoly", "{\"code\":200,\"data\":false}")
                .answer("/api/wepay/order/getPrepareOrder", "{\"code\":200,\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\","
                        + "\"prepayid\":\"pp81\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}")
                .answer("//api/order/wan/aliSign", "{\"code\":200,\"data\":{\"sign\":\"app_id=1&biz_content=81\"}}")
                .answer("//api/order/paymentSuccess", "{\"code\":200,\"message\":\"支付成功\"}");
        WandianPayActivity activity = payAnUnpaidOrder();
        // The pay screen asks isMonopoly for the order as soon as it opens.
        assertEquals("81", standIn.last("//api/order/isMonopoly").query.get("orderId"));

        // Registering the WeChat package with the shadow package manager makes the app see WeChat
        // as installed, so the WeChat path is taken.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.pay_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(activity.findViewById(R.id.wandian_pay_pay));
        // The prepay request goes out with the order id before WeChat's answer screen opens.
        assertEquals("81", standIn.last("/api/wepay/order/getPrepareOrder").form.get("orderId"));
        WXPayEntryActivity wechatAnswer = Steps.next(activity);
        assertEquals("您已取消支付！", Steps.text(wechatAnswer, R.id.tv_wxpay));
        // WXPayEntryActivity shows the cancel text and finishes itself, and no paymentSuccess
        // request is made for the cancelled payment.
        assertTrue(wechatAnswer.isFinishing());
        assertNull(standIn.last("//api/order/paymentSuccess"));

        // Choosing Alipay again after WeChat shows the method can be switched on the same screen.
        activity.findViewById(R.id.pay_ali).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        assertEquals("81", standIn.last("//api/order/wan/aliSign").form.get("orderId"));
        dialogSaying("支付失败").dismiss();
        // A failed Alipay payment starts no activity, so the user stays on the pay screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Choosing the balance method shows the code field, which must be filled before paying.
        activity.findViewById(R.id.pay_meijiaobi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edt_write_yanzhengma)).setText("1234");
        activity.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        StandIn.Seen paid = standIn.last("//api/order/paymentSuccess");
        // The balance payment reports type 4 together with the code and the order id.
        assertEquals("4", paid.form.get("type"));
        assertEquals("1234", paid.form.get("code"));
        assertEquals("81", paid.form.get("orderId"));
        Dialog success = dialogSaying("支付成功");
        // The success dialog's confirm button is what starts the order list and finishes the pay
        // screen.
        success.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(WandianUserOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The order list opens with type 1.
        assertEquals(1, orders.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }

    /** 支付宝付款：服务器不给签名（答错误码、没有 data），提示支付失败 */
    @Test
    public void aRefusedAlipaySignSaysPaymentFailed() throws Exception {
        signIn();
        standIn.answer("//api/order/isMonopoly", "{\"code\":200,\"data\":false}")
                .answer("//api/order/wan/aliSign", "{\"code\":500,\"message\":\"订单已关闭\"}");
        WandianPayActivity activity = payAnUnpaidOrder();
        // The pay button is clicked without choosing a method, and the sign request goes to the
        // Alipay path, so Alipay is the starting choice.
        activity.findViewById(R.id.wandian_pay_pay).performClick();
        StandIn.idle();
        assertEquals("81", standIn.last("//api/order/wan/aliSign").form.get("orderId"));
        dialogSaying("支付失败");
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
