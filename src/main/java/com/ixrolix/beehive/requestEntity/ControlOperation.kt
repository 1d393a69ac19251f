/*
 * Request naming a car by ID, plus inherited user credentials.
 */
package com.ixrolix.beehive.requestEntity

data class ControlOperation(var carId:String):BaseRequest()
