/*
 * Tests the help center and the feedback screen, each opened from its item on the mine page, with
 * server paths answered by registered JSON. The first test follows ids through three screens: the
 * category list, the problems of one category and the answer to one problem. Each screen is built
 * from the intent the previous one started, and each check reads the id it sends. The second test
 * sends feedback with a phone and checks the toast and that the screen closes.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/** 帮助中心：分类 → 分类下的问题 → 问题的解答；意见反馈 */
@RunWith(RobolectricTestRunner.class)
public class MineHelpCenterActivityTest extends MineJobTest {

    @Test
    public void categoryThenProblemThenAnswer() throws Exception {
        // menuId 5 must come back as the query of the problem list request.
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":5,\"name\":\"账户问题\"}]}");
        standIn.answer("//api/helpCenter/getHelpByMenu", "{\"code\":200,\"data\":{\"list\":[{\"helpCenterId\":9,\"title\":\"怎么充值\"}]}}");
        standIn.answer("//api/helpCenter/getHelp", "{\"code\":200,\"data\":{\"title\":\"怎么充值\",\"infor\":\"在钱包页点充值\"}}");

        MineHelpCenterActivity center = my(R.id.rl_bangzhu);
        StandIn.idle();
        // The category list asks for level 18.
        assertEquals("18", standIn.last("//api/menu/level").query.get("level"));
        row((RecyclerView) center.findViewById(R.id.help_center_rv), "账户问题").performClick();

        // The started intent is read from the application's record, and the menu screen is built
        // from it so the category id travels with it.
        Intent toMenu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineHelpCenterMenuActivity menu = Robolectric.buildActivity(MineHelpCenterMenuActivity.class, toMenu).setup().get();
        StandIn.idle();
        // 5 is the menuId of the tapped category.
        assertEquals("5", standIn.last("//api/helpCenter/getHelpByMenu").query.get("menuId"));
        row((RecyclerView) menu.findViewById(R.id.help_center_menu_rv), "怎么充值").performClick();

        Intent toDetail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineHelpCenterMenuProblemDetailActivity detail =
                Robolectric.buildActivity(MineHelpCenterMenuProblemDetailActivity.class, toDetail).setup().get();
        StandIn.idle();
        // 9 is the helpCenterId of the tapped problem.
        assertEquals("9", standIn.last("//api/helpCenter/getHelp").query.get("helpCenterId"));
        // shows searches the whole view tree from the root, so the answer text may sit in any view
        // of the detail screen.
        assertTrue(shows(detail.findViewById(R.id.problem_detail_info).getRootView(), "在钱包页点充值"));
    }

    @Test
    public void feedbackIsSentWithThePhone() throws Exception {
        standIn.answer("//api/opinionFeedback/feedback", "{\"code\":200,\"message\":\"感谢反馈\"}");
        FeedBackActivity activity = my(R.id.rl_yijian);
        ((EditText) activity.findViewById(R.id.feedback_content)).setText("希望能夜间模式");
        ((EditText) activity.findViewById(R.id.edt_feedback_phone)).setText("13800000000");
        activity.findViewById(R.id.btn_post).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/opinionFeedback/feedback");
        assertEquals("希望能夜间模式", sent.form.get("content"));
        assertEquals("13800000000", sent.form.get("phone"));
        // The server's message is what the toast shows.
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        // A successful send closes the feedback screen.
        assertTrue(activity.isFinishing());
    }
}
