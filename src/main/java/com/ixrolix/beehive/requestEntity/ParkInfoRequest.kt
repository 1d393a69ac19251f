/*
 * Wraps a car id, held as a string, in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class ParkInfoRequest(var carId: String) : BaseRequest()
