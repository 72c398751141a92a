/*
 * Opens the appointment-order screen from the old mine page. For each title in pages, it clicks
 * the tab whose view shows that title, then checks that the fragment at the pager's current index
 * shows the matching empty text.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;

/** 我的预约单（旧版我的 > 我的预约单）：点哪个标签，就显示它标题所说的那一页 */
@RunWith(RobolectricTestRunner.class)
public class MineYueOrderActivityTest extends MineJobTest {

    @Test
    public void eachTabShowsThePageItNames() throws Exception {
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.mine_MyYueOrder));
        MineYueOrderActivity yue = Steps.next(main);
        // The TabLayout's first child is the strip that holds one view per tab, so the children of
        // this group are the tab views.
        ViewGroup tabs = (ViewGroup) ((TabLayout) yue.findViewById(R.id.yue_order_TabLayout)).getChildAt(0);
        ViewPager pager = (ViewPager) yue.findViewById(R.id.yue_order_ViewPager);
        // Each pair is a tab title followed by the empty text its page should show.
        String[][] pages = {{"技能管理", "暂无技能"}, {"约单管理", "暂无约单"}};
        for (String[] page : pages) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // Tabs are matched by their shown title rather than their index, so a title that
                // lands on the wrong page makes the next check fail.
                if (shows(tabs.getChildAt(i), page[0])) Steps.click(tabs.getChildAt(i));
            }
            // The fragment is looked up by the pager's current index, so if a tab selects the
            // wrong index, the other page's empty text appears.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(page[1], Steps.text(shown.getView(), R.id.yue_order_empty));
        }
    }
}
