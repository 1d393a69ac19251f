/*
 * Models a point-exchange listing: a total plus a list of goods, where each Detail carries its
 * point cost, id and a list of Rule entries.
 */
package com.ixrolix.beehive.entity

/**
 * Description : 积分兑换
 * Package com.ixrolix.beehive.entity
 */
data class Integral(var total: Int, var goods: List<Detail>) : BaseOldEntity() {

    data class Detail(
            var point: Int,     // 兑换所需积分
            var name: String,   // 名称
            var description: String,    // 描述
            var type: String,   // 类型
            var exchangeRule: List<Rule>,
            var id: Int)   // 兑换Id
    {
        /**
         * Rule is nested in Detail, so code outside refers to it as Integral.Detail.Rule; its
         * properties keep the non-ASCII names exactly as written.
         */
        data class Rule(
                var 面额: String,
                var 类型: String,
                var 过期时间单位: String,
                var 过期时间: String,
                var 数量: Int,
                var 描述: String)
    }

}
