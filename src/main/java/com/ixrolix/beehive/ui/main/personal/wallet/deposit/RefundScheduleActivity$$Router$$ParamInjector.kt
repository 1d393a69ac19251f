/*
 * Sets RefundScheduleActivity.refundId by reflection from the Long extra "refundId". When the key
 * is absent, the field's current value (0) is kept.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: refundId*/
class `RefundScheduleActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as RefundScheduleActivity
        val extras = target.intent.extras
        try {
            val field_refundId = RefundScheduleActivity::class.java.getDeclaredField("refundId")
            field_refundId.isAccessible = true
            // getLong also falls back to the default when the extra was stored as another type,
            // such as an Int.
            field_refundId.set(target, extras!!.getLong("refundId", field_refundId.get(target) as Long))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
