/*
 * Copies the "type" launch extra into BalanceDetailActivity's type field by reflection, keeping
 * the field's current value when the key is absent.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: type*/
class `BalanceDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity
        val bundle = t.intent.extras
        try {
            val field_type = BalanceDetailActivity::class.java.getDeclaredField("type")
            field_type.isAccessible = true
            // With no extras at all, bundle!! throws here; the catch prints the trace and type
            // stays -1.
            field_type.set(target, bundle!!.getInt("type", field_type.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
