/*
 * Models a trip query result: status text, error text, a count and a list of trip orders.
 */
package com.ixrolix.beehive.entity

data class Itinerary(
        var result: String,
        var errMsg: String,
        var orderCount: Long,
        var orders: List<ItineraryOrder>
) {
    /**
     * Being inner, each order needs an Itinerary instance to be created and keeps a reference to
     * it.
     */
    inner class ItineraryOrder {
        var accountPayFee: Double = 0.toDouble()
            /**
             * Outside code can only read the three pay fees; fee stays writable.
             */
            private set

        var couponPayFee: Double = 0.toDouble()
            private set

        var fee: Double = 0.0

        var payFee: Double = 0.toDouble()
            private set

        // 	始发地的社会纬度
        var startLatitude: Double = 0.0

        // 始发地的社会经度
        var startLongitude: Double = 0.0

        // 始发时间
        var startTime: Long = 0

        // 终点的社会纬度
        var stopLatitude: Double = 0.0

        // 终点的社会经度
        var stopLongitude: Double = 0.0

        // 行程结束时间
        var stopTime: Long = 0

        var destinations: String = ""

        var carId: String = ""

        // 公里数
        var miles: Double = 0.0

        var orderId: Int = 0
    }
}
