/*
 * Pairs a Double amount with an integer type code in a BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RechargeRequest(var amount: Double, var type: Int) : BaseRequest()
