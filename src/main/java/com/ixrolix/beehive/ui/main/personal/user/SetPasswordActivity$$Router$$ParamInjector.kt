/*
 * Fills a SetPasswordActivity's phone, captcha and inviteCode strings and its type and staffId
 * ints from the launch intent's extras by reflection. When a key is absent, the field's current
 * value is used as the default. Each of the five fields is handled in its own try block, so an
 * exception on one is printed and the rest are still set.
 */
package com.ixrolix.beehive.ui.main.personal.user

import com.chenenyu.router.ParamInjector

class `SetPasswordActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(obj: Any) {
        val t = obj as SetPasswordActivity
        val extras = t.intent.extras
        try {
            val f0 = SetPasswordActivity::class.java.getDeclaredField("phone")
            // Kotlin keeps property backing fields private, so access must be opened before get
            // and set.
            f0.isAccessible = true
            // The extra keys equal the field names, because SetPasswordActivity's @InjectParam
            // annotations give no explicit key.
            f0.set(t, extras.getString("phone", f0.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = SetPasswordActivity::class.java.getDeclaredField("captcha")
            f0.isAccessible = true
            f0.set(t, extras.getString("captcha", f0.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = SetPasswordActivity::class.java.getDeclaredField("inviteCode")
            f0.isAccessible = true
            f0.set(t, extras.getString("inviteCode", f0.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = SetPasswordActivity::class.java.getDeclaredField("type")
            f0.isAccessible = true
            // The current value is cast to Int to serve as getInt's default, so this relies on the
            // field holding a non-null Int.
            f0.set(t, extras.getInt("type", f0.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = SetPasswordActivity::class.java.getDeclaredField("staffId")
            f0.isAccessible = true
            f0.set(t, extras.getInt("staffId", f0.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
