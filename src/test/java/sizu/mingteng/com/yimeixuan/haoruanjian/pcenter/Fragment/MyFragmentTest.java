/*
 * Checks the "mine" tab of the main screen. Profile and unread-count answers are registered, the
 * tab is clicked and StandIn is idled. The test then asserts the header values and the page each
 * entry opens. The token tk6 comes from `PcenterJobTest`'s `@Before`. The second test hands the
 * inherited `leaveBeforeTheAnswer` a factory that opens the tab and returns the controller.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CannaActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.CommissionActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MyCoupon;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MySetActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity.SignTwoActivity;
import standin.StandIn;

/** 主界面的“我的”：登录后显示服务器给的资料和余额，各个入口打开自己的页面 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends PcenterJobTest {

    /**
     * Clicks, drains the main looper, then takes and removes the next queued started intent and
     * returns its class name. It fails with NullPointerException if the click started nothing.
     */
    private static String opened(TwoMainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void overviewAndItsEntries() throws Exception {
        // The fields used below are nickname, currency 8 and commissionBalance 66.6; the remaining
        // fields are parsed but not asserted.
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"orderCount\":3,\"typeString\":\"会员\",\"miniCommission\":\"1.5\","
                + "\"user\":{\"type\":1,\"peas\":120,\"nickname\":\"小美\",\"level\":2,\"payedCommission\":\"30\",\"currency\":\"8\",\"commissionBalance\":\"66.6\"}}}");
        standIn.answer("//api/systemMessage/unreadCount", "{\"code\":200,\"data\":4}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        main.findViewById(R.id.ll_my).performClick();
        StandIn.idle();

        // The `https` flag shows that the profile request went out over HTTPS rather than plain
        // HTTP.
        assertEquals("tk6", standIn.last("//api/user/getUser/v2").query.get("token"));
        assertTrue(standIn.last("//api/user/getUser/v2").https);
        // Mapping: nickname to txt_nike_ame, currency to txt_meijiaobi_num, commissionBalance to
        // txt_yongjin_num. The unread count 4 comes from the separate endpoint.
        assertEquals("小美", ((TextView) main.findViewById(R.id.txt_nike_ame)).getText().toString());
        assertEquals("8", ((TextView) main.findViewById(R.id.txt_meijiaobi_num)).getText().toString());
        assertEquals("66.6", ((TextView) main.findViewById(R.id.txt_yongjin_num)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.tv_not_read_system_msg_num)).getText().toString());
        // Each `opened` call consumes one started intent, so these five assertions are independent
        // of one another.
        assertEquals(CannaActivity.class.getName(), opened(main, R.id.ll_meijiaobi));
        assertEquals(CommissionActivity.class.getName(), opened(main, R.id.ll_yongjin));
        assertEquals(MyCoupon.class.getName(), opened(main, R.id.txt_my_coupon));
        assertEquals(SignTwoActivity.class.getName(), opened(main, R.id.iv_qiandao));
        assertEquals(MySetActivity.class.getName(), opened(main, R.id.iv_shezhi_center));
    }

    /** 资料还没回来就按返回退出了主界面：迟到的回答不再往已关闭的页面上加载头像（会崩溃） */
    @Test
    public void leavingBeforeTheProfileArrives() throws Exception {
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"nickname\":\"小美\",\"imageUrl\":\"h.png\"}}}");
        // The lambda builds the main screen and clicks the mine tab, which issues the profile
        // request. The path fragment tells the helper which request is involved, and the returned
        // controller lets it drive the activity's lifecycle.
        leaveBeforeTheAnswer("/getUser/v2", () -> {
            ActivityController<TwoMainActivity> controller = Robolectric.buildActivity(TwoMainActivity.class).setup();
            controller.get().findViewById(R.id.ll_my).performClick();
            return controller;
        });
    }
}
