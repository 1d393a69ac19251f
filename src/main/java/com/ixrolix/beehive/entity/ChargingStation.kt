/*
 * Immutable record of one charging station, holding its address, coordinates, fast and low point
 * counts, price, opening time and numeric state and type codes.
 */
package com.ixrolix.beehive.entity

data class ChargingStation (
    val addr: String,
    val cityCode: String,
    val code:String,
    val detail:String,
    val enterpriseId: Int,
    val fastNum: Int,

    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val lowNum: Int,

    val name: String,
    val openTime: String,
    val parkingFee: Any,
    val price: String,
    val state: Int,

    val type: Int,
    val img:String
)
