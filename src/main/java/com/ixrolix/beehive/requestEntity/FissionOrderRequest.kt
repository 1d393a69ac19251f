/*
 * Request body with a rental package id, take-car way, address and a Long time.
 */
package com.ixrolix.beehive.requestEntity

data class FissionOrderRequest(var rentalPackageId:Int,var takeCarWay:Int,var takeCarAddress:String,var takeCarTime:Long):BaseRequest()
