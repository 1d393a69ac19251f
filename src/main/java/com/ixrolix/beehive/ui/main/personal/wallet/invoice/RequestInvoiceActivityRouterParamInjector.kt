/*
 * Sets RequestInvoiceActivity's totalBalance and orderIds by reflection from intent extras with
 * the same names. Each field is handled in its own try block, so a failure on one is printed and
 * does not stop the other from being set.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.ParamInjector

open class `RequestInvoiceActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any?) {
        val target = obj as RequestInvoiceActivity
        val bundle = target.intent.extras
        try {
            val field0 = RequestInvoiceActivity::class.java.getDeclaredField("totalBalance")
            field0.isAccessible = true
            // The field's current value is passed as the default, so totalBalance keeps 0.0 when
            // the extra is absent.
            field0.set(target, bundle.getDouble("totalBalance", field0.get(target) as Double))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field1 = RequestInvoiceActivity::class.java.getDeclaredField("orderIds")
            field1.isAccessible = true
            // getSerializable returns null when the key is absent, and that null is written
            // straight into orderIds.
            field1.set(target, bundle.getSerializable("orderIds"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
