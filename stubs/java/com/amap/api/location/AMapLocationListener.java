// Stand-in for the AMap SDK (not served by Maven Central): receives each location result of an AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
