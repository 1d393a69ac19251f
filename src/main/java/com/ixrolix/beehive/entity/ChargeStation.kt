/*
 * Pairs a list of ChargingStation entries with a result string.
 */
package com.ixrolix.beehive.entity

data class ChargeStation(
    val chargingStations: List<ChargingStation>,
    val result: String
)
