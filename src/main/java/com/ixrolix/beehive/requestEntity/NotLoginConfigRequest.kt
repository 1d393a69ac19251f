/*
 * Holds a city code with a preset app type and five requested keys.
 */
package com.ixrolix.beehive.requestEntity

/*
* 描述：未登录配置
*
*/
data class NotLoginConfigRequest(var cityCode: String) {

    /**
     * These body properties stay outside equals and copy.
     */
    var appType: String = "ANDROID"
    var keys: ArrayList<String> = arrayListOf("APP_VERSION", "IMG_STARTUP", "APP_UPGRADE","RENT_DISTANCE_LIMIT","PARK_DISTANCE_LIMIT")
}
