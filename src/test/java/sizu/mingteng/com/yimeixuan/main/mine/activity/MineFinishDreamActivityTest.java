/*
 * Tests the dream management screen and the screen that posts a notice for one dream, with server
 * paths answered by registered JSON. Tapping the notice button on a row starts the notice screen,
 * which is built from that intent so the dream id reaches it. An empty notice is refused with a
 * toast and keeps the screen open; a filled one sends the text with the dream id and closes the
 * screen. The second test checks that a failed second page of the list is requested again.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import standin.StandIn;

/** 实现梦想：梦想管理列出我的梦想，给一个梦想发布公告（空内容不发，成功后关闭） */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps answers between tests: the failing case runs first
public class MineFinishDreamActivityTest extends MineJobTest {

    @Test
    public void postANoticeForOneOfMyDreams() throws Exception {
        // dreamId 31 is the id the notice screen must send back as nId.
        standIn.answer("//api/dream/dreManage", "{\"code\":200,\"data\":{\"list\":[{\"dreamId\":31,\"title\":\"开一家花店\","
                + "\"one\":\"5000\",\"two\":\"1200\",\"three\":\"进行中\",\"support\":\"8\",\"picture\":[]}]}}");
        standIn.answer("//api/dream/addNotice", "{\"code\":200,\"message\":\"发布成功\"}");
        MineFinishDreamActivity dreams = my(R.id.rl_my_xinyuan);
        StandIn.idle();
        // The first load asks for page 1.
        assertEquals("1", standIn.last("//api/dream/dreManage").query.get("page"));

        RecyclerView list = (RecyclerView) dreams.findViewById(R.id.dream_manage_rv);
        tap(list, row(list, "开一家花店").findViewById(R.id.finish_dream_dream_manage_notice));
        // The notice screen is built from the intent the row's button started, so it receives the
        // same extras.
        Intent toNotice = shadowOf(dreams).getNextStartedActivity();
        MineFinishDreamDreamManageNoticeActivity notice =
                Robolectric.buildActivity(MineFinishDreamDreamManageNoticeActivity.class, toNotice).setup().get();

        notice.findViewById(R.id.notice_btn).performClick();
        // Empty content shows this toast, and the screen stays open without sending anything.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(notice.isFinishing());
        StandIn.idle();

        ((EditText) notice.findViewById(R.id.notice_et)).setText("下周发货");
        notice.findViewById(R.id.notice_btn).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/dream/addNotice");
        assertEquals("下周发货", sent.form.get("notice"));
        // 31 is the dreamId of the tapped row, carried through the intent.
        assertEquals("31", sent.form.get("nId"));
        // A successful post closes the notice screen.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aFailedSecondPageIsAskedForAgain() throws Exception {
        // Only the first request gets this answer, so page 1 loads and any later page request
        // fails.
        standIn.answerFirst("//api/dream/dreManage", "{\"code\":200,\"data\":{\"list\":[{\"dreamId\":31,\"title\":\"开一家花店\","
                + "\"one\":\"5000\",\"two\":\"1200\",\"three\":\"进行中\",\"support\":\"8\",\"picture\":[]}]}}");
        MineFinishDreamActivity dreams = my(R.id.rl_my_xinyuan);
        StandIn.idle();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) dreams.findViewById(R.id.refresh);
        refresh.startLoadMore();
        StandIn.idle();
        // The first load-more asks for page 2, which fails.
        assertEquals("2", standIn.last("//api/dream/dreManage").query.get("page"));

        refresh.startLoadMore();
        StandIn.idle();
        // After the failure the counter has not moved on, so the second load-more asks for page 2
        // again instead of page 3.
        assertEquals("2", standIn.last("//api/dream/dreManage").query.get("page"));
    }
}
