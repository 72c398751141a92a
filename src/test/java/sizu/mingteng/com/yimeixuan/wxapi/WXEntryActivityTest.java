package sizu.mingteng.com.yimeixuan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 绑定微信：微信授权回来的 code 交给服务器绑定，同一个 code 只交一次 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends JobTest {
    @Test
    public void authCodeIsBoundOnce() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        standIn.answer("//api/draw/boundWxAccount", "{\"code\":200,\"message\":\"绑定成功\"}");
        WXEntryActivity entry = authorize("wxc1");
        StandIn.idle();
        StandIn.Seen bound = standIn.last("//api/draw/boundWxAccount");
        assertEquals("wxc1", bound.form.get("code"));
        assertEquals("tk14", bound.form.get("token"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        authorize("wxc1");
        StandIn.idle();
        assertEquals(1, standIn.requests().size());
    }

    /** 像微信一样：授权（ListPrizes 的 sendReq）后打开 WXEntryActivity 并交给它这次的回答 */
    private static WXEntryActivity authorize(String code) {
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = code;
        WXAPIFactory.setNextResp(ok);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WXAPIFactory.createWXAPI(host, "YOUR_WECHAT_APP_ID", true).sendReq(new SendAuth.Req());
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, started).setup().get();
    }
}
