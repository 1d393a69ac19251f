/*
 * Base request that stamps each new instance with the cached staff user's mobile number and token.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.util.Cache

open class BaseRequest {
    var mobileNo: String = ""
    var authToken: String = ""

    init {
        // Either field stays empty when no user is cached or the value is null.
        mobileNo = getUser()?.staffInfo?.mobileNo ?: ""
        authToken = getUser()?.authToken ?: ""
    }

    private fun getUser(): StaffUser? = Cache.get(MApplication.mApplication.applicationContext).getAsObject("staff_user_cache") as StaffUser?
}
