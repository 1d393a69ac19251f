package com.ixrolix.beehive.entity

import android.content.Context
import com.amap.api.fence.GeoFence
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions

/**
 * Fence helpers: parses the server's fence points and draws a registered fence on the map.
 */
object GeoFenceUtil {

    /**
     * Draws the fence's first outline; null when the fence has no points.
     */
    @JvmStatic
    fun drawPolygon(geoFence: GeoFence, context: Context?, aMap: AMap): Polygon? {
        // Only the first outline is drawn; any further point lists are ignored.
        val points = geoFence.pointList.firstOrNull() ?: return null
        if (points.isEmpty()) return null
        // Without a context, the stroke is 2 pixels rather than 2 dp.
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return aMap.addPolygon(PolygonOptions()
                .addAll(points.map { LatLng(it.latitude, it.longitude) })
                .strokeColor(0xff40a1bc.toInt())
                .fillColor(0x1e40a1bc)
                .strokeWidth(2 * density))
    }

    /**
     * fencePoints is "lng,lat;lng,lat;..." (AMap order: longitude first). Malformed pairs are
     * skipped; null or empty gives an empty list.
     */
    @JvmStatic
    fun getDPoints(fencePoints: String?): List<DPoint> {
        val points = ArrayList<DPoint>()
        if (fencePoints.isNullOrEmpty()) return points
        for (pair in fencePoints.split(";")) {
            val parts = pair.split(",")
            if (parts.size < 2) continue
            val lng = parts[0].trim().toDoubleOrNull() ?: continue
            val lat = parts[1].trim().toDoubleOrNull() ?: continue
            // DPoint takes latitude first, so the pair is swapped here. "120.1,30.2" gives
            // DPoint(30.2, 120.1).
            points.add(DPoint(lat, lng))
        }
        return points
    }
}
