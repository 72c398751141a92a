/*
 * Tests the list of my recruitment posts on the older mine page, with server paths answered by
 * registered JSON. The add button opens a blank form whose name is sent to add. A row's edit
 * button starts the same form screen filled from that row, and saving sends the row's id with the
 * changed info and the original phone. A row's delete button sends the row's id and removes it
 * from the list.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 我发布的招聘信息（旧版我的 > 信息发布）：发布一条新的；编辑一条（带着原来的内容打开，保存发回它的 id），再删除它 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoReleaseActivityTest extends MineJobTest {

    @Test
    public void publishEditThenDeleteARecruitment() throws Exception {
        // rId 5 is the id that edit and delete must send; the other fields pre-fill the edit form.
        standIn.answer("//api/recruit/mylist", "{\"code\":200,\"data\":{\"list\":[{\"rId\":5,\"name\":\"美甲师\",\"infor\":\"招两名\","
                + "\"phone\":\"13500000000\",\"time\":\"2017-07-01\"}]}}");
        standIn.answer("//api/recruit/set", "{\"code\":200,\"message\":\"修改成功\"}");
        standIn.answer("//api/recruit/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        standIn.answer("//api/recruit/add", "{\"code\":200,\"message\":\"发布成功\"}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_InfoRelease));
        MineInfoReleaseActivity mine = Steps.next(main);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.mine_info_release_rv);

        Steps.click(mine.findViewById(R.id.mine_info_release_btn));
        MineInfoReleaseReleaseActivity add = Steps.next(mine);
        ((EditText) add.findViewById(R.id.release_release_name)).setText("美发师");
        add.findViewById(R.id.release_release_btn).performClick();
        StandIn.idle();
        assertEquals("美发师", standIn.last("//api/recruit/add").form.get("name"));

        // The row is found by its info text, and its edit button opens the form through an intent
        // read from the application's record.
        tap(list, row(list, "招两名").findViewById(R.id.mine_info_release_edit));
        Intent toEdit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineInfoReleaseReleaseActivity edit = Robolectric.buildActivity(MineInfoReleaseReleaseActivity.class, toEdit).setup().get();
        // The edit form opens filled with the row's name.
        assertEquals("美甲师", ((EditText) edit.findViewById(R.id.release_release_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.release_release_recruitInfo)).setText("招三名");
        edit.findViewById(R.id.release_release_btn).performClick();
        StandIn.idle();
        StandIn.Seen set = standIn.last("//api/recruit/set");
        // The edit is sent as set with the row's rId as id.
        assertEquals("5", set.form.get("id"));
        assertEquals("招三名", set.form.get("content"));
        // The phone was not touched, so the original value from the row is sent.
        assertEquals("13500000000", set.form.get("phone"));

        // The list still shows the old info text after the edit, so the same row is found for
        // delete.
        tap(list, row(list, "招两名").findViewById(R.id.mine_info_release_delete));
        StandIn.idle();
        // Delete passes the id as rId in the query, not the form.
        assertEquals("5", standIn.last("//api/recruit/delete").query.get("rId"));
        // The row is removed from the list once the delete succeeds; row gives null when no row
        // shows the text.
        assertNull(row(list, "招两名"));
    }
}
