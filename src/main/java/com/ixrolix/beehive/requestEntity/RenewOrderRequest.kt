/*
 * Pairs an Int rentalPackageId with an Int id and extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RenewOrderRequest(
    var rentalPackageId: Int,
    var id: Int,
) : BaseRequest()
