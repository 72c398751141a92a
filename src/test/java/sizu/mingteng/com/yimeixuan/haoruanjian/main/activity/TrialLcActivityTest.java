/*
 * Checks the trial process page opened from the details web page, which loads its text from
 * getSysValue with the name TRIAL_PROCESS. open triggers the trialProcess interface and returns
 * the page it started. Opening it twice from the same details page, first with a success reply and
 * then with an error reply, shows the text in txt_info and then the error message as a toast.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;

/** 试用流程页（试用详情网页里的流程图打开）：显示服务器给的试用流程 */
@RunWith(RobolectricTestRunner.class)
public class TrialLcActivityTest extends JobTest {
    /** 试用详情网页里点流程图 */
    private static TrialLcActivity open(OntrialDetailsActivity details) throws Exception {
        OntrialDetailsActivityTest.page(details, "trialProcess");
        return Steps.next(details);
    }

    @Test
    public void showsTheTrialProcess() throws Exception {
        OntrialDetailsActivity details = OntrialDetailsActivityTest.open("t6");
        standIn.answer("//api/getSysValue", "{\"code\":200,\"data\":\"1.申请 2.审核 3.试用 4.晒单\"}");
        TrialLcActivity activity = open(details);
        assertEquals("TRIAL_PROCESS", standIn.last("//api/getSysValue").query.get("name"));
        assertEquals("1.申请 2.审核 3.试用 4.晒单", text(activity, R.id.txt_info));

        // A code 500 reply shows its message as a toast instead of filling in the text.
        standIn.answer("//api/getSysValue", "{\"code\":500,\"message\":\"暂无流程\"}");
        open(details);
        assertEquals("暂无流程", ShadowToast.getTextOfLatestToast());
    }
}
