/*
 * Copies the "phone", "type" and "staffId" extras from a CaptchaActivity's launch intent into its
 * fields of the same names by reflection. When a key is absent, the field's current value is used
 * as the default. Each field has its own try block, so a failure on one is printed and the others
 * are still set.
 */
package com.ixrolix.beehive.ui.main.personal.user

import com.chenenyu.router.ParamInjector

class `CaptchaActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(obj: Any) {
        val t = obj as CaptchaActivity
        val extras = t.intent.extras
        try {
            val f0 = CaptchaActivity::class.java.getDeclaredField("phone")
            // Kotlin property backing fields are private, so access must be opened before the
            // field can be read or written.
            f0.isAccessible = true
            f0.set(t, extras.getString("phone", f0.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = CaptchaActivity::class.java.getDeclaredField("type")
            f0.isAccessible = true
            f0.set(t, extras.getInt("type", f0.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = CaptchaActivity::class.java.getDeclaredField("staffId")
            f0.isAccessible = true
            f0.set(t, extras.getInt("staffId", f0.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
