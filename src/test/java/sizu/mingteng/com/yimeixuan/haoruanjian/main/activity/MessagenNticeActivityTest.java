/*
 * Tests the message center opened from the home screen's top-right button after logging in with
 * token t2. open() registers a list of two categories: notices (type 9, unread) and system
 * messages (type 2, read). The tests check the rows and red dots and open the notice list and one
 * notice's detail. They also mark all messages read and delete them all. lists() counts indexList
 * requests so the tests can show that each action reloads the list once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgDetailActivity;
import standin.StandIn;

/** 消息中心（首页右上角打开）：各类消息，平台公告列表和公告详情；全部已读、清空 */
@RunWith(RobolectricTestRunner.class)
public class MessagenNticeActivityTest extends JobTest {
    /** 启动页 → 首页右上角的消息 */
    private static MessagenNticeActivity open() throws Exception {
        Steps.logIn("t2");
        standIn.answer("//api/systemMessage/indexList", "{\"code\":200,\"data\":["
                + "{\"type\":9,\"typeString\":\"美蕉公告\",\"message\":\"新春活动\",\"time\":\"今天\",\"status\":0},"
                + "{\"type\":2,\"typeString\":\"系统消息\",\"message\":\"审核通过\",\"time\":\"昨天\",\"status\":1}]}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_system_msg));
        return Steps.next(main);
    }

    private static RecyclerView list(MessagenNticeActivity activity) {
        // Rows live in the RecyclerView that EasyRecyclerView wraps.
        return ((EasyRecyclerView) activity.findViewById(R.id.msg_recyclerview)).getRecyclerView();
    }

    @Test
    public void categoriesAndTheNoticeList() throws Exception {
        MessagenNticeActivity activity = open();
        assertEquals("t2", standIn.last("//api/systemMessage/indexList").query.get("token"));
        assertTrue(standIn.last("//api/systemMessage/indexList").https);
        View notices = row(list(activity), 0);
        assertEquals("美蕉公告", text(notices, R.id.txt_title));
        assertEquals("新春活动", text(notices, R.id.txt_content));
        // status 0 shows the red dot, and status 1 hides it.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.iv_red_dian).getVisibility());
        assertEquals(View.GONE, row(list(activity), 1).findViewById(R.id.iv_red_dian).getVisibility());

        tap(list(activity), 0, 0);
        // Registered after the tap but before Steps.next builds the notice list, which makes the
        // request.
        standIn.answer("//api/systemMessage/getByType", "{\"code\":200,\"data\":{\"list\":["
                + "{\"id\":88,\"title\":\"\",\"message\":\"春节放假通知\",\"time\":\"2月1日\",\"status\":1,\"messageType\":2}]}}");
        MeijiaoNoticeActivity notice = Steps.next(activity);
        assertEquals("9", standIn.last("//api/systemMessage/getByType").query.get("type"));
        ListView lines = (ListView) notice.findViewById(R.id.lv_notice);
        View line = lines.getAdapter().getView(0, null, lines);
        // With an empty title, the row shows the category name 美蕉公告.
        assertEquals("美蕉公告", text(line, R.id.txt_title));
        assertEquals("春节放假通知", text(line, R.id.txt_content));

        lines.performItemClick(line, 0, 0);
        Intent detail = shadowOf(notice).getNextStartedActivity();
        assertEquals(SystemMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The notice's id 88 is passed as SM_ID.
        assertEquals(88, detail.getIntExtra("SM_ID", 0));
    }

    /** 消息列表请求了几次（已读和清空后都重新请求） */
    private static int lists() {
        int n = 0;
        // Scans every recorded request, so the count covers the whole test.
        for (StandIn.Seen seen : standIn.requests()) {
            if ("//api/systemMessage/indexList".equals(seen.path)) n++;
        }
        return n;
    }

    @Test
    public void markAllReadAndDeleteAll() throws Exception {
        MessagenNticeActivity activity = open();
        standIn.answer("//api/systemMessage/wholeRead", "{\"code\":200,\"message\":\"全部已读\"}");
        // Taken before the action so the reload shows up as exactly one more.
        int before = lists();
        click(activity.findViewById(R.id.txt_mark_as_read));
        assertEquals("t2", standIn.last("//api/systemMessage/wholeRead").query.get("token"));
        assertEquals("全部已读", Steps.alert());
        assertEquals(before + 1, lists());

        standIn.answer("//api/systemMessage/wholeDelete", "{\"code\":200,\"message\":\"已清空\"}");
        click(activity.findViewById(R.id.iv_delete));
        // Deleting first asks for confirmation, and the request goes out only after confirm is
        // clicked.
        assertEquals("是否确认清空消息列表？", Steps.alert());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Lets the delete request and the reload that follows it finish.
        StandIn.idle();
        assertEquals("t2", standIn.last("//api/systemMessage/wholeDelete").query.get("token"));
        // One reload after mark-read and one after delete.
        assertEquals(before + 2, lists());
    }
}
