/*
 * Request selecting a balance detail type, plus inherited user credentials.
 */
package com.ixrolix.beehive.requestEntity

data class BalanceDetailRequest(var type:Int):BaseRequest()
