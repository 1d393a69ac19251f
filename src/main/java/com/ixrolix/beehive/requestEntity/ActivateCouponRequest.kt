/*
 * Request body carrying a coupon code plus the inherited user credentials.
 */
package com.ixrolix.beehive.requestEntity

data class ActivateCouponRequest(var code:String):BaseRequest()
