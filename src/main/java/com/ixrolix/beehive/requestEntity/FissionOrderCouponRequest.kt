/*
 * Request body holding userPackageId, which stays 0 until a caller sets it.
 */
package com.ixrolix.beehive.requestEntity

class FissionOrderCouponRequest:BaseRequest(){
    var userPackageId=0
}
