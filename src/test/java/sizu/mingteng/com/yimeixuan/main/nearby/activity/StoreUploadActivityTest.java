/*
 * Fills in and submits the shop-upload form reached from a home banner, with standIn answering the
 * form's menus, the region list, geocoding and the upload. open() registers the menu and region
 * answers and then opens the screen. pick taps an image slot, chooses the second item in the
 * chooser, writes a small JPEG to the cache directory and returns its path as an activity result.
 * cover reads the private fileimg field by reflection. fillShop uses these helpers to fill every
 * text field and to add a cover and one gallery image, waiting after each pick. The class fixes
 * name order, so the three tests run in a known sequence.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.alert;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;
import static sizu.mingteng.com.yimeixuan.others.Steps.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.activity.BannerPagesTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 上传店铺（首页横幅点开）：地区、地址定位、名称电话、封面和宣传图、分类与标签、人均，然后上传 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoreUploadActivityTest extends JobTest {
    /**
     * The region answer gives city id 11, which the upload later sends as regionId. Menu 5 becomes
     * menuId, and the discount menu also has one entry.
     */
    private StoreUploadActivity open() throws Exception {
        CachePreferences.setData("userToken", "t9");
        standIn.answer("//api/coordinateRecord/shopUploadData", "{\"code\":200,\"data\":{"
                + "\"shopMenu\":[{\"menuId\":5,\"name\":\"美容\"}],\"shopTag\":[{\"menuId\":8,\"name\":\"停车\"}],"
                + "\"discountMenu\":[{\"menuId\":9,\"name\":\"满减\"}],\"serviceMenu\":[],\"priceMenu\":[],\"moreMenu\":[]}}");
        standIn.answer("//api/address/getRegion", "{\"code\":200,\"data\":[{\"id\":11,\"name\":\"杭州\"}]}");
        // Opens the screen through a home banner whose JSON has type 6.
        return BannerPagesTest.banner(BannerPagesTest.home("{\"type\":6}"), 0);
    }

    /**
     * Sets the text of an EditText looked up by id.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 点图片位（tap），选相册，相册交回一张图 */
    private static void pick(StoreUploadActivity activity, Runnable tap, String name) throws Exception {
        // The main looper is idled after the tap so that the chooser dialog exists before it is
        // fetched.
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the chooser is the album option, which starts the picker activity read below.
        shadowOf(chooser).clickOnItem(1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(file)) {
            // Writes a real 40×30 JPEG, so the screen's background compression has an image it can
            // decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The started-for-result intent is passed back to receiveResult, which lets Robolectric
        // match the request code the screen used.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", file.getPath()));
    }

    /** 页面收下的封面图（压缩好的文件，只记在字段里），还没有时为 null */
    private static Object cover(StoreUploadActivity activity) {
        try {
            // Reads the field by reflection because the screen keeps the compressed cover only
            // there. It is null until compression finishes.
            Field field = StoreUploadActivity.class.getDeclaredField("fileimg");
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test as an AssertionError instead of a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void uploadAShop() throws Exception {
        StoreUploadActivity activity = open();
        // The region request is pinned to id "11".
        assertEquals("11", standIn.last("//api/address/getRegion").query.get("id"));
        Spinner cities = (Spinner) activity.findViewById(R.id.wandian_city_spinner);
        assertEquals("杭州", text(cities.getAdapter().getView(0, null, cities), R.id.wandian_item_addr_text));
        type(activity, R.id.edit_nearby_upload_address, "文三路 8 号");
        click(activity.findViewById(R.id.txt_nearby_up_dinwei));
        // Tapping locate starts a map screen for a result, carrying the city chosen in the
        // spinner.
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("杭州", map.getStringExtra("city"));

        // The geocode answer is registered before NearbyLocationActivity is built, because the
        // screen looks up the typed address as it opens.
        standIn.answer("/v3/geocode/geo", "{\"status\":\"1\",\"geocodes\":[{\"location\":\"120.15,30.28\"}]}");
        NearbyLocationActivity location = Robolectric.buildActivity(NearbyLocationActivity.class, map).setup().get();
        StandIn.idle();
        assertEquals("文三路 8 号", standIn.last("/v3/geocode/geo").query.get("address"));
        click(location.findViewById(R.id.btn_location_ok));
        // The location screen finishes with result code 1002. Its result intent is handed back to
        // the upload screen by hand, which then labels the locate button "定位成功".
        assertEquals(1002, shadowOf(location).getResultCode());
        shadowOf(activity).receiveResult(map, 1002, shadowOf(location).getResultIntent());
        assertEquals("定位成功", ((TextView) activity.findViewById(R.id.txt_nearby_up_dinwei)).getText().toString());

        fillShop(activity);

        click(activity.findViewById(R.id.nearby_shop_fenlei));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping row 0 of the category popup picks "美容" (menuId 5) and writes it onto the
        // category field.
        tap((RecyclerView) popup.getContentView().findViewById(R.id.nearby_fenlei_recyclerview), 0, 0);
        assertEquals("美容", ((TextView) activity.findViewById(R.id.nearby_shop_fenlei)).getText().toString());

        standIn.answer("//api/coordinateRecord/shopUpload", "{\"code\":200,\"message\":\"上传成功，等待审核\"}");
        click(activity.findViewById(R.id.btn_apply_now));
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/shopUpload");
        assertEquals("小美美容", sent.form.get("name"));
        assertEquals("5", sent.form.get("menuId"));
        assertEquals("11", sent.form.get("regionId"));
        // Trace: the geocode location "120.15,30.28" is read as longitude then latitude, so
        // latitude "30.28" is sent.
        assertEquals("30.28", sent.form.get("latitude"));
        // Two files are sent: the cover and one gallery image.
        assertEquals(2, sent.files.size());
        // alert() returns the message of the dialog the screen showed.
        assertEquals("上传成功，等待审核", alert());
    }

    /** 填店铺的各栏，选封面和一张宣传图 */
    private static void fillShop(StoreUploadActivity activity) throws Exception {
        type(activity, R.id.edt_up_shop_name, "小美美容");
        type(activity, R.id.edt_up_telphone, "0571-8888");
        type(activity, R.id.edt_up_banner_words, "美甲");
        type(activity, R.id.edt_up_shop_profile, "老店");
        type(activity, R.id.edt_up_commodity_profile, "护理");
        type(activity, R.id.edt_up_minimum, "50");
        type(activity, R.id.edt_up_highest, "300");
        // The cover is picked by clicking the cover image view.
        pick(activity, () -> activity.findViewById(R.id.iv_nearby_cover_image).performClick(), "cover.jpg");
        // 封面在后台压缩，压好后按“当前选的是不是封面”归位：等它归位了再选宣传图，就像人手选图时那样
        until(() -> cover(activity) != null);
        // A gallery image is picked by clicking grid position 0, and the wait ends when the
        // adapter has two items, the tapped slot plus the picked image.
        GridView gallery = (GridView) activity.findViewById(R.id.gridview_xct);
        pick(activity, () -> shadowOf(gallery).performItemClick(0), "shop.jpg");
        until(() -> gallery.getAdapter().getCount() == 2);
    }

    /** 没填必填项、没定位时不上传 */
    @Test
    public void requiredFieldsFirst() throws Exception {
        StoreUploadActivity activity = open();
        click(activity.findViewById(R.id.btn_apply_now));
        // With nothing filled in, submitting first complains that the shop has no location yet.
        assertEquals("没有您的店铺位置信息!请在地址栏点击右边的定位标志进行定位！", alert());
        click(activity.findViewById(R.id.txt_nearby_up_dinwei));
        // Tapping locate with no address typed shows an alert instead of starting the map screen.
        assertEquals("请选择您所在的城市，和输入您的店铺地址！", alert());
        // last returns null because no upload request was ever recorded.
        assertNull(standIn.last("//api/coordinateRecord/shopUpload"));
    }

    /** 上传没有送达（服务器没有答复）：进度框收起，说上传失败（在 requiredFieldsFirst 之后、uploadAShop 之前跑：那时上传还没有答复） */
    @Test
    public void shopUploadFailureClosesTheProgress() throws Exception {
        StoreUploadActivity activity = open();
        type(activity, R.id.edit_nearby_upload_address, "文三路 8 号");
        click(activity.findViewById(R.id.txt_nearby_up_dinwei));
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivers a location result with lat and lng extras directly, under code 1002, without
        // building the map screen.
        shadowOf(activity).receiveResult(map, 1002, new Intent().putExtra("lat", 30.28).putExtra("lng", 120.15));
        fillShop(activity);
        click(activity.findViewById(R.id.nearby_shop_fenlei));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap((RecyclerView) popup.getContentView().findViewById(R.id.nearby_fenlei_recyclerview), 0, 0);

        // At this point no upload answer is registered. The request is still recorded with the
        // form, but it gets no reply.
        click(activity.findViewById(R.id.btn_apply_now));
        assertEquals("小美美容", standIn.last("//api/coordinateRecord/shopUpload").form.get("name"));
        // Every shown ProgressDialog must be closed once the upload has failed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
        assertEquals("上传失败，请稍后重试！", alert());
    }
}
