/*
 * Base class for personal-center tests. Before each test it stores the token tk6, then offers
 * static navigation helpers. Each helper starts a fresh `TwoMainActivity`, chains `Steps.click`
 * and `Steps.next` through the screens and returns the activity started last, typed by the
 * caller's assignment. `fromSignIn` builds on `fromMine`. `fromShopMenu` and `fromShop` register
 * their own StandIn answers before building anything, and `standIn` must be static because these
 * static methods use it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 个人中心、签到抽奖和线下店各项工作的测试：起停替身后端，以已登录的用户（token tk6）进入页面 */
public abstract class PcenterJobTest extends JobTest {
    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk6");
    }

    /** 从启动页点我的，再点我的页上的这个入口，打开它启动的页面 */
    protected static <T extends Activity> T fromMine(int entry) throws Exception {
        // `T` is inferred from the caller's variable, so a wrong target type only fails with
        // ClassCastException at the call site.
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        Steps.click(main.findViewById(entry));
        return Steps.next(main);
    }

    /** 从启动页进签到页（我的 > 签到），点签到页头部的这个入口，打开它启动的页面 */
    protected static <T extends Activity> T fromSignIn(int entry) throws Exception {
        Activity sign = fromMine(R.id.iv_qiandao);
        // Finds the row of the sign page's list that contains the text 本月已签到 and clicks the entry
        // view inside that row.
        Steps.click(row((RecyclerView) sign.findViewById(R.id.rv), "本月已签到").findViewById(entry));
        return Steps.next(sign);
    }

    /** 美导（身份 1）从启动页进店铺管理（我的 > 商品管理 > 店铺商品），在右上角的菜单里点这一行，打开它启动的页面 */
    protected static <T extends Activity> T fromShopMenu(int menuRow) throws Exception {
        // Registered before `fromMine` builds the main screen, so the profile fetched when the tab
        // opens already has type 1.
        standIn.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"type\":1}}}");
        Activity products = fromMine(R.id.rl_chanpin);
        Steps.click(products.findViewById(R.id.my_product_taobao));
        Activity manage = Steps.next(products);
        Steps.click(manage.findViewById(R.id.wandian_upload));
        // The menu is a PopupWindow, not part of the activity's views, so it is reached through
        // the application shadow's latest popup window.
        Steps.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(menuRow));
        return Steps.next(manage);
    }

    /** 从启动页点首页轮播里的线下店 17（可认领、可到店领），在店铺详情页点这个按钮，打开它启动的页面 */
    protected static <T extends Activity> T fromShop(int button) throws Exception {
        // One banner of type 8 with byId 17, ten empty notice objects made with `nCopies`, and
        // empty lists for every other module.
        standIn.answer("//api/index/v3", "{\"code\":200,\"data\":{\"banners\":[{\"imageUrl\":\"b.png\",\"type\":8,\"byId\":17}],"
                + "\"newsList\":[" + String.join(",", Collections.nCopies(10, "{}")) + "],\"functionImgs\":[],\"indexRecommendShops\":[],"
                + "\"indexRecommendCommoditys\":[],\"indexRecommendMenus\":[],\"indexRecommendUsers\":[]}}");
        // The shop answer has `isReceiveCommodity` 1 and empty banners, tags, comments and shop
        // lists.
        standIn.answer("//api/coordinateRecord/getShop", "{\"code\":200,\"data\":{\"updateUser\":true,\"shop\":{\"name\":\"美缴体验店\","
                + "\"banners\":[],\"isReceiveCommodity\":1},\"sharing\":{},\"tags\":[],\"mss\":{\"shopTagMenu\":[]},\"coordinateComment\":[],\"shops\":{\"list\":[]}}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        // Delivers the index answer so that the feed's banner row exists before it is searched.
        StandIn.idle();
        RecyclerView feed = main.findViewById(R.id.rv_home);
        Steps.click(((ViewPager) ((ViewGroup) row(feed, 0).findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        Activity shop = Steps.next(main);
        Steps.click(shop.findViewById(button));
        return Steps.next(shop);
    }
}
