/*
 * Tests the product page that is opened by tapping a recommended product on the shop's home. The
 * page shows the product, its shop and reviews, and the test collects it and opens all comments.
 * The add-to-cart popup is also covered: price and stock are fetched again for each colour picked,
 * and the count is capped by the stock. The last test checks that collecting while signed out is
 * refused before any request is sent. Every test starts from the page opened in @Before and
 * registers answers for its own actions before clicking.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.shopHome;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 商品详情：图片、价格、店铺、评价、收藏；选颜色规格数量加入购物车 */
@RunWith(RobolectricTestRunner.class)
public class CommodityInfoActivityTest extends JobTest {
    /**
     * A fresh product page for each test, opened by openProduct.
     */
    private CommodityInfoActivity activity;

    @Before
    public void openProduct() throws Exception {
        signIn();
        activity = product();
    }

    /** The shop's home (from the launcher's older home page) recommends 玫瑰口红; tapping it opens its page. */
    public static CommodityInfoActivity product() throws Exception {
        // The home answer's first list entry is cId 11. Tapping the "玫瑰口红" row must therefore
        // request commodityId 11, as showsTheProductAndCollectsIt checks.
        standIn.answer("//api/commodity/index", "{\"code\":200,\"data\":{\"menu\":{},\"names\":[\"玫瑰口红\",\"面膜\"],"
                        + "\"list\":[{\"cId\":11,\"img\":\"c/11.png\",\"money\":59.0},{\"cId\":12,\"img\":\"c/12.png\",\"money\":9.9}]}}")
                .answer("//api/commodity/get_android", "{\"code\":200,\"data\":{\"commodity\":{\"id\":11,\"name\":\"玫瑰口红\",\"banners\":[\"c/11a.png\"],"
                        + "\"money\":59.0,\"originalPrice\":99.0,\"postage\":\"0\",\"sales\":7,\"collection\":3,\"distributionStatus\":0,\"tag\":\"正红\","
                        + "\"index_url\":\"c/11.png\"},\"shop\":{\"id\":7,\"shopName\":\"美美小店\",\"address\":\"杭州\",\"commodityNumber\":4,\"user\":{\"imageUrl\":\"u/7.png\"}},"
                        + "\"evaluate\":[{\"name\":\"小红\",\"img\":\"u/2.png\",\"level\":5,\"time\":\"2017-05-01\",\"infor\":\"颜色很正\",\"imgs\":[]}],"
                        + "\"isCollection\":false,\"starClass\":1,\"starCount\":4,\"ckurl\":\"share/11\"}}")
                .answer("//api/ringLetter/toShopId", "{\"code\":200,\"data\":{\"accid\":\"shop7\",\"nickname\":\"美美\"}}");
        // The shop home is reached through the launcher's older home page and its 搜好货 entry.
        WandianHomeActivity home = shopHome();
        row((ViewGroup) home.findViewById(R.id.wd_home_xrecyclerview), "玫瑰口红").performClick();
        // Steps.next returns the activity that the home's tap started, so the product page is
        // built from the real Intent.
        return Steps.next(home);
    }

    @Test
    public void showsTheProductAndCollectsIt() throws Exception {
        assertEquals("11", standIn.last("//api/commodity/get_android").query.get("commodityId"));
        assertEquals("玫瑰口红", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The money value 59.0 is shown with a yen sign and two decimals.
        assertEquals("￥59.00", ((TextView) activity.findViewById(R.id.pri_01)).getText().toString());
        assertEquals("美美小店", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("颜色很正", ((TextView) activity.findViewById(R.id.tv_vertical_pj)).getText().toString());

        // The collection answer is registered only here, because only the tap below sends that
        // request.
        standIn.answer("//api/commoditycollection/collection", "{\"code\":200,\"message\":\"收藏成功\"}");
        activity.findViewById(R.id.wandian_collect).performClick();
        StandIn.idle();
        assertEquals("11", standIn.last("//api/commoditycollection/collection").form.get("cId"));
        // Success marks the collect button as selected and raises the collection count from 3 to
        // 4.
        assertTrue(activity.findViewById(R.id.wandian_collect).isSelected());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_collectio_number)).getText().toString());

