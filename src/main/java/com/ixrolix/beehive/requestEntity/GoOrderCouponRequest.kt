/*
 * Request body holding orderId, which stays 0 until a caller assigns it.
 */
package com.ixrolix.beehive.requestEntity

class GoOrderCouponRequest:BaseRequest(){
    var orderId=0
}
