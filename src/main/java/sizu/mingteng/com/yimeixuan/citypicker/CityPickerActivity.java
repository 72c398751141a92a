/*
 * Shows a list of cities and returns the chosen city's name and coordinates to the caller as an
 * activity result. Row 0 is the device's located city, and the other rows come from a string-array
 * resource. onCreate fills the list, wires the adapter and the click handler, creates the location
 * client and then starts locating. onLocationChanged records the outcome in locateState and
 * located and refreshes the list. The click handler and CityAdapter both branch on that shared
 * state, so row 0 reads as locating, failed-retry or a city name.
 */
package sizu.mingteng.com.yimeixuan.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.citypicker.model.LocateState;
import sizu.mingteng.com.yimeixuan.citypicker.utils.PinyinUtils;

/**
 * 选择城市：第一行是定位到的城市（定位中 / 失败点此重试 / 城市名），其下是热门城市和按拼音首字母分组的城市
 * （R.array.city_list，每项 "名称,拼音,纬度,经度"，拼音 "1" 为热门）。选中后返回 picked_city、lat、lng。
 */
public class CityPickerActivity extends AppCompatActivity implements AMapLocationListener {
    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * List position i is index i here, and index 0 holds a null placeholder for the located-city
     * row, so code reading this list checks for position 0 before treating an entry as an array.
     */
    private final List<String[]> cities = new ArrayList<>();
    /**
     * Starts as LOCATING because onCreate begins locating straight away; the click handler and
     * getView both branch on this value.
     */
    private int locateState = LocateState.LOCATING;
    /**
     * Has the same four-element shape as a resource row so that back can handle either; it is read
     * only while locateState is SUCCESS.
     */
    private String[] located;
    private AMapLocationClient locationClient;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The placeholder is reserved before the resource rows are added so that list positions
        // and cities indexes stay equal.
        cities.add(null);//定位城市
        for (String item : getResources().getStringArray(R.array.city_list)) {
            // Splitting on commas puts name, pinyin, latitude and longitude at indexes 0 to 3, and
            // back and letter rely on that order.
            cities.add(item.split(","));
        }
        adapter = new CityAdapter();
        ListView list = (ListView) findViewById(R.id.listview_all_city);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A resource row returns at once. Row 0 returns only after a successful fix,
                // starts a retry after a failure, and does nothing while still locating.
                if (position > 0) {
                    back(cities.get(position));
                } else if (locateState == LocateState.SUCCESS) {
                    back(located);
                } else if (locateState == LocateState.FAILED) {
                    locate();
                }
            }
        });
        // Created after the adapter and before locate, because locate uses both
        // adapter.notifyDataSetChanged and this client.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locate();
    }

    /**
     * Resets row 0 to the locating text before starting, so a retry after a failure shows progress
     * instead of the old failure message.
     */
    private void locate() {
        locateState = LocateState.LOCATING;
        adapter.notifyDataSetChanged();
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops the client and then releases it, so locating does not go on after the screen
        // closes.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix counts as success only when the error code is 0 and the city is non-null. Anything
        // else, including a null location, marks row 0 as failed, and located keeps whatever it
        // held before.
        if (location != null && location.getErrorCode() == 0 && location.getCity() != null) {
            // Built in the resource row layout, with coordinates turned into strings so back
            // parses them the same way; element 1 is never read for row 0, because letter uses its
            // own input there.
            located = new String[]{location.getCity(), "0", "" + location.getLatitude(), "" + location.getLongitude()};
            locateState = LocateState.SUCCESS;
        } else {
            locateState = LocateState.FAILED;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Expects a four-element row; Double.parseDouble throws NumberFormatException if element 2 or
     * 3 is not a number, so a malformed resource row fails when it is tapped, not when the list
     * loads.
     */
    private void back(String[] city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city[0]);
        data.putExtra("lat", Double.parseDouble(city[2]));
        data.putExtra("lng", Double.parseDouble(city[3]));
        setResult(RESULT_OK, data);
        finish();
    }

    private String letter(int position) {
        // Row 0 always uses the fixed input "0", since its cities entry is null; other rows pass
        // their pinyin field, so hot cities all share the input "1".
        return PinyinUtils.getFirstLetter(position == 0 ? "0" : cities.get(position)[1]);
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused when one is offered, and every view below is set on each
            // call because a recycled row keeps the previous row's text and visibility.
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
            }
            TextView letter = (TextView) view.findViewById(R.id.tv_item_city_letter);
            String current = letter(position);
            letter.setText(current);
            // The header shows only on the first row of a run with the same letter; if rows 5 and
            // 6 both give "B", row 5 shows it and row 6 hides it; row 0 always shows its header.
            letter.setVisibility(position > 0 && current.equals(letter(position - 1)) ? View.GONE : View.VISIBLE);
            TextView name = (TextView) view.findViewById(R.id.tv_item_city_name);
            if (position > 0) {
                name.setText(cities.get(position)[0]);
            } else if (locateState == LocateState.SUCCESS) {
                name.setText(located[0]);
            } else {
                // Any state that is neither SUCCESS nor LOCATING shows the failure text, which the
                // click handler treats as a retry.
                name.setText(locateState == LocateState.LOCATING ? R.string.city_locating : R.string.city_locate_failed);
            }
            return view;
        }
    }
}
