/*
 * Walks from the main screen's my tab into the members list, and from there into one member's own
 * members. Four answers are registered up front: the two tab counts, the first-level list, an
 * error for underLower, and the chosen member's list. A first-level row drives two actions. A
 * click starts the second-level screen with that member's id, and a long click opens a
 * friend-request dialog whose send ends in a success toast.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 我的成员（主界面“我的”里的“我的成员”）：两页的人数、一级成员列表；点一行看他的下级，长按加他为好友 */
@RunWith(RobolectricTestRunner.class)
public class MyMembersActivityTest extends SocialJobTest {

    @Test
    public void levelOneMembersTheirMembersAndAFriendRequest() throws Exception {
        standIn.answer("//api/user/getDescendantsCount", "{\"code\":200,\"data\":{\"oneCount\":2,\"twoCount\":5}}");
        standIn.answer("/api/user/subordinate", "{\"code\":200,\"data\":{\"list\":[{\"userId\":21,\"accid\":\"acc21\","
                + "\"nickname\":\"小王\",\"phone\":\"13800000021\",\"member\":3,\"img\":\"w.png\"}]}}");
        // underLower answers code 500 with no data, and the screen is still expected to show both
        // tabs and the first-level list.
        standIn.answer("/api/user/underLower", "{\"code\":500}");
        standIn.answer("//api/user/subordinateByUserId", "{\"code\":200,\"data\":{\"list\":[{\"nickname\":\"小李\",\"phone\":\"13900000001\"}]}}");

        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.rl_chengyuan));
        MyMembersActivity members = Steps.next(main);
        StandIn.idle();
        // The count request must carry the logged-in token tk7.
        assertEquals("tk7", standIn.last("//api/user/getDescendantsCount").query.get("token"));
        TabLayout tabs = (TabLayout) members.findViewById(R.id.my_members_tablayout);
        // The tab titles are built from oneCount 2 and twoCount 5.
        assertEquals("一级成员(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("二级成员(5)", tabs.getTabAt(1).getText().toString());
        // Paging starts at 1, and this is checked on the earliest subordinate request rather than
        // the latest.
        assertEquals("1", first("/api/user/subordinate").query.get("page"));
        RecyclerView list = ((EasyRecyclerView) members.findViewById(R.id.my_members_recyclerview)).getRecyclerView();
        View row = row(list, "小王");
        assertNotNull(row);
        // The answered member value 3 is rendered as "3个成员" in the row.
        assertTrue(shows(row, "3个成员"));

        row.findViewById(R.id.ll_my_member).performClick();
        // This start is read from the application's shadow, not from the members screen's shadow.
        Intent toErJi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(21, toErJi.getIntExtra("userId", 0));
        ErJiActivity erJi = Robolectric.buildActivity(ErJiActivity.class, toErJi).setup().get();
        StandIn.idle();
        assertEquals("21", standIn.last("//api/user/subordinateByUserId").query.get("userId"));
        // Searches the whole view tree of the second-level screen for the chosen member's
        // nickname.
        assertTrue(shows(erJi.findViewById(R.id.erji_nike_name).getRootView(), "小王"));
        assertNotNull(row((RecyclerView) erJi.findViewById(R.id.erji_recyclerview), "小李"));

        row.findViewById(R.id.ll_my_member).performLongClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) verify.findViewById(android.R.id.content);
        ((EditText) find(content, EditText.class, null)).setText("我是你上级");
        find(content, Button.class, "发送").performClick();
        // Idle so the result toast from the send is shown before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("添加好友请求发送成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the earliest recorded request whose path equals the given one exactly, or null if
     * there is none; standIn.last gives the latest instead. Because matching is exact, "/api/..."
     * and "//api/..." paths never match each other.
     */
    private static StandIn.Seen first(String path) {
        for (StandIn.Seen seen : standIn.requests()) {
            if (seen.path.equals(path)) return seen;
        }
        return null;
    }
}
