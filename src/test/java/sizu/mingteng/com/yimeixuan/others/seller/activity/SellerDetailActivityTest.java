/*
 * Drives the seller detail page end to end under Robolectric. openSeller registers replies for the
 * seller list and seller detail paths, walks from the older home into the seller list, clicks a
 * row and builds the detail activity from the intent that click returns. The test registers the
 * follow and review-list replies before opening, then checks the loaded profile, follows the
 * seller and opens the all-reviews page. openSeller is public and static so the topic-detail tests
 * can reuse it, and each reply has to be registered before the request it answers is made.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 卖手主页：从卖手列表点进一位卖手，看资料、评价和话题，关注他，再看全部评价 */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailActivityTest extends TrialCircleSellerJobTest {

    /** 从启动页经旧版首页的“卖手”进卖手首页，点开卖手小美（31）：她的资料、一条评价和一条话题（tId 7） */
    public static SellerDetailActivity openSeller() throws Exception {
        // The list reply feeds the row that openSeller clicks by name; the detail reply carries
        // one review and one topic with tId 7, which the topic-detail tests later open.
        standIn.answer("//api/mia/mielist", "{\"code\":200,\"data\":{\"list\":[{\"mId\":31,\"name\":\"小美\",\"img\":\"a.jpg\",\"experience\":\"3年\",\"skill\":\"美甲\",\"level\":4,\"serviceCount\":12,\"license\":true}]}}");
        standIn.answer("//api/mai/get", "{\"code\":200,\"data\":{\"mId\":31,\"name\":\"小美\",\"img\":\"a.jpg\",\"experience\":\"3年\",\"skill\":\"美甲\",\"level\":4,\"serviceCount\":12,\"follow\":false,"
                + "\"evaluate\":[{\"name\":\"阿花\",\"img\":\"h.jpg\",\"time\":\"2018-01-02\",\"infor\":\"手艺很好\"}],"
                + "\"topics\":[{\"tId\":7,\"name\":\"小美\",\"userImg\":\"a.jpg\",\"time\":\"昨天\",\"title\":\"新款\",\"infor\":\"春季美甲\",\"img\":\"t.jpg\",\"count\":2,\"commentsCount\":1,\"like\":false,\"thumbnail\":[\"t.jpg\"]}]}}");
        SellHandHomeAcitivity home = fromOlderHome(R.id.iv_seller);
        // The seller list sits inside an EasyRecyclerView, so rows are searched in its inner
        // RecyclerView.
        RecyclerView sellers = ((com.jude.easyrecyclerview.EasyRecyclerView) home.findViewById(R.id.seller_recyclerview)).getRecyclerView();
        // click returns the intent the row fired; building the detail activity from it keeps the
        // mId extra the row passed.
        SellerDetailActivity detail = Robolectric.buildActivity(SellerDetailActivity.class, click(home, row(sellers, "小美").findViewById(R.id.mRL))).setup().get();
        // Idling lets the detail request finish, so callers find the name, reviews and topics
        // already bound.
        StandIn.idle();
        return detail;
    }

    @Test
    public void openASellerFollowAndReadAllComments() throws Exception {
        standIn.answer("//api/mai/follow", "{\"code\":200,\"message\":\"关注成功\"}");
        standIn.answer("//api/evaluate/list", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"阿花\",\"img\":\"h.jpg\",\"time\":\"2018-01-02\",\"infor\":\"手艺很好\"},{\"name\":\"小李\",\"img\":\"l.jpg\",\"time\":\"2018-01-03\",\"infor\":\"准时\"}]}}");

        SellerDetailActivity detail = openSeller();
        // The int extra 31 from the clicked row reaches the detail request as the query string
        // "31".
        assertEquals(31, detail.getIntent().getIntExtra("mId", 0));
        assertEquals("31", standIn.last("//api/mai/get").query.get("mId"));
        assertEquals("小美", ((TextView) detail.findViewById(R.id.seller_detail_name)).getText().toString());
        // serviceCount 12 in the detail reply is expected to render as 已经服务12家.
        assertEquals("已经服务12家", ((TextView) detail.findViewById(R.id.seller_detail_service)).getText().toString());
        assertNotNull(row((RecyclerView) detail.findViewById(R.id.seller_detail_comments_rv), "手艺很好"));
        // One topic in the detail reply gives an adapter count of exactly 1.
        assertEquals(1, ((ListView) detail.findViewById(R.id.seller_detail_topics_lv)).getAdapter().getCount());

        // The follow click is answered by the reply registered at the top of the test; after
        // idling, the request carries token tk13 and mId 31, and the button then reads 已关注.
        click(detail, detail.findViewById(R.id.seller_detail_follow));
        StandIn.idle();
        StandIn.Seen follow = standIn.last("//api/mai/follow");
        assertEquals("tk13", follow.query.get("token"));
        assertEquals("31", follow.query.get("mId"));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.seller_detail_follow)).getText().toString());

        // The all-reviews page is built from the intent the link fires; its second entry, 准时,
        // exists only in the review-list reply and not in the detail reply, so finding it proves
        // the list request was made for seller 31.
        Intent all = click(detail, detail.findViewById(R.id.seller_detail_all_comments));
        SellerDetailAllCommentsActivity comments = Robolectric.buildActivity(SellerDetailAllCommentsActivity.class, all).setup().get();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/evaluate/list").query.get("mId"));
        assertNotNull(row((RecyclerView) comments.findViewById(R.id.all_comments_rv), "准时"));
    }
}
