/*
 * Request body that adds a city code, fixed at construction because it is a val.
 */
package com.ixrolix.beehive.requestEntity

data class FenceRequest(val cityCode:String):BaseRequest()
