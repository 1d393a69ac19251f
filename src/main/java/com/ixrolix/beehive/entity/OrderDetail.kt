/*
 * Data record of one order: mileage, start coordinates, fees, coupon and discount, Bluetooth name
 * and PIN, car, state and times.
 */
package com.ixrolix.beehive.entity

/**
 * Parameters with defaults may be omitted; the rest, including the nullable orderUseCarTips, must
 * be passed.
 */
data class OrderDetail(
    var mile: Double = 0.0,
    var feeDetails: String,
    var bluetoothPIN: String,
    var bluetoothName: String,
    var startMileage: Double,
    var startLatitude: String,
    var startLongitude: String,
    var endMileage: Double,
    var canUsedCoupon: Int,
    var discount: String,
    var authCode: String,
    var batonMode: Int = 0,
    var carId: String,
    var fee: Double = 0.0,
    var ifBlueTeeth: Int = 0,
    var state: Int = 0,
    var orderId: Int,
    var stopTime: Long = 0,
    var startTime: Long = 0,
    var orderUseCarTips: UseCarTips?
) : BaseOldEntity()
