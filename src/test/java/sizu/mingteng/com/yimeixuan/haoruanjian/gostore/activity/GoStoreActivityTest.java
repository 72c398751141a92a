/*
 * Logs in as t11 and queues answers for the shop list and user info. It then walks from the home
 * screen's mine tab through product management into GoStoreActivity. It checks the two tabs, the
 * token on the shop-list request, and the first row's name and price. Tapping that row's buttons
 * starts store management and opens project management, whose request must carry shop id 31 from
 * the row. Last, the order tab's second status button must show a child fragment whose arguments
 * hold status 2.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 到店管理（我的 > 商品管理 > 到店兑换）：我的店铺列表，进项目管理、店铺管理；订单管理按状态分页 */
@RunWith(RobolectricTestRunner.class)
public class GoStoreActivityTest extends JobTest {
    @Test
    public void myStoresTheirProjectsAndOrders() throws Exception {
        Steps.logIn("t11");
        // Queued before the home screen is built, so the reply is ready when the shop list is
        // requested.
        standIn.answer("//api/coordinateRecord/coordinateShopList", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":["
                + "{\"coordinateShopId\":31,\"coordinateShopName\":\"美丽小店\",\"menuName\":\"美容\",\"minimum\":\"99\",\"level\":4,\"isReceiveCommodity\":1}]}}");
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"type\":1}}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.rl_chanpin));
        MineProductManageActivity products = Steps.next(main);
        click(products.findViewById(R.id.my_daodian_duihuan));
        GoStoreActivity store = Steps.next(products);
        TabLayout tabs = (TabLayout) store.findViewById(R.id.wandian_commodity_manage_tablayout);
        assertEquals("商品管理", tabs.getTabAt(0).getText().toString());
        assertEquals("订单管理", tabs.getTabAt(1).getText().toString());
        assertEquals("t11", standIn.last("//api/coordinateRecord/coordinateShopList").query.get("token"));
        Fragment stores = store.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) stores.getView().findViewById(R.id.rv);
        assertEquals("美丽小店", text(row(list, 0), R.id.txt_name));
        // The minimum "99" from the answer is shown with a "¥ " prefix.
        assertEquals("¥ 99", text(row(list, 0), R.id.txt_price));

        // For store management the test only checks which activity was started; it does not build
        // it.
        tap(list, 0, R.id.txt_dpgl);
        assertEquals(StoreManageActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
        // Queued before the project tap, since the project screen requests its list as it opens.
        standIn.answer("//api/coordinateRecord/coordinateShopProjectList", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"projectName\":\"面部护理\"}]}}");
        tap(list, 0, R.id.txt_xmgl);
        ProjectManageActivity projects = Steps.next(store);
        assertEquals("面部护理", text(row((RecyclerView) projects.findViewById(R.id.rv), 0), R.id.txt_name));
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/coordinateShopProjectList");
        // 31 is the coordinateShopId of row 0 in the shop-list answer, carried into the project
        // request.
        assertEquals("31", sent.query.get("coordinateShopId"));
        assertEquals("t11", sent.query.get("token"));

        // Index 1 of the fragment manager's list is expected to be the order management page.
        Fragment orders = store.getSupportFragmentManager().getFragments().get(1);
        click(orders.getView().findViewById(R.id.text2));
        Fragment shown = orders.getChildFragmentManager().findFragmentById(R.id.framelayout);
        // text2 is the second status button, and the fragment it shows gets status 2 in its
        // arguments.
        assertEquals(2, shown.getArguments().getInt("status"));
    }
}
