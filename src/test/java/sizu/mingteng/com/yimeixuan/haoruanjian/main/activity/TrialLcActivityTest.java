package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;

/** 试用流程页（试用详情网页里的流程图打开）：显示服务器给的试用流程 */
@RunWith(RobolectricTestRunner.class)
public class TrialLcActivityTest extends JobTest {
    private static TrialLcActivity open() throws Exception {
        return Steps.open(TrialLcActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrialLcActivity.class));
    }

    @Test
    public void showsTheTrialProcess() throws Exception {
        standIn.answer("//api/getSysValue", "{\"code\":200,\"data\":\"1.申请 2.审核 3.试用 4.晒单\"}");
        TrialLcActivity activity = open();
        assertEquals("TRIAL_PROCESS", standIn.last("//api/getSysValue").query.get("name"));
        assertEquals("1.申请 2.审核 3.试用 4.晒单", text(activity, R.id.txt_info));

        standIn.answer("//api/getSysValue", "{\"code\":500,\"message\":\"暂无流程\"}");
        open();
        assertEquals("暂无流程", ShadowToast.getTextOfLatestToast());
    }
}
