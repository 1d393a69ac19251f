// Stand-in for the AMap SDK (not served by Maven Central): one polygon fence added through GeoFenceClient.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFence {
    private final List<DPoint> points;

    GeoFence(List<DPoint> points) {
        this.points = new ArrayList<DPoint>(points);
    }

    /** The fence outlines; a polygon fence has one. */
    public List<List<DPoint>> getPointList() {
        return Collections.singletonList(Collections.unmodifiableList(points));
    }
}
