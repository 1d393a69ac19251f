/*
 * Wraps a city code held as val, so it cannot be reassigned.
 */
package com.ixrolix.beehive.requestEntity

data class PromotionRequest(
        val cityCode: String

) : BaseRequest()
