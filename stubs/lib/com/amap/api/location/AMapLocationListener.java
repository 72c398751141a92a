// AMap location, plain stand-in of the location device and service: where a location is reported.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
