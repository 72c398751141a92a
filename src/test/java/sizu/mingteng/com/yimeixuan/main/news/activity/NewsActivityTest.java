/*
 * Opens the news screen from the old home and checks channel paging, opening an item, and search.
 * open() returns NewsActivity through the main activity's home and headline clicks. openItem
 * answers two channels with one given item and returns whatever screen the item opens, for other
 * tests to use. channel finds a channel fragment by its "status" argument. lastPageAsked returns
 * the page of the last list request for one channel type, which is how both paging checks read
 * their result.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.news.fragment.NewsFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.tools.MyPullUpListView;
import standin.StandIn;

/** 资讯（旧版首页的头条）：按频道看新闻（打开一条；翻回一个频道从第一页看起）、搜索新闻 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends JobTest {
    /**
     * A single news item (id 5, key "k5", 7 comments) reused as the answer for both channel lists
     * and search.
     */
    private static final String PAGE = "{\"code\":200,\"data\":{\"list\":[{\"id\":5,\"uniquekey\":\"k5\",\"title\":\"春季护肤\","
            + "\"author_name\":\"美妆报\",\"date\":\"今天\",\"style\":2,\"commentCount\":7,\"thumbnail_pic_s\":[\"http://img.example/a.jpg\"]}]}}";

    /** 从启动页进旧版首页（再点一下已选中的首页），点头条，打开资讯 */
    public static NewsActivity open() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        // Clicking the already-selected home tab switches to the old home, where the headline
        // entry lives.
        click(main.findViewById(R.id.ll_main));
        click(main.findViewById(R.id.rl_tou_tiao));
        return Steps.next(main);
    }

    /** 资讯的频道（推荐、美妆）里只有这一条新闻（item 是它的 JSON）：从启动页打开资讯，点它，返回随后打开的页面 */
    public static <T extends Activity> T openItem(String item) throws Exception {
        // Both answers are registered before open(), because the news screen loads its menu and
        // lists as it opens.
        standIn.answer("//api/juhenews/newsMenu", "{\"code\":200,\"data\":{\"names\":[\"推荐\",\"美妆\"],\"ids\":[1,2]}}");
        standIn.answer("//api/juhenews/listPage2", "{\"code\":200,\"data\":{\"list\":[" + item + "]}}");
        NewsActivity news = open();
        ((ListView) news.findViewById(R.id.lv_news)).performItemClick(null, 0, 0);
        return Steps.next(news);
    }

    /** 美妆频道上拉看了第二页，翻到两页外的频道再翻回来：美妆重新拉的是第一页 */
    @Test
    public void aChannelShownAgainStartsFromTheFirstPage() throws Exception {
        standIn.answer("//api/juhenews/newsMenu", "{\"code\":200,\"data\":{\"names\":[\"推荐\",\"美妆\",\"护肤\",\"彩妆\"],\"ids\":[1,2,3,4]}}");
        standIn.answer("//api/juhenews/listPage2", PAGE);
        NewsActivity news = open();
        ViewPager pager = (ViewPager) news.findViewById(R.id.news_viewpager);
        // Status 2 is the 美妆 channel, whose id is 2 in the menu answer.
        MyPullUpListView list = (MyPullUpListView) channel(news, 2).getView().findViewById(R.id.lv_news);
        // Measures and lays out the list with real bounds, 480×2000, so the one item fills the
        // visible range. An idle scroll state then counts as reaching the bottom and loads page 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandIn.idle();
        assertEquals("2", lastPageAsked("2"));

        // ViewPager keeps one page either side by default. Jumping to page 3 drops page 1, so
        // moving back rebuilds it, and it asks for page "1" again.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(1, false);
        StandIn.idle();
        assertEquals("1", lastPageAsked("2"));
    }

    private static Fragment channel(NewsActivity news, int type) {
        // Looks the fragment up by argument rather than pager position. get() throws if no such
        // channel fragment exists.
        return news.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsFragment && f.getArguments().getInt("status") == type).findFirst().get();
    }

    private static String lastPageAsked(String type) {
        // reduce keeps the last matching request. get() throws if the channel never requested a
        // list.
        return standIn.requests().stream().filter(q -> q.path.equals("//api/juhenews/listPage2") && type.equals(q.query.get("type")))
                .reduce((a, b) -> b).get().query.get("page");
    }

    @Test
    public void readByChannelAndSearch() throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/juhenews/newsMenu", "{\"code\":200,\"data\":{\"names\":[\"推荐\",\"美妆\"],\"ids\":[1,2]}}");
        standIn.answer("//api/juhenews/listPage2", PAGE);
        NewsActivity news = open();
        // Several channels request lists on open, so the test searches the whole request log for
        // channel 2, page 1.
        assertTrue(standIn.requests().stream().anyMatch(q -> q.path.equals("//api/juhenews/listPage2")
                && "2".equals(q.query.get("type")) && "1".equals(q.query.get("page"))));
        ListView list = (ListView) news.findViewById(R.id.lv_news);
        assertEquals("春季护肤", text(list.getAdapter().getView(0, null, list), R.id.txt_news_title));
        // commentCount 7 is shown as "7评论".
        assertEquals("7评论", text(list.getAdapter().getView(0, null, list), R.id.txt_news_see_num));
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The item's id goes out as jhnbId, and its uniquekey under the same name.
        assertEquals(5, details.getIntExtra("jhnbId", 0));
        assertEquals("k5", details.getStringExtra("uniquekey"));

        click(news.findViewById(R.id.rl_sousuo));
        Intent search = shadowOf(news).getNextStartedActivity();
        standIn.answer("//api/juhenews/query", PAGE);
        SousuoNewsActivity found = Robolectric.buildActivity(SousuoNewsActivity.class, search).setup().get();
        StandIn.idle();
        ((EditText) found.findViewById(R.id.edt_sousuo)).setText("护肤");
        click(found.findViewById(R.id.rl_sousuo));
        assertEquals("护肤", standIn.last("//api/juhenews/query").query.get("stringKey"));
        // The search request is sent over https.
        assertTrue(standIn.last("//api/juhenews/query").https);
        ListView results = (ListView) found.findViewById(R.id.lv_sousuo_news);
        assertEquals("春季护肤", text(results.getAdapter().getView(0, null, results), R.id.txt_news_title));

        standIn.answer("//api/juhenews/query", "{\"code\":500,\"message\":\"暂无数据\"}");
        ((EditText) found.findViewById(R.id.edt_sousuo)).setText("口红");
        click(found.findViewById(R.id.rl_sousuo));
        assertEquals("口红", standIn.last("//api/juhenews/query").query.get("stringKey"));
        // A code 500 reply empties the results. The list wraps its adapter with header and footer
        // views, so the count is read from the wrapped adapter.
        assertEquals(0, ((HeaderViewListAdapter) results.getAdapter()).getWrappedAdapter().getCount());
    }
}
