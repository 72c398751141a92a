/*
 * Checks the latest-news and shielded-people pages, both reached through the circle's top-right
 * menu by fromMenu. fromMenu hands back the Intent of the tapped item, so each test builds the
 * target activity itself with Robolectric. Each test answers the list path, builds the page and
 * idles so the list arrives. It then taps a row or button and checks standIn's recorded request
 * and the list afterward.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.ArticleDetailsActivity;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 最新消息（别人给我的赞和评论）：看、打开、清空；屏蔽的人：看列表，取消屏蔽 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps answers between tests: the failing clear runs before the one that answers it
public class NewsAndShieldTest extends TrialCircleSellerJobTest {

    /** 从启动页进朋友圈，点右上角的菜单，再点菜单里的这一项，返回它打开的页面 */
    private static Intent fromMenu(int item) throws Exception {
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        click(circle, circle.findViewById(R.id.iv_laste_news));
        // click returns the Intent the menu item started, which the caller then builds into its
        // page.
        return click(circle, popup(circle).findViewById(item));
    }

    @Test
    public void latestNewsOpenAndClear() throws Exception {
        // 只有一页：第一页一条，往后的页没有了（不然每次加载更多都把同一条再加一遍）
        standIn.answer("//api/social/messagePage", "{\"code\":500}");
        // This one-time page carries socialTopicId 31, the extra the row tap must pass to
        // ArticleDetailsActivity; later page requests get the 500 above.
        standIn.answerFirst("//api/social/messagePage", "{\"code\":200,\"data\":{\"list\":[{\"userId\":2,\"name\":\"阿花\",\"img\":\"h.jpg\",\"content\":\"赞了你的文章\",\"time\":\"刚刚\",\"topicImgz\":\"t.jpg\",\"messageType\":1,\"socialTopicId\":31,\"socialTopicType\":2}]}}");
        standIn.answer("//api/social/messageDelete", "{\"code\":200,\"message\":\"已清空\"}");
        LatestNewsActivity news = Robolectric.buildActivity(LatestNewsActivity.class, fromMenu(R.id.txt_my_news)).setup().get();
        StandIn.idle();
        // This class stores no token, so tk13 is set outside it.
        assertEquals("tk13", standIn.last("//api/social/messagePage").query.get("token"));
        RecyclerView list = ((EasyRecyclerView) news.findViewById(R.id.news_recyclerview)).getRecyclerView();
        Intent open = click(news, row(list, "赞了你的文章"));
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(31, open.getIntExtra("socialTopicId", 0));
        // 文章没取到（服务器出错）：说网络异常；点评论、赞两栏不崩溃
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        click(article, article.findViewById(R.id.ll_zan));
        click(article, article.findViewById(R.id.ll_pl));

        // Clearing asks first in a SweetAlert dialog; the delete request goes only after its
        // confirm button.
        click(news, news.findViewById(R.id.tv_clear));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        StandIn.idle();
        assertNotNull(standIn.last("//api/social/messageDelete"));
        // After the 已清空 reply the message row is gone from the same list.
        assertNull(row(list, "赞了你的文章"));
    }

    /** 清空时连不上服务器：确认框关掉，告诉用户没清空，消息还在 */
    @Test
    public void clearingWithoutNetworkSaysSo() throws Exception {
        standIn.answer("//api/social/messagePage", "{\"code\":500}");
        standIn.answerFirst("//api/social/messagePage", "{\"code\":200,\"data\":{\"list\":[{\"userId\":2,\"name\":\"阿花\",\"img\":\"h.jpg\",\"content\":\"赞了你的文章\",\"time\":\"刚刚\",\"topicImgz\":\"t.jpg\",\"messageType\":1,\"socialTopicId\":31,\"socialTopicType\":2}]}}");
        LatestNewsActivity news = Robolectric.buildActivity(LatestNewsActivity.class, fromMenu(R.id.txt_my_news)).setup().get();
        StandIn.idle();
        click(news, news.findViewById(R.id.tv_clear));
        // The confirm dialog is kept so its own isShowing is checked, not that of any dialog shown
        // later.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        StandIn.idle();
        // No answer is registered for messageDelete in this method, yet the request is still
        // recorded.
        assertNotNull(standIn.last("//api/social/messageDelete"));
        assertFalse(confirm.isShowing());
        assertEquals("清空失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNotNull(row(((EasyRecyclerView) news.findViewById(R.id.news_recyclerview)).getRecyclerView(), "赞了你的文章"));
    }

    @Test
    public void shieldedPeopleUnshield() throws Exception {
        // The row shows this time after the 屏蔽时间： prefix.
        standIn.answer("//api/social/shieldUserList", "{\"code\":200,\"data\":{\"list\":[{\"userId\":2,\"userName\":\"阿花\",\"userImg\":\"h.jpg\",\"time\":\"3月1日\"}]}}");
        standIn.answer("//api/social/shieldUser", "{\"code\":200,\"message\":\"已取消屏蔽\"}");
        ShieldPeopleActivity shield = Robolectric.buildActivity(ShieldPeopleActivity.class, fromMenu(R.id.txt_pingbi)).setup().get();
        StandIn.idle();
        RecyclerView list = ((EasyRecyclerView) shield.findViewById(R.id.shield_recyclerview)).getRecyclerView();
        assertNotNull(row(list, "屏蔽时间：3月1日"));

        // The list answer is swapped before unshielding, so seeing 阿花 gone and 小李 present proves
        // the list was fetched again after the unshield.
        standIn.answer("//api/social/shieldUserList", "{\"code\":200,\"data\":{\"list\":[{\"userId\":3,\"userName\":\"小李\",\"userImg\":\"l.jpg\",\"time\":\"3月2日\"}]}}");
        click(shield, row(list, "阿花").findViewById(R.id.txt_quxiao_pingbi));
        StandIn.idle();
        // The unshield uses the same shieldUser path as shielding, with userId 2 in the query.
        assertEquals("2", standIn.last("//api/social/shieldUser").query.get("userId"));
        // The reloaded list went over https, per the flag standIn records.
        assertTrue(standIn.last("//api/social/shieldUserList").https);
        assertNull(row(list, "阿花"));
        assertNotNull(row(list, "小李"));
    }
}
