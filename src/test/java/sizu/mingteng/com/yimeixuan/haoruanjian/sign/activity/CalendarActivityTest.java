/*
 * Checks the sign-in calendar opened from the sign-in page. The calendar request must carry the
 * session token, and the tick must be VISIBLE on days whose sign is true and INVISIBLE, not GONE,
 * on the others.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;

/** 签到日历：本月每一天，签过的打勾 */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest extends PcenterJobTest {

    @Test
    public void signedDaysAreTicked() throws Exception {
        standIn.answer("//api/sign/signCalendar", "{\"code\":200,\"data\":{\"img\":\"sign/foot.png\",\"calendar\":["
                + "{\"day\":\"3月1日\",\"sign\":true},{\"day\":\"3月2日\",\"sign\":false}]}}");
        CalendarActivity activity = fromSignIn(R.id.ll_calendar);

        assertEquals("tk6", standIn.last("//api/sign/signCalendar").query.get("token"));
        RecyclerView days = activity.findViewById(R.id.rv);
        // Day rows are found by their label text, and the tick is looked up inside each row.
        assertEquals(View.VISIBLE, row(days, "3月1日").findViewById(R.id.iv_gou).getVisibility());
        assertEquals(View.INVISIBLE, row(days, "3月2日").findViewById(R.id.iv_gou).getVisibility());
    }
}
