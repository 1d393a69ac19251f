/*
 * Holds a list of rental plans, each Detail pairing balances, rent days and a car type id with a
 * ConfigBean of instalment prices.
 */
package com.ixrolix.beehive.entity

data class PackageDetail(
    var list: ArrayList<Detail>

) : BaseOldEntity() {
    class Detail {
        var balance = 0.0
        var createTime: Long = 0
        var defaultSelect = 0
        var discount = 0.0
        var id = 0
        var isEnable = 0
        var originalBalance = 0.0
        var rentDays = 0
        var rentalCarTypeId = 0
        var salesModel = 0 //1.租 2.售 3都有
        var sort = 0
        var remark = ""
        var type = ""
        var name = ""

        var config: ConfigBean = ConfigBean()

        /**
         * Nested, not inner, so it can be built without a Detail; its payment strings start as
         * "0", not empty.
         */
        class ConfigBean {
            var discountPrice = 0
            var numOfPeriods = 0
            var originalPrice = 0
            var unit = ""
            var endPayment = "0"
            var firstPayment = "0"
            var monthlyPay = "0"
            var imgMarke = ""
        }
    }
}
