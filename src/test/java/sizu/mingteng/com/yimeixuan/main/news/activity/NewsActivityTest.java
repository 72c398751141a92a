package sizu.mingteng.com.yimeixuan.main.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 资讯：按频道看新闻（打开一条）、搜索新闻 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends JobTest {
    private static final String PAGE = "{\"code\":200,\"data\":{\"list\":[{\"id\":5,\"uniquekey\":\"k5\",\"title\":\"春季护肤\","
            + "\"author_name\":\"美妆报\",\"date\":\"今天\",\"style\":2,\"commentCount\":7,\"thumbnail_pic_s\":[\"http://img.example/a.jpg\"]}]}}";

    @Test
    public void readByChannelAndSearch() throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/juhenews/newsMenu", "{\"code\":200,\"data\":{\"names\":[\"推荐\",\"美妆\"],\"ids\":[1,2]}}");
        standIn.answer("//api/juhenews/listPage2", PAGE);
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        StandIn.idle();
        assertTrue(standIn.requests().stream().anyMatch(q -> q.path.equals("//api/juhenews/listPage2")
                && "2".equals(q.query.get("type")) && "1".equals(q.query.get("page"))));
        ListView list = (ListView) news.findViewById(R.id.lv_news);
        assertEquals("春季护肤", text(list.getAdapter().getView(0, null, list), R.id.txt_news_title));
        assertEquals("7评论", text(list.getAdapter().getView(0, null, list), R.id.txt_news_see_num));
        list.performItemClick(null, 0, 0);
        Intent details = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), details.getComponent().getClassName());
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
        ListView results = (ListView) found.findViewById(R.id.lv_sousuo_news);
        assertEquals("春季护肤", text(results.getAdapter().getView(0, null, results), R.id.txt_news_title));
    }
}
