/*
 * Models system configuration: Config groups distance limits, version bounds, a splash image,
 * free-deposit city codes and upgrade info, each nested class Serializable.
 */
package com.ixrolix.beehive.entity

import java.io.Serializable

data class SysConfig(var configs : Config) : BaseOldEntity(), Serializable {
    /**
     * Its generated equals compares FREE_DEPOSIT_CITYCODE by array reference, not contents.
     */
    data class Config(
            var RENT_DISTANCE_LIMIT : Int,
            var PARK_DISTANCE_LIMIT : Int,
            var APP_VERSION : Version,
            var IMG_STARTUP : SplashImg,
            var FREE_DEPOSIT_CITYCODE : Array<String>,
            var APP_UPGRADE : Upgrade
    ) : Serializable
    data class Version(
            var minimum : String,
            var lasted : String
    ) : Serializable
    data class SplashImg(
            var android : String
    ) : Serializable
    data class Upgrade(
            var version : String,
            var url : String
    ) : Serializable
}
