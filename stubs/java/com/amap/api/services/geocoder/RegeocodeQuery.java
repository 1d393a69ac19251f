// Stand-in for the AMap SDK (not served by Maven Central): a reverse-geocode request for one point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** Android's Geocoder has no search radius or coordinate type, so only the point is used. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
