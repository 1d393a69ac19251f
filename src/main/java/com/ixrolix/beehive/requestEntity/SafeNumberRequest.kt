/*
 * Wraps one realNumber string in a request that extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class SafeNumberRequest(var realNumber:String):BaseRequest()
