/*
 * Fills a LoginByPasswordActivity's phone and staffId fields from its launch intent's extras by
 * reflection, keeping each field's current value when its key is missing. Each field is set in its
 * own try block, so one failure is printed without stopping the other.
 */
package com.ixrolix.beehive.ui.main.personal.user

import com.chenenyu.router.ParamInjector

class `LoginByPasswordActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(obj: Any) {
        val t = obj as LoginByPasswordActivity
        val extras = t.intent.extras
        try {
            val f0 = LoginByPasswordActivity::class.java.getDeclaredField("phone")
            // The backing field is private in Kotlin, so access must be opened first.
            f0.isAccessible = true
            f0.set(t, extras.getString("phone", f0.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f0 = LoginByPasswordActivity::class.java.getDeclaredField("staffId")
            f0.isAccessible = true
            f0.set(t, extras.getInt("staffId", f0.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
