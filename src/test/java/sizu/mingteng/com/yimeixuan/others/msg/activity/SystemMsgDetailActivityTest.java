/*
 * Opens SystemMsgDetailActivity through SystemMsgActivityTest.openOnly with an unread message
 * (status 0) and follows it through reading and deleting. The get request carries the id 31 as
 * smId. The content is shown, and the stored unread system message count drops from 2 to 1. Delete
 * sends the same id, toasts the server's message and finishes the screen.
 */
package sizu.mingteng.com.yimeixuan.others.msg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 系统消息详情（消息列表点开一条未读消息）：显示内容，未读数减一，删除后关闭 */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgDetailActivityTest extends JobTest {
    @Test
    public void readsThenDeletesAnUnreadMessage() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        // The count starts at 2 so that opening one unread message is seen as exactly one
        // decrement, leaving 1.
        PreferenceManager.getInstance().putUnReadSysMessage(2);
        standIn.answer("//api/systemMessage/get", "{\"code\":200,\"data\":{\"id\":31,\"message\":\"您的订单已发货\",\"createDate\":0}}");
        standIn.answer("//api/systemMessage/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        SystemMsgDetailActivity detail = SystemMsgActivityTest.openOnly("{\"id\":31,\"message\":\"您的订单已发货\",\"createDate\":0,\"status\":0}");
        assertEquals("31", standIn.last("//api/systemMessage/get").query.get("smId"));
        assertEquals("您的订单已发货", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, PreferenceManager.getInstance().getUnReadSysMessage());

        // The toast text 删除成功 comes from the delete reply's message.
        detail.findViewById(R.id.iv_delete).performClick();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/systemMessage/delete").query.get("smId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }
}
