package com.ixrolix.beehive.entity

/**
 * Where a car is parked: photo URLs (may be absent), the place name and the floor.
 */
class ParkingInfo : BaseOldEntity() {
    /**
     * Null when absent; check before reading.
     */
    var photos: Array<String>? = null
    var name: String = ""
    var floor: String = ""
}
