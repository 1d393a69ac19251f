package com.ixrolix.beehive.entity

/**
 * Parsed from OrderDetail.feeDetails (a JSON string): fees in yuan, prices per km and per minute.
 */
data class FeeDetail(
    var mileageFee: Double = 0.0,
    var timeFee: Double = 0.0,
    var mileagePrice: Double = 0.0,
    var timePrice: Double = 0.0
)
