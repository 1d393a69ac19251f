/*
 * Carries a single Long id as a request body and extends BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RefundScheduleRequest(
    var id: Long,
) : BaseRequest()
