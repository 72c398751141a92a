// Baidu location, plain stand-in of the location device and service: where a location is reported.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
