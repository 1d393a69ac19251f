/*
 * Holds subscribed packages, each a serializable record of package times, state, user and car
 * details; getSubscribedPackage returns the first.
 */
package com.ixrolix.beehive.entity

import java.io.Serializable

data class SubscribedPackage(var list : List<Package>) : BaseOldEntity(){
    /**
     * No bounds check: an empty list throws IndexOutOfBoundsException.
     */
    fun getSubscribedPackage() = list[0]
    open class Package : Serializable {
        /**
         * Private setters let callers read these fields but not assign them; nextUseTime,
         * powerPercent and rentalCarTypeId stay writable.
         */
        var createTime : Long = 0
            private set
        var currentTime : Long = 0
            private set
        var effectiveTime : Long = 0
            private set
        var expireTime : Long = 0
            private set
        var id : Long = 0
            private set
        var isFree : Int = 0
            private set
        var isShare : Int = 0
            private set
        var lastGPSReportTime : Long = 0
            private set
        var nextUseTime : Long = 0
        var powerPercent : Double = 0.0
        var rentalCarTypeId : Int = 0
        var rentalPackageId : Long = 0
            private set
        var state : Int = 0
            private set
        var userId : Long = 0
            private set
        var userName : String? = null
            private set

        //Car Info
        val vinNum = ""
        val licenseNum = ""
        val mobileNo = ""
        /**
         * The val fixes the array, not its two elements.
         */
        val location = arrayOf(0.0, 0.0)
        val carImg = ""
        val carType = ""
        var locationName = ""

    }
}
