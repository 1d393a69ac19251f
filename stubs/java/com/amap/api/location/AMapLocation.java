// Stand-in for the AMap SDK (not served by Maven Central): a location result; a fix from Android's location services, or an error at 0,0.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        this.errorCode = 0;
        this.errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** AMap's city (telephone area) code comes from its own network service; a platform fix has none, so it is empty. */
    public String getCityCode() {
        return "";
    }
}
