/*
 * Wraps one carId, typed as a String, in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class ReqTerminateRequest(
    var carId: String,
) : BaseRequest()
