/*
 * Opens the coin page from the mine tab and checks its records request and paging. A first answer
 * with one record, followed by failures, shows that the page asks for page 1 and then page 2 on
 * its own. The one record must appear in the list.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import standin.StandIn;

/** 美缴币：收支记录（currencyType 3）一页页列出 */
@RunWith(RobolectricTestRunner.class)
public class CannaActivityTest extends PcenterJobTest {

    @Test
    public void showsTheCoinRecords() throws Exception {
        // The code 500 answer is the default for every booksByType request. The `answerFirst`
        // below overrides only the first request, so page 1 returns one record and page 2 fails.
        standIn.answer("//api/user/booksByType", "{\"code\":500}");
        standIn.answerFirst("//api/user/booksByType", "{\"code\":200,\"data\":{\"list\":["
                + "{\"billType\":1,\"money\":\"5\",\"context\":\"签到奖励\",\"expenditure\":\"收入\",\"createDateString\":\"2024-03-02\"}]}}");
        CannaActivity activity = fromMine(R.id.ll_meijiaobi);
        // Takes the first booksByType request in recorded order, while `last` below gives the
        // page-2 request.
        StandIn.Seen sent = standIn.requests().stream().filter(q -> q.path.equals("//api/user/booksByType")).findFirst().get();

        assertEquals("3", sent.query.get("currencyType"));
        assertEquals("1", sent.query.get("page"));
        assertEquals("2", standIn.last("//api/user/booksByType").query.get("page"));
        // `row` searches the refresh view's rows for the record's `context` text.
        assertNotNull(row((ViewGroup) activity.findViewById(R.id.expenditure_refresh), "签到奖励"));
    }
}
