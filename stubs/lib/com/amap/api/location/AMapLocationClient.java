// AMap location, plain stand-in of the location service (not rebuilt; the served com.amap.api:location 4.7.2
// loads under Robolectric but never reports: its work runs in its own service and on its servers). On
// startLocation it reports, on the main thread, the newest fix that the device's LocationManager holds (in
// Robolectric: what a test put there), with the address that the device's Geocoder gives for it, or that the
// fix carries in its extras ("address", "city", "street"); it reports error 12 without the permission to read
// a fix and 13 when there is none. stopLocation drops a report not yet delivered; onDestroy also forgets the
// listener.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private final Context mContext;
    private AMapLocationListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation location = locate();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (best == null) return new AMapLocation(13, "没有可用的定位");
        AMapLocation location = new AMapLocation(best);
        Bundle extras = best.getExtras();
        if (extras != null && extras.containsKey("city")) {
            location.setAddress(extras.getString("address"), extras.getString("city"), extras.getString("street"));
        } else if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setAddress(a.getAddressLine(0), a.getLocality(), a.getThoroughfare());
                }
            } catch (Exception e) {
                // no address: the fix is reported without one
            }
        }
        return location;
    }
}
