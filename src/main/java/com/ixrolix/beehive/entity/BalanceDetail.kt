/*
 * Holds a list of balance records, each with amount, type, balance, creation time, description, id
 * and operator.
 */
package com.ixrolix.beehive.entity

data class BalanceDetail(
    var records: List<Detail>
) : BaseOldEntity() {

    data class Detail(
        var amount: Double,
        var type: Int,
        var balance: Double,
        var createTime: Long,
        var description: String,
        var id: Int,
        var operator: String
    )
}
