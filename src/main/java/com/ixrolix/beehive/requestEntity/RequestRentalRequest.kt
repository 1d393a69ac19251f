/*
 * Holds a single carId string for a rental request and extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RequestRentalRequest (var carId:String) : BaseRequest()
