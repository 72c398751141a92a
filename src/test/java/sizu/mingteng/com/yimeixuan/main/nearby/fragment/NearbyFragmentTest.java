/*
 * Adds NearbyFragment to the main activity after granting location permission and giving the
 * location manager a last-known GPS fix. The test then checks the input hint, the street label,
 * the nearby-shop request and its first row. Finally it picks a category from the popup and
 * follows the started search into SearchResultActivity.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.SearchResultActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 附近（主界面里的附近页）：定位后列出附近的店；按分类找店 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest extends JobTest {
    @Test
    public void nearbyShopsAndACategory() throws Exception {
        CachePreferences.setData("userToken", "t9");
        // All three answers are registered before the fragment is added, because it makes the
        // requests while starting up.
        standIn.answer("//api/coordinateRecord/inputTag", "{\"code\":200,\"data\":\"搜美甲、美发\"}");
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":6,\"name\":\"美发\"}]}");
        standIn.answer("//api/coordinateRecord/nearbyShop", "{\"code\":200,\"data\":{\"shops\":{\"list\":[{"
                + "\"coordinateShopId\":17,\"coordinateShopName\":\"小美美容\",\"minimum\":\"50\",\"meter\":320}]}}}");
        // Permission and the last-known fix are both set up before the fragment starts, so the
        // position it reads is 30.2 / 120.1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2);
        fix.setLongitude(120.1);
        fix.setTime(System.currentTimeMillis());
        // The fix carries city and street extras, and the fragment shows the street.
        Bundle address = new Bundle();
        address.putString("city", "杭州");
        address.putString("street", "文三路");
        fix.setExtras(address);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        TwoMainActivity host = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up right after idle.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_layout, new NearbyFragment()).commitNow();
        StandIn.idle();
        assertEquals("搜美甲、美发", text(host, R.id.txt_input_tag));
        assertEquals("文三路", text(host, R.id.txt_nearby_city));
        StandIn.Seen sent = standIn.last("//api/coordinateRecord/nearbyShop");
        assertEquals("30.2", sent.query.get("latitude"));
        // The longitude is also stored into user info in preferences.
        assertEquals("120.1", CachePreferences.getUserInfo().getLng());
        RecyclerView shops = (RecyclerView) host.findViewById(R.id.rv_nearby_list);
        // The canned shop appears at adapter position 2, after two leading rows.
        assertEquals("小美美容", text(row(shops, 2), R.id.tv_name));
        // Trace: 320 m, under a kilometre, is shown in metres as "320m".
        assertEquals("320m", text(row(shops, 2), R.id.txt_meter));

        click(host.findViewById(R.id.rl_nearby_fenlei));
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Category row 0 is "美发" with menuId 6. The search it starts carries that id and the
        // latitude.
        tap((RecyclerView) categories.getContentView().findViewById(R.id.nearby_fenlei_recyclerview), 0, 0);
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(6, search.getIntExtra("menuId", 0));
        assertEquals(30.2, search.getDoubleExtra("lat", 0), 0.001);
        // Opening the result screen from that intent sends lat "30.2" in its shop request.
        Steps.open(SearchResultActivity.class, search);
        assertEquals("30.2", standIn.last("//api/coordinateRecord/nearbyShop").query.get("lat"));
    }
}
