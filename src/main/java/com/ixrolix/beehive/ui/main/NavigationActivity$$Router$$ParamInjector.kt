/*
 * Copies the intent extras startLatLng and endLatLng into the NavigationActivity fields of the
 * same names by reflection, which reaches them whatever their visibility. Each field has its own
 * try, so a failure on one leaves the other untouched. A missing key sets the field to null.
 */
package com.ixrolix.beehive.ui.main

import com.amap.api.maps.model.LatLng
import com.chenenyu.router.ParamInjector

// The router locates this injector by its class name.
class `NavigationActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as NavigationActivity
        val extras = target.intent.extras

        try {
            val field_startLatLng = NavigationActivity::class.java.getDeclaredField("startLatLng")
            field_startLatLng.isAccessible = true
            // When the intent has no extras the !! throws; the catch prints it and the field keeps
            // its current value.
            field_startLatLng.set(target, extras!!.getParcelable<LatLng>("startLatLng"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_endLatLng = NavigationActivity::class.java.getDeclaredField("endLatLng")
            field_endLatLng.isAccessible = true
            field_endLatLng.set(target, extras!!.getParcelable<LatLng>("endLatLng"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
