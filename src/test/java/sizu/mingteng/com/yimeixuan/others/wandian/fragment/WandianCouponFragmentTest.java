/*
 * Logs in with token tk5 and walks from the launcher through the mine page and product management
 * into the shop management page. It then selects the third tab there and checks the coupon list
 * row and the add request. Both coupon requests must carry the token. The list shows amounts with
 * one decimal, while the add request sends them as whole numbers.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import static org.junit.Assert.assertEquals;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityManageActivity;
import standin.StandIn;

/** 店铺管理（我的 > 商品管理 > 店铺商品）的优惠券管理页：列出平台优惠券，点添加优惠券发出添加 */
@RunWith(RobolectricTestRunner.class)
public class WandianCouponFragmentTest extends JobTest {
    @Test
    public void listsAndAddsCoupons() throws Exception {
        // The token given here is the one both coupon requests must send in their token field.
        Steps.logIn("tk5");
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"orderCount\":0,\"user\":{\"type\":5,\"nickname\":\"店主\"}}}")
                .answer("//api/coupon/list", "{\"code\":200,\"data\":[{\"money\":10.0,\"conditionsMoney\":90.0,\"time\":\"2017-01-30\"}]}")
                .answer("//api/coupon/add", "{\"code\":200,\"message\":\"添加成功\"}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.rl_chanpin));
        MineProductManageActivity products = next(main);
        click(products.findViewById(R.id.my_product_taobao));
        CommodityManageActivity manage = next(products);
        TabLayout tabs = (TabLayout) manage.findViewById(R.id.wandian_commodity_manage_tablayout);
        // The tab at index 2 must be the coupon tab; selecting it and idling lets the fragment's
        // list request be handled.
        assertEquals("优惠券管理", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        StandIn.idle();

        // The coupon fragment is taken as the one at index 2 of the manager's fragments, to match
        // the tab index.
        Fragment coupons = manage.getSupportFragmentManager().getFragments().get(2);
        assertEquals("tk5", standIn.last("//api/coupon/list").form.get("token"));
        RecyclerView list = (RecyclerView) coupons.getView().findViewById(R.id.wandian_coupon_recyclerview);
        // money 10.0 and conditionsMoney 90.0 are shown with one decimal, separated by two spaces,
        // before the time.
        assertEquals("￥10.0  满90.0元使用  2017-01-30", text(row(list, 0), R.id.wandian_item_text));

        click(coupons.getView().findViewById(R.id.wandian_coupon_add));
        StandIn.Seen sent = standIn.last("//api/coupon/add");
        assertEquals("tk5", sent.form.get("token"));
        // Add sends 10 and 90 with no decimals, although the list shows 10.0 and 90.0.
        assertEquals("10", sent.form.get("money"));
        assertEquals("90", sent.form.get("conditions"));
    }
}
