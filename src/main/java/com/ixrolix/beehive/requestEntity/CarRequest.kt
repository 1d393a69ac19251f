/*
 * Request carrying user coordinates and a scope, plus credentials and this device's Android ID.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.util.DeviceUtils

data class CarRequest(var userLatitude:String, var userLongitude:String, var scope:String):BaseRequest(){
    /**
     * Read once at construction; as a body property it is left out of data-class equals.
     */
    var deviceId:String = DeviceUtils.getAndroidID(MApplication.mApplication.applicationContext)
}
