/*
 * Request for five fixed Android config keys in a city, with mobileNo taken from the cached staff
 * user when the object is built.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.StaffUser
import com.ixrolix.beehive.util.Cache

data class LoginConfigRequest(var cityCode:String){
    var appType="ANDROID"
    var keys= arrayListOf<String>("APP_VERSION","IMG_STARTUP","APP_UPGRADE","RENT_DISTANCE_LIMIT","PARK_DISTANCE_LIMIT")
    /**
     * Declared outside the constructor, so the data-class equals, hashCode, toString and copy
     * ignore it.
     */
    var mobileNo:String
    init {
        val user = getUser()
        // Becomes an empty string when nothing is cached or any link in the chain is null.
        mobileNo=user?.staffInfo?.mobileNo?:""
    }


    private fun getUser(): StaffUser? {
        return Cache.get(MApplication.mApplication.applicationContext).getAsObject(
            "staff_user_cache"
        ) as StaffUser?
    }

}
