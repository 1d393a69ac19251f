/*
 * Request carrying a limit, type and scope, plus credentials and an Android ID read at
 * construction.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.util.DeviceUtils

data class ChargeRequest(var limit:Int,var type:Int,var scope:String) : BaseRequest(){
    var deviceId:String = DeviceUtils.getAndroidID(MApplication.mApplication.applicationContext)
}
