/*
 * Copies NextActivity's intent extras into its orderId and userPackageId fields by reflection when
 * Router.injectParams is called on it. Each field's current value serves as the default, so a
 * missing extra leaves it at 0. Each field sits in its own try block, so a failure on one, such as
 * missing extras or a missing field, is printed and does not stop the other.
 */
package com.ixrolix.beehive.ui.main

import com.chenenyu.router.ParamInjector

// The router locates this injector by its class name.
class `NextActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as NextActivity
        val extras = target.intent.extras

        try {
            val field_orderId = NextActivity::class.java.getDeclaredField("orderId")
            // Kotlin property backing fields are private, so access must be enabled before get and
            // set.
            field_orderId.isAccessible = true
            // The field's own value is the fallback, so an absent "orderId" keeps 0.
            field_orderId.set(target, extras.getInt("orderId", field_orderId.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // If the intent carries no extras, the getLong call below throws, and the catch below
            // prints it.
            val field_userPackageId = NextActivity::class.java.getDeclaredField("userPackageId")
            field_userPackageId.isAccessible = true
            field_userPackageId.set(target, extras.getLong("userPackageId", field_userPackageId.get(target) as Long))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
