// Stand-in for the AMap SDK (not served by Maven Central): keeps the polygon fences the app adds.
package com.amap.api.fence;

import android.content.Context;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final List<GeoFence> fences = new ArrayList<GeoFence>();

    public GeoFenceClient(Context context) {
    }

    /** Which transitions get reported; reports go only to a fence listener or PendingIntent, which the app never registers. */
    public void setActivateAction(int action) {
    }

    /** Adds a polygon fence (the custom id is only echoed in fence reports, which the app never gets); like the SDK, fewer than 3 points add nothing. */
    public void addGeoFence(List<DPoint> points, String customId) {
        if (points != null && points.size() >= 3) fences.add(new GeoFence(points));
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<GeoFence>(fences);
    }
}