        activity.findViewById(R.id.all_comments).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        // The comment screen requests its list while being set up, so this answer must be
        // registered before buildActivity.
        standIn.answer("//api/commodity/getEvaluate", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"小红\",\"level\":5,\"infor\":\"颜色很正\"}]}}");
        CommodityCommentActivity list = Robolectric.buildActivity(CommodityCommentActivity.class, comments).setup().get();
        StandIn.idle();
        // The product id (11) is passed on to the comment screen and sent as cId.
        assertEquals("11", standIn.last("//api/commodity/getEvaluate").query.get("cId"));
        assertTrue(shows(layout(list.findViewById(R.id.wandian_comment_recyclerview), 2000), "颜色很正"));
    }

    @Test
    public void addsTheChosenColourAndSpecToTheCart() throws Exception {
        // Two colours and one spec. The single getPrice answer here serves every price request, so
        // price id 71 is what gets added to the cart.
        standIn.answer("//api/commodity/getColoranSpecifications", "{\"code\":200,\"data\":{\"color\":[{\"id\":51,\"colorName\":\"正红\",\"imgurl\":\"c/51.png\"},"
                        + "{\"id\":52,\"colorName\":\"豆沙\",\"imgurl\":\"c/52.png\"}],\"specifications\":[{\"id\":61,\"theUnit\":\"3.5g\"}]}}")
                .answer("//api/commodity/getPrice", "{\"code\":200,\"data\":{\"id\":71,\"price\":59.0,\"inventory\":5,\"colorMenu\":{\"imgurl\":\"c/51.png\"}}}")
                .answer("//api/chart/add", "{\"code\":200,\"message\":\"添加成功\"}");
        // Opening the cart popup fetches the colours, then fetches the price for the first colour,
        // id 51.
        activity.findViewById(R.id.wandian_add_cart).performClick();
        StandIn.idle();
        assertEquals("51", standIn.last("//api/commodity/getPrice").query.get("colorId"));

        // The spec popup is not a view of the activity, so it is read from the application's
        // latest PopupWindow.
        PopupWindow spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = spec.getContentView();
        // The stock of 5 from getPrice is shown as "库存5".
        assertEquals("库存5", ((TextView) content.findViewById(R.id.wandian_store_count)).getText().toString());
        // The colour list is laid out 200 pixels tall so that its second holder exists to be
        // clicked.
        layout(content.findViewById(R.id.wandian_commodity_color), 200);
        ((android.support.v7.widget.RecyclerView) content.findViewById(R.id.wandian_commodity_color))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.idle();
        // Picking the second colour fetches its price again, with colorId 52.
        assertEquals("52", standIn.last("//api/commodity/getPrice").query.get("colorId"));
        // One tap on wandian_add brings the count to the 2 that the cart request sends.
        content.findViewById(R.id.wandian_add).performClick();
        content.findViewById(R.id.wandian_add_cart_btn).performClick();
        StandIn.idle();

        StandIn.Seen added = standIn.last("//api/chart/add");
        assertEquals("2", added.form.get("count"));
        // The cart receives the price record's id (71) from getPrice, not a colour or spec id.
        assertEquals("71", added.form.get("commodityPriceId"));
        assertEquals("tk1", added.form.get("token"));
    }

    /** 选了 3 件再换一个只剩 1 件的颜色：数量降到 1，加入购物车只要 1 件 */
    @Test
    public void aColourWithLessStockLowersTheCount() throws Exception {
        // answerFirst serves the opening getPrice with 5 in stock. The later colour switch gets
        // price id 72 with only 1 in stock.
        standIn.answer("//api/commodity/getColoranSpecifications", "{\"code\":200,\"data\":{\"color\":[{\"id\":51,\"colorName\":\"正红\",\"imgurl\":\"c/51.png\"},"
                        + "{\"id\":52,\"colorName\":\"豆沙\",\"imgurl\":\"c/52.png\"}],\"specifications\":[{\"id\":61,\"theUnit\":\"3.5g\"}]}}")
                .answerFirst("//api/commodity/getPrice", "{\"code\":200,\"data\":{\"id\":71,\"price\":59.0,\"inventory\":5,\"colorMenu\":{\"imgurl\":\"c/51.png\"}}}")
                .answer("//api/commodity/getPrice", "{\"code\":200,\"data\":{\"id\":72,\"price\":59.0,\"inventory\":1,\"colorMenu\":{\"imgurl\":\"c/52.png\"}}}")
                .answer("//api/chart/add", "{\"code\":200,\"message\":\"添加成功\"}");
        activity.findViewById(R.id.wandian_add_cart).performClick();
        StandIn.idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Two taps raise the count to 3 while the first colour, with 5 in stock, is selected.
        content.findViewById(R.id.wandian_add).performClick();
        content.findViewById(R.id.wandian_add).performClick();
        layout(content.findViewById(R.id.wandian_commodity_color), 200);
        ((android.support.v7.widget.RecyclerView) content.findViewById(R.id.wandian_commodity_color))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        StandIn.idle();
        // The switch to a colour with 1 in stock lowers the count from 3 to 1.
        assertEquals("1", ((TextView) content.findViewById(R.id.wandian_count)).getText().toString());
        content.findViewById(R.id.wandian_add_cart_btn).performClick();
        StandIn.idle();

        StandIn.Seen added = standIn.last("//api/chart/add");
        assertEquals("1", added.form.get("count"));
        // The cart gets the new colour's price id, 72, together with the lowered count.
        assertEquals("72", added.form.get("commodityPriceId"));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInBeforeCollecting() throws Exception {
        sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences.clearAllData();
        // The request count is taken before the tap, so the check below proves that the tap sent
        // nothing.
        int sent = standIn.apiRequests().size();
        activity.findViewById(R.id.wandian_collect).performClick();
        StandIn.idle();
        // Being signed out, the tap only shows this toast.
        assertEquals("请先登陆", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(sent, standIn.apiRequests().size());
    }
}
