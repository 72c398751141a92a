/*
 * Opens the system message list for one message type by the path a user takes: main screen,
 * message button, message center, first category row. It then checks where a tap on each row
 * leads. messages(type) walks that path, and openOnly builds on it with a one-message list so that
 * other tests can reach the detail and review screens. The main test lists three messages and
 * reads the Intent each tap starts. bannerType 9 with byId leads to GroupPurchaseDetailActivity,
 * messageType 1 with examineType 3 leads to BossRegisterActivity, and a message with status leads
 * to SystemMsgDetailActivity.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.MessagenNticeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;
import standin.StandIn;

/** 某类系统消息：列表；点一条按它的类型打开：广告目标（AdSkipperUtil）、注册审核或消息详情 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest extends JobTest {
    @Test
    public void eachMessageOpensWhereItsTypeLeads() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        standIn.answer("//api/systemMessage/getByType", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":1,\"typeString\":\"活动\",\"message\":\"拼团开始了\",\"createDate\":0,\"bannerType\":9,\"byId\":55},"
                + "{\"id\":2,\"typeString\":\"审核\",\"message\":\"代理商申请\",\"createDate\":0,\"messageType\":1,\"examineType\":3},"
                + "{\"id\":3,\"typeString\":\"通知\",\"message\":\"订单已发货\",\"createDate\":0,\"status\":1}]}}");
        // The type 2 given to messages comes back from indexList and is sent to getByType,
        // together with page 1 for the first load.
        SystemMsgActivity msgs = messages(2);
        StandIn.Seen page = standIn.last("//api/systemMessage/getByType");
        assertEquals("2", page.query.get("type"));
        assertEquals("1", page.query.get("page"));

        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.rv_system_msg);
        // The list is measured and laid out by hand at 1080 by 1920 so that its rows are bound as
        // child views before getChildAt reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("拼团开始了", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());

        // Each getNextStartedActivity call takes one Intent off the application's queue, so the
        // three opens below see the three launches in order.
        Intent next = open(msgs, list, 0);
        assertEquals(GroupPurchaseDetailActivity.class.getName(), next.getComponent().getClassName());
        // byId 55 of the banner message is passed on as PID.
        assertEquals(55, next.getIntExtra("PID", 0));
        next = open(msgs, list, 1);
        assertEquals(BossRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The review screen gets the message id 2 as smId and examineType 3 as type.
        assertEquals(2, next.getIntExtra("smId", 0));
        assertEquals(3, next.getIntExtra("type", 0));
        next = open(msgs, list, 2);
        assertEquals(SystemMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the id as SM_ID and the message status 1 as status.
        assertEquals(3, next.getIntExtra("SM_ID", 0));
        assertEquals(1, next.getIntExtra("status", 0));
    }

    /** 从启动页首页的消息按钮进消息中心，点这一类（type）消息，打开这类的系统消息列表 */
    static SystemMsgActivity messages(int type) throws Exception {
        // indexList answers with a single entry of the requested type, so tapping row 0 in the
        // message center opens exactly that type.
        standIn.answer("//api/systemMessage/indexList", "{\"code\":200,\"data\":[{\"type\":" + type + ",\"typeString\":\"系统消息\"}]}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.rl_system_msg));
        MessagenNticeActivity notices = Steps.next(main);
        Steps.tap(((EasyRecyclerView) notices.findViewById(R.id.msg_recyclerview)).getRecyclerView(), 0, 0);
        return Steps.next(notices);
    }

    /** 系统消息列表只有这一条消息（JSON）时，点它打开的页面 */
    static <T extends Activity> T openOnly(String message) throws Exception {
        // The given message JSON becomes the whole list, so row 0 is that message.
        standIn.answer("//api/systemMessage/getByType", "{\"code\":200,\"data\":{\"list\":[" + message + "]}}");
        SystemMsgActivity msgs = messages(2);
        // ll_all is the clickable area of a row, the same view that open() clicks.
        Steps.click(row((RecyclerView) msgs.findViewById(R.id.rv_system_msg), 0).findViewById(R.id.ll_all));
        return Steps.next(msgs);
    }

    /**
     * Relies on the list already being laid out by the caller, since rows are read with
     * getChildAt.
     */
    private static Intent open(SystemMsgActivity msgs, RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.ll_all).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
