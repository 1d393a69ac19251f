// Stand-in for the AMap SDK (not served by Maven Central): one camera change (new centre, new zoom or a pixel scroll).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float dx;
    private final float dy;

    CameraUpdate(LatLng target, Float zoom, float dx, float dy) {
        this.target = target;
        this.zoom = zoom;
        this.dx = dx;
        this.dy = dy;
    }

    /** The camera after this update; zoom stays within the SDK's 3..20 and a scroll moves the centre by dx right, dy down. */
    CameraPosition apply(CameraPosition current) {
        float z = zoom == null ? current.zoom : Math.max(3f, Math.min(20f, zoom));
        LatLng t = target == null ? current.target : target;
        double ppd = AMap.pixelsPerDegree(z);
        return new CameraPosition(new LatLng(t.latitude - dy / ppd, t.longitude + dx / ppd), z);
    }
}
