/*
 * Holds a java.util.ArrayList of Data park entries under BaseOldEntity.
 */
package com.ixrolix.beehive.entity

import java.util.ArrayList

data class Station(
    var parks: ArrayList<Data>
) : BaseOldEntity() {
    /**
     * Open non-data class: defaults allow no-argument construction, and equality is by identity.
     */
    open class Data {
        var addr = ""
        var cityCode = 0
        var code = ""
        var desp = ""
        var id = 0
        var latitude = 0.0
        var longitude = 0.0
        var owner = ""
        var parkingNum = 0
        var state = 0
        var type = 0
    }
}
