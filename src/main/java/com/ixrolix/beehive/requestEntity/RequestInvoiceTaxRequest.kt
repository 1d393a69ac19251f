/*
 * Repeats RequestInvoiceRequest's seven fields and adds a taxIDNum string, as a separate class
 * rather than a subclass of it.
 */
package com.ixrolix.beehive.requestEntity

import java.util.ArrayList

data class RequestInvoiceTaxRequest(
    var titleType: Int,
    var invoiceTitle: String,
    var orderIds: ArrayList<Int>,
    var email: String,
    var invoiceType: Int,
    var content: String,
    var count: Double,
    var taxIDNum: String,
) : BaseRequest()
