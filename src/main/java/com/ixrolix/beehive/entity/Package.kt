/*
 * Holds a list of car offers, where each Detail carries display, city, delay-day and sales fields
 * and creates its own ConfigBean of prices by default.
 */
package com.ixrolix.beehive.entity

import java.io.Serializable

data class Package(
    var types: ArrayList<Detail>

) : BaseOldEntity() {
    class Detail : Serializable {
        var color = ""
        var description = ""
        var createTime: Long = 0
        var endDelayDays = 0
        var gearboxType = 0 //变速箱类型（0手动挡/1自动挡/2手自一体）
        var id = 0
        var isEnable = 0
        var powerType = 0 //动力类型:0汽油/1电动
        var sort = 0
        var startDelayDays = 0

        var carType = ""//类型
        var salesModel = 1 //1.租 2.售 3都有

        var carImg = ""
        var brand = "" //名称
        var config: ConfigBean = ConfigBean()
        /**
         * Defaults to an empty list, so reads never see null.
         */
        var showImgs: List<String> = ArrayList()
        var services: List<String> = ArrayList()
        var cityCode = ""
        var cityName = ""

        /**
         * Declared inner, so a ConfigBean can only be built from a Detail instance and keeps a
         * reference to it.
         */
        inner class ConfigBean {
            var discountPrice = 0 //优惠价格
            var monthlyPay = "" //每月租价格
            var unit = "" //每月
            var originalPrice = 0 //原价
            var endPayment = "" //尾款
            var firstPayment = "" //首付
            var imgMarke = ""
        }
    }
}
