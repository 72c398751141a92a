/*
 * Base for the group-purchase tests. Before each test it stores a logged-in user, and its static
 * helpers carry the app from the launcher screen to a given group-purchase page. The helpers
 * register canned answers with standIn, build the launcher activity, then tap through views with
 * click, which idles after each tap. Each screen reached by a tap is picked up from the page
 * before it with Steps.next, and management builds on mine, which builds on launcher. shown lays a
 * view tree out at a fixed size before searching it.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase;

import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Before;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseManagementActivity;
import standin.StandIn;

/** 团购各项工作的测试：起停替身后端，以已登录的用户（token tk11）进入页面 */
public abstract class GroupPurchaseJobTest extends JobTest {
    @Before
    public void logIn() {
        // Runs before every test, so each page finds token tk11 and user code c11 already stored;
        // several tests assert that requests carry token tk11.
        CachePreferences.setData("userToken", "tk11");
        CachePreferences.setData("userCode", "c11");
    }

    /** 排好版后，视图里显示着这段文字的那个 type 的视图（没有则为 null） */
    protected static View shown(View root, Class<?> type, String text) {
        // Width is fixed at exactly 1080 pixels, while height may grow to at most 1920, so the
        // root measures to its content height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Without a layout pass, lists such as RecyclerView have created no row views, so find
        // could miss text that lives only inside rows.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, type, text);
    }

    /** 点一下，再让主线程把点击的后续跑完，等它发出的请求都有了回答 */
    protected static void click(View view) throws InterruptedException {
        // performClick runs the listener on the calling thread; the idle that follows lets what it
        // set off finish, so assertions right after click see the result.
        view.performClick();
        StandIn.idle();
    }

    /** 启动页（首页没有内容、没有未读消息） */
    private static TwoMainActivity launcher() throws Exception {
        // Both answers are registered before the activity is built, so they are in place for any
        // request made while it starts.
        standIn.answer("//api/index/v3", "{\"code\":200}").answer("//api/systemMessage/unreadCount", "{\"code\":200,\"data\":0}");
        return Robolectric.buildActivity(TwoMainActivity.class).setup().get();
    }

    /** 启动页 → 我的 */
    protected static TwoMainActivity mine() throws Exception {
        TwoMainActivity main = launcher();
        click(main.findViewById(R.id.ll_my));
        return main;
    }

    /** 启动页 → 再点一下首页（旧版首页）→ 团购 */
    protected static GroupPurchaseActivity home() throws Exception {
        TwoMainActivity main = launcher();
        click(main.findViewById(R.id.ll_main));
        click(main.findViewById(R.id.iv_group_purchase));
        return Steps.next(main);
    }

    /** 开团身份的用户：启动页 → 我的 → 我的产品 → 团购时代，选第 tab 页 */
    protected static GroupPurchaseManagementActivity management(int tab) throws Exception {
        // Registered before mine() so the type 4 user answer is in place from the moment the
        // profile tab opens.
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"type\":4}}}");
        TwoMainActivity main = mine();
        click(main.findViewById(R.id.rl_chanpin));
        MineProductManageActivity products = Steps.next(main);
        click(products.findViewById(R.id.my_product_group));
        GroupPurchaseManagementActivity activity = Steps.next(products);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idles after the tab switch so that tab's list answer has arrived before the caller
        // asserts on it.
        StandIn.idle();
        return activity;
    }
}
