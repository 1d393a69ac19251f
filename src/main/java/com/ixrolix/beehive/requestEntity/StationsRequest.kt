/*
 * Carries an Int takeCarType and a cityCode; only cityCode is read-only after construction.
 */
package com.ixrolix.beehive.requestEntity

data class StationsRequest(var takeCarType:Int, val cityCode: String):BaseRequest()
