package sizu.mingteng.com.yimeixuan.others.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class).putExtra("type", 2);
        SystemMsgActivity msgs = Robolectric.buildActivity(SystemMsgActivity.class, intent).setup().get();
        StandIn.idle();
        StandIn.Seen page = standIn.requests().get(0);
        assertEquals("//api/systemMessage/getByType", page.path);
        assertEquals("2", page.query.get("type"));
        assertEquals("1", page.query.get("page"));

        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.rv_system_msg);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("拼团开始了", ((TextView) list.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());

        Intent next = open(msgs, list, 0);
        assertEquals(GroupPurchaseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(55, next.getIntExtra("PID", 0));
        next = open(msgs, list, 1);
        assertEquals(BossRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("smId", 0));
        assertEquals(3, next.getIntExtra("type", 0));
        next = open(msgs, list, 2);
        assertEquals(SystemMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("SM_ID", 0));
        assertEquals(1, next.getIntExtra("status", 0));
    }

    private static Intent open(SystemMsgActivity msgs, RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.ll_all).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
