/*
 * Drives the city picker from the home screen's address view. The first test grants fine location
 * and seeds a last-known GPS fix whose extras carry a city. It checks that the located row is
 * first under the 定位 heading with 热门 next, and that picking a row returns its name and
 * coordinates. The second test grants no permission, so the first row shows the retry text. Rows
 * are read by asking the adapter for a fresh view for each position.
 */
package sizu.mingteng.com.yimeixuan.citypicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.others.Steps;

/** 选择城市：定位到的城市在最上面，点一个城市带着名称和经纬度返回；定位失败时点那一行重试 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerActivityTest extends JobTest {

    /** 启动页 → 首页左上角的城市 */
    private static CityPickerActivity open() throws Exception {
        // setup runs create through resume, so the home screen's click listeners exist before the
        // click.
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        Steps.click(main.findViewById(R.id.tv_address));
        // Every call builds a new home screen, so each open starts from a fresh picker.
        return Steps.next(main);
    }

    @Test
    public void picksTheLocatedOrAListedCity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        // The test expects the located row to show the city from these extras under the "city"
        // key.
        fix.setTime(1);
        Bundle extras = new Bundle();
        extras.putString("city", "杭州市");
        fix.setExtras(extras);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        CityPickerActivity picker = open();
        // Runs work posted after onCreate, such as the location result, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) picker.findViewById(R.id.listview_all_city);
        assertEquals("杭州市", name(list, 0));
        assertEquals("定位", letter(list, 0));
        assertEquals("热门", letter(list, 1));

        // Position 0 is the located row. Picking it returns its city and the fix's latitude,
        // 30.25.
        list.performItemClick(null, 0, 0);
        assertEquals("杭州市", shadowOf(picker).getResultIntent().getStringExtra("picked_city"));
        assertEquals(30.25, shadowOf(picker).getResultIntent().getDoubleExtra("lat", 0), 1e-9);

        picker = open();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) picker.findViewById(R.id.listview_all_city);
        // position scans from index 1, so the located row is never matched.
        int wuhan = position(list, "武汉");
        assertEquals("W", letter(list, wuhan));
        list.performItemClick(null, wuhan, wuhan);
        Intent result = shadowOf(picker).getResultIntent();
        // A listed city is returned with RESULT_OK and its own longitude, checked to 1e-9.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("武汉", result.getStringExtra("picked_city"));
        assertEquals(114.3055, result.getDoubleExtra("lng", 0), 1e-9);
    }

    @Test
    public void failedLocationRetriesOnTap() throws Exception {
        CityPickerActivity picker = open();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) picker.findViewById(R.id.listview_all_city);
        // No location permission was granted in this test, so locating fails.
        assertEquals("定位失败，点击重试", name(list, 0));

        // The tap sets the in-progress text at once. The failure text returns only after the
        // looper runs.
        list.performItemClick(null, 0, 0);
        assertEquals("正在定位…", name(list, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("定位失败，点击重试", name(list, 0));
        // A retry must keep the picker open.
        assertEquals(false, picker.isFinishing());
    }

    private static TextView row(ListView list, int position, int id) {
        // Passing no convertView builds a new row each time, so the reading does not depend on
        // layout or recycled views.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String name(ListView list, int position) {
        return row(list, position, R.id.tv_item_city_name).getText().toString();
    }

    private static String letter(ListView list, int position) {
        TextView t = row(list, position, R.id.tv_item_city_letter);
        // A hidden letter reads as "", so rows without a heading report an empty string.
        return t.getVisibility() == android.view.View.VISIBLE ? t.getText().toString() : "";
    }

    private static int position(ListView list, String city) {
        // Returns -1 when no row from index 1 on has exactly that name.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (name(list, i).equals(city)) return i;
        }
        return -1;
    }
}
