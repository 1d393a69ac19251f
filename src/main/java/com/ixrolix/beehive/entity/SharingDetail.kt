/*
 * Holds a coupon description alongside required and shared hour counts.
 */
package com.ixrolix.beehive.entity

data class SharingDetail(
    var couponDesp: String,
    var requiredHours: Int,
    var sharedHours: Int
)
