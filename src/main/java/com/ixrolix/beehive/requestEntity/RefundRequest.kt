/*
 * Wraps one amount, held as a Double, in a BaseRequest subclass.
 */
package com.ixrolix.beehive.requestEntity

data class RefundRequest(var amount: Double) : BaseRequest()
