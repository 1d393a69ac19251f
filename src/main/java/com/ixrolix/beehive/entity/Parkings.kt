/*
 * One parking spot: id, a data string, and latitude and longitude.
 */
package com.ixrolix.beehive.entity

data class Parkings(var data: String, var id: String, var latitude: Double, var longitude: Double) : BaseOldEntity()
