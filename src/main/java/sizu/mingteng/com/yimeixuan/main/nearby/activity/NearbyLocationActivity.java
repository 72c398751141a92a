/*
 * Looks up the coordinates of a shop address and hands them back to the caller. onCreate shows the
 * city plus the address and sends both to the geocoding endpoint; the answer fills lat, lng and
 * the found flag. The confirm button returns the coordinates with result code 1002 only when found
 * is true; otherwise it shows a toast and the screen stays open.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 店铺定位：用城市和地址（city、address）向高德地理编码（HttpUrl.geo_url）查经纬度，确定后以结果码 1002
 * 把 lat、lng 交回上传店铺页。地图本身不显示（地图渲染不在本程序里）。
 */
public class NearbyLocationActivity extends AppCompatActivity {

    private TextView txtPoint;
    private double lat;
    private double lng;
    /**
     * Becomes true only after a location string has been parsed; it gates the confirm button.
     */
    private boolean found;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_location);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        String city = getIntent().getStringExtra("city");
        String address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.txt_location_address)).setText(city + address);
        txtPoint = (TextView) findViewById(R.id.txt_location_point);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_location_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!found) {
                    ToastUtils.showMessage(NearbyLocationActivity.this, "还没有找到店铺的位置");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("lat", lat);
                data.putExtra("lng", lng);
                setResult(1002, data);
                finish();
            }
        });
        // Only onSuccess is overridden, so a failed request never sets found and the confirm
        // button keeps refusing.
        OkGo.<String>get(HttpUrl.geo_url).tag(this)
                .params("city", city)
                .params("address", address)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Only the first geocode is used. An answer without geocodes, with an
                            // empty array or with a non-numeric location throws and lands in the
                            // catch below, leaving found false.
                            JSONArray geocodes = new JSONObject(s).getJSONArray("geocodes");
                            // location 是 “经度,纬度”
                            String[] location = geocodes.getJSONObject(0).getString("location").split(",");
                            // Longitude comes first: "116.4,39.9" gives lng 116.4 and lat 39.9.
                            lng = Double.parseDouble(location[0]);
                            lat = Double.parseDouble(location[1]);
                            found = true;
                            txtPoint.setText("经度 " + lng + "，纬度 " + lat);
                        } catch (Exception e) {
                            txtPoint.setText("没有找到这个地址");
                        }
                    }
                });
    }
}
