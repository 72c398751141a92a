// Baidu location, plain stand-in of the location service (not rebuilt): from start() to stop() it reports on
// the main thread, at once and then every scan span (when that is 1 s or more), the newest fix that the
// device's LocationManager holds (in Robolectric: what a test put there), with the city that the device's
// Geocoder gives for it, or that the fix carries in its extras ("city"). With no fix (or no permission to read
// one) nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private int mScanSpan;
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            // the next report is due before the listeners run, so that a listener's stop() cancels it
            if (mScanSpan >= 1000) mHandler.postDelayed(this, mScanSpan);
            BDLocation location = locate();
            if (location != null) {
                for (BDLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mScanSpan = option.scanSpan;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void stop() {
        mHandler.removeCallbacks(mReport);
    }

    private BDLocation locate() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        if (best == null) return null;
        String city = best.getExtras() != null ? best.getExtras().getString("city") : null;
        if (city == null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(mContext).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) city = found.get(0).getLocality();
            } catch (Exception e) {
                // no city: the fix is reported without one
            }
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(), city);
    }
}
