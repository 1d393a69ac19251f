/*
 * Holds a list of invoice records as plain serializable data.
 */
package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * Generated equals and hashCode use only the invoices list, not any BaseOldEntity state.
 */
data class InvoiceHistory(var invoices: MutableList<History>) : BaseOldEntity(), Serializable {
    /**
     * History must be Serializable too, since serializing the outer object walks the list;
     * titleType, count, invoiceType and stateCode have no defaults.
     */
    data class History(
            val reason: String = "",
            val titleType: Int,
            val address: String = "",
            val receiver: String = "",
            val city: String = "",
            val count: Double,
            val receiverMobile: String = "",
            val invoiceCode: String = "",
            val content: String = "",
            val taxIDNum: String = "",
            val province: String = "",
            val district: String = "",
            val invoiceType: Int,
            val stateCode: Int,
            val orderIds: String = "",
            val time: String = "",
            val state: String = "",
            val invoiceTitle: String = "",
            val email: String = ""
    ) : Serializable
}
