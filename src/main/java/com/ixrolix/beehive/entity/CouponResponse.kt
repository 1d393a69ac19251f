/*
 * Gson reads the JSON key "Coupons" into the coupon list. Each coupon is a mutable holder whose
 * fields start at zero, empty or false.
 */
package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

data class CouponResponse (
        @SerializedName("Coupons") var coupons: List<Coupon>) : BaseOldEntity() {
    class Coupon {
        var type = 0
        var couponId = ""
        var couponBalance = 0.0
        var couponExpDate: Long = 0
        var overdueTime: Long = 0
        var usageDesc = ""
        var checked = false
    }
}
