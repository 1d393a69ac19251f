/*
 * Fills BillPaymentActivity's seven @InjectParam fields by reflection from intent extras with the
 * same keys. Each field's current value is passed as the getter's default, so a missing key keeps
 * the value declared in the activity, e.g. type stays 1. Every field has its own try, so one
 * failure does not stop the rest. If the intent has no extras at all, every !! throws and each
 * field is left unchanged.
 */
package com.ixrolix.beehive.ui.rental

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: orderId,type,carName,pkgName,packageId,detail,totalFee*/
class `BillPaymentActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as BillPaymentActivity
        val extras = target.intent.extras
        try {
            val field_orderId = BillPaymentActivity::class.java.getDeclaredField("orderId")
            field_orderId.isAccessible = true
            // The orderId field is a Kotlin Int, read back boxed as Integer for the default.
            field_orderId.set(target, extras!!.getInt("orderId", field_orderId.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_type = BillPaymentActivity::class.java.getDeclaredField("type")
            field_type.isAccessible = true
            // The default of 1 selects the rental-bill case when the caller passes no type.
            field_type.set(target, extras!!.getInt("type", field_type.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_carName = BillPaymentActivity::class.java.getDeclaredField("carName")
            field_carName.isAccessible = true
            // Bundle.getString returns the default both when the key is missing and when it maps
            // to null, so the field never becomes null here.
            field_carName.set(target, extras!!.getString("carName", field_carName.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_pkgName = BillPaymentActivity::class.java.getDeclaredField("pkgName")
            field_pkgName.isAccessible = true
            field_pkgName.set(target, extras!!.getString("pkgName", field_pkgName.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_packageId = BillPaymentActivity::class.java.getDeclaredField("packageId")
            field_packageId.isAccessible = true
            // Typed Bundle getters return the default when the stored value has a different type.
            field_packageId.set(target, extras!!.getInt("packageId", field_packageId.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_detail = BillPaymentActivity::class.java.getDeclaredField("detail")
            field_detail.isAccessible = true
            // detail falls back to "" like the other strings.
            field_detail.set(target, extras!!.getString("detail", field_detail.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_totalFee = BillPaymentActivity::class.java.getDeclaredField("totalFee")
            field_totalFee.isAccessible = true
            // A fee stored as an Int or Float is not converted; getDouble then returns the field's
            // current 0.0.
            field_totalFee.set(target, extras!!.getDouble("totalFee", field_totalFee.get(target) as Double))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
