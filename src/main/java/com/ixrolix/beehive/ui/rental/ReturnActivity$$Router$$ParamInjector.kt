/*
 * Sets ReturnActivity.carId, carLatitude and carLongtitude by reflection from the intent extras of
 * the same names. The current field values, "" and 0.0, are the fallbacks for missing keys. Each
 * field is set in its own try, so one failure leaves the others alone.
 */
package com.ixrolix.beehive.ui.rental

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: carId,carLatitude,carLongtitude*/
class `ReturnActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as ReturnActivity
        val extras = target.intent.extras
        try {
            val field_carId = ReturnActivity::class.java.getDeclaredField("carId")
            field_carId.isAccessible = true
            // carId is a @JvmField, but getDeclaredField finds it the same way as a private
            // backing field.
            field_carId.set(target, extras!!.getString("carId", field_carId.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_carLatitude = ReturnActivity::class.java.getDeclaredField("carLatitude")
            field_carLatitude.isAccessible = true
            // Without this extra the latitude stays 0.0, and the reverse geocode then looks up
            // 0.0.
            field_carLatitude.set(target, extras!!.getDouble("carLatitude", field_carLatitude.get(target) as Double))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_carLongtitude = ReturnActivity::class.java.getDeclaredField("carLongtitude")
            field_carLongtitude.isAccessible = true
            // The extra key carries the same spelling as the field.
            field_carLongtitude.set(target, extras!!.getDouble("carLongtitude", field_carLongtitude.get(target) as Double))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
