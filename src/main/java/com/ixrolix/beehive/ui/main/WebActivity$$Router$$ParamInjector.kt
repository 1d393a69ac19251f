/*
 * Copies WebActivity's intent extras into its url and titleMsg fields by reflection when
 * Router.injectParams is called. Note that titleMsg is read from the "title" key, matching its
 * @InjectParam key. The field's current value, an empty string, is the default when the key is
 * missing or null. Each field has its own try block, so one failure does not skip the other.
 */
package com.ixrolix.beehive.ui.main

import com.chenenyu.router.ParamInjector

// The router locates this injector by its class name.
class `WebActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val target = obj as WebActivity
        val extras = target.intent.extras

        try {
            val field_url = WebActivity::class.java.getDeclaredField("url")
            field_url.isAccessible = true
            // getString with a default returns that default both when "url" is absent and when it
            // maps to null.
            field_url.set(target, extras.getString("url", field_url.get(target) as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field_titleMsg = WebActivity::class.java.getDeclaredField("titleMsg")
            field_titleMsg.isAccessible = true
            field_titleMsg.set(target, extras.getString("title", field_titleMsg.get(target) as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
