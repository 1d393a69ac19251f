/*
 * Fills CouponActivity's type, orderId, currentSelectCouponId and packageId from launch extras of
 * the same names, using reflection. Each field has its own try, so a failure on one does not stop
 * the others, and a missing key keeps the field's declared default.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.ParamInjector

/**
 * ParamInjector
 * FieldName: type,orderId,currentSelectCouponId,packageId*/
class `CouponActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val t = target as com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity
        // extras is null when the intent carries none; each bundle!! below then throws inside its
        // own try, and every field keeps its default.
        val bundle = t.intent.extras
        try {
            val field_type = CouponActivity::class.java.getDeclaredField("type")
            field_type.isAccessible = true
            // Reflection writes type even though it is declared val; the field's current value
            // serves as the default, so type stays 1 when there is no "type" extra.
            field_type.set(target, bundle!!.getInt("type", field_type.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_orderId = CouponActivity::class.java.getDeclaredField("orderId")
            field_orderId.isAccessible = true
            field_orderId.set(target, bundle!!.getInt("orderId", field_orderId.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_currentSelectCouponId = CouponActivity::class.java.getDeclaredField("currentSelectCouponId")
            field_currentSelectCouponId.isAccessible = true
            // getString with a default returns the field's current value, "" unless already set,
            // when the key is absent.
            field_currentSelectCouponId.set(target, bundle!!.getString("currentSelectCouponId", 
            field_currentSelectCouponId.get(t) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_packageId = CouponActivity::class.java.getDeclaredField("packageId")
            field_packageId.isAccessible = true
            field_packageId.set(target, bundle!!.getInt("packageId", field_packageId.get(t) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
