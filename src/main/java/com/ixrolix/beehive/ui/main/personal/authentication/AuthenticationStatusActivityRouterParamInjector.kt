/*
 * Copies the status int from the activity's intent extras into its field through reflection.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.chenenyu.router.ParamInjector
import java.lang.reflect.Field

// The router locates this injector by its class name
class `AuthenticationStatusActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(source: Any?) {
        val target = source as AuthenticationStatusActivity?
        val bundle = target!!.intent.extras
        try {
            var field: Field? = null
            field = AuthenticationStatusActivity::class.java.getDeclaredField("status")
            field!!.isAccessible = true
            // The field's current value is the default, so a missing key keeps 0. Any exception,
            // including null extras hitting !!, is printed and leaves the field as it was.
            field!!.set(target, bundle!!.getInt("status", field!!.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
