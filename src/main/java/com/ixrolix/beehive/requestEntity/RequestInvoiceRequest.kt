/*
 * Collects an invoice request's title, type codes, email, content, a Double count and a mutable
 * ArrayList of order ids.
 */
package com.ixrolix.beehive.requestEntity

import java.util.ArrayList

data class RequestInvoiceRequest(
    var titleType: Int,
    var invoiceTitle: String,
    var orderIds: ArrayList<Int>,
    var email: String,
    var invoiceType: Int,
    var content: String,
    var count: Double,
) : BaseRequest()
