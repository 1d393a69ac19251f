package com.ixrolix.beehive.common

import com.amap.api.maps.model.LatLng

/**
 * A camera move for the map binding adapters: centre on [latlng]. A [zoomLevel] of 0 keeps the
 * current zoom; then the camera scrolls by [xPixel]/[yPixel] pixels.
 */
data class AnimateCameraWrapper(val latlng: LatLng, val zoomLevel: Float, val xPixel: Float, val yPixel: Float)
