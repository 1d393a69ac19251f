/*
 * Copies the launching intent's extras into the @InjectParam fields of a PackageDetailActivity,
 * one field at a time through reflection. Each field has its own try block, so a failure on one
 * key is printed and the remaining fields are still filled. Int and String fields fall back to
 * their current value when a key is missing, so the declared defaults survive; the two lists have
 * no fallback.
 */
package com.ixrolix.beehive.ui.share

import com.chenenyu.router.ParamInjector

// The router finds this injector by its class name
class `PackageDetailActivity$$Router$$ParamInjector` : ParamInjector {
    /**
     * The cast runs outside any try block, so when obj is not a PackageDetailActivity the
     * exception reaches the caller.
     */
    override fun inject(obj: Any?) {
        val target = obj as PackageDetailActivity
        // extras is null when the intent carries none. Every bundle!! below then throws inside its
        // own try, each field keeps its declared default, and one stack trace is printed per
        // field.
        val bundle = target.intent.extras
        try {
            // Fields are looked up by their declared names through reflection, and the bundle keys
            // use the same names, except startDay and endDay, which callers send as "start" and
            // "end". Renaming a property in PackageDetailActivity silently stops it from being
            // injected; the failure is only logged.
            val packageId = PackageDetailActivity::class.java.getDeclaredField("packageId")
            packageId.isAccessible = true
            // The default passed to getInt is the field's current value, read back through the
            // same Field, so a missing packageId leaves -1 in place.
            packageId.set(target, bundle!!.getInt("packageId", packageId.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val imgs = PackageDetailActivity::class.java.getDeclaredField("imgs")
            imgs.isAccessible = true
            // getSerializable takes no default, so a missing "imgs" key stores null over the empty
            // list; initView guards against that with a safe call.
            imgs.set(target, bundle!!.getSerializable("imgs"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val mName = PackageDetailActivity::class.java.getDeclaredField("mName")
            mName.isAccessible = true
            mName.set(target, bundle!!.getString("mName", mName.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val gearbox = PackageDetailActivity::class.java.getDeclaredField("gearbox")
            gearbox.isAccessible = true
            gearbox.set(target, bundle!!.getInt("gearbox", gearbox.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val mPowerType = PackageDetailActivity::class.java.getDeclaredField("mPowerType")
            mPowerType.isAccessible = true
            mPowerType.set(target, bundle!!.getInt("mPowerType", mPowerType.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val services = PackageDetailActivity::class.java.getDeclaredField("services")
            services.isAccessible = true
            services.set(target, bundle!!.getSerializable("services"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val mDescription = PackageDetailActivity::class.java.getDeclaredField("mDescription")
            mDescription.isAccessible = true
            mDescription.set(target, bundle!!.getString("mDescription", mDescription.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val startDay = PackageDetailActivity::class.java.getDeclaredField("startDay")
            startDay.isAccessible = true
            startDay.set(target, bundle!!.getInt("start", startDay.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val endDay = PackageDetailActivity::class.java.getDeclaredField("endDay")
            endDay.isAccessible = true
            endDay.set(target, bundle!!.getInt("end", endDay.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val type = PackageDetailActivity::class.java.getDeclaredField("type")
            type.isAccessible = true
            // A missing "type" leaves 0, which initView reports through showError.
            type.set(target, bundle!!.getInt("type", type.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val salesModel = PackageDetailActivity::class.java.getDeclaredField("salesModel")
            salesModel.isAccessible = true
            salesModel.set(target, bundle!!.getInt("salesModel", salesModel.get(target) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val cityCode = PackageDetailActivity::class.java.getDeclaredField("cityCode")
            cityCode.isAccessible = true
            cityCode.set(target, bundle!!.getString("cityCode", cityCode.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
