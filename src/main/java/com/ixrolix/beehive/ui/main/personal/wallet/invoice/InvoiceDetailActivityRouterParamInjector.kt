/*
 * Fills InvoiceDetailActivity's invoice field by reflection from the intent extra stored under the
 * key invoice. Any exception, such as missing extras or a failed set, is printed and leaves the
 * field as it was.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.ParamInjector

open class `InvoiceDetailActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any?) {
        val target = obj as InvoiceDetailActivity
        val bundle = target.intent.extras
        try {
            val field0 = InvoiceDetailActivity::class.java.getDeclaredField("invoice")
            field0.isAccessible = true
            field0.set(target, bundle.getSerializable("invoice"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
