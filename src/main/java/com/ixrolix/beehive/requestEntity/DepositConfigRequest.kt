/*
 * Request body for one fixed deposit config key in a given city, tagged with the Android app type.
 */
package com.ixrolix.beehive.requestEntity

data class DepositConfigRequest(var cityCode:String){
    var appType="ANDROID"
    var keys= arrayListOf<String>("FREE_DEPOSIT_CITYCODE")
}
