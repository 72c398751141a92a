// AMap location, plain stand-in: one location fix with its address, or an error code (0 means a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String city = "";
    private String street = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /**
     * Only this package can set these here, all three at once; AMap's own class has public
     * setAddress, setCity and setStreet.
     */
    void setAddress(String address, String city, String street) {
        this.address = address != null ? address : "";
        this.city = city != null ? city : "";
        this.street = street != null ? street : "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
