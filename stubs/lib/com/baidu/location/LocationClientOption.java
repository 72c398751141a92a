// Baidu location, plain stand-in: the options of a location request; the stand-in keeps the scan span (how
// often it reports again).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setIsNeedLocationDescribe(boolean needDescribe) {
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
