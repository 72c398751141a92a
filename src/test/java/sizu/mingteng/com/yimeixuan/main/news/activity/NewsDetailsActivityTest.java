/*
 * Tests the article detail screen opened from a style-2 news item. Canned answers for the detail
 * and comment list requests are queued before openItem. readLikeCollectAndComment checks the
 * loaded page, the like and dislike counters, collecting, posting a comment, a recycled comment
 * row and the tag search. sharePopupLeadsToTheRules answers with isSharing true, advances the main
 * looper clock two seconds so the share popup appears, and follows its rules button to
 * RuleActivity.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 新闻详情（资讯列表里点一条新闻）：正文、标签、赞和踩、收藏、评论（滚动时复用的评论行显示自己的赞数）；点标签搜索 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailsActivityTest extends JobTest {
    @Test
    public void readLikeCollectAndComment() throws Exception {
        CachePreferences.setData("userToken", "t9");
        // author_name fills the title view, and htmlContent is the URL the WebView loads. tags
        // gives the single tag used for the search at the end.
        standIn.answer("//api/juhenews/get", "{\"code\":200,\"data\":{\"juHeNewsBaen\":{\"uniquekey\":\"k5\",\"author_name\":\"美妆报\","
                + "\"likeCount\":3,\"hateCount\":1},\"htmlContent\":\"http://news.example/5.html\",\"tags\":[\"护肤\"],\"likePage\":[]}}");
        // This list holds one comment, and the counter shows "1". The detail answer has no
        // commentCount.
        standIn.answer("//api/juhenews/commentList", "{\"code\":200,\"data\":{\"list\":[{\"juHeCommentId\":8,\"nickname\":\"阿花\","
                + "\"content\":\"有用\",\"time\":\"昨天\",\"likeCount\":2}]}}");
        NewsDetailsActivity activity = NewsActivityTest.openItem("{\"id\":5,\"uniquekey\":\"k5\",\"title\":\"春季护肤\",\"style\":2,"
                + "\"thumbnail_pic_s\":[\"http://img.example/a.jpg\"]}");
        assertEquals("5", standIn.last("//api/juhenews/get").query.get("jhnbId"));
        assertEquals("美妆报", text(activity, R.id.txt_title));
        assertEquals("http://news.example/5.html", shadowOf((WebView) activity.findViewById(R.id.news_webview)).getLastLoadedUrl());
        assertEquals("1", text(activity, R.id.txt_liuyan_num));

        standIn.answer("//api/juhenews/likeNews", "{\"code\":200,\"message\":\"ok\"}");
        click(activity.findViewById(R.id.rl_news_dianzan));
        assertEquals("k5", standIn.last("//api/juhenews/likeNews").query.get("uniquekey"));
        // likeCount 3 becomes 4 after a successful like.
        assertEquals("4", text(activity, R.id.txt_news_dianzan));
        // A code 500 answer is only toasted. hateCount stays at 1, so the counter changes on
        // success alone.
        standIn.answer("//api/juhenews/hateNews", "{\"code\":500,\"message\":\"已经踩过了\"}");
        click(activity.findViewById(R.id.rl_news_no_like));
        assertEquals("已经踩过了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(activity, R.id.txt_news_no_like));

        standIn.answer("//api/juhenews/collection", "{\"code\":200,\"message\":\"收藏成功\"}");
        click(activity.findViewById(R.id.iv_news_souchang));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.txt_xie_ping_lun));
        ((EditText) activity.findViewById(R.id.et_input)).setText("学到了");
        standIn.answer("//api/juhenews/comment", "{\"code\":200,\"message\":\"评论成功\",\"data\":9}");
        click(activity.findViewById(R.id.tv_send));
        assertEquals("学到了", standIn.last("//api/juhenews/comment").form.get("content"));
        // After success the counter goes from 1 to 2, and the new comment sits at position 0 of
        // the list.
        assertEquals("2", text(activity, R.id.txt_liuyan_num));
        ListView comments = (ListView) activity.findViewById(R.id.lv_you_pl);
        View mine = comments.getAdapter().getView(0, null, comments);
        assertEquals("学到了", text(mine, R.id.txt_news_content));
        // Row 1 (likeCount 2 from the answer) is inflated and then handed back as the convertView
        // for position 0. The reused row must show the same like count as a freshly inflated row
        // 0, not the count it held before.
        View reused = comments.getAdapter().getView(0, comments.getAdapter().getView(1, null, comments), comments);
        assertEquals(text(mine, R.id.txt_news_zannum), text(reused, R.id.txt_news_zannum));

        // The flow layout's first child is the only tag, "护肤". Clicking it starts
        // SousuoNewsActivity with that tag as the "tag" extra.
        View tag = ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildAt(0);
        click(tag);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SousuoNewsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("护肤", search.getStringExtra("tag"));
    }

    /** 可分享的新闻：两秒后弹出分享框，框里的“规则”打开规则页 */
    @Test
    public void sharePopupLeadsToTheRules() throws Exception {
        // No token is stored here. regularPicture is the URL the rule page later loads.
        standIn.answer("//api/juhenews/get", "{\"code\":200,\"data\":{\"juHeNewsBaen\":{\"uniquekey\":\"k6\"},\"isSharing\":true,"
                + "\"regularPicture\":\"http://rule.example/r.html\",\"tags\":[],\"likePage\":[]}}");
        NewsDetailsActivity activity = NewsActivityTest.openItem("{\"id\":6,\"uniquekey\":\"k6\",\"title\":\"分享有礼\",\"style\":2,"
                + "\"thumbnail_pic_s\":[\"http://img.example/b.jpg\"]}");
        // idleFor moves the main looper clock forward two seconds, which runs the delayed task
        // that shows the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.iv_guize));
        Intent rules = shadowOf(activity).getNextStartedActivity();
        // The rule page is built from the intent the popup's button started, and its WebView must
        // load regularPicture.
        RuleActivity page = Robolectric.buildActivity(RuleActivity.class, rules).setup().get();
        assertEquals("http://rule.example/r.html", shadowOf((WebView) page.findViewById(R.id.rule_webview)).getLastLoadedUrl());
    }
}
