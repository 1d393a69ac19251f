/*
 * Data record of an order's times, id, and user's mobile number and name.
 */
package com.ixrolix.beehive.entity

data class LastOrder(

    var startTime: Long,
    var stopTime: Long,
    var id: Int,
    var mobileNo: String,
    var userName: String
) : BaseOldEntity()
