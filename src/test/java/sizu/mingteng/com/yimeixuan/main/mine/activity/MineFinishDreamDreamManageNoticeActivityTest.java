package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import standin.StandIn;

/** 梦想发布公告：空内容不发；有内容时和梦想 id 一起发出，成功后关闭 */
@RunWith(RobolectricTestRunner.class)
public class MineFinishDreamDreamManageNoticeActivityTest extends MineJobTest {

    @Test
    public void postsTheNoticeForTheDream() throws Exception {
        standIn.answer("//api/dream/addNotice", "{\"code\":200,\"message\":\"发布成功\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineFinishDreamDreamManageNoticeActivity.class).putExtra("nId", 31);
        MineFinishDreamDreamManageNoticeActivity activity =
                Robolectric.buildActivity(MineFinishDreamDreamManageNoticeActivity.class, intent).setup().get();

        activity.findViewById(R.id.notice_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        StandIn.idle();

        ((EditText) activity.findViewById(R.id.notice_et)).setText("下周发货");
        activity.findViewById(R.id.notice_btn).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/dream/addNotice");
        assertEquals("下周发货", sent.form.get("notice"));
        assertEquals("31", sent.form.get("nId"));
        assertEquals("tk8", sent.form.get("token"));
        assertTrue(activity.isFinishing());
    }
}
