/*
 * Drives WeChat binding from the prizes list. prizes() logs in with a token, serves one prize row
 * and an unbound status, installs a package under WeChat's name and opens ListPrizes from the
 * sign-in page. authorize() queues a SendAuth response in WXAPIFactory, taps the claim icon and
 * then the bind button in the popup, and returns the WXEntryActivity that starts. One test checks
 * the code and token sent to the bind endpoint, the success toast and that the screen finishes,
 * then repeats the same code and counts bind requests. The other checks that a cancelled response
 * finishes the screen.
 */
package sizu.mingteng.com.yimeixuan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.ListPrizes;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 绑定微信：微信授权回来的 code 交给服务器绑定，同一个 code 只交一次 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest extends JobTest {
    @Test
    public void authCodeIsBoundOnce() throws Exception {
        standIn.answer("//api/draw/boundWxAccount", "{\"code\":200,\"message\":\"绑定成功\"}");
        ListPrizes prizes = prizes();
        WXEntryActivity entry = authorize(prizes, "wxc1");
        // StandIn.idle runs the main looper until OkGo has no running or queued calls. The bind
        // request and its answer are therefore done before the checks.
        StandIn.idle();
        StandIn.Seen bound = standIn.last("//api/draw/boundWxAccount");
        assertEquals("wxc1", bound.form.get("code"));
        assertEquals("tk14", bound.form.get("token"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        // The same code is sent again through the same ListPrizes. Counting over every recorded
        // request, the bind endpoint must still have been hit exactly once.
        authorize(prizes, "wxc1");
        StandIn.idle();
        assertEquals(1, standIn.requests().stream().filter(q -> q.path.equals("//api/draw/boundWxAccount")).count());
    }

    /** 在微信里取消授权：回到应用时这一页关掉，不留空白页 */
    @Test
    public void cancelledAuthClosesTheScreen() throws Exception {
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(authorize(prizes(), cancel).isFinishing());
    }

    /** 已登录、装了微信、还没绑微信时，从签到页打开我的奖品 */
    private ListPrizes prizes() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        standIn.answer("//api/draw/cashAwardRecordUser", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"cashAwardRecordId\":91,\"type\":1,\"status\":0,\"name\":\"5元红包\",\"createDate\":\"2024-04-01\"}]}}");
        standIn.answer("//api/draw/isWxBounded", "{\"code\":200,\"data\":{\"isWxBounded\":false}}");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat count as installed under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        SignTwoActivity sign = MineJobTest.my(R.id.iv_qiandao);
        // The first row's ll_prize view of the sign page's list is tapped, which starts
        // ListPrizes.
        Steps.click(row((RecyclerView) sign.findViewById(R.id.rv), 0).findViewById(R.id.ll_prize));
        ListPrizes prizes = Steps.next(sign);
        return prizes;
    }

    private static WXEntryActivity authorize(ListPrizes prizes, String code) throws Exception {
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = code;
        return authorize(prizes, ok);
    }

    /** 我的奖品里领红包，未绑微信时点绑定：微信授权后打开 WXEntryActivity 并交给它这次的回答 */
    private static WXEntryActivity authorize(ListPrizes prizes, SendAuth.Resp resp) throws Exception {
        // The response is queued before the taps, so it is already in place when authorization
        // starts.
        WXAPIFactory.setNextResp(resp);
        Steps.click(row((RecyclerView) prizes.findViewById(R.id.rv), "5元红包").findViewById(R.id.iv_lingqu));
        // The bind button is in the popup that the claim tap shows.
        popup(prizes).findViewById(R.id.iv_bd).performClick();
        return Steps.next(prizes);
    }
}
