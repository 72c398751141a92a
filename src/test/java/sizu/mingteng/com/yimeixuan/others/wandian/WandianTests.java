package sizu.mingteng.com.yimeixuan.others.wandian;

import android.view.View;

import com.google.gson.Gson;

import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityManageActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianHomeActivity;
import standin.StandIn;

/** What the shop's tests share: a signed-in user, laying out a list, the ways from the launcher to the shop's screens. */
public final class WandianTests {
    private WandianTests() {
    }

    public static void signIn() {
        CachePreferences.setUserInfo(new Gson().fromJson(
                "{\"data\":{\"token\":\"tk1\",\"code\":\"c1\",\"phone\":\"13800000000\",\"userId\":1}}", AccountInfo.class));
    }

    /** Measures and lays out a view as tall as given, so that a list binds its rows. */
    public static <V extends View> V layout(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view;
    }

    /** The launcher, then 首页 tapped again: the older home page. */
    public static TwoMainActivity oldHome() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_main));
        return main;
    }

    /** The older home page's 搜好货: the shop's home. */
    public static WandianHomeActivity shopHome() throws Exception {
        TwoMainActivity main = oldHome();
        Steps.click(main.findViewById(R.id.layout_go_search_goods));
        return Steps.next(main);
    }

    /** The launcher, then 我的. */
    public static TwoMainActivity mine() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.ll_my));
        return main;
    }

    /** The backend knows the user as a shop owner (type 5): 我的 > 我的产品 > 店铺商品. */
    public static CommodityManageActivity manage(StandIn backend) throws Exception {
        backend.answer("//api/user/getUser/v2", "{\"code\":200,\"data\":{\"user\":{\"type\":5}}}");
        TwoMainActivity main = mine();
        Steps.click(main.findViewById(R.id.rl_chanpin));
        MineProductManageActivity products = Steps.next(main);
        Steps.click(products.findViewById(R.id.my_product_taobao));
        return Steps.next(products);
    }
}
