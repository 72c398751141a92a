/*
 * Walks a dream-support payment to WXPayEntryActivity through pay(). It logs in and serves the
 * default address, one repay tier (id 61, money 20) and a prepay order. It then opens the
 * dream-list project's detail, picks the first tier, chooses WeChat and pays. The first test
 * queues no pay response and expects the cancelled text and a finishing activity. The second
 * queues an ERR_OK PayResp and expects the success text and a started DreamDetailActivity with
 * dreamId 21.
 */
package sizu.mingteng.com.yimeixuan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.logIn;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamTastePayActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.SupportTasteActivity;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivityTest;

/** 微信支付结果：没付（取消）就提示并关闭；为梦想付成功后打开那个梦想 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest extends JobTest {

    @Test
    public void cancelledPaymentIsUnpaid() throws Exception {
        // This test queues no PayResp, and the result screen must still show the cancellation text
        // and finish.
        WXPayEntryActivity result = pay();
        assertEquals("您已取消支付！", ((TextView) result.findViewById(R.id.tv_wxpay)).getText().toString());
        assertTrue(result.isFinishing());
    }

    @Test
    public void paidDreamOpensItsDetail() throws Exception {
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The success response is queued before pay(), so it is in place when the flow reaches
        // WXPayEntryActivity.
        WXAPIFactory.setNextResp(paid);
        WXPayEntryActivity result = pay();
        assertEquals("微信支付成功！", ((TextView) result.findViewById(R.id.tv_wxpay)).getText().toString());
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(DreamDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 21 is the dream pay() opened. getIntExtra's default of 0 means a missing extra fails
        // this check.
        assertEquals(21, detail.getIntExtra("dreamId", 0));
    }

    /** 启动页 → 旧版首页的心愿神灯 → 心愿“去西藏”（21）→ 支持 → 选第一档 → 微信 → 去支付，微信回到 WXPayEntryActivity */
    private static WXPayEntryActivity pay() throws Exception {
        logIn("tk5");
        // The default-address endpoint answers only code 200, with no data.
        standIn.answer("//api/address/getDefault", "{\"code\":200}");
        standIn.answer("//api/dream/wantSupport", "{\"code\":200,\"data\":[{\"repayId\":61,\"money\":\"20\",\"content\":\"明信片\"}]}");
        standIn.answer("/api/wepay/order/getPrepareOrder", "{\"code\":200,\"data\":{\"prepayid\":\"pp61\"}}");
        DreamDetailActivity dream = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(dream.findViewById(R.id.dream_detail_join));
        SupportTasteActivity support = next(dream);
        // Tapping the first row's container selects the single 20-unit tier before support is
        // pressed.
        click(row((RecyclerView) support.findViewById(R.id.dream_support_taste_recyclerview), 0).findViewById(R.id.repay_support_container));
        click(support.findViewById(R.id.dream_support_taste_support));
        DreamTastePayActivity pay = next(support);
        click(pay.findViewById(R.id.pay_dt_weixin));
        click(pay.findViewById(R.id.pay_dt_button));
        // The activity that the pay button starts is the WeChat result screen.
        return next(pay);
    }
}
