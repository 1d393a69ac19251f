/*
 * Shared numeric settings: map zoom levels, a camera permission request code and integer
 * authentication status codes.
 */
package com.ixrolix.beehive.common.extension

object Constants {
    const val MAP_ZOOM = 14f
    const val REQUEST_CAMERA_PERMISSION = 1
    const val defaultZoomLevel = 16f
    const val defaultSelectedZoomLevel = 16f
    const val AUTH_NOTUPLOAD = 0
    const val AUTH_SUCCESS = 1
    const val AUTH_AUDITING = 2
    const val AUTH_FAIL = 3
    const val AUTH_DELAY = 4
}
