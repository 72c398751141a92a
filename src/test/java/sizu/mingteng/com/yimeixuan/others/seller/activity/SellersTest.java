/*
 * Covers the seller home reached from the older home. Selecting a tab loads shop owners or job
 * postings into an EasyRecyclerView, and a job row opens the recruitment detail. The search page
 * queries by name or, once the spinner is switched, by region. Each list path gets its reply
 * before the home is opened or the tab is selected, and StandIn.idle lets the load finish before
 * rows are searched.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 卖手首页：卖手、店主、招聘信息三栏，打开一条招聘；按人名、按地区搜卖手 */
@RunWith(RobolectricTestRunner.class)
public class SellersTest extends TrialCircleSellerJobTest {

    @Test
    public void sellersShopOwnersAndRecruitment() throws Exception {
        // dianList feeds tab 1 and recruit/lists feeds tab 2; the mielist reply fills the list the
        // home first shows.
        standIn.answer("//api/mia/mielist", "{\"code\":200,\"data\":{\"list\":[{\"mId\":31,\"name\":\"小美\",\"img\":\"a.jpg\",\"level\":4,\"serviceCount\":12,\"license\":true}]}}");
        standIn.answer("//api/mai/dianList", "{\"code\":200,\"data\":{\"list\":[{\"mId\":32,\"name\":\"花店\",\"img\":\"d.jpg\",\"level\":5,\"serviceCount\":7,\"license\":false}]}}");
        standIn.answer("//api/recruit/lists", "{\"code\":200,\"data\":{\"list\":[{\"mId\":33,\"name\":\"招美甲师\",\"img\":\"r.jpg\",\"infor\":\"月薪面议\",\"time\":\"3月5日\"}]}}");
        SellHandHomeAcitivity home = fromOlderHome(R.id.iv_seller);
        TabLayout tabs = home.findViewById(R.id.Sell_hand_home_TabLayout);

        tabs.getTabAt(1).select();
        StandIn.idle();
        {
            // Shop owners land in the view with id recruit_recyclerview, where serviceCount 7 is
            // expected to read 已经发布7单; the block keeps this variable local to the tab-1 check.
            RecyclerView owners = ((EasyRecyclerView) home.findViewById(R.id.recruit_recyclerview)).getRecyclerView();
            assertNotNull(row(owners, "已经发布7单"));
        }

        tabs.getTabAt(2).select();
        StandIn.idle();
        // Jobs land in storer_recyclerview; clicking rl_storer_all returns the intent used to
        // build the detail page.
        RecyclerView jobs = ((EasyRecyclerView) home.findViewById(R.id.storer_recyclerview)).getRecyclerView();
        Intent open = click(home, row(jobs, "招美甲师").findViewById(R.id.rl_storer_all));
        StorerRecruitmentDetailActivity job = Robolectric.buildActivity(StorerRecruitmentDetailActivity.class, open).setup().get();
        assertEquals("月薪面议", ((TextView) job.findViewById(R.id.recruitment_content)).getText().toString());
        // The reply's time 3月5日 is shown with the prefix 发布日期：.
        assertEquals("发布日期：3月5日", ((TextView) job.findViewById(R.id.recruitment_time)).getText().toString());
    }

    @Test
    public void searchByNameThenByRegion() throws Exception {
        standIn.answer("//api/mai/search", "{\"code\":200,\"data\":{\"list\":[{\"mId\":31,\"name\":\"小美\",\"img\":\"a.jpg\",\"experience\":\"3年\",\"skill\":\"美甲\",\"level\":4,\"serviceCount\":12}]}}");
        SellHandHomeAcitivity home = fromOlderHome(R.id.iv_seller);
        // The address button on the home opens the search page.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                click(home, home.findViewById(R.id.Sell_hand_home_adress))).setup().get();
        ((EditText) search.findViewById(R.id.edit_serch)).setText("小美");
        click(search, search.findViewById(R.id.tv_search));
        StandIn.idle();
        // A search in the default spinner position sends the typed text as the form field name.
        assertEquals("小美", standIn.last("//api/mai/search").form.get("name"));
        // Rows show the skill as 特长技能：美甲, and clicking one fires an intent with mId 31.
        Intent seller = click(search, row((RecyclerView) search.findViewById(R.id.recyclerview), "特长技能：美甲").findViewById(R.id.ll_seller_all));
        assertEquals(31, seller.getIntExtra("mId", 0));

        ((Spinner) search.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) search.findViewById(R.id.edit_serch)).setText("北京");
        // With spinner position 1 selected, the typed text 北京 is sent as the form field region
        // instead of name.
        click(search, search.findViewById(R.id.tv_search));
        StandIn.idle();
        assertEquals("北京", standIn.last("//api/mai/search").form.get("region"));
    }
}
