/*
 * Sets PayDepositActivity.isFromFission by reflection from the intent extra of the same name. The
 * field's current value, false by default, is the fallback when the key is absent.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: isFromFission*/
class `PayDepositActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as PayDepositActivity
        val extras = target.intent.extras
        try {
            val field_isFromFission = PayDepositActivity::class.java.getDeclaredField("isFromFission")
            field_isFromFission.isAccessible = true
            // Without extras the !! throws; the catch prints it and the field keeps its value.
            field_isFromFission.set(target, extras!!.getBoolean("isFromFission", field_isFromFission.get(target) as Boolean))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
