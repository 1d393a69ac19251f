/*
 * Writes the activity's private url field by reflection, taking the value from its intent extras.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.os.Bundle
import com.chenenyu.router.ParamInjector
import java.lang.reflect.Field

// Copies the "url" extra into AntAuthActivity.url, keeping the current value when absent
class `AntAuthActivity$$Router$$ParamInjector`: ParamInjector {
  override fun inject(source: Any?) {
    val instance: AntAuthActivity = source as AntAuthActivity
    val bundle: Bundle? = instance.intent.extras

    try {
      var field: Field = AntAuthActivity::class.java.getDeclaredField("url")
      field.setAccessible(true)
      // With no extras, bundle!! throws, the catch prints the error, and url keeps its prior
      // value, the same as when the key is missing.
      field.set(instance, bundle!!.getString("url", field.get(instance) as String))
    } catch(e: Exception) {
      e.printStackTrace()
    }
  }
}
