/*
 * Opens a shop's detail screen from a home banner, then checks the request it sends, the fields it
 * renders from a canned getShop answer, the phone popup and the call it places, and the screens
 * reached from its upload and all-comments rows. The public open() is also how
 * UploadCommentActivityTest reaches the same screen for shop 17.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.activity.BannerPagesTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 店铺详情（首页横幅点开）：店名、星级、距离、地址、标签、评价和附近的店；电话、全部评价、上传店铺 */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest extends JobTest {
    /** 从启动页的首页点一张指向店铺 17 的横幅，打开它的详情 */
    public static ShopDetailsActivity open() throws Exception {
        // Builds the home screen with one banner whose JSON points at byId 17, then opens banner
        // 0. That 17 is what the detail screen sends as coordinateShopId.
        return BannerPagesTest.banner(BannerPagesTest.home("{\"type\":8,\"byId\":17}"), 0);
    }

    @Test
    public void viewAShopAndItsComments() throws Exception {
        // The detail request reads the position from preferences. The value stored under
        // "uesrLat", 30.2, is the one that appears below as the lat query.
        CachePreferences.setData("userToken", "t9");
        CachePreferences.setData("uesrLat", "30.2");
        CachePreferences.setData("userLng", "120.1");
        // Registered before open() because the screen fetches the shop while it is being created.
        standIn.answer("//api/coordinateRecord/getShop", "{\"code\":200,\"data\":{\"meter\":850.7,\"updateUser\":true,"
                + "\"shop\":{\"name\":\"小美美容\",\"detailedAddress\":\"文三路 8 号\",\"telephone\":\"0571-8888\","
                + "\"banners\":[\"b.jpg\"],\"starLevel\":3.8,\"salesReceive\":\"12\",\"shopIntroduce\":\"老店\"},"
                + "\"sharing\":{\"name\":\"小美\"},\"tags\":[{\"menuId\":3,\"name\":\"干净\"}],\"mss\":{\"shopTagMenu\":[\"停车\"]},"
                + "\"coordinateComment\":[{\"userName\":\"阿花\",\"level\":4,\"content\":\"很好\",\"commentImg\":[]}],"
                + "\"shops\":{\"list\":[{\"coordinateShopId\":18,\"coordinateShopName\":\"隔壁店\",\"meter\":120000}]}}}");
        ShopDetailsActivity activity = open();
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/getShop");
        assertEquals("17", sent.query.get("coordinateShopId"));
        assertEquals("30.2", sent.query.get("lat"));
        assertEquals("小美美容", text(activity, R.id.txt_shop_name));
        // Trace: 850.7 m is shown as "850m", so below a kilometre the fraction is cut off rather
        // than rounded up.
        assertEquals("850m", text(activity, R.id.txt_shop_meter));
        assertEquals("已售12", text(activity, R.id.txt_duihuan));
        assertEquals("文三路 8 号", text(activity, R.id.txt_shop_details_address));
        assertEquals("干净", ((android.widget.TextView) ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildAt(0)).getText().toString());
        ListView comments = (ListView) activity.findViewById(R.id.shop_comment_listview);
        // Calls the adapter's getView directly, so a row is rendered without any list layout.
        assertEquals("很好", text(comments.getAdapter().getView(0, null, comments), R.id.txt_comment));
        ListView near = (ListView) activity.findViewById(R.id.like_shop_listview);
        // The neighbouring shop at 120000 m, beyond 100 km, is shown as ">100km" rather than as a
        // number of km.
        assertEquals(">100km", text(near.getAdapter().getView(0, null, near), R.id.txt_meter));

        click(activity.findViewById(R.id.rl_telphone_img));
        // The phone popup is read as the latest popup window registered with the application.
        PopupWindow phone = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("电话：    0571-8888", text(phone.getContentView(), R.id.btn_telephone));
        // The shop data has one telephone, and the second number button stays hidden.
        assertEquals(View.GONE, phone.getContentView().findViewById(R.id.btn_telephone2).getVisibility());
        // the user grants what the manifest asks for (the call needs CALL_PHONE)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        click(phone.getContentView().findViewById(R.id.btn_telephone));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-8888", call.getDataString());
        click(phone.getContentView().findViewById(R.id.btn_cancel));

        // The upload row opens CombinationActivity.
        click(activity.findViewById(R.id.rl_store_up));
        assertEquals(CombinationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_shop_all_comment));
        Intent all = shadowOf(activity).getNextStartedActivity();
        // The comment page is answered before AllCommentsActivity is built from the captured
        // intent, because the screen requests it on creation.
        standIn.answer("//api/coordinateRecord/commentPage", "{\"code\":200,\"data\":{\"list\":["
                + "{\"userName\":\"阿花\",\"level\":4,\"content\":\"很好\",\"commentImg\":[\"c.jpg\"]},"
                + "{\"userName\":\"小丽\",\"level\":5,\"content\":\"还会再来\",\"commentImg\":[]}]}}");
        AllCommentsActivity allComments = Robolectric.buildActivity(AllCommentsActivity.class, all).setup().get();
        StandIn.idle();
        // The intent passes shop id 17 on, and the comment page request is made for that shop.
        assertEquals("17", standIn.last("//api/coordinateRecord/commentPage").query.get("coordinateShopId"));
        EasyRecyclerView list = (EasyRecyclerView) allComments.findViewById(R.id.all_comments_recyclerview);
        // Row 1 holds the second canned comment.
        assertEquals("还会再来", text(row(list.getRecyclerView(), 1), R.id.txt_comment));
    }
}
