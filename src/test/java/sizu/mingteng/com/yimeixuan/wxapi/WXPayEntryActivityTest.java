package sizu.mingteng.com.yimeixuan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;

/** 微信支付结果：没付（取消）就提示并关闭；为梦想付成功后打开那个梦想 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void cancelledPaymentIsUnpaid() {
        WXPayEntryActivity result = pay();
        assertEquals("您已取消支付！", ((TextView) result.findViewById(R.id.tv_wxpay)).getText().toString());
        assertTrue(result.isFinishing());
    }

    @Test
    public void paidDreamOpensItsDetail() {
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXAPIFactory.setNextResp(paid);
        WXPayEntryActivity.payType = "dream";
        WXPayEntryActivity.dreamId = 7;
        WXPayEntryActivity result = pay();
        assertEquals("微信支付成功！", ((TextView) result.findViewById(R.id.tv_wxpay)).getText().toString());
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(DreamDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("dreamId", 0));
    }

    /** 像付款页一样向微信发起支付，微信回到 WXPayEntryActivity */
    private static WXPayEntryActivity pay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXAPIFactory.createWXAPI(host, "YOUR_WECHAT_APP_ID").sendReq(new PayReq());
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
    }
}
