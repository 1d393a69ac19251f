/*
 * Holds a car listing as a result string, an error message and a list of per-car details, each
 * with its own result and error fields, position, state flags, display strings and four optional
 * nested groups. Car is a data class, so its equals, hashCode, toString and copy use only its
 * three constructor properties. The detail classes are plain classes, so they are compared by
 * identity. Every nested type is an inner class, so each instance is bound to an enclosing outer
 * instance.
 */
package com.ixrolix.beehive.entity

data class Car(
    var result: String,
    var errMsg: String,
    var cars: List<CarDetail>
) {
    /**
     * Being inner, a CarDetail can only be built through an existing Car, as car.CarDetail().
     * Every property starts as an empty string, zero or null.
     */
    inner class CarDetail{
        var result: String = ""
        var errMsg: String = ""
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var operationState: Int = 0
        var acc: Int = 0
        var residualMileage: Float = 0.toFloat()
        var parkType: Int = 0
        /**
         * The four nested groups default to null, so callers must null-check agreement, td, config
         * and priceRole before reading them.
         */
        var agreement: AgreementBean? = null
        var td: TdBean? = null
        var config: ConfigBean? = null
        var priceRole: PriceRoleBean? = null
        var powerPercent: Double = 0.0
        var powerType: Int = 0
        var logo: String = ""
        var parkId: Int = 0
        var desp: String = ""
        var isMyCar: Int = 0
        var carId: String = ""
        var isEnable: Int = 0
        var showTogether: Int = 0
        var disableMsg: String = ""
        var iCall: String = ""
        var eCall: String = ""
        var imageUrl: String = ""
        var restrictionMsg: String = ""
        var ifBlueTeeth: Int = 0
        var carInfo: String = ""
        /**
         * Each nested bean is inner too, so building one needs a CarDetail, which in turn needs a
         * Car.
         */
        inner class AgreementBean {
            var url: String = ""
        }

        inner class TdBean {
            var icoN_TD_PRE: String = ""
            var icoN_TD_PRE_IOS: String = ""
            var imG_ICON_TD_PRE_IOS: String = ""
            var icoN_TD_DISABLE: String = ""
            var imG_ICON_TD_DISABLE_IOS: String = ""
            var icoN_ID_NOR: String = ""
            var imG_ICON_ID_NOR_IOS: String = ""
            var imG_ICON_ID_NOR: String = ""
            var imG_ICON_TD_PRE: String = ""
            var imG_ICON_TD_DISABLE: String = ""
        }

        inner class ConfigBean {
            var activityBtn: String = ""
        }

        inner class PriceRoleBean {
            var dailyRate: Double = 0.0
            var id: Int = 0
            var hourPrice: Double = 0.0
            var mileagePrice: Double = 0.0
            var priceType: Int = 0
            var rentMinRate: Double = 0.0
            var nightPrice: Double = 0.0
            var timePrice: Double = 0.0
            var nightLimitHours: Int = 0
            var nightStartTime: String = ""
            var isOpenNightRent: Int = 0
            var priceRole: String = ""
            var nightEndTime: String = ""
            var createDate: Long = 0
            var priceConfig: String = ""
            var dailyPrice: Double = 0.0
            var priceUrl: String = ""
        }
    }
}
